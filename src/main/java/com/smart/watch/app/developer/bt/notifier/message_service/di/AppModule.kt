/*
 * Dagger module that supplies a single application-wide BillingHelper built on the application
 * context.
 */
package com.smart.watch.app.developer.bt.notifier.message_service.di

import android.content.Context
import com.smart.watch.app.developer.bt.notifier.billing.BillingHelper
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Singleton

@Module
class AppModule {

    @Provides
    @Singleton
    fun providesBillingHelper(
        @ApplicationContext context: Context
    ): BillingHelper {
        // init() runs here, so every injected consumer receives an already initialised helper.
        return BillingHelper(context).also { it.init() }
    }
}

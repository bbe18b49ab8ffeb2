/*
 * Dagger module building one MessageUtils from the singleton database and billing helper that the
 * other modules provide.
 */
package com.smart.watch.app.developer.bt.notifier.message_service.di

import com.smart.watch.app.developer.bt.notifier.billing.BillingHelper
import com.smart.watch.app.developer.bt.notifier.db.DataBaseSmartWatch
import com.smart.watch.app.developer.bt.notifier.message_service.MessageUtils
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class MessageServiceModule {
    @Provides
    @Singleton
    fun providesMessageUtils(
        database: DataBaseSmartWatch,
        billingHelper: BillingHelper
    ): MessageUtils {
        // Dagger must resolve both arguments from bindings reachable in the same component before
        // this runs.
        return MessageUtils(database, billingHelper)
    }
}

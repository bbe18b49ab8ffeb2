/*
 * Dagger module exposing the DataBaseSmartWatch database as one application-scoped instance.
 */
package com.smart.watch.app.developer.bt.notifier.message_service.di

import android.content.Context
import com.smart.watch.app.developer.bt.notifier.db.DataBaseSmartWatch
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Singleton

@Module
object DataBaseModule {
    @Singleton
    @Provides
    fun providesDataBaseSmartWatch(@ApplicationContext context: Context): DataBaseSmartWatch {
        // Creation is delegated to DataBaseSmartWatch.getDataBase with the application context, so
        // no activity context is held by the database.
        return DataBaseSmartWatch.getDataBase(context)
    }
}

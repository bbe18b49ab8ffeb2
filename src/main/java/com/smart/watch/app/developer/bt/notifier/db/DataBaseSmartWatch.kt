/*
 * Room database with app data and paired-device tables, reached through one lazily built instance
 * per process that hands out the app-data DAO.
 */
package com.smart.watch.app.developer.bt.notifier.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.smart.watch.app.developer.bt.notifier.db.dao.AppDataDao
import com.smart.watch.app.developer.bt.notifier.db.entities.AppDataEntity
import com.smart.watch.app.developer.bt.notifier.db.entities.PairedDeviceEntity

/**
 * With exportSchema off, no schema file is written. The builder adds no migrations to version 1.
 */
@Database(
    entities = [AppDataEntity::class, PairedDeviceEntity::class],
    version = 1,
    exportSchema = false
)
abstract class DataBaseSmartWatch : RoomDatabase() {

    abstract fun daoAppData(): AppDataDao

    companion object {
        private const val DATABASE_NAME = "smart_watch_database"

        @Volatile
        private var instance: DataBaseSmartWatch? = null

        /**
         * One database per process. Main-thread queries are allowed because MainService reads the
         * non-suspend DAO methods on the main thread.
         */
        fun getDataBase(context: Context): DataBaseSmartWatch {
            // The unlocked read skips the lock once the database exists. The second read inside
            // the lock stops two racing threads from each building a database.
            return instance ?: synchronized(this) {
                instance ?: Room.databaseBuilder(
                    context.applicationContext,
                    DataBaseSmartWatch::class.java,
                    DATABASE_NAME
                ).allowMainThreadQueries()
                    .build()
                    .also { instance = it }
            }
        }
    }
}

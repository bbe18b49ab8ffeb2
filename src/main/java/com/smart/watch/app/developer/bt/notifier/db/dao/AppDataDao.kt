/*
 * Room access for the apps_data table: lookups by name fragment, exact package, or mute state,
 * plus insert, update and delete. getByPackageName and getOnMuteApplications are not suspend
 * functions, so callers must keep them off the main thread.
 */
package com.smart.watch.app.developer.bt.notifier.db.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.smart.watch.app.developer.bt.notifier.db.entities.AppDataEntity

@Dao
interface AppDataDao {
    /**
     * Substring match: searching "map" returns every row whose name contains it.
     */
    @Query("SELECT * FROM apps_data WHERE applicationName LIKE '%' || :applicationName || '%'")
    suspend fun getByApplicationName(applicationName: String): List<AppDataEntity>

    /**
     * Returns at most one row despite the List type; empty when no row has exactly this package.
     */
    @Query("SELECT * FROM apps_data WHERE packageName = :packageName LIMIT 1")
    fun getByPackageName(packageName: String): List<AppDataEntity>

    /**
     * Returns only rows whose soundMode is 0, the muted state.
     */
    @Query("SELECT * FROM apps_data WHERE soundMode = 0")
    fun getOnMuteApplications(): List<AppDataEntity>

    /**
     * IGNORE keeps the existing row when the id already exists, so a repeat insert leaves
     * soundMode unchanged; changes need update.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insert(appDataEntity: AppDataEntity)

    @Delete
    suspend fun deleteListApps(appDataEntity: Array<AppDataEntity>)

    @Query("SELECT * FROM apps_data")
    suspend fun getAll(): List<AppDataEntity>

    @Update
    suspend fun update(appDataEntity: AppDataEntity)

    @Delete
    suspend fun delete(appDataEntity: AppDataEntity)
}

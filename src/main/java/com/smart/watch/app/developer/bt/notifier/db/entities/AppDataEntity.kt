/*
 * Stores one app's notification settings as a Room row in apps_data and can be passed through a
 * Parcel. writeToParcel and Creator must keep the same field order, and soundMode 0 is the value
 * the DAO's mute query filters on.
 */
package com.smart.watch.app.developer.bt.notifier.db.entities

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * With autoGenerate off, callers set id themselves; two rows left at the default 0 collide, and
 * insert's IGNORE drops the second.
 */
@Entity(tableName = "apps_data")
data class AppDataEntity(
    @PrimaryKey(autoGenerate = false)
    var id: Long = 0L,
    var icon: Int = 0,
    var applicationName: String = "",
    var packageName: String = "",
    var themeId: Int = 0,
    var soundMode: Int = 1 //  {Mute = 0 ,Unmute =1}
) : Parcelable {
    /**
     * Order is long, int, string, string, int, int, matching the reads in createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeLong(id)
        writeInt(icon)
        writeString(applicationName)
        writeString(packageName)
        writeInt(themeId)
        writeInt(soundMode)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<AppDataEntity> {
        /**
         * The !! calls hold because both strings are non-null when written.
         */
        override fun createFromParcel(parcel: Parcel): AppDataEntity = AppDataEntity(
            parcel.readLong(),
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readInt()
        )

        override fun newArray(size: Int): Array<AppDataEntity?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AppDataEntity> = Creator()
    }
}

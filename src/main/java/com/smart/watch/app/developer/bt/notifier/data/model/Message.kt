/*
 * Holds one notification's app name, text fields, package, theme number and icon string as an
 * immutable value that can be sent through a Parcel. writeToParcel and the nested Creator must
 * handle the fields in the same order, and CREATOR exposes that Creator to Android for
 * unparceling.
 */
package com.smart.watch.app.developer.bt.notifier.data.model

import android.os.Parcel
import android.os.Parcelable

data class Message(
    val appName: String = "",
    val title: String = "",
    val text: String = "",
    val subText: String = "",
    val summaryText: String = "",
    val packageName: String = "",
    val themeId: Int = 0,
    val appIconString: String = ""
) : Parcelable {
    /**
     * Writes seven strings and one int, with the int seventh, so the reader must call readInt at
     * that same position.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(appName)
        writeString(title)
        writeString(text)
        writeString(subText)
        writeString(summaryText)
        writeString(packageName)
        writeInt(themeId)
        writeString(appIconString)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<Message> {
        /**
         * Reads in exact write order; each !! holds because every String property is non-null when
         * written.
         */
        override fun createFromParcel(parcel: Parcel): Message = Message(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readString()!!
        )

        override fun newArray(size: Int): Array<Message?> = arrayOfNulls(size)
    }

    companion object {
        /**
         * JvmField makes CREATOR a real static field, which Parcelable unmarshalling requires.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Message> = Creator()
    }
}

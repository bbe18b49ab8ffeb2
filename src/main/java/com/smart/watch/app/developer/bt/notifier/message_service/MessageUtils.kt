/*
 * Packs a notification's fields into one string joined by SEPARATOR, and reads single fields back
 * out by their position in the split. It also decides whether a package's notifications are muted
 * and shows a Base64 icon string in an ImageView. The encoder and every decoder depend on the same
 * SEPARATOR, so a field whose text contains it shifts every later position the decoders read.
 * Muting checks a fixed package list, plus per-app mutes from the database while the Pro state is
 * true.
 */
package com.smart.watch.app.developer.bt.notifier.message_service

import android.graphics.BitmapFactory
import android.util.Base64
import android.util.Log
import android.widget.ImageView
import com.smart.watch.app.developer.bt.notifier.R
import com.smart.watch.app.developer.bt.notifier.billing.BillingHelper
import com.smart.watch.app.developer.bt.notifier.db.DataBaseSmartWatch
import javax.inject.Inject

/**
 * Only packageInBlackList uses the injected database and billing helper; the encoding helpers live
 * in the companion and need no instance.
 */
class MessageUtils @Inject constructor(
    private val database: DataBaseSmartWatch,
    private val billingHelper: BillingHelper
) {
    fun packageInBlackList(packageName: String): Boolean {

        // A null Pro value counts as not Pro, so the muted-app table is read only after billing
        // has reported true.
        if (billingHelper.isPro().value != null && billingHelper.isPro().value!!) {
            // map is used only to iterate. The return true inside its inline lambda leaves
            // packageInBlackList itself, so the first muted match ends the scan.
            database.daoAppData().getOnMuteApplications().map {
                if (it.packageName == packageName) {
                    return true
                }
            }
        }
        // The fixed list applies whether or not the user is Pro. Its one package is always
        // reported as blacklisted.
        return BLACK_LIST_PACKAGES.contains(packageName)
    }

    companion object {
        const val MESSAGE_START_FIND_PHONE = "MESSAGE_START_FIND_PHONE"
        const val MESSAGE_STOP_FIND_PHONE = "MESSAGE_STOP_FIND_PHONE"
        /**
         * The field delimiter shared by the encoder and all decoders.
         */
        const val SEPARATOR = "19aaa91"
        private val BLACK_LIST_PACKAGES = arrayListOf(
            "com.android.vending"
        )

        /**
         * Layout is SEPARATOR + each field + SEPARATOR, so splitting gives an empty part at both ends. A
         * null field is written as the text "null".
         */
        fun getEncodedString(
            appName: String?,
            title: String?,
            text: String?,
            subText: String?,
            summaryText: String?,
            pkgName: String?,
            themeId: Int,
            appIconString: String?
        ): String {
            // With eight fields the full string holds nine separators, so splitting it gives ten
            // parts: index 0 empty, the fields at indices 1 to 8, and index 9 empty.
            return try {
                SEPARATOR + appName +
                SEPARATOR + title + SEPARATOR +
                text + SEPARATOR +
                subText + SEPARATOR +
                summaryText + SEPARATOR +
                pkgName + SEPARATOR +
                themeId.toString() + SEPARATOR +
                appIconString + SEPARATOR
            } catch (e: OutOfMemoryError) {
                // If building the string runs out of memory, the icon text is left out together
                // with its closing separator. The result then ends after the theme id and splits
                // into nine parts.
                SEPARATOR + appName +
                SEPARATOR + title + SEPARATOR +
                text + SEPARATOR +
                subText + SEPARATOR +
                summaryText + SEPARATOR +
                pkgName + SEPARATOR +
                themeId.toString() + SEPARATOR
            } catch (e: Exception) {
                // Any other failure falls back to the same shortened form without the icon.
                SEPARATOR + appName +
                SEPARATOR + title + SEPARATOR +
                text + SEPARATOR +
                subText + SEPARATOR +
                summaryText + SEPARATOR +
                pkgName + SEPARATOR +
                themeId.toString() + SEPARATOR
            }
        }

        /**
         * Unlike the other getters, this one does not blank out whitespace-only parts. An input
         * with no SEPARATOR splits into one part, so index 1 throws.
         */
        fun getAppNameByEncodedString(encodedString: String): String {
            val split = encodedString.split(SEPARATOR).toTypedArray()
            return split[1]
        }

        fun getTitleByEncodedString(encodedString: String): String {
            val split = encodedString.split(SEPARATOR).toTypedArray()
            for (i in split.indices) {
                // trim with it <= ' ' strips spaces and control characters, so a part such as "
                // \n" becomes empty. Parts with visible text keep their surrounding whitespace,
                // because only the test uses the trimmed copy.
                if (split[i].trim { it <= ' ' }.isEmpty()) {
                    split[i] = ""
                }
            }
            if (split.isNotEmpty()) {
                // Fewer than three parts returns an empty string instead of throwing.
                if (split.size > 2) {
                    return split[2]
                }
            }
            return ""
        }

        fun getTextByEncodedString(encodedString: String): String {
            val split = encodedString.split(SEPARATOR).toTypedArray()
            for (i in split.indices) {
                if (split[i].trim { it <= ' ' }.isEmpty()) {
                    split[i] = ""
                }
            }
            if (split.isNotEmpty()) {
                // Returns the part at index 6, or empty when there are six parts or fewer.
                if (split.size > 6) {
                    return split[6]
                }
            }
            return ""
        }

        fun getSubTextByEncodedString(encodedString: String): String {
            val split = encodedString.split(SEPARATOR).toTypedArray()
            for (i in split.indices) {
                if (split[i].trim { it <= ' ' }.isEmpty()) {
                    split[i] = ""
                }
                Log.d("getSubTextByEncodedString: ", split[7])
            }
            if (split.isNotEmpty()) {
                // Returns the part at index 7, or empty when there are seven parts or fewer.
                if (split.size > 7) {
                    return split[7]
                }
            }
            return ""
        }

        fun getSummaryTextByEncodedString(encodedString: String): String {
            val split = encodedString.split(SEPARATOR).toTypedArray()
            for (i in split.indices) {
                if (split[i].trim { it <= ' ' }.isEmpty()) {
                    split[i] = ""
                }
            }
            Log.d("getSummaryTextByEncodedString", split[6])
            if (split.isNotEmpty()) {
                // Returns the part at index 8, or empty when there are eight parts or fewer.
                if (split.size > 8) {
                    return split[8]
                }
            }
            return ""
        }

        fun getPkgNameByEncodedString(encodedString: String): String {
            val split = encodedString.split(SEPARATOR).toTypedArray()
            for (i in split.indices) {
                if (split[i].trim { it <= ' ' }.isEmpty()) {
                    split[i] = ""
                }
            }
            // The debug log uses the same size test as the return below, so it cannot index past
            // the end.
            if (split.size > 9) Log.d("getPkgNameByEncodedString: ", split[9])
            if (split.isNotEmpty()) {
                if (split.size > 9) {
                    return split[9]
                }
            }
            return ""
        }

        fun getThemeIdByEncodedString(encodedString: String): Int {
            val split = encodedString.split(SEPARATOR).toTypedArray()
            for (i in split.indices) {
                if (split[i].trim { it <= ' ' }.isEmpty()) {
                    split[i] = ""
                }
            }
            var themeId = 0
            try {
                // A missing part, blank text or a non-number lands in the empty catch and yields
                // 0. For example, "", "null" and "abc" all give 0.
                themeId = split[10].toInt()
            } catch (e: Exception) {
            }
            return themeId
        }

        fun getAppIconByEncodedString(encodedString: String): String {
            val split = encodedString.split(SEPARATOR).toTypedArray()
            for (i in split.indices) {
                if (split[i].trim { it <= ' ' }.isEmpty()) {
                    split[i] = ""
                }
            }

            if (split.size <= 11) Log.d("d", "d")

            if (split.isNotEmpty()) {
                // With eleven parts or fewer this returns empty, and setImageFromString treats an
                // empty string as no icon.
                if (split.size > 11) {
                    return split[11]
                }
            }
            return ""
        }

        fun canSendMessage(message: String?): Boolean {
            // True only for non-null text when the screen is not classed as a watch.
            // UIHelperOfSmartWatch must have been initialised first, or isWatch throws when it
            // reads its context.
            return (message != null && !UIHelperOfSmartWatch.isWatch)
        }

        /**
         * Falls back to the launcher icon for an empty string, for this app's own package, or when
         * decoding throws.
         */
        fun setImageFromString(imageView: ImageView, appIconString: String, packageName: String) = with(imageView) {
            if (appIconString == "" || packageName == context.packageName) {
                this.setImageResource(R.mipmap.ic_launcher_sq)
            } else {
                try {
                    // Everything after the first comma is decoded, so a prefix such as
                    // "data:image/png;base64," is skipped. With no comma, indexOf gives -1 and the
                    // whole string is decoded.
                    val dataStart = appIconString.indexOf(",")
                    val byteString: String = appIconString.substring(dataStart + 1)
                    // Malformed Base64 makes Base64.decode throw IllegalArgumentException, which
                    // the catch below turns into the launcher icon.
                    val decodedBytes = Base64.decode(byteString, Base64.DEFAULT)
                    this.setImageBitmap(
                        BitmapFactory.decodeByteArray(
                            decodedBytes,
                            0,
                            decodedBytes.size
                        )
                    )
                } catch (e: Exception) {
                    this.setImageResource(R.mipmap.ic_launcher_sq)

                }
            }
        }
    }

}

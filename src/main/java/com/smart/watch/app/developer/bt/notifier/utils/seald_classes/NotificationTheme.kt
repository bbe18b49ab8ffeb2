/*
 * Defines the fixed set of notification color themes, each a singleton carrying a numeric id, a
 * string resource for its name, a color resource, a pro flag and a mutable checked flag. The
 * companion resolves a stored id back to its theme and lists every theme in id order. Because each
 * theme is an object, its isChecked is shared by every caller holding it.
 */
package com.smart.watch.app.developer.bt.notifier.utils.seald_classes

import com.smart.watch.app.developer.bt.notifier.R

/**
 * isPro defaults to true when omitted; isChecked is a var on singletons, so setting it through one
 * reference changes it for every list and lookup result.
 */
sealed class NotificationTheme(val id: Int, val name: Int, val color:Int, val isPro:Boolean = true, var isChecked: Boolean = false) {

    /**
     * White and Black are the only entries with isPro false.
     */
    object White : NotificationTheme(0, R.string.color_name_white, R.color.color_name_white, false, false)

    object Black : NotificationTheme(1, R.string.color_name_black, R.color.color_name_rich_black, false, false)

    object Theme3 : NotificationTheme(2, R.string.color_name_theme_3, R.color.color_name_theme_3, true, false)

    object Theme4 : NotificationTheme(3, R.string.color_name_theme_4, R.color.color_name_theme_4, true, false)

    object Theme5 : NotificationTheme(4, R.string.color_name_theme_5, R.color.color_name_theme_5, true, false)

    object Theme6 : NotificationTheme(5, R.string.color_name_theme_6, R.color.color_name_theme_6, true, false)

    object Theme7 : NotificationTheme(6, R.string.color_name_theme_7, R.color.color_name_theme_7, true, false)

    object Theme8 : NotificationTheme(7, R.string.color_name_theme_8, R.color.color_name_theme_8, true, false)

    object Theme9 : NotificationTheme(8, R.string.color_name_theme_9, R.color.color_name_theme_9, true, false)

    object Theme10 : NotificationTheme(9, R.string.color_name_theme_10, R.color.color_name_theme_10, true, false)

    object Theme11 : NotificationTheme(10, R.string.color_name_theme_11, R.color.color_name_theme_11, true, false)

    object Theme12 : NotificationTheme(11, R.string.color_name_theme_12, R.color.color_name_theme_12, true, false)

    object Theme13 : NotificationTheme(12, R.string.color_name_theme_13, R.color.color_name_theme_13, true, false)

    object Theme14 : NotificationTheme(13, R.string.color_name_theme_14, R.color.color_name_theme_14, true, false)

    object Theme15 : NotificationTheme(14, R.string.color_name_theme_15, R.color.color_name_theme_15, true, false)

    object Theme16 : NotificationTheme(15, R.string.color_name_theme_16, R.color.color_name_theme_16, true, false)

    object Theme17 : NotificationTheme(16, R.string.color_name_theme_17, R.color.color_name_theme_17, true, false)

    object Theme18 : NotificationTheme(17, R.string.color_name_theme_18, R.color.color_name_theme_18, true, false)


    companion object {
        /**
         * Ids 0 to 17 map one-to-one to the themes; any other id, such as -1 or 18, falls back to
         * White. A new theme needs its own branch here and an entry in the list below.
         */
        fun getNotificationThemeById(id: Int): NotificationTheme {
            return when (id) {
                0 -> White
                1 -> Black
                2 -> Theme3
                3 -> Theme4
                4 -> Theme5
                5 -> Theme6
                6 -> Theme7
                7 -> Theme8
                8 -> Theme9
                9 -> Theme10
                10 -> Theme11
                11-> Theme12
                12 -> Theme13
                13 -> Theme14
                14 -> Theme15
                15 -> Theme16
                16 -> Theme17
                17 -> Theme18
                else -> White
            }
        }

        /**
         * Builds a new list on each call, ordered so that each theme's index equals its id; the
         * elements are the shared singletons.
         */
        fun getAllNotificationThemes(): List<NotificationTheme> = arrayListOf(
            White,
            Black,
            Theme3,
            Theme4,
            Theme5,
            Theme6,
            Theme7,
            Theme8,
            Theme9,
            Theme10,
            Theme11,
            Theme12,
            Theme13,
            Theme14,
            Theme15,
            Theme16,
            Theme17,
            Theme18

        )
    }
}

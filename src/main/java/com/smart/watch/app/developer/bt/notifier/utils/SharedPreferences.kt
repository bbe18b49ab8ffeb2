package com.smart.watch.app.developer.bt.notifier.utils

import android.content.Context
import com.smart.watch.app.developer.bt.notifier.R

/**
 * The app's settings, all in one preferences file. Every instance reads and writes the same file.
 */
class SharedPreferences(context: Context) {

    private val preferences =
        context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    fun getBool(key: String, default: Boolean = false): Boolean {
        return preferences.getBoolean(key, default)
    }

    fun getInt(key: String, default: Int = 0): Int {
        return preferences.getInt(key, default)
    }

    fun getLong(key: String): Long {
        return preferences.getLong(key, 0L)
    }

    /**
     * Null when the key was never written, except LAST_CONNECTED_DEVICE, which reads "" (no
     * device) until a device is stored.
     */
    fun getString(key: String): String? {
        val default = if (key == "LAST_CONNECTED_DEVICE") "" else null
        return preferences.getString(key, default)
    }

    fun putValue(key: String, value: Boolean) {
        preferences.edit().putBoolean(key, value).apply()
    }

    fun putValue(key: String, value: Int) {
        preferences.edit().putInt(key, value).apply()
    }

    fun putValue(key: String, value: Long) {
        preferences.edit().putLong(key, value).apply()
    }

    fun putValue(key: String, value: String) {
        preferences.edit().putString(key, value).apply()
    }

    /**
     * The style of the chosen application theme. MAIN_THEME_KEY holds its index: 0 (the
     * default) is Theme_Number_One, 1 Theme_Number_Two, 2 Theme_Number_Three.
     */
    fun mainTheme(): Int {
        return when (getInt(MAIN_THEME_KEY)) {
            1 -> R.style.Theme_Number_Two
            2 -> R.style.Theme_Number_Three
            else -> R.style.Theme_Number_One
        }
    }

    /**
     * theme is a style id; any style other than the three themes is stored as theme one.
     */
    fun changeMainTheme(theme: Int) {
        val index = when (theme) {
            R.style.Theme_Number_Two -> 1
            R.style.Theme_Number_Three -> 2
            else -> 0
        }
        putValue(MAIN_THEME_KEY, index)
    }

    companion object {
        private const val PREFERENCES_NAME = "smart_watch_preferences"
        private const val MAIN_THEME_KEY = "MAIN_THEME_KEY"
    }
}

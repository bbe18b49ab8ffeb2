/*
 * Keeps the context passed to init and reads the default display size when asked, to judge whether
 * the screen looks like a watch. init needs a non-null context before any other member is used.
 */
package com.smart.watch.app.developer.bt.notifier.message_service

import android.content.Context
import android.util.DisplayMetrics
import android.view.WindowManager
import kotlin.math.abs

object UIHelperOfSmartWatch {
    private var appContext: Context? = null
    private var metrics: DisplayMetrics? = null

    fun init(c: Context?) {
        appContext = c
        metrics = c!!.resources.displayMetrics
    }

    fun getH(): Int {
        val display = (appContext!!.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay
        return display.height
    }

    /**
     * Small near-square screens count as watches: 454 by 454 pixels passes, while 480 by 800 fails
     * on height.
     */
    val isWatch: Boolean
        get() = getW() < 500 && getH() < 500 && abs(getW() - getH()) < 50

    fun getW(): Int {
        val display = (appContext!!.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay
        return display.width
    }

}

/*
 * Records a named event, with no parameters, through the Firebase Analytics instance obtained from
 * the given context.
 */
package com.smart.watch.app.developer.bt.notifier.analitics

import android.content.Context
import android.os.Bundle

import com.google.firebase.analytics.FirebaseAnalytics

import kotlin.jvm.JvmStatic

object Logger {
    @JvmStatic
    fun sendEvent(context: Context, event: String) {
        FirebaseAnalytics.getInstance(context).logEvent(event, Bundle())
    }
}

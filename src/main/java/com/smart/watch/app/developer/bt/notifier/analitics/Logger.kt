package com.smart.watch.app.developer.bt.notifier.analitics

import android.content.Context
import android.os.Bundle

import com.google.firebase.analytics.FirebaseAnalytics

import kotlin.jvm.JvmStatic

object Logger {
    @JvmStatic
    fun Context.sendEvent(event: String) {
        // The empty Bundle means every event is logged with no parameters.
        FirebaseAnalytics.getInstance(this).logEvent(event, Bundle())
    }
}

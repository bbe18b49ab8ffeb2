// Stand-in for Firebase Analytics: the served firebase-analytics (24.x) needs the Kotlin 2.1 standard
// library and a Play-services closure that this Kotlin 1.9 build cannot read, and it needs the Firebase
// app setup that a Maven build has no plugin for. Only the members this app calls: each event goes to
// the device log instead of a Firebase project.
package com.google.firebase.analytics

import android.content.Context
import android.os.Bundle
import android.util.Log

class FirebaseAnalytics private constructor() {

    fun logEvent(name: String, params: Bundle?) {
        Log.i("FirebaseAnalytics", "event $name ${params ?: Bundle()}")
    }

    companion object {
        private val instance = FirebaseAnalytics()

        @JvmStatic
        fun getInstance(context: Context): FirebaseAnalytics = instance
    }
}

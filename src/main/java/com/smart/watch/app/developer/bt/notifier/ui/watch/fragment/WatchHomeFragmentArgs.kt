/*
 * Carries the optional connected device name into a navigation destination as a Bundle. toBundle
 * writes it under the key connectedDeviceName and fromBundle reads it back, so both must use the
 * same key.
 */
package com.smart.watch.app.developer.bt.notifier.ui.watch.fragment

import android.os.Bundle
import androidx.navigation.NavArgs

data class WatchHomeFragmentArgs(
    val connectedDeviceName: String = ""
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("connectedDeviceName", this.connectedDeviceName)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): WatchHomeFragmentArgs {
            bundle.setClassLoader(WatchHomeFragmentArgs::class.java.classLoader)
            val connectedDeviceName: String
            // A missing key falls back to the empty default, but a key that is present with a null
            // value is rejected with IllegalArgumentException.
            if (bundle.containsKey("connectedDeviceName")) {
                connectedDeviceName = bundle.getString("connectedDeviceName") ?: throw IllegalArgumentException(
                    "Argument \"connectedDeviceName\" is marked as non-null but was passed a null value."
                )
            } else {
                connectedDeviceName = ""
            }
            return WatchHomeFragmentArgs(connectedDeviceName)
        }
    }
}

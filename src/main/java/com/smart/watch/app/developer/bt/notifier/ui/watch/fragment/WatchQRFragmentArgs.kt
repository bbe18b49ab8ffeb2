/*
 * Converts the single required navigation argument, the Bluetooth address, between a Bundle and a
 * typed object. toBundle writes it under the key "bluetoothAddress", and fromBundle reads the same
 * key and throws IllegalArgumentException when the key is missing or holds null, so a round trip
 * yields an equal object.
 */
package com.smart.watch.app.developer.bt.notifier.ui.watch.fragment

import android.os.Bundle
import androidx.navigation.NavArgs

data class WatchQRFragmentArgs(
  val bluetoothAddress: String
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("bluetoothAddress", this.bluetoothAddress)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): WatchQRFragmentArgs {
      // The class loader is set before any value is read from the bundle.
      bundle.classLoader = WatchQRFragmentArgs::class.java.classLoader
      val __bluetoothAddress : String?
      if (bundle.containsKey("bluetoothAddress")) {
        __bluetoothAddress = bundle.getString("bluetoothAddress")
        if (__bluetoothAddress == null) {
          throw IllegalArgumentException("Argument \"bluetoothAddress\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"bluetoothAddress\" is missing and does not have an android:defaultValue")
      }
      return WatchQRFragmentArgs(__bluetoothAddress)
    }
  }
}

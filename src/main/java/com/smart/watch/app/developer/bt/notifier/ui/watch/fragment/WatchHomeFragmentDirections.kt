/*
 * Builds the navigation actions that leave the watch home screen. Three of them carry no arguments
 * and wrap only their action id. The QR action also packs the bluetooth address into its argument
 * Bundle. The private constructor means callers reach these only through the companion factories.
 */
package com.smart.watch.app.developer.bt.notifier.ui.watch.fragment

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.smart.watch.app.developer.bt.notifier.R

class WatchHomeFragmentDirections private constructor() {
    /**
     * Kept private so callers see it only as NavDirections. Being a data class, two actions with
     * the same address compare equal.
     */
    private data class ActionWatchHomeFragmentToWatchQRFragment(
        val bluetoothAddress: String
    ) : NavDirections {
        override val actionId: Int = R.id.action_watchHomeFragment_to_watchQRFragment

        override val arguments: Bundle
            get() {
            val result = Bundle()
            result.putString("bluetoothAddress", this.bluetoothAddress)
            return result
        }
    }

    companion object {
        fun actionWatchHomeFragmentToWatchFlashlightFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.action_watchHomeFragment_to_watchFlashlightFragment)

        fun actionWatchHomeFragmentToWatchConnectedFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.action_watchHomeFragment_to_watchConnectedFragment)

        fun actionWatchHomeFragmentToWatchMessageFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.action_watchHomeFragment_to_watchMessageFragment)

        fun actionWatchHomeFragmentToWatchQRFragment(bluetoothAddress: String): NavDirections =
                ActionWatchHomeFragmentToWatchQRFragment(bluetoothAddress)
    }
}

/*
 * Builds the navigation action from the connected screen to the watch home screen, carrying the
 * connected device name as a string argument.
 */
package com.smart.watch.app.developer.bt.notifier.ui.watch.fragment

import android.os.Bundle
import androidx.navigation.NavDirections
import com.smart.watch.app.developer.bt.notifier.R

class WatchConnectedFragmentDirections private constructor() {
    /**
     * The device name is optional, and the default appears both here and in the factory. Each read
     * of arguments builds a new Bundle, keyed connectedDeviceName.
     */
    private data class ActionWatchConnectedFragmentToWatchHomeFragment(
        val connectedDeviceName: String = "",
    ) : NavDirections {
        override val actionId: Int = R.id.action_watchConnectedFragment_to_watchHomeFragment

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("connectedDeviceName", this.connectedDeviceName)
                return result
            }
    }

    companion object {
        fun actionWatchConnectedFragmentToWatchHomeFragment(connectedDeviceName: String = ""):
                NavDirections = ActionWatchConnectedFragmentToWatchHomeFragment(connectedDeviceName)
    }
}

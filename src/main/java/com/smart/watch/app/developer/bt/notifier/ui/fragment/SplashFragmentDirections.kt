/*
 * Builds the navigation actions a splash screen can take. Each companion factory returns a
 * NavDirections that a NavController can navigate with. Four of them carry only an action id,
 * while the watch-home action also packs a connected device name into its arguments Bundle.
 */
package com.smart.watch.app.developer.bt.notifier.ui.fragment

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.smart.watch.app.developer.bt.notifier.R

class SplashFragmentDirections private constructor() {
  private data class ActionSplashFragmentToWatchHomeFragment(
    val connectedDeviceName: String = ""
  ) : NavDirections {
    override val actionId: Int
      get() = R.id.action_splashFragment_to_watchHomeFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The key "connectedDeviceName" must match the argument name the destination reads. A
        // default-built action still puts an empty string under this key.
        result.putString("connectedDeviceName", this.connectedDeviceName)
        return result
      }
  }

  companion object {
    fun actionNavigationSplashToNavigationHome(): NavDirections =
        ActionOnlyNavDirections(R.id.action_navigation_splash_to_navigation_home)

    fun actionNavigationSplashToPurchaseBeforeTutorialFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_navigation_splash_to_purchaseBeforeTutorialFragment)

    fun actionSplashFragmentToWatchHomeFragment(connectedDeviceName: String = ""): NavDirections =
        ActionSplashFragmentToWatchHomeFragment(connectedDeviceName)

    fun actionSplashFragmentToPurchaseOfferFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_splashFragment_to_purchaseOfferFragment)

    fun actionSplashFragmentToOnBoardingTutorialFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_splashFragment_to_onBoardingTutorialFragment)
  }
}

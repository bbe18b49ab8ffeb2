/*
 * Supplies the navigation action from the pre-tutorial paywall to the onboarding tutorial, as an
 * argument-free direction identified only by its action id.
 */
package com.smart.watch.app.developer.bt.notifier.ui.fragment.purchase

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.smart.watch.app.developer.bt.notifier.R

class PurchaseBeforeTutorialFragmentDirections private constructor() {
  companion object {
    fun actionNavigationPurchaseBeforeTutorialFragmentToOnBoardingTutorialFragment(): NavDirections
        = ActionOnlyNavDirections(R.id.action_navigation_purchase_before_tutorial_fragment_to_onBoardingTutorialFragment)
  }
}

/*
 * Gives the onboarding tutorial screen two navigation actions, one to the post-tutorial purchase
 * screen and one to home. Each wraps a generated action id with no arguments, and the private
 * constructor leaves only the companion factories.
 */
package com.smart.watch.app.developer.bt.notifier.ui.fragment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.smart.watch.app.developer.bt.notifier.R

class OnBoardingTutorialFragmentDirections private constructor() {
  companion object {
    fun actionOnBoardingTutorialFragmentToPurchaseAfterTutorialFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_onBoardingTutorialFragment_to_purchaseAfterTutorialFragment)

    fun actionOnBoardingTutorialFragmentToHomeFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_onBoardingTutorialFragment_to_homeFragment)
  }
}

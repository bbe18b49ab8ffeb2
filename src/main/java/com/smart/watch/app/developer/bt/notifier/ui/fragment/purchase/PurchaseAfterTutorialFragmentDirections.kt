/*
 * Supplies the argument-free navigation action from the post-tutorial purchase screen to home. The
 * private constructor leaves the companion factory as the only way to get it.
 */
package com.smart.watch.app.developer.bt.notifier.ui.fragment.purchase

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.smart.watch.app.developer.bt.notifier.R

class PurchaseAfterTutorialFragmentDirections private constructor() {
  companion object {
    public fun actionPurchaseAfterTutorialFragmentToHomeFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_purchaseAfterTutorialFragment_to_homeFragment)
  }
}

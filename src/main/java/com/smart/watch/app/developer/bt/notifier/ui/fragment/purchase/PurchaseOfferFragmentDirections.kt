/*
 * Gives the one argument-free navigation action from the offer screen to home; the private
 * constructor leaves only the companion as entry.
 */
package com.smart.watch.app.developer.bt.notifier.ui.fragment.purchase

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.smart.watch.app.developer.bt.notifier.R

class PurchaseOfferFragmentDirections private constructor() {
  companion object {
    fun actionPurchaseOfferFragmentToHomeFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_purchaseOfferFragment_to_homeFragment)
  }
}

/*
 * Builds the navigation directions for the two actions that leave the home screen, each an
 * ActionOnlyNavDirections carrying no arguments.
 */
package com.smart.watch.app.developer.bt.notifier.ui.fragment.home

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.smart.watch.app.developer.bt.notifier.R

/**
 * The constructor is private, so these directions are reached only through the companion
 * functions.
 */
class HomeFragmentDirections private constructor() {
  companion object {
    fun actionHomeFragmentToFindDevicesFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_homeFragment_to_findDevicesFragment)

    fun actionHomeFragmentToPurchaseOfferFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_homeFragment_to_purchaseOfferFragment)
  }
}

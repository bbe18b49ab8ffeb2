package com.smart.watch.app.developer.bt.notifier

import com.smart.watch.app.developer.bt.notifier.utils.SharedPreferences
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartTest {

    private fun destinationAfterSplash(qualifiers: String = AppHarness.PHONE): Int {
        val activity = AppHarness.start(qualifiers).get()
        assertEquals(R.id.splashFragment, activity.navController.currentDestination?.id)
        AppHarness.idle(5)
        return activity.navController.currentDestination!!.id
    }

    @Test
    fun newPhoneUserGoesFromSplashToFirstRunPaywall() {
        assertEquals(R.id.purchaseBeforeTutorialFragment, destinationAfterSplash())
    }

    @Test
    fun phoneUserWhoSawTheTutorialGoesHome() {
        SharedPreferences(AppHarness.app).putValue("TUTORIAL_SHOWED", true)
        assertEquals(R.id.homeFragment, destinationAfterSplash())
    }

    @Test
    fun watchGoesToWatchHome() {
        assertEquals(R.id.watchHomeFragment, destinationAfterSplash(AppHarness.WATCH))
    }
}

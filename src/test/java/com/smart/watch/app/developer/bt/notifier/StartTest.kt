/*
 * Checks where MainActivity lands after the splash on a phone-sized and a watch-sized screen, and
 * whether App made its app-open ad manager. destinationAfterSplash starts the activity through
 * AppHarness, asserts the splash comes first, idles and returns the next destination. A test
 * writes preferences before calling it so that the splash reads them.
 */
package com.smart.watch.app.developer.bt.notifier

import com.smart.watch.app.developer.bt.notifier.utils.SharedPreferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class StartTest {

    /** Whether App.onCreate, on the screen it started with, made the app-open ad manager. */
    private val appOpenManager get() =
        App::class.java.getDeclaredField("appOpenManager").apply { isAccessible = true }.get(AppHarness.app)

    /**
     * Asserting the splash first shows that the later destination was reached through it rather
     * than started directly.
     */
    private fun destinationAfterSplash(): Int {
        val activity = AppHarness.start().get()
        assertEquals(R.id.splashFragment, activity.navController.currentDestination?.id)
        AppHarness.idle(5)
        return activity.navController.currentDestination!!.id
    }

    @Test
    fun newPhoneUserGoesFromSplashToFirstRunPaywall() {
        assertEquals(R.id.purchaseBeforeTutorialFragment, destinationAfterSplash())
        assertNotNull(appOpenManager)
    }

    @Test
    fun phoneUserWhoSawTheTutorialGoesHome() {
        // Written before the start, so the splash already sees the tutorial as shown.
        SharedPreferences(AppHarness.app).putValue("TUTORIAL_SHOWED", true)
        assertEquals(R.id.homeFragment, destinationAfterSplash())
    }

    @Test
    @Config(qualifiers = AppHarness.WATCH)
    fun watchGoesToWatchHome() {
        assertEquals(R.id.watchHomeFragment, destinationAfterSplash())
        assertNull(appOpenManager)
    }
}

/*
 * Walks the first-run, tutorial, in-app and one-time offer paywalls, and the pro state, under
 * Robolectric. Tests start the app through AppHarness and wait past the splash. They move through
 * screens by tapping views found in the current navigation fragment and checking the nav
 * destination. Purchases are injected through AppHarness.purchase into the activity's
 * BillingHelper rather than through a real billing flow. Results are read from isPro, view
 * visibility and the preference flags TUTORIAL_SHOWED, TEST_PRO, INSTALL_TIME and OFFER_SHOWED.
 */
package com.smart.watch.app.developer.bt.notifier

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.viewpager2.widget.ViewPager2
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.smart.watch.app.developer.bt.notifier.ui.activity.MainActivity
import com.smart.watch.app.developer.bt.notifier.utils.SharedPreferences
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class PurchaseTest {

    private val prefs get() = SharedPreferences(AppHarness.app)

    /**
     * Starts the app and idles, so the splash hands over to the first real destination before any
     * check.
     */
    private fun startAfterSplash() = AppHarness.start().get().also { AppHarness.idle(5) }

    private val MainActivity.at get() = navController.currentDestination!!.id

    /**
     * Searches only the nav host's current fragment, so views in the activity's own layout are
     * reached through binding instead; a missing id throws on !!.
     */
    private fun MainActivity.view(id: Int): View =
        (supportFragmentManager.findFragmentById(R.id.container_fragments) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment!!.requireView().findViewById<View>(id)!!

    private fun MainActivity.tap(id: Int) = tap(view(id))

    private fun tap(v: View) {
        v.performClick()
        AppHarness.idle(1)
    }

    /** Hands BillingHelper's purchases listener what Play would deliver after a billing flow. */
    private fun MainActivity.purchase(state: Int = 1, code: Int = BillingResponseCode.OK) {
        AppHarness.purchase(billingHelper, state, code)
        AppHarness.idle(1)
    }

    /**
     * Collects the text of every TextView below this view, depth first.
     */
    private fun View.texts(): List<String> = if (this is ViewGroup)
        (0 until childCount).flatMap { getChildAt(it).texts() } else listOfNotNull((this as? TextView)?.text?.toString())

    /** The open paywall waits for billing: spinner up, no price anywhere, the error toast shown. */
    private fun MainActivity.assertPaywallLoadingWithoutPrice(toasts: Int) {
        assertEquals(View.VISIBLE, view(R.id.flProgressBar).visibility)
        // No visible text may look like a price: a digit, a dot or comma, then two digits, as in
        // 4.99 or 4,99.
        assertFalse(view(R.id.flProgressBar).rootView.texts().any { Regex("""\d[.,]\d\d""").containsMatchIn(it) })
        // ShadowToast counts every toast since the test began, so callers pass the running total.
        assertEquals(toasts, ShadowToast.shownToastCount())
        assertEquals(getString(R.string.some_error_occurred), ShadowToast.getTextOfLatestToast())
    }

    private fun DotsIndicator.selectedDot(): Int {
        val row = getChildAt(0) as ViewGroup
        // Each dot is a group whose first child's width is read; the selected dot is drawn widest.
        val widths = (0 until row.childCount).map { (row.getChildAt(it) as ViewGroup).getChildAt(0).layoutParams.width }
        // Returns the first widest index, so with all widths equal the result is 0.
        return widths.indexOf(widths.max())
    }

    @Test
    fun j2FirstRunPaywallSkipsToTutorial() {
        val activity = startAfterSplash()
        assertEquals(R.id.purchaseBeforeTutorialFragment, activity.at)
        activity.tap(R.id.tv_skip)
        assertEquals(R.id.onBoardingTutorialFragment, activity.at)
    }

    @Test
    fun j3TutorialWalksFivePagesThenAfterPaywallThenHome() {
        val activity = startAfterSplash()
        activity.tap(R.id.tv_skip)
        val pager = activity.view(R.id.intro_pager) as ViewPager2
        val dots = activity.view(R.id.dotsIndicator) as DotsIndicator
        // Prev on the first page stays at page 0.
        activity.tap(R.id.btnPrev)
        assertEquals(0, pager.currentItem)
        // Pages 1 to 4 after page 0 make five pages.
        for (page in 1..4) {
            activity.tap(R.id.btnNext)
            assertEquals(page, pager.currentItem)
            assertEquals(page, dots.selectedDot())
        }
        activity.tap(R.id.btnPrev)
        assertEquals(3, pager.currentItem)
        assertEquals(3, dots.selectedDot())
        // The tutorial flag is still unset before the last page is left.
        assertFalse(prefs.getBool("TUTORIAL_SHOWED"))
        activity.tap(R.id.btnNext)
        // The first Next reaches page 4; the second leaves the pager for the after-tutorial
        // paywall and sets the flag.
        activity.tap(R.id.btnNext)
        assertEquals(R.id.purchaseAfterTutorialFragment, activity.at)
        assertTrue(prefs.getBool("TUTORIAL_SHOWED"))
        activity.tap(R.id.ivClose)
        assertEquals(R.id.homeFragment, activity.at)

        // A second start with the flag set goes straight home; the guide button then reopens the
        // tutorial at its first page.
        val again = startAfterSplash()
        assertEquals(R.id.homeFragment, again.at)
        tap(again.binding.ivGuide)
        assertEquals(R.id.onBoardingTutorialFragment, again.at)
        assertEquals(0, (again.view(R.id.intro_pager) as ViewPager2).currentItem)
    }

    @Test
    fun j4PurchaseOnAPaywallMakesTheUserPro() {
        prefs.putValue("TUTORIAL_SHOWED", true)
        val activity = startAfterSplash()
        assertEquals(View.VISIBLE, activity.binding.ivGetPro.visibility)
        tap(activity.binding.ivGetPro)
        assertEquals(R.id.purchaseInsideApplicationFragment, activity.at)
        activity.purchase()
        assertTrue(activity.isPro)
        // Besides isPro, the purchase sets TEST_PRO in the preferences.
        assertTrue(prefs.getBool("TEST_PRO"))
        assertEquals(R.id.homeFragment, activity.at)
        listOf(activity.binding.ivGetPro, activity.binding.llGetProBanner, activity.binding.flAdBanner, activity.binding.llAd)
            .forEach { assertEquals(View.GONE, it.visibility) }
        tap(activity.binding.ivTheme)
        // Pro hides the lock on theme 2, and tapping that theme switches the main theme.
        assertEquals(View.GONE, activity.view(R.id.ivLockTheme2).visibility)
        activity.tap(R.id.clTheme2)
        assertEquals(R.style.Theme_Number_Two, prefs.mainTheme())
    }

    @Test
    fun offlineEveryPaywallWaitsWithoutPriceAndBuysNothing() {
        val activity = startAfterSplash()
        activity.assertPaywallLoadingWithoutPrice(1)
        // With billing not ready, the buy button leaves the paywall where it is.
        activity.tap(R.id.btnBuy)
        assertEquals(R.id.purchaseBeforeTutorialFragment, activity.at)
        activity.tap(R.id.tv_skip)
        // tv_skip leaves the first paywall, then tvSkip leaves the tutorial for the after-tutorial
        // paywall.
        activity.tap(R.id.tvSkip)
        assertEquals(R.id.purchaseAfterTutorialFragment, activity.at)
        activity.assertPaywallLoadingWithoutPrice(2)
        activity.tap(R.id.ivClose)
        tap(activity.binding.llGetProBanner)
        assertEquals(R.id.purchaseInsideApplicationFragment, activity.at)
        activity.assertPaywallLoadingWithoutPrice(3)
        activity.tap(R.id.tv_skip)
        assertEquals(R.id.homeFragment, activity.at)
        assertFalse(activity.isPro)
    }

    @Test
    fun withoutAPurchaseTheUserStaysNotPro() {
        prefs.putValue("TUTORIAL_SHOWED", true)
        val activity = startAfterSplash()
        // Neither a purchase in state 4 nor a user-cancelled response makes the user pro.
        activity.purchase(state = 4)
        activity.purchase(code = BillingResponseCode.USER_CANCELED)
        assertFalse(activity.isPro)
        assertEquals(View.VISIBLE, activity.binding.ivGetPro.visibility)
        tap(activity.binding.ivTheme)
        assertEquals(View.VISIBLE, activity.view(R.id.ivLockTheme2).visibility)
        activity.tap(R.id.clTheme2)
        // The locked theme is not applied; the tap opens a dialog whose become-pro link leads to
        // the in-app paywall.
        assertEquals(R.style.Theme_Number_One, prefs.mainTheme())
        tap(ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_become_pro)!!)
        assertEquals(R.id.purchaseInsideApplicationFragment, activity.at)
    }

    @Test
    fun purchaseOnTheFirstRunPaywallSkipsTheAfterTutorialPaywall() {
        val activity = startAfterSplash()
        activity.purchase()
        // Buying on the first paywall moves on to the tutorial; skipping it then lands at home
        // without the after-tutorial paywall.
        assertEquals(R.id.onBoardingTutorialFragment, activity.at)
        activity.tap(R.id.tvSkip)
        assertEquals(R.id.homeFragment, activity.at)
        assertTrue(prefs.getBool("TUTORIAL_SHOWED"))
    }

    @Test
    fun offerOpensOnceADayAfterInstall() {
        prefs.putValue("TUTORIAL_SHOWED", true)
        assertEquals(R.id.homeFragment, startAfterSplash().at)
        assertTrue(prefs.getLong("INSTALL_TIME") > 0)
        // Moves the install time back 25 hours (25 × 3600 × 1000 = 90,000,000 ms), so the next
        // start falls more than a day after install.
        prefs.putValue("INSTALL_TIME", prefs.getLong("INSTALL_TIME") - 25 * 3600 * 1000L)
        val nextDay = startAfterSplash()
        assertEquals(R.id.purchaseOfferFragment, nextDay.at)
        assertTrue(prefs.getBool("OFFER_SHOWED"))
        nextDay.assertPaywallLoadingWithoutPrice(1)
        nextDay.tap(R.id.tv_skip)
        assertEquals(R.id.homeFragment, nextDay.at)
        // Once OFFER_SHOWED is set, a third start goes home again.
        assertEquals(R.id.homeFragment, startAfterSplash().at)
    }
}

/*
 * Checks that the ad banner slot stays empty until the tutorial is finished, and that once an ad
 * load without network fails, the slot is hidden and the get-pro banner shows in its place.
 */
package com.smart.watch.app.developer.bt.notifier

import android.view.View
import com.smart.watch.app.developer.bt.notifier.utils.SharedPreferences
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class AdsTest {

    @Test
    fun j16OfflineBannerFailsAfterTheTutorialAndTheGetProBannerShows() {
        val prefs = SharedPreferences(AppHarness.app)
        prefs.putValue("TUTORIAL_SHOWED", true)
        val beforeFinish = AppHarness.start().get()
        // With only TUTORIAL_SHOWED set the banner slot gets no child view.
        assertEquals(0, beforeFinish.binding.flAdBanner.childCount)

        prefs.putValue("TUTORIAL_FINISH", true)
        val binding = AppHarness.start().get().binding
        // Runs five seconds of main-looper time so the banner view is in the slot by the assert
        // below.
        AppHarness.idle(5)
        assertEquals(1, binding.flAdBanner.childCount)
        // The real AppLovin SDK fails the load on its own threads (no network) and posts the
        // result to the main looper.
        AppHarness.until(30) { binding.flAdBanner.visibility != View.VISIBLE }
        assertEquals(View.GONE, binding.flAdBanner.visibility)
        assertEquals(View.VISIBLE, binding.llGetProBanner.visibility)
        assertEquals(View.VISIBLE, binding.llAd.visibility)
        // Each analytics log line's second word is the event name; exactly one event, the opening
        // of the main activity, may be logged, so none is logged for the failed load.
        assertEquals(
            listOf("s_watch_main_activity_open"),
            ShadowLog.getLogsForTag("FirebaseAnalytics").map { it.msg.split(" ")[1] }
        )
    }
}

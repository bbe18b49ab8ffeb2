/*
 * Checks the settings tab: the auto-reconnect switch writes AUTO_RECONNECT, and each link row
 * starts the intent for its URL, share text or support mail. Tests open home through Screens,
 * switch to the settings tab and read started activities from the activity's shadow.
 */
package com.smart.watch.app.developer.bt.notifier

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.view.View
import androidx.appcompat.widget.SwitchCompat
import com.smart.watch.app.developer.bt.notifier.utils.Constants
import com.smart.watch.app.developer.bt.notifier.utils.Constants.Url
import com.smart.watch.app.developer.bt.notifier.Screens.view
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SettingsTest {

    private fun settings() = Screens.home().also { Screens.tab(it, R.id.settingsFragment) }

    @After
    fun tearDown() = AppHarness.closeDb()

    @Test
    fun autoReconnectSwitchStoresTheSetting() {
        val activity = settings()
        val switch = activity.view<SwitchCompat>(R.id.swReconnect)
        assertFalse(switch.isChecked)
        // Both the row and the switch toggle the same setting.
        activity.view<View>(R.id.llReconnect).performClick()
        assertTrue(Screens.prefs.getBool("AUTO_RECONNECT"))
        switch.performClick()
        // Reading with a default of true proves that false was stored, not that the key is
        // missing.
        assertFalse(Screens.prefs.getBool("AUTO_RECONNECT", true))
    }

    @Test
    fun eachLinkRowStartsTheIntentItsConstantNames() {
        val activity = settings()
        // Clears activities started while reaching settings, so each open sees only its own row's
        // intent.
        val shadow = shadowOf(activity).apply { clearNextStartedActivities() }
        fun open(row: Int): Intent? {
            activity.view<View>(row).performClick()
            AppHarness.idle()
            // Taking nextStartedActivity removes it, and null means the tap started nothing.
            return shadow.nextStartedActivity
        }
        val store = "https://play.google.com/store/apps/details?id=${activity.packageName}"
        mapOf(
            R.id.llGuideHowToConnect to Constants.READ_GUID_URL, R.id.llOpenInGp to store,
            R.id.llOurSite to Url.SITE_URL, R.id.llPrivacyPolicy to Url.PP_URL,
            R.id.llTermsOfUse to Url.TOU_URL, R.id.llCancelPro to Url.PURCHASE_CANCEL_SITE
        ).forEach { (row, url) ->
            val intent = open(row)!!
            // Each row must start ACTION_VIEW on exactly its URL.
            assertEquals(Intent.ACTION_VIEW, intent.action)
            assertEquals(Uri.parse(url), intent.data)
        }

        // Share starts a chooser; the wrapped SEND intent carries the store link as its text.
        val share = open(R.id.llShareWithFriends)!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND to store, share.action to share.getStringExtra(Intent.EXTRA_TEXT))

        // No mail app: a toast instead of an activity.
        assertNull(open(R.id.llWriteToSupport))
        assertEquals("Can't find email client on your device", ShadowToast.getTextOfLatestToast())
        // Registers an activity for mailto:, so the support row finds a mail client on the second
        // try.
        shadowOf(activity.packageManager).addResolveInfoForIntent(
            Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "test.mail"; name = "Mail" } }
        )
        // The support intent is a chooser around SENDTO, addressed only to SUPPORT_EMAIL.
        val mail = open(R.id.llWriteToSupport)!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals(listOf(Constants.SUPPORT_EMAIL), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.toList())
    }
}

/*
 * Drives the themes screen reached from the home screen: a pro user's choice of the third theme is
 * stored and the activity restarts in it, while a non-pro user's taps on the second and third
 * themes only open the get-pro dialog.
 */
package com.smart.watch.app.developer.bt.notifier

import android.view.View
import android.widget.RadioButton
import androidx.core.content.ContextCompat
import com.smart.watch.app.developer.bt.notifier.ui.activity.MainActivity
import com.smart.watch.app.developer.bt.notifier.utils.getColorFromAttr
import com.smart.watch.app.developer.bt.notifier.Screens.view
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ApplicationThemesTest {

    /**
     * Opens the themes screen through the iv_theme button, making the user pro first when asked,
     * and checks that navigation landed there.
     */
    private fun themesScreen(pro: Boolean): MainActivity {
        val activity = Screens.home()
        if (pro) Screens.makePro(activity)
        activity.view<View>(R.id.iv_theme).performClick()
        AppHarness.idle(1)
        assertEquals(R.id.applicationThemesFragment, activity.navController.currentDestination!!.id)
        return activity
    }

    @After
    fun tearDown() = AppHarness.closeDb()

    @Test
    fun proChoiceIsStoredAndTheActivityRestartsInIt() {
        val activity = themesScreen(pro = true)
        activity.view<View>(R.id.clTheme3).performClick()
        assertEquals(R.style.Theme_Number_Three, Screens.prefs.mainTheme())
        AppHarness.idle(1)
        assertTrue(activity.isFinishing)
        // The restart is a new start of the same component; building it from that intent shows
        // whether the stored theme is applied, as its colorPrimary must resolve to theme three's
        // color.
        val restart = shadowOf(activity).nextStartedActivity
        assertEquals(activity.intent.component, restart.component)
        val restarted = Robolectric.buildActivity(MainActivity::class.java, restart).setup().get()
        assertEquals(
            ContextCompat.getColor(restarted, R.color.theme_three_primary),
            restarted.getColorFromAttr(com.google.android.material.R.attr.colorPrimary)
        )
    }

    @Test
    fun notProThemesTwoAndThreeShowGetProAndChangeNothing() {
        val activity = themesScreen(pro = false)
        listOf(R.id.clTheme2 to R.id.rbTheme2, R.id.clTheme3 to R.id.rbTheme3).forEach { (card, radio) ->
            activity.view<View>(card).performClick()
            AppHarness.idle(1)
            assertTrue(Screens.proDialogShown())
            assertFalse(activity.view<RadioButton>(radio).isChecked)
        }
        // After both taps theme one stays selected and stored, and the activity does not restart.
        assertTrue(activity.view<RadioButton>(R.id.rbTheme1).isChecked)
        assertEquals(R.style.Theme_Number_One, Screens.prefs.mainTheme())
        assertFalse(activity.isFinishing)
    }
}

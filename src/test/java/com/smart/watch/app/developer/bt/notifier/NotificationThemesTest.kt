/*
 * Checks under Robolectric that a chosen notification theme is stored, either for one app or, from
 * settings, as the default for every app. Each test installs fake apps through Screens and opens
 * the app at home. It then reaches the theme list by tapping an app row or the settings
 * default-theme row. From there it hands off to pick, which taps the theme and checks the preview
 * bubble's tint. Results are read back from the Room rows through Screens.stored and from the
 * shared preferences.
 */
package com.smart.watch.app.developer.bt.notifier

import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.smart.watch.app.developer.bt.notifier.Screens.clickRow
import com.smart.watch.app.developer.bt.notifier.Screens.rows
import com.smart.watch.app.developer.bt.notifier.Screens.stored
import com.smart.watch.app.developer.bt.notifier.ui.activity.MainActivity
import com.smart.watch.app.developer.bt.notifier.utils.seald_classes.NotificationTheme
import com.smart.watch.app.developer.bt.notifier.Screens.view
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
class NotificationThemesTest {

    @After
    fun tearDown() = AppHarness.closeDb()

    /** Picks the theme at position and checks the preview bubble took its colour. */
    private fun pick(activity: MainActivity, theme: NotificationTheme) {
        assertEquals(R.id.notificationThemesFragment, activity.navController.currentDestination!!.id)
        // The theme's id is used as its row position in the theme list.
        clickRow(activity.view(R.id.rv_themes), theme.id)
        val bubble = activity.view<View>(R.id.clMessage).background as GradientDrawable
        // The bubble's tint sits in a field of the drawable's constant state, so it is read by
        // reflection.
        val tint = ReflectionHelpers.getField<android.content.res.ColorStateList>(bubble.constantState, "mTint")
        assertEquals(ContextCompat.getColor(activity, theme.color), tint.defaultColor)
    }

    @Test
    fun pickingAThemeForOneAppStoresItsThemeId() {
        Screens.install("Alpha", "Beta")
        val activity = Screens.home()
        Screens.tab(activity, R.id.appsSettingsFragment)
        val rv = activity.view<RecyclerView>(R.id.rv_apps)
        // Waits for Beta's row in the adapter list and for laid-out children, so the click below
        // finds a view holder.
        AppHarness.until { rows(rv).any { it.packageName == "test.beta" } && rv.childCount > 0 }
        clickRow(rv, rows(rv).indexOfFirst { it.packageName == "test.beta" })
        pick(activity, NotificationTheme.Black)
        AppHarness.until { stored().isNotEmpty() }
        // Only the tapped app gets a row, and Black is stored as theme id 1.
        assertEquals(listOf("test.beta" to 1), stored().map { it.packageName to it.themeId })
    }

    @Test
    fun pickingFromSettingsStoresTheDefaultAndAppliesItToAllApps() {
        Screens.install("Alpha", "Beta")
        val activity = Screens.home()
        // The user is made pro before the default-theme row is opened.
        Screens.makePro(activity)
        Screens.tab(activity, R.id.settingsFragment)
        activity.view<View>(R.id.llDefaultTheme).performClick()
        AppHarness.idle(1)
        pick(activity, NotificationTheme.Theme9)
        assertEquals(8, Screens.prefs.getInt("DEFAULT_NOTIFICATION_THEME_KEY"))
        // Three stored rows, not two, are expected once the default reaches every app, each with
        // theme id 8.
        AppHarness.until { stored().size == 3 && stored().all { it.themeId == 8 } }
    }
}

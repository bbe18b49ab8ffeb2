/*
 * Tests the apps tab, which lists installed apps merged with their stored rows: its order and
 * defaults, the search filter, the quiet-hours dialog, the per-app and mute-all sound switches and
 * the notification theme picker. For a non-pro user the switches and locked theme only open the
 * get-pro dialog; for a pro user they write to the database and preferences. Each test closes the
 * database afterwards so the next starts on a new one.
 */
package com.smart.watch.app.developer.bt.notifier

import android.view.View
import android.widget.EditText
import android.widget.NumberPicker
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import com.smart.watch.app.developer.bt.notifier.Screens.clickRow
import com.smart.watch.app.developer.bt.notifier.Screens.prefs
import com.smart.watch.app.developer.bt.notifier.Screens.rows
import com.smart.watch.app.developer.bt.notifier.Screens.stored
import com.smart.watch.app.developer.bt.notifier.db.entities.AppDataEntity
import com.smart.watch.app.developer.bt.notifier.ui.activity.MainActivity
import kotlinx.coroutines.runBlocking
import com.smart.watch.app.developer.bt.notifier.Screens.view
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class AppsSettingsTest {

    /**
     * Its sound mode 0 differs from the 1 an app without a stored row shows, so the list must take
     * this stored row as it is.
     */
    private val beta = AppDataEntity(7, 0, "Beta", "test.beta", themeId = 3, soundMode = 0)

    /** Three installed apps, Beta with a stored row, the apps tab open with its list loaded. */
    private fun appsTab(pro: Boolean = false): Pair<MainActivity, RecyclerView> {
        Screens.install("Zeta", "alpha", "Beta")
        runBlocking { Screens.dao.insert(beta) }
        val activity = Screens.home()
        if (pro) Screens.makePro(activity)
        Screens.tab(activity, R.id.appsSettingsFragment)
        val rv = activity.view<RecyclerView>(R.id.rv_apps)
        // Waits for four rows and at least one bound view, since the list is filled by work on
        // other threads.
        AppHarness.until { rows(rv).size == 4 && rv.childCount > 0 }
        return activity to rv
    }

    private fun names(rv: RecyclerView) = rows(rv).map { it.applicationName }

    @After
    fun tearDown() = AppHarness.closeDb()

    @Test
    fun appsTabListsInstalledAppsWithStoredRowsSortedByName() {
        val (_, rv) = appsTab()
        val names = names(rv)
        // names.sorted() compares case-sensitively, so uppercase names come first: Beta, Zeta,
        // then alpha.
        assertEquals(names.sorted(), names)
        assertEquals(listOf("Beta", "Zeta", "alpha"), names.filter { it in setOf("Beta", "Zeta", "alpha") })
        assertEquals(beta, rows(rv).single { it.packageName == "test.beta" })
        // Zeta has no stored row, so its row is built with sound mode 1.
        assertEquals(1, rows(rv).single { it.packageName == "test.zeta" }.soundMode)
    }

    @Test
    fun searchNarrowsTheListAndClearingRestoresIt() {
        val (activity, rv) = appsTab()
        // "ETA" matches Beta and Zeta but not alpha, so matching ignores case.
        activity.view<EditText>(R.id.et_search).setText("ETA")
        AppHarness.until { names(rv) == listOf("Beta", "Zeta") }
        activity.view<View>(R.id.iv_clear).performClick()
        AppHarness.until { rows(rv).size == 4 }
    }

    @Test
    fun quietHoursDialogStoresItsTimesWhenItCloses() {
        val (activity, _) = appsTab()
        activity.view<View>(R.id.iv_time_mute).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        listOf(R.id.np_hours_from to 22, R.id.np_minutes_from to 30, R.id.np_hours_till to 7, R.id.np_minutes_till to 5)
            .forEach { (id, value) -> dialog.findViewById<NumberPicker>(id)!!.value = value }
        // The pickers now read 22:30 to 07:05; clicking ll_on closes the dialog and stores the
        // flag and the four values, read with -1 as default so a missing key fails.
        dialog.findViewById<View>(R.id.ll_on)!!.performClick()
        AppHarness.idle()
        assertFalse(dialog.isShowing)
        assertTrue(prefs.getBool("DONT_DISTURBED"))
        assertEquals(
            listOf(22, 30, 7, 5),
            listOf("FROM_HOUR", "FROM_MIN", "TILL_HOUR", "TILL_MIN").map { prefs.getInt("DONT_DISTURBED_$it", -1) }
        )
    }

    @Test
    fun notProSwitchMuteAllAndProThemeShowGetProAndChangeNothing() {
        val (activity, rv) = appsTab()
        val zeta = names(rv).indexOf("Zeta")
        clickRow(rv, zeta, R.id.sc_sound_mode)
        assertTrue(Screens.proDialogShown())
        // The switch of an app without a stored row stays on after the refused click.
        assertTrue(rv.findViewHolderForAdapterPosition(zeta)!!.itemView.findViewById<SwitchCompat>(R.id.sc_sound_mode)!!.isChecked)

        val muteAll = activity.view<SwitchCompat>(R.id.sw_all_is_mute)
        muteAll.performClick()
        AppHarness.idle(1)
        assertTrue(Screens.proDialogShown())
        assertTrue(muteAll.isChecked)
        // Reading with default true and with default false gives this result only when the key is
        // absent, so this passes only if SOUND_MODE_FOR_ALL_APPS was never written.
        assertTrue(prefs.getBool("SOUND_MODE_FOR_ALL_APPS", true) && !prefs.getBool("SOUND_MODE_FOR_ALL_APPS", false))

        clickRow(rv, zeta)
        assertEquals(R.id.notificationThemesFragment, activity.navController.currentDestination!!.id)
        val themes = activity.view<RecyclerView>(R.id.rv_themes)
        // Position 2 is a theme that needs pro, as the dialog check shows.
        clickRow(themes, 2)
        assertTrue(Screens.proDialogShown())
        AppHarness.idle(1)
        // The database still holds only Beta's row, so none of the three refused actions wrote
        // anything.
        assertEquals(listOf(beta), stored())
    }

    @Test
    fun proSwitchStoresMuteForThatAppAndMuteAllChangesEveryListedApp() {
        val (activity, rv) = appsTab(pro = true)
        clickRow(rv, names(rv).indexOf("alpha"), R.id.sc_sound_mode)
        AppHarness.until { stored().any { it.packageName == "test.alpha" } }
        // Turning the switch off for alpha, which had no row, adds one with sound mode 0.
        assertEquals(0, stored().single { it.packageName == "test.alpha" }.soundMode)

        activity.view<SwitchCompat>(R.id.sw_all_is_mute).performClick()
        // Mute-all writes a row with sound mode 0 for each of the four listed apps, Beta's
        // included, and stores the flag as false.
        AppHarness.until { stored().size == 4 && stored().all { it.soundMode == 0 } }
        assertFalse(prefs.getBool("SOUND_MODE_FOR_ALL_APPS", true))
        assertTrue(rows(rv).all { it.soundMode == 0 })
    }
}

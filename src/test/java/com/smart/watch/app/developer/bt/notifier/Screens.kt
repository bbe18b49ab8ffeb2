package com.smart.watch.app.developer.bt.notifier

import android.app.Activity
import android.app.Dialog
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.smart.watch.app.developer.bt.notifier.db.DataBaseSmartWatch
import com.smart.watch.app.developer.bt.notifier.db.entities.AppDataEntity
import com.smart.watch.app.developer.bt.notifier.ui.activity.MainActivity
import com.smart.watch.app.developer.bt.notifier.utils.SharedPreferences
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Steps the settings-area tests share: the app at home, paid billing, installed apps, waits. */
object Screens {
    val prefs get() = SharedPreferences(AppHarness.app)
    val dao get() = DataBaseSmartWatch.getDataBase(AppHarness.app).daoAppData()

    fun <T : View> Activity.view(id: Int): T = findViewById<T>(id)!!

    fun home(): MainActivity {
        prefs.putValue("TUTORIAL_SHOWED", true)
        return AppHarness.start().get().also { AppHarness.idle(5) }
    }

    fun tab(activity: MainActivity, id: Int) {
        activity.view<BottomNavigationView>(R.id.nav_view).selectedItemId = id
        AppHarness.idle(1)
    }

    fun makePro(activity: MainActivity) {
        AppHarness.purchase(activity.billingHelper)
        assertTrue(activity.isPro)
    }

    /** Installs user apps labelled by name, package "test.<name in lower case>". */
    fun install(vararg names: String) = names.forEach { name ->
        val pkg = "test." + name.lowercase()
        shadowOf(AppHarness.app.packageManager).installPackage(PackageInfo().apply {
            packageName = pkg
            applicationInfo = ApplicationInfo().apply { packageName = pkg; this.name = name; nonLocalizedLabel = name }
        })
    }

    fun stored(): List<AppDataEntity> = runBlocking { dao.getAll() }

    fun rows(rv: RecyclerView): List<AppDataEntity> = (rv.adapter as androidx.recyclerview.widget.ListAdapter<*, *>)
        .currentList.map { it as AppDataEntity }

    /** Clicks the view of id inside the row at position (the row itself for id 0). */
    fun clickRow(rv: RecyclerView, position: Int, id: Int = 0) {
        rv.scrollToPosition(position)
        AppHarness.idle()
        val row = rv.findViewHolderForAdapterPosition(position)!!.itemView
        (if (id == 0) row else row.findViewById<View>(id)!!).performClick()
        AppHarness.idle(1)
    }

    /** The get-pro dialog is showing; it is closed again so a later check starts fresh. */
    fun proDialogShown(): Boolean {
        val dialog: Dialog = ShadowDialog.getLatestDialog() ?: return false
        val shown = dialog.isShowing && dialog.findViewById<View>(R.id.tv_header_get_pro) != null
        dialog.dismiss()
        return shown
    }
}

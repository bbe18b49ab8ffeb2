/*
 * Checks that starting the app deletes stored app rows whose package is not installed and keeps
 * the rest.
 */
package com.smart.watch.app.developer.bt.notifier

import android.content.pm.PackageInfo
import com.smart.watch.app.developer.bt.notifier.db.DataBaseSmartWatch
import com.smart.watch.app.developer.bt.notifier.db.entities.AppDataEntity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class UpkeepTest {

    @Test
    fun storedAppsNoLongerInstalledAreDeletedOnForeground() {
        val app = AppHarness.app
        // Only com.still.here is installed, so of the two rows inserted below only id 2 names a
        // missing package.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.still.here" })
        val dao = DataBaseSmartWatch.getDataBase(app).daoAppData()
        runBlocking {
            dao.insert(AppDataEntity(id = 1, packageName = "com.still.here"))
            dao.insert(AppDataEntity(id = 2, packageName = "com.was.removed"))
        }
        AppHarness.start()
        // Polls until one row is left instead of checking right after start, then asserts by
        // package name which row survived.
        AppHarness.until { runBlocking { dao.getAll() }.size == 1 }
        assertEquals(listOf("com.still.here"), runBlocking { dao.getAll() }.map { it.packageName })
    }
}

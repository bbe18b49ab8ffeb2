/*
 * Saves notification theme choices for apps, either for a single app entity or for every app at
 * once. Both paths run on the IO dispatcher inside viewModelScope and upsert by package name: they
 * look up stored rows, update if any exist and otherwise insert. The all-apps path first stores
 * the theme id in preferences. It then merges stored rows with installed applications and applies
 * the id to each merged entity.
 */
package com.smart.watch.app.developer.bt.notifier.ui.fragment.notification_themes

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.smart.watch.app.developer.bt.notifier.db.DataBaseSmartWatch
import com.smart.watch.app.developer.bt.notifier.db.entities.AppDataEntity
import com.smart.watch.app.developer.bt.notifier.utils.SharedPreferences
import com.smart.watch.app.developer.bt.notifier.utils.Utils
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class NotificationThemesViewModel @Inject constructor(
    val dataBase: DataBaseSmartWatch
) : ViewModel() {
    /**
     * Only assigned and read inside updateDefaultNotificationThemeForAllApps, which sets it before
     * use on every call.
     */
    private lateinit var sharedPreferences: SharedPreferences
    private val dao = dataBase.daoAppData()

    @SuppressLint("CheckResult")
    fun updateThemeForAppDataEntity(appDataEntity: AppDataEntity) {
        viewModelScope.launch(Dispatchers.IO) {
            val storedEntities = dao.getByPackageName(appDataEntity.packageName)
            if (storedEntities.isNotEmpty()) {
                dao.update(appDataEntity)
            } else {
                dao.insert(appDataEntity)
            }
        }
    }

    @SuppressLint("CheckResult")
    fun updateDefaultNotificationThemeForAllApps(context: Context, themeId: Int): Int {
        sharedPreferences = SharedPreferences(context)
        sharedPreferences.putValue("DEFAULT_NOTIFICATION_THEME_KEY", themeId)
        viewModelScope.launch(Dispatchers.IO) {
            val installedApps =
                context.packageManager.getInstalledApplications(PackageManager.GET_META_DATA)
            // Merged entities may include installed apps with no stored row yet, which is why the
            // loop falls back to insert.
            val list = Utils.merge(context, dao.getAll(), installedApps)
            list.forEach { appDataEntity ->
                appDataEntity.themeId = themeId
                val storedEntities = dao.getByPackageName(appDataEntity.packageName)
                if (storedEntities.isNotEmpty()) {
                    dao.update(appDataEntity)
                } else {
                    dao.insert(appDataEntity)
                }
            }
        }
        // Returns as soon as the coroutine is launched, so the database writes may still be
        // running.
        return themeId
    }
}

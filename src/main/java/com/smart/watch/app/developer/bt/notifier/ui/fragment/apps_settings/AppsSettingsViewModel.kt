/*
 * Builds the list of installed apps, merged with the per-app settings stored in the database, and
 * publishes it through listAppData for the settings screen. A search replaces that list with the
 * matching apps. Sound-mode changes for one app or for all apps are written back as an update when
 * the package already has a row and as an insert otherwise. The global mode is held only in
 * globalSoundMode.
 */
package com.smart.watch.app.developer.bt.notifier.ui.fragment.apps_settings

import android.content.Context
import android.content.pm.PackageManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.smart.watch.app.developer.bt.notifier.db.DataBaseSmartWatch
import com.smart.watch.app.developer.bt.notifier.db.dao.AppDataDao
import com.smart.watch.app.developer.bt.notifier.db.entities.AppDataEntity
import com.smart.watch.app.developer.bt.notifier.utils.Utils
import com.smart.watch.app.developer.bt.notifier.utils.seald_classes.SoundMode
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AppsSettingsViewModel @Inject constructor(dataBase: DataBaseSmartWatch) : ViewModel() {
    private val dao: AppDataDao = dataBase.daoAppData()

    private val _listAppData = MutableLiveData<List<AppDataEntity>>()
    /**
     * Both the full load and each search write here, so observers see whichever of the two
     * finished last.
     */
    var listAppData: LiveData<List<AppDataEntity>> = _listAppData

    private val _globalSoundMode = MutableLiveData<Int>()
    val globalSoundMode: LiveData<Int> = _globalSoundMode

    /**
     * Reused for every search and handed to _listAppData itself rather than as a copy.
     */
    private val searchList = mutableListOf<AppDataEntity>()

    fun init(context: Context) {
        getAllApplications(context)
    }

    fun getAllApplications(context: Context) {
        viewModelScope.launch(Dispatchers.Main) {
            _listAppData.postValue(getAllInstalledAppsOnPhone(context))
        }
    }

    fun setSoundModeForSingleApp(appDataEntity: AppDataEntity) {
        viewModelScope.launch(Dispatchers.IO) {
            dao.apply {
                // An upsert keyed by package name: an existing row is updated, and a package with
                // no row gets a new one.
                if (getByPackageName(appDataEntity.packageName).isNotEmpty()) {
                    update(appDataEntity)
                } else insert(appDataEntity)
            }
        }
    }

    fun getAppsByName(context: Context, name: String) {
        viewModelScope.launch(Dispatchers.Main) {
            searchList.clear()
            val list: List<AppDataEntity> = dao.getAll()

            context.packageManager.getInstalledApplications(PackageManager.GET_META_DATA).let { installedApps ->
                Utils.merge(context, list, installedApps).forEach { item ->
                    if (item.applicationName.lowercase().contains(name, ignoreCase = true)
                        && name.isNotEmpty()) {
                        searchList.add(item)
                    }
                }
            }

            // Set directly because this coroutine runs on the main thread.
            _listAppData.value = searchList
        }
    }

    fun changeSoundModeForAllApps(soundMode: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            // If nothing has loaded yet, the value is null and no app is changed or stored.
            _listAppData.value?.toList()?.let { list ->
                list.forEach { appData ->
                    appData.apply {
                        // Entities already held by listAppData are changed in place, so that list
                        // shows the new mode without a new value being posted. The loop runs over a
                        // copy, which a new search on the main thread can't clear under it.
                        this.soundMode = SoundMode.getSoundMode(soundMode)
                    }
                    dao.apply {
                        if (getByPackageName(appData.packageName).isNotEmpty()) {
                            update(appData)
                        } else insert(appData)
                    }
                }
            }
        }
    }

    fun setGlobalSoundMode(soundMode: Boolean) {
        viewModelScope.launch(Dispatchers.Main) {
            // This sets only the LiveData value; no stored entity is touched.
            _globalSoundMode.value = SoundMode.getSoundMode(soundMode)
        }
    }

    private suspend fun getAllInstalledAppsOnPhone(context: Context): List<AppDataEntity> {
        val pm = context.packageManager

        // sortedBy compares names case-sensitively, so "Zoom" sorts before "maps".
        return Utils.merge(
            context,
            dao.getAll(),
            pm.getInstalledApplications(PackageManager.GET_META_DATA)
        ).sortedBy { it.applicationName }
    }

    override fun onCleared() {
        super.onCleared()
        // Empties the search buffer when the ViewModel is discarded.
        searchList.clear()
    }
}

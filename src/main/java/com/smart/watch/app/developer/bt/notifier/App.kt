/*
 * Sets up the application process: it initializes the UI helper, registers itself for activity
 * callbacks, starts the AppLovin SDK and, on non-watch devices only, creates the app-open ad
 * manager. It then opens the database and, each time the process comes to the foreground, deletes
 * stored app entries whose packages are no longer installed. The pruning runs in an app-wide
 * coroutine scope on the main dispatcher. A single main-looper Handler is shared through the
 * companion object.
 */
package com.smart.watch.app.developer.bt.notifier

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import com.applovin.sdk.AppLovinSdk
import com.smart.watch.app.developer.bt.notifier.ads.MaxAppOpenManager
import com.smart.watch.app.developer.bt.notifier.db.DataBaseSmartWatch
import com.smart.watch.app.developer.bt.notifier.db.dao.AppDataDao
import com.smart.watch.app.developer.bt.notifier.message_service.UIHelperOfSmartWatch
import com.smart.watch.app.developer.bt.notifier.utils.Utils
import dagger.hilt.android.HiltAndroidApp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

@HiltAndroidApp
class App : Hilt_App(),
    LifecycleObserver, Application.ActivityLifecycleCallbacks {

    /**
     * Assigned only when the device is not a watch, so reading it on a watch throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var appOpenManager: MaxAppOpenManager

    /**
     * The SupervisorJob keeps the scope alive if one pruning run fails, so later foreground events
     * can still launch new runs.
     */
    private val applicationScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)


    override fun onCreate() {
        super.onCreate()
        UIHelperOfSmartWatch.init(this)
        registerActivityLifecycleCallbacks(this)

        AppLovinSdk.getInstance(this).initializeSdk()

        if (!UIHelperOfSmartWatch.isWatch) {
            appOpenManager = MaxAppOpenManager(this)
        }


        val dataBase = DataBaseSmartWatch.getDataBase(baseContext)


        // The process-wide onStart fires when the first activity starts and again on every return
        // from the background, so the stale-app check repeats on each foreground.
        ProcessLifecycleOwner.get().lifecycle.addObserver(object : DefaultLifecycleObserver {

            override fun onStart(owner: LifecycleOwner) {
                super.onStart(owner)
                checkUninstalledApps(dataBase.daoAppData())
            }
        })
    }

    // Removes stored apps that are no longer installed on the device
    private fun checkUninstalledApps(appDao: AppDataDao) = applicationScope.launch {

        // Iterates a copy, so deleting rows inside the loop never changes the list being walked.
        val dbAppList = appDao.getAll().toMutableList()

        for (app in dbAppList) {
            // Each stored package is checked against the PackageManager, and only the rows whose
            // app is gone are deleted, one at a time.
            if (!Utils.isPackageInstalled(app.packageName, baseContext.packageManager)) {
                appDao.delete(app)
            }
        }
    }

    companion object Factory {
        private var uiHandler: Handler? = null
        /**
         * The Handler is created on the first call and reused after that; it always posts to the
         * main thread, whatever thread the caller is on.
         */
        fun getUiHandler(): Handler? {
            if (uiHandler == null) {
                uiHandler = Handler(Looper.getMainLooper())
            }
            return uiHandler
        }

    }

    interface OnShowAdCompleteListener {
        fun onShowAdComplete()
    }

    fun clearAd() {

    }


    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {

    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }

}

/*
 * Loads an AppLovin MAX app-open ad when the object is built and tries to show it each time the
 * process comes to the foreground. showAdIfReady returns early if the SDK is not yet initialized
 * or the TEST_PRO preference is true. If the ad is ready it is shown; if not, a load starts so a
 * later foreground can show it. After the ad is hidden or fails to display, it reloads so another
 * ad is ready, and each successful display logs the AOA_OPEN event.
 */
package com.smart.watch.app.developer.bt.notifier.ads

import android.content.Context
import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxAppOpenAd
import com.applovin.sdk.AppLovinSdk
import com.smart.watch.app.developer.bt.notifier.analitics.Event
import com.smart.watch.app.developer.bt.notifier.analitics.Logger
import com.smart.watch.app.developer.bt.notifier.utils.SharedPreferences

class MaxAppOpenManager(private val context: Context) : LifecycleObserver, MaxAdListener {

    private val appOpenAd :MaxAppOpenAd?

    private val openAdKey : String = "YOUR_APPLOVIN_AD_UNIT_ID"

    init {
        // Đăng ký lắng nghe sự kiện của lifecycle
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
        // The listener is attached before the first loadAd, so the load callbacks below reach this
        // object.
        appOpenAd = MaxAppOpenAd(openAdKey, context)
        appOpenAd.setListener(this)

        // Tải quảng cáo AppOpen
        appOpenAd.loadAd()
    }

    private fun showAdIfReady() {
        if (appOpenAd == null || !AppLovinSdk.getInstance(context).isInitialized) {
            return
        }
        val prefs = SharedPreferences(context)
        if (prefs.getBool("TEST_PRO",false)){
            return
        }
        if (appOpenAd.isReady) {
            appOpenAd.showAd()
        } else {
            // Nothing is shown on this foreground; the load only prepares an ad for the next
            // onStart.
            appOpenAd.loadAd() // Tải quảng cáo nếu chưa sẵn sàng
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        showAdIfReady() // Hiển thị quảng cáo khi ứng dụng bắt đầu
    }

    override fun onAdLoaded(ad: MaxAd) {
        Log.d("d","d")
    }

    override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
        Log.d("d","d")
    }

    override fun onAdDisplayed(ad: MaxAd) {
        Logger.sendEvent(context,Event.AOA_OPEN)
    }

    /**
     * Reloading here keeps an ad ready for the next foreground without waiting for onStart to
     * start a load.
     */
    override fun onAdHidden(ad: MaxAd) {
        appOpenAd!!.loadAd()
    }

    override fun onAdClicked(ad: MaxAd) {

    }

    override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
        appOpenAd!!.loadAd()
    }
}

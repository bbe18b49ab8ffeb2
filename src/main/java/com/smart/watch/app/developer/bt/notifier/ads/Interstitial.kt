/*
 * Shows a Google Mobile Ads interstitial that is stored in mInterstitialAd from outside this
 * class. The caller's onAdDismiss runs right away when no ad is loaded or the user is pro.
 * Otherwise it runs when the ad closes or fails to show.
 */
package com.smart.watch.app.developer.bt.notifier.ads

import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.interstitial.InterstitialAd

class Interstitial constructor(private val context: Context) {
    private var mAdIsLoading = false
    var mInterstitialAd: InterstitialAd? = null

    fun showInterstitial(activity: Activity, isPro : Boolean,
                         onAdDismiss : () -> Unit) {
        if (mInterstitialAd == null || isPro) {
            onAdDismiss()
            return
        }

        mInterstitialAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                onAdDismiss()
                // The ad is cleared after one use, so a fresh ad must be assigned before the next
                // call can show anything.
                mInterstitialAd = null
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                onAdDismiss()
                mInterstitialAd = null
            }

            override fun onAdShowedFullScreenContent() {
            }
        }

        mInterstitialAd?.show(activity)
    }
}

/*
 * Keeps one shared AppLovin MAX interstitial for the whole process and reloads it automatically.
 * load creates a new ad bound to an activity and starts loading it. show displays the ad only when
 * the SDK reports it ready. A static retry counter sets a doubling delay, capped at 64 seconds,
 * before the reloads scheduled after a display or a failed load. The counter resets to zero on
 * each successful load.
 */
package com.smart.watch.app.developer.bt.notifier.ads;

import android.os.Handler;

import androidx.fragment.app.FragmentActivity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.smart.watch.app.developer.bt.notifier.analitics.Event;
import com.smart.watch.app.developer.bt.notifier.analitics.Logger;

import java.util.concurrent.TimeUnit;

public class ApplovinInterstitial {

    /**
     * Shared by every listener that load creates. It counts displays and failed loads since the
     * last successful load.
     */
    private static int retryAttempt = 0;
    private static MaxInterstitialAd interstitialAd = null;

    public static void load(FragmentActivity activity) {
        // The ad it replaces is destroyed, so it lets go of its activity.
        if (interstitialAd != null) interstitialAd.destroy();
        interstitialAd = new MaxInterstitialAd("YOUR_APPLOVIN_INTERSTITIAL_AD_UNIT_ID", activity);
        interstitialAd.setListener(new MaxAdListener() {
            @Override
            public void onAdLoaded(MaxAd maxAd) {
                retryAttempt = 0;
            }

            @Override
            public void onAdDisplayed(MaxAd maxAd) {
                Logger.sendEvent(activity, Event.INTER_OPEN);
                retryAttempt++;
                // The delay is 2^min(6, retryAttempt) seconds. After a display with the counter at
                // zero, it becomes 1 and the delay is 2000 ms. From the sixth step on, the delay
                // stays at 64000 ms.
                long delayMillis = TimeUnit.SECONDS.toMillis((long) Math.pow( 2, Math.min( 6, retryAttempt ) ) );
                // The no-argument Handler posts to the looper of the thread running this callback.
                // The reload acts on whatever ad the static field holds when the delay ends.
                new Handler().postDelayed(() -> {
                    interstitialAd.loadAd();
                }, delayMillis);
            }

            @Override
            public void onAdHidden(MaxAd maxAd) {
                // Closing the ad starts a new load at once, with no delay.
                interstitialAd.loadAd();
            }

            @Override
            public void onAdClicked(MaxAd maxAd) {}

            @Override
            public void onAdLoadFailed(String adUnitId, MaxError maxError) {
                // Failed loads retry after the same growing delay.
                retryAttempt++;
                long delayMillis = TimeUnit.SECONDS.toMillis((long) Math.pow( 2, Math.min( 6, retryAttempt ) ) );
                new Handler().postDelayed(() -> interstitialAd.loadAd(), delayMillis);
            }

            @Override
            public void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {}
        });
         interstitialAd.loadAd();
    }

    /**
     * Does nothing if load was never called or the ad is not ready yet. The caller gets no signal
     * in either case.
     */
    public static void show(FragmentActivity activity) {
        if (interstitialAd != null && interstitialAd.isReady()) {
            interstitialAd.showAd();
        }
    }

}

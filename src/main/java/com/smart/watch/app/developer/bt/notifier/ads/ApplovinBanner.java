/*
 * Builds an AppLovin MAX banner view inside a given container, sizes it to full width and a fixed
 * height from a dimension resource, then starts loading it. Load results go to an optional caller
 * listener, and a displayed banner is logged as an analytics event. The other ad callbacks do
 * nothing.
 */
package com.smart.watch.app.developer.bt.notifier.ads;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.smart.watch.app.developer.bt.notifier.R;
import com.smart.watch.app.developer.bt.notifier.analitics.Event;
import com.smart.watch.app.developer.bt.notifier.analitics.Logger;

public class ApplovinBanner {

    /**
     * The caller's hook for load results: onSuccess runs from the SDK's loaded callback and
     * onError from its load-failed callback.
     */
    public interface OnBannerListener{
        void onSuccess();
        void onError();
    }


    /**
     * Each call creates and adds a new ad view, so calling it twice on the same root leaves two
     * banners in it. The listener may be null and is checked before each use.
     */
    public static void show(ViewGroup root, OnBannerListener listener) {
        MaxAdView adView = new MaxAdView("YOUR_APPLOVIN_BANNER_AD_UNIT_ID", root.getContext());
        adView.setListener(new MaxAdViewAdListener() {
            @Override
            public void onAdExpanded(MaxAd ad) {}
            @Override
            public void onAdCollapsed(MaxAd ad) {}
            @Override
            public void onAdDisplayed(MaxAd ad) {
                Logger.sendEvent(root.getContext(), Event.BANNER_OPEN);
            }
            @Override
            public void onAdHidden(MaxAd ad) {}
            @Override
            public void onAdClicked(MaxAd ad) {}
            @Override
            public void onAdDisplayFailed(MaxAd ad, MaxError error) {

            }

            @Override
            public void onAdLoadFailed(String adUnitId, MaxError error) {
                if (listener != null) {
                    listener.onError();
                }
            }
            @Override
            public void onAdLoaded(MaxAd ad) {
                if (listener != null) {
                    listener.onSuccess();
                }
            }
        });
        // The height is the banner_height dimension converted to pixels for the screen density.
        // The width fills the parent.
        int height = root.getContext().getResources().getDimensionPixelSize(R.dimen.banner_height);
        ViewGroup.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                height);
        adView.setLayoutParams(layoutParams);
        root.addView(adView);
        // The listener is set and the view is attached before loading starts, so the listener is
        // in place when results arrive.
        adView.loadAd();
    }

}

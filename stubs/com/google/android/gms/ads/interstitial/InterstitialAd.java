// Stand-in for Google Mobile Ads (the served play-services-ads-lite versions lack this class or the
// dependencies it needs): only the members this app uses. It is part of an ad SDK stand-in that
// loads no ads, so no instance comes from it; a subclass supplies show().
package com.google.android.gms.ads.interstitial;

import android.app.Activity;

import com.google.android.gms.ads.FullScreenContentCallback;

public abstract class InterstitialAd {
  private FullScreenContentCallback fullScreenContentCallback;

  /** The callback told about this ad's show and dismissal; null when none is set. */
  public FullScreenContentCallback getFullScreenContentCallback() {
    return fullScreenContentCallback;
  }

  public void setFullScreenContentCallback(FullScreenContentCallback fullScreenContentCallback) {
    this.fullScreenContentCallback = fullScreenContentCallback;
  }

  public abstract void show(Activity activity);
}

// Stand-in for Google Mobile Ads (the served play-services-ads-lite versions lack this class or the
// dependencies it needs): only the members this app overrides. It is part of an ad SDK stand-in
// that loads no ads.
package com.google.android.gms.ads;

/**
 * Told when a full-screen ad is shown, dismissed, or fails to show. Each method does nothing
 * unless overridden.
 */
public class FullScreenContentCallback {
  public void onAdDismissedFullScreenContent() {
  }

  public void onAdFailedToShowFullScreenContent(AdError adError) {
  }

  public void onAdShowedFullScreenContent() {
  }
}

// Stand-in for Google Mobile Ads (the served play-services-ads-lite versions lack this class or the
// dependencies it needs): only the constructor this app calls. It is part of an ad SDK stand-in
// that loads no ads: a plain, empty FrameLayout.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
  public AdView(Context context) {
    super(context);
  }
}

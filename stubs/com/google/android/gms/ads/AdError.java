// Stand-in for Google Mobile Ads (the served play-services-ads-lite versions lack this class or the
// dependencies it needs): only the members this app uses. It is part of an ad SDK stand-in that
// loads no ads.
package com.google.android.gms.ads;

/**
 * Why an ad failed: a numeric code, a message and the domain the code belongs to.
 */
public class AdError {
  private final int code;
  private final String message;
  private final String domain;

  public AdError(int code, String message, String domain) {
    this.code = code;
    this.message = message;
    this.domain = domain;
  }

  public int getCode() {
    return code;
  }

  public String getMessage() {
    return message;
  }

  public String getDomain() {
    return domain;
  }
}

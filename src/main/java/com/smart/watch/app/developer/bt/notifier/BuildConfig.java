package com.smart.watch.app.developer.bt.notifier;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.smart.watch.app.developer.bt.notifier";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 13;
  public static final String VERSION_NAME = "13.0";
  public static final String BANNER_AD_APPLOVIN = "YOUR_BANNER_AD_UNIT_ID";
  public static final String INTER_AD_APPLOVIN = "YOUR_INTER_AD_UNIT_ID";
  public static final String OPEN_AD_APPLOVIN = "YOUR_OPEN_AD_UNIT_ID";
}

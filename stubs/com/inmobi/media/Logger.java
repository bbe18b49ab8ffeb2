// Stand-in for an InMobi SDK internal type (obfuscated in the SDK, not served): only the member that
// com.inmobi.media.TimerScheduler calls. It writes to android.util.Log.
package com.inmobi.media;

import android.util.Log;

public final class Logger {
  private Logger() {
  }

  /**
   * level 1 is an error and 2 a debug message; any other level is logged as verbose.
   */
  public static void log(byte level, String tag, String message) {
    int priority;
    switch (level) {
      case 1:
        priority = Log.ERROR;
        break;
      case 2:
        priority = Log.DEBUG;
        break;
      default:
        priority = Log.VERBOSE;
        break;
    }
    Log.println(priority, tag, message);
  }
}

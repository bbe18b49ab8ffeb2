// Stand-in for an InMobi SDK internal type (obfuscated in the SDK, not served): only the member that
// com.inmobi.media.TimerScheduler calls.
package com.inmobi.media;

/**
 * Told when a TimerScheduler timer with the given id has run out.
 */
public interface TimerCallback {
  void onTimerComplete(byte id);
}

/*
 * Schedules one-shot delays keyed by a byte id, each on its own java.util.Timer thread, and
 * reports each expiry to the TimerCallback by posting to the Android main looper. Starting an id
 * again cancels its earlier timer, and cancelTimer stops a timer before it fires.
 */
package com.inmobi.media;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

public class TimerScheduler {
    private static final String threadName = "do";
    private static byte unsetId = -1;
    /**
     * Holds the live Timer for each id. Entries are removed only by cancelTimer.
     */
    private HashMap<Byte, Timer> timers = new HashMap();
    TimerCallback callback;

    public TimerScheduler(TimerCallback timerCallback) {
        this.callback = timerCallback;
    }

    public final boolean startTimer(byte id, long delayMillis) {
        if (this.timers.containsKey(Byte.valueOf(id))) {
            // Replaces any pending timer for this id, so only one expiry per id can follow.
            cancelTimer(id);
        }
        try {
            Timer timer = new Timer(threadName);
            this.timers.put(Byte.valueOf(id), timer);
            timer.schedule(new TimerTask() {

                @Override
                public final void run() {
                    // Deliver the expiry on the main thread
                    new Handler(Looper.getMainLooper()).post(new Runnable() {

                        @Override
                        public final void run() {
                            TimerScheduler.this.callback.onTimerComplete(id);
                        }
                    });
                }
            }, delayMillis);
            return true;
        } catch (OutOfMemoryError unused) {
            Logger.log((byte) 1, threadName, "Could not execute timer due to OutOfMemory.");
            // Invokes the callback at once on the calling thread, so the caller still gets a
            // completion, and returns false to report the failure.
            this.callback.onTimerComplete(id);
            return false;
        }
    }

    public final void cancelTimer(byte id) {
        Timer timer = this.timers.get(Byte.valueOf(id));
        if (timer != null) {
            timer.cancel();
            this.timers.remove(Byte.valueOf(id));
        }
    }
}

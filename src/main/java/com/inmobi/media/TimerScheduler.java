package com.inmobi.media;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

public class TimerScheduler {
    private static final String threadName = "do";
    private static byte unsetId = -1;
    private HashMap<Byte, Timer> timers = new HashMap();
    TimerCallback callback;

    public TimerScheduler(TimerCallback timerCallback) {
        this.callback = timerCallback;
    }

    /**
     * j is the delay in milliseconds.
     */
    public final boolean startTimer(byte b, long j) {
        // One timer per id: restarting cancels the earlier timer so it cannot fire a second
        // callback.
        if (this.timers.containsKey(Byte.valueOf(b))) {
            cancelTimer(b);
        }
        try {
            // Each Timer owns its own thread, which cancel() ends.
            Timer timer = new Timer(threadName);
            this.timers.put(Byte.valueOf(b), timer);
            timer.schedule(new TimerTask() {

                @Override // java.util.TimerTask, java.lang.Runnable
                public final void run() {
                    // Deliver the expiry on the main thread
                    new Handler(Looper.getMainLooper()).post(new Runnable() {

                        @Override
                        public final void run() {
                            TimerScheduler.this.callback.onTimerComplete(b);
                        }
                    });
                }
            }, j);
            return true;
        } catch (OutOfMemoryError unused) {
            Logger.log((byte) 1, threadName, "Could not execute timer due to OutOfMemory.");
            // On out-of-memory, completion is still reported, synchronously on the calling thread,
            // so callers waiting on this id are not left hanging.
            this.callback.onTimerComplete(b);
            return false;
        }
    }

    public final void cancelTimer(byte b) {
        Timer timer = this.timers.get(Byte.valueOf(b));
        if (timer != null) {
            timer.cancel();
            this.timers.remove(Byte.valueOf(b));
        }
    }
}

/*
 * Calls two classes from the bundled SDKs directly: TimerScheduler's callbacks are checked for
 * timing, replacement and cancellation, and a preferences class is reached by reflection, with
 * reads expected to come from an in-memory cache until that cache is cleared.
 */
package com.smart.watch.app.developer.bt.notifier

import android.content.Context
import android.os.Looper
import com.inmobi.media.TimerScheduler
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.lang.ref.SoftReference

/** The two SDK files: TimerScheduler and the b_2 preferences cache. */
@RunWith(RobolectricTestRunner::class)
class LibraryCallsTest {

    @Test
    fun timerSchedulerCallsBackOncePerIdOnTheMainThread() {
        val calls = mutableListOf<Pair<Byte, Boolean>>()
        val timers = TimerScheduler { id -> calls.add(id to (Looper.myLooper() == Looper.getMainLooper())) }
        timers.startTimer(1, 1000)
        timers.startTimer(2, 700)
        // Starting id 2 again with 50 ms replaces its 700 ms timer, so id 2 fires once; id 3 is
        // cancelled and never fires.
        timers.startTimer(2, 50)
        timers.startTimer(3, 50)
        timers.cancelTimer(3)
        AppHarness.idle()
        // A zero-length idle runs only what is already due, so the 1000 ms timer has not fired
        // yet.
        assertFalse(calls.any { it.first == 1.toByte() })
        val end = System.currentTimeMillis() + 5000
        while (calls.none { it.first == 1.toByte() } && System.currentTimeMillis() < end) {
            Thread.sleep(10)
            AppHarness.idle()
        }
        // The extra 100 ms lets a late or repeated callback arrive before the exact list check,
        // which also requires each call to have run on the main looper.
        Thread.sleep(100)
        AppHarness.idle()
        assertEquals(listOf(2.toByte() to true, 1.toByte() to true), calls)
    }

    @Test
    fun pangleCacheReadsThroughItsCacheThenTheFile() {
        val b2 = Class.forName("com.bytedance.sdk.openadsdk.multipro.d.b_2")
        val s = String::class.java
        val ctx = Context::class.java
        val write = b2.getDeclaredMethod("a", ctx, s, s, Any::class.java).apply { isAccessible = true }
        val read = b2.getDeclaredMethod("a", ctx, s, s, s).apply { isAccessible = true }
        val remove = b2.getDeclaredMethod("b", ctx, s, s).apply { isAccessible = true }
        val cache = b2.getDeclaredField("cache").apply { isAccessible = true }
        val app = AppHarness.app
        val file = app.getSharedPreferences("tt", Context.MODE_PRIVATE)

        write.invoke(null, app, "tt", "count", 5)
        assertEquals(5, file.getInt("count", 0))
        file.edit().putInt("count", 6).commit()
        // The file now holds 6 but the read still gives "5", the value cached at write time;
        // clearing the SoftReference makes the next read go to the file.
        assertEquals("5", read.invoke(null, app, "tt", "count", "int"))
        (cache.get(null) as SoftReference<*>).clear()
        assertEquals("6", read.invoke(null, app, "tt", "count", "int"))

        remove.invoke(null, app, "tt", "count")
        assertFalse(file.contains("count"))
        // After removal the read returns the string "null", not a null reference.
        assertEquals("null", read.invoke(null, app, "tt", "count", "int"))
    }
}

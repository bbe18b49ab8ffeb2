package com.smart.watch.app.developer.bt.notifier

import android.Manifest
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import androidx.startup.InitializationProvider
import androidx.test.core.app.ApplicationProvider
import com.smart.watch.app.developer.bt.notifier.message_service.MainService
import com.smart.watch.app.developer.bt.notifier.ui.activity.MainActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.android.controller.ServiceController
import java.time.Duration

/**
 * Plays the host's part that Robolectric leaves out (GUIDE.md section 3): it creates MainService and
 * hands its binder to MainActivity's bindService; the app's own code does the rest.
 */
object AppHarness {
    const val PHONE = "w360dp-h640dp"
    const val WATCH = "w320dp-h320dp"

    val app: App get() = ApplicationProvider.getApplicationContext()

    lateinit var service: ServiceController<MainService>

    fun grantBluetooth() = shadowOf(app).grantPermissions(
        Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN,
        Manifest.permission.BLUETOOTH_ADVERTISE, Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION
    )

    /** Starts the app through the manifest's launcher on a screen of the given qualifiers. */
    fun start(qualifiers: String = PHONE): ActivityController<MainActivity> {
        RuntimeEnvironment.setQualifiers(qualifiers)
        grantBluetooth()
        // Android calls onServiceDisconnected only when the service's process dies, not on unbind.
        shadowOf(app).setUnbindServiceCallsOnServiceDisconnected(false)
        // The host creates the manifest's providers at start; this one starts ProcessLifecycleOwner.
        Robolectric.setupContentProvider(InitializationProvider::class.java)
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        service = Robolectric.buildService(MainService::class.java, Intent(app, MainService::class.java)).create()
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
            Intent(app, MainService::class.java),
            ComponentName(app, MainService::class.java),
            service.get().onBind(null)
        )
        @Suppress("UNCHECKED_CAST")
        val activityClass = Class.forName(launch.component!!.className) as Class<MainActivity>
        val activity = Robolectric.buildActivity(activityClass, launch).setup()
        shadowOf(app).nextStartedService?.let { service.withIntent(it).startCommand(0, 1) }
        return activity
    }

    /** Runs the main looper until [probe] gives a value, for work that hops to background threads. */
    fun <T> waitFor(probe: () -> T?): T {
        repeat(100) {
            idle()
            probe()?.let { return it }
            Thread.sleep(20)
        }
        return probe() ?: throw AssertionError("condition not reached")
    }

    fun idle(seconds: Long = 0) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))
    }
}

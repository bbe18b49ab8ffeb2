package com.smart.watch.app.developer.bt.notifier

import android.Manifest
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import androidx.startup.InitializationProvider
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.smart.watch.app.developer.bt.notifier.billing.BillingHelper
import com.smart.watch.app.developer.bt.notifier.db.DataBaseSmartWatch
import androidx.test.core.app.ApplicationProvider
import com.smart.watch.app.developer.bt.notifier.message_service.MainService
import com.smart.watch.app.developer.bt.notifier.ui.activity.MainActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.android.controller.ServiceController
import java.time.Duration

/**
 * Plays the host's part that Robolectric leaves out (GUIDE.md section 3): it creates MainService and
 * hands its binder to MainActivity's bindService; the app's own code does the rest.
 */
object AppHarness {
    /** A watch's screen; robolectric.properties gives every other test a phone's. */
    const val WATCH = "w320dp-h320dp"

    val app: App get() = ApplicationProvider.getApplicationContext()

    lateinit var service: ServiceController<MainService>

    fun grantBluetooth() = shadowOf(app).grantPermissions(
        Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN,
        Manifest.permission.BLUETOOTH_ADVERTISE, Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION
    )

    /** Starts the app through the manifest's launcher on the screen that the test's config gives. */
    fun start(): ActivityController<MainActivity> {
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

    /** Runs the main looper until [done] holds, for work on the app's other threads. */
    fun until(seconds: Long = 5, done: () -> Boolean) {
        val end = System.nanoTime() + seconds * 1_000_000_000
        while (!done()) {
            check(System.nanoTime() < end) { "timed out" }
            Thread.sleep(10)
            idle()
        }
    }

    /** The database is a process singleton: close it so the next test starts on a fresh one. */
    fun closeDb() {
        val field = DataBaseSmartWatch::class.java.getDeclaredField("instance")
        field.isAccessible = true
        (field.get(null) as DataBaseSmartWatch?)?.close()
        field.set(null, null)
    }

    /** Billing reports a purchase in [state], as Play would after a purchase flow that ended in [code]. */
    fun purchase(billing: BillingHelper, state: Int = 0, code: Int = BillingClient.BillingResponseCode.OK) {
        val field = BillingHelper::class.java.getDeclaredField("purchasesUpdatedListener")
        field.isAccessible = true
        val purchase = Purchase(
            """{"orderId":"o","packageName":"${app.packageName}","productId":"subscribe_bt_notifier_year",""" +
                """"purchaseState":$state,"purchaseToken":"t","acknowledged":true}""", ""
        )
        (field.get(billing) as PurchasesUpdatedListener).onPurchasesUpdated(
            BillingResult.newBuilder().setResponseCode(code).build(),
            listOf(purchase)
        )
        idle()
    }

    fun idle(seconds: Long = 0) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))
    }
}

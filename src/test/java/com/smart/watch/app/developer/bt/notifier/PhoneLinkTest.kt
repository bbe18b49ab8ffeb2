/*
 * Drives the app's Bluetooth link to a watch under Robolectric. It covers connecting from Find
 * devices, a failed connect, writing typed text, stopping from the notification, auto-reconnect,
 * the QR-scan broadcast, permission prompts, the tutorial dialog and an activity restart. Peer
 * plays the watch over the Bluetooth shadows. Tests go through small MainActivity extensions that
 * read views by id, tap them and grant notification access. Most tests then wait with
 * AppHarness.until for a status or dialog text to change, because the link works on its own
 * threads.
 */
package com.smart.watch.app.developer.bt.notifier

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.ComponentName
import android.content.Intent
import android.provider.Settings
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.smart.watch.app.developer.bt.notifier.message_service.MessageUtils
import com.smart.watch.app.developer.bt.notifier.message_service.NotificationService
import com.smart.watch.app.developer.bt.notifier.ui.activity.MainActivity
import com.smart.watch.app.developer.bt.notifier.utils.SharedPreferences
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class PhoneLinkTest {

    @After
    fun endLink() {
        // Runs after every test, so each test ends with the harness's Bluetooth service destroyed.
        AppHarness.service.destroy()
    }

    private fun start(): ActivityController<MainActivity> {
        // Marks the tutorial as seen, so startup goes to home rather than the first-run paywall
        // and tutorial that PurchaseTest walks through.
        SharedPreferences(AppHarness.app).putValue("TUTORIAL_SHOWED", true)
        shadowOf(Peer.adapter).setEnabled(true)
        return AppHarness.start().also { AppHarness.idle(5) }
    }

    private fun home(): MainActivity = start().get()
    /**
     * Drains every activity started since the last drain: each nextStartedActivity call removes
     * the intent it returns, and the sequence stops at the first null.
     */
    private fun started() = generateSequence { shadowOf(AppHarness.app).nextStartedActivity }.toList()
    private fun MainActivity.requested() = shadowOf(this).lastRequestedPermission.requestedPermissions.toList()
    /**
     * Grants notification access the way Android records it, by writing NotificationService's
     * flattened component name into the secure setting that lists enabled listeners.
     */
    private fun MainActivity.giveNotificationAccess() = Settings.Secure.putString(
        contentResolver, "enabled_notification_listeners",
        ComponentName(this, NotificationService::class.java).flattenToString()
    )

    private fun MainActivity.text(id: Int) = requireViewById<TextView>(id).text.toString()
    private fun MainActivity.click(id: Int) = requireViewById<View>(id).performClick()
    private fun dialogState() =
        ShadowDialog.getLatestDialog().requireViewById<TextView>(R.id.tv_state_description).text.toString()

    /** Home's connect button, with notification access given, opens Find devices. */
    private fun MainActivity.openFindDevices(): View {
        giveNotificationAccess()
        click(R.id.llConnect)
        AppHarness.idle(1)
        assertEquals(R.id.findDevicesFragment, navController.currentDestination?.id)
        // Returns the first paired-device row; without a bonded device there is no view holder,
        // and the !! throws.
        return requireViewById<RecyclerView>(R.id.rv_paired_devices).findViewHolderForAdapterPosition(0)!!.itemView
    }

    private fun MainActivity.connect() {
        // Connects through the bound service directly, skipping Find devices; the awaited status
        // text has a line break between its two parts.
        bluetoothService!!.connect(Peer.WATCH)
        AppHarness.until { text(R.id.tv_status) == "Connected to\nWatch" }
    }

    private fun MainActivity.send(text: String) {
        requireViewById<EditText>(R.id.et_message).setText(text)
        click(R.id.iv_send_message)
    }

    @Test
    fun findDevicesConnectsToTheTappedWatchAndHomeDisconnects() {
        val activity = home()
        val watch = Peer.bondedWatch()
        val row = activity.openFindDevices()
        assertEquals("Watch", row.requireViewById<TextView>(R.id.tv_paired_device_name).text)
        row.performClick()
        // The dialog shows Connecting… right after the tap, before the link's threads report back.
        assertEquals("Connecting…", dialogState())
        AppHarness.until { dialogState() == "Connected successfully" }
        // The dialog's card must be laid out at least 200 pixels wide.
        assertTrue(ShadowDialog.getLatestDialog().requireViewById<View>(R.id.cvMain).width >= 200)
        activity.onBackPressedDispatcher.onBackPressed()
        AppHarness.idle(1)
        assertEquals("Connected to\nWatch", activity.text(R.id.tv_status))

        // With a link up, the connect button opens a disconnecting dialog instead of Find devices.
        activity.click(R.id.llConnect)
        val disconnecting = ShadowDialog.getLatestDialog()
        assertTrue(disconnecting.isShowing)
        // as Android reports the closed link
        activity.sendBroadcast(Intent(BluetoothDevice.ACTION_ACL_DISCONNECTED).putExtra(BluetoothDevice.EXTRA_DEVICE, watch))
        AppHarness.idle()
        // The disconnect broadcast alone closes that dialog and resets the status text.
        assertFalse(disconnecting.isShowing)
        assertEquals("Disconnected", activity.text(R.id.tv_status))
    }

    @Test
    fun failedConnectShowsTheFailedDialog() {
        val activity = home()
        Peer.clientSocket().close() // the watch does not answer: connect throws
        activity.openFindDevices().performClick()
        AppHarness.until { dialogState() == "Connection failed" }
    }

    @Test
    fun typedTextIsWrittenToTheWatch() {
        val activity = home()
        // The sink is taken before connecting; Peer hands out one client socket per process, so
        // the app's connect writes into this same stream.
        val sink = shadowOf(Peer.clientSocket()).outputStreamSink
        activity.connect()
        activity.send("Hello watch")
        // Peer.read waits until the bytes end with SEPARATOR and split into 19 parts; the
        // MessageUtils getters then pull each field from that string.
        val wire = Peer.read(sink)
        assertEquals("BT Notifier", MessageUtils.getAppNameByEncodedString(wire))
        assertEquals("Hello watch", MessageUtils.getTextByEncodedString(wire))
        assertEquals(activity.packageName, MessageUtils.getPkgNameByEncodedString(wire))
        // Sending clears the input field.
        assertEquals("", activity.text(R.id.et_message))
    }

    @Test
    fun sendNeedsAConnectionAndIgnoresEmptyText() {
        val activity = home()
        activity.send("Hello")
        // Before any connection the tap only shows this toast and writes nothing to the wire.
        assertEquals("Device not connected", ShadowToast.getTextOfLatestToast())
        val sink = shadowOf(Peer.clientSocket()).outputStreamSink
        activity.connect()
        activity.send("")
        activity.send("Second")
        // the first bytes on the wire are the second text's message
        assertEquals("Second", MessageUtils.getTextByEncodedString(Peer.read(sink)))
    }

    @Test
    fun notificationStopEndsTheServiceAndTheActivity() {
        val activity = home()
        // Android calls no onServiceDisconnected on unbindService; Robolectric does unless told
        val service = AppHarness.service.startCommand(0, 1).get()
        val notification = shadowOf(service).lastForegroundNotification
        // The notification's RemoteViews are inflated into a throwaway FrameLayout, so its finish
        // button can be clicked like a normal view.
        notification.contentView.apply(activity, FrameLayout(activity)).requireViewById<View>(R.id.buttonFinish).performClick()
        val stop = shadowOf(AppHarness.app).allStartedServices.last()
        assertEquals("STOP_BLUE_SERVICE", stop.action)
        // The stop intent that the click sent is fed back to the service as start id 2.
        AppHarness.service.withIntent(stop).startCommand(0, 2)
        AppHarness.idle()
        assertTrue(shadowOf(service).isStoppedBySelf)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun reconnectLoopConnectsToTheLastBondedDevice() {
        val activity = home()
        Peer.bondedWatch()
        SharedPreferences(activity).putValue("LAST_CONNECTED_DEVICE", Peer.WATCH)
        SharedPreferences(activity).putValue("AUTO_RECONNECT", true)
        // Lets the harness idle so the reconnect loop can reach the stored address with
        // auto-reconnect on.
        AppHarness.idle(30)
        AppHarness.until { activity.bluetoothService!!.connectedDeviceName == "Watch" }
    }

    @Test
    fun qrScanBroadcastConnects() {
        val activity = home()
        Peer.bondedWatch()
        // The bl_address extra is the watch bonded just above, and the intent is limited to this
        // app's package.
        activity.sendBroadcast(Intent("ON_SCAN_BLUETOOTH").setPackage(activity.packageName).putExtra("bl_address", Peer.WATCH))
        AppHarness.until { activity.bluetoothService!!.connectedDeviceName == "Watch" }
    }

    @Test
    fun bluetoothPermissionsAreAskedForAsThisAndroidNamesThem() {
        val activity = home()
        activity.giveNotificationAccess()
        // connect, scan and location given: the QR link opens the reader's store page
        activity.click(R.id.connectViaQr)
        AppHarness.idle()
        assertTrue(started().any { it.dataString == "https://play.google.com/store/apps/details?id=com.qr.code.reader.sample" })

        // With BLUETOOTH_ADVERTISE denied, the discoverable row asks for permissions and never
        // opens the system discoverable request.
        shadowOf(AppHarness.app).denyPermissions(Manifest.permission.BLUETOOTH_ADVERTISE)
        activity.click(R.id.llDiscoverable)
        // Connect and advertise are requested together, even though only advertise was denied.
        assertEquals(listOf(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_ADVERTISE), activity.requested())
        assertTrue(started().none { it.action == BluetoothAdapter.ACTION_REQUEST_DISCOVERABLE })

        shadowOf(AppHarness.app).denyPermissions(Manifest.permission.BLUETOOTH_SCAN)
        activity.navController.navigate(R.id.findDevicesFragment)
        AppHarness.idle(1)
        // With scan denied, opening Find devices asks for scan alone.
        assertEquals(listOf(Manifest.permission.BLUETOOTH_SCAN), activity.requested())
    }

    @Test
    fun tutorialImagesStopWithTheDialogAndTheHighlightOutlivesARotation() {
        val controller = start()
        val activity = controller.get()
        // without notification access (NotificationManagerCompat keeps the last list it read until
        // the setting changes) the QR link opens the tutorial, whose images cycle
        Settings.Secure.putString(activity.contentResolver, "enabled_notification_listeners", "")
        activity.click(R.id.connectViaQr)
        val tutorial = ShadowDialog.getLatestDialog()
        // The tutorial cycles its images by swapping this view's background drawable.
        val images = tutorial.requireViewById<View>(R.id.ll_tutorial)
        val first = images.background
        AppHarness.idle(1)
        assertNotSame(first, images.background)
        tutorial.requireViewById<View>(R.id.tv_cancel).performClick()
        val last = images.background
        AppHarness.idle(2)
        // After cancel the background stays the same through more idling, so the cycling stopped
        // with the dialog.
        assertSame(last, images.background)

        // with access and Bluetooth on, home highlights connect and QR, also before the service is bound again
        activity.giveNotificationAccess()
        val again = controller.recreate().get()
        AppHarness.idle()
        // With Bluetooth already on, the Bluetooth row is disabled while the QR row stays enabled.
        assertFalse(again.requireViewById<View>(R.id.llBluetooth).isEnabled)
        assertTrue(again.requireViewById<View>(R.id.connectViaQr).isEnabled)
    }

    @Test
    fun aRestartedActivityTakesOverTheServiceAndTheOldOneLetsGo() {
        val old = start()
        // as a theme change does: the new activity starts before the old one is destroyed
        val new = Robolectric.buildActivity(MainActivity::class.java, old.intent).setup().get()
        AppHarness.idle(5)
        old.pause().stop().destroy()
        // After the old activity is destroyed, exactly one service binding remains.
        assertEquals(1, shadowOf(AppHarness.app).boundServiceConnections.size)
        new.sendBroadcast(Intent(BluetoothAdapter.ACTION_STATE_CHANGED).putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_OFF))
        AppHarness.idle()
        // The new activity still follows adapter state broadcasts after the old one is gone.
        assertEquals("Bluetooth is off", new.text(R.id.tv_status))
    }
}

/*
 * Drives the watch side on a watch-sized screen: messages from a connected peer, the stored MAC,
 * quiet hours, and the home screen's states, QR code and flashlight. Each test starts through
 * watchHome, gets a peer from Peer.connectsHere and writes to it with Peer.send. It then reads the
 * service's stored messages through listed, or the visible views through text and screen. endLink
 * destroys the service and restores the time zone after each test.
 */
package com.smart.watch.app.developer.bt.notifier

import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.provider.Settings
import android.view.View
import android.widget.ImageView
import android.widget.NumberPicker
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import com.smart.watch.app.developer.bt.notifier.message_service.MessageUtils
import com.smart.watch.app.developer.bt.notifier.ui.activity.MainActivity
import com.smart.watch.app.developer.bt.notifier.utils.Dialogs
import com.smart.watch.app.developer.bt.notifier.utils.SharedPreferences
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import java.util.TimeZone

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = AppHarness.WATCH)
class WatchTest {
    /**
     * Read when the test instance is built, before any test shifts the default zone, so endLink
     * can put it back.
     */
    private val zone = TimeZone.getDefault()

    @After
    fun endLink() {
        AppHarness.service.destroy()
        TimeZone.setDefault(zone)
    }

    private fun watchHome(): MainActivity {
        // Enabled before the activity starts, so home first shows Bluetooth as on.
        shadowOf(Peer.adapter).setEnabled(true)
        return AppHarness.start().get().also { AppHarness.idle(5) }
    }

    private fun MainActivity.text(id: Int) = requireViewById<TextView>(id).text.toString()
    /**
     * The view of the fragment now shown in the navigation host inside container_fragments, used
     * to read and click the current screen.
     */
    private fun MainActivity.screen() = supportFragmentManager.findFragmentById(R.id.container_fragments)!!
        .childFragmentManager.primaryNavigationFragment!!.requireView()

    /**
     * Decodes each message the service holds back to its text, so assertions compare plain
     * strings.
     */
    private val listed get() = AppHarness.service.get().messages.map { MessageUtils.getTextByEncodedString(it) }

    /** A notification's text as the phone writes it (MainService.sendMessage over NotificationService). */
    private fun wire(text: String) = MessageUtils.getEncodedString("Mail", "Subject", text, "", "", "com.mail", 0, "")
        .let { MessageUtils.getEncodedString("Mail", "New notification", it, it, it, "com.mail", 0, "") }

    @Test
    fun messagesAreJoinedListedNewestFirstAndOpen() {
        val activity = watchHome()
        val peer = Peer.connectsHere()
        Peer.send(peer, wire("First"))
        // cut inside a two-byte letter and inside a four-byte emoji
        val second = wire("Встреча \uD83D\uDE42")
        // Each cut is the UTF-8 byte length of the text before the letter or the emoji. Sending up
        // to cuts[0] + 1 ends one byte into the two-byte letter, and up to cuts[1] + 2 ends two
        // bytes into the four-byte emoji. The listed text is whole only if the chunks are joined
        // before decoding.
        val cuts = listOf(second.indexOf("В"), second.indexOf("\uD83D")).map { second.substring(0, it).toByteArray().size }
        val bytes = second.toByteArray()
        Peer.send(peer, bytes.copyOfRange(0, cuts[0] + 1))
        Peer.send(peer, bytes.copyOfRange(cuts[0] + 1, cuts[1] + 2))
        Peer.send(peer, bytes.copyOfRange(cuts[1] + 2, bytes.size))
        AppHarness.idle(4)
        assertEquals(R.id.watchMessageFragment, activity.navController.currentDestination?.id)
        val rows = activity.requireViewById<RecyclerView>(R.id.rv_messages)
        // Newest first: the second message is the top row.
        assertEquals(
            listOf("Встреча \uD83D\uDE42", "First"),
            (0 until rows.childCount).map { rows.getChildAt(it).requireViewById<TextView>(R.id.tv_message).text.toString() }
        )
        // Clicking the top row opens a screen showing that message's full text.
        rows.getChildAt(0).requireViewById<View>(R.id.cl_container).performClick()
        AppHarness.idle(1)
        assertEquals("Встреча \uD83D\uDE42", activity.screen().requireViewById<TextView>(R.id.tv_message).text.toString())
    }

    /**
     * Sets quiet hours as a user would, through the timer dialog's pickers and its on or off
     * button, with the dialog given the activity's SharedPreferences.
     */
    private fun quietHours(activity: MainActivity, from: Int, till: Int, on: Boolean) {
        val dialog = Dialogs.timerDialog(activity, activity.layoutInflater, SharedPreferences(activity))
        dialog.show()
        dialog.requireViewById<NumberPicker>(R.id.np_hours_from).value = from
        dialog.requireViewById<NumberPicker>(R.id.np_hours_till).value = till
        dialog.requireViewById<View>(if (on) R.id.ll_on else R.id.ll_off).performClick()
        AppHarness.idle()
    }

    @Test
    fun macIsStoredNotListedAndQuietHoursDropOnlyWhenOn() {
        val activity = watchHome()
        val peer = Peer.connectsHere()
        // A MAC-shaped payload is saved as BT_MAC_ADDRESS and, as the final list shows, is not
        // kept as a message.
        Peer.send(peer, "AA:BB:CC:DD:EE:FF")
        assertEquals("AA:BB:CC:DD:EE:FF", SharedPreferences(activity).getString("BT_MAC_ADDRESS"))
        // local time 12:30 (the service reads the hour through the default time zone)
        val minutes = Math.floorMod(750 - (System.currentTimeMillis() / 60000 % 1440).toInt(), 1440)
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT+%02d:%02d", minutes / 60, minutes % 60)))
        // The range 11 to 13 holds 12:30, so Inside is dropped; 14 to 16 does not, so Outside is
        // kept.
        quietHours(activity, 11, 13, on = true)
        Peer.send(peer, wire("Inside"))
        quietHours(activity, 14, 16, on = true)
        Peer.send(peer, wire("Outside"))
        // These ranges cross midnight: 22 to 6 misses 12:30 and keeps Night, while 11 to 2 covers
        // it and drops Overnight.
        quietHours(activity, 22, 6, on = true)
        Peer.send(peer, wire("Night"))
        quietHours(activity, 11, 2, on = true)
        Peer.send(peer, wire("Overnight"))
        // With the switch off, a range holding 12:30 drops nothing.
        quietHours(activity, 11, 13, on = false)
        Peer.send(peer, wire("Off"))
        assertEquals(listOf("Outside", "Night", "Off"), listed)
    }

    @Test
    fun watchHomeShowsStatesItsAddressAsQrAndAFlashlight() {
        Settings.Secure.putString(AppHarness.app.contentResolver, "bluetooth_address", Peer.WATCH)
        Settings.System.putInt(AppHarness.app.contentResolver, Settings.System.SCREEN_BRIGHTNESS, 102)
        val activity = watchHome()
        AppHarness.idle(2)
        assertEquals("Bluetooth is on", activity.text(R.id.tv_status))
        activity.sendBroadcast(
            Intent(BluetoothAdapter.ACTION_SCAN_MODE_CHANGED)
                .putExtra(BluetoothAdapter.EXTRA_SCAN_MODE, BluetoothAdapter.SCAN_MODE_CONNECTABLE_DISCOVERABLE)
        )
        // State off comes after discoverable: the status text must follow it, while the
        // discoverable label keeps the scan mode.
        activity.sendBroadcast(Intent(BluetoothAdapter.ACTION_STATE_CHANGED).putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_OFF))
        AppHarness.idle()
        assertEquals("Discoverable", activity.text(R.id.tv_discoverable))
        assertEquals("Bluetooth is off", activity.text(R.id.tv_status))

        activity.sendBroadcast(Intent(BluetoothAdapter.ACTION_STATE_CHANGED).putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_ON))
        AppHarness.idle()
        activity.requireViewById<View>(R.id.ll_connect_via_QR).performClick()
        AppHarness.idle(1)
        val bitmap = (activity.requireViewById<ImageView>(R.id.iv_qr_code).drawable as BitmapDrawable).bitmap
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        // Decodes the shown bitmap with ZXing to read back the encoded address.
        val qr = QRCodeReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(bitmap.width, bitmap.height, pixels))))
        assertEquals(Peer.WATCH, qr.text)
        activity.screen().performClick()
        AppHarness.idle()

        // home is left at once, before its timers have done
        activity.requireViewById<View>(R.id.ll_flashlight).performClick()
        AppHarness.idle(2)
        // The flashlight screen sets the window to full brightness.
        assertEquals(1f, activity.window.attributes.screenBrightness, 0f)
        activity.screen().performClick()
        AppHarness.idle(1)
        assertEquals(R.id.watchHomeFragment, activity.navController.currentDestination?.id)
        // home follows the system's brightness, 102 of 255
        assertEquals(0.4f, activity.window.attributes.screenBrightness, 0.001f)

        // a scan broadcast after the QR screen closed reaches only the service
        activity.sendBroadcast(Intent("ON_SCAN_BLUETOOTH").setPackage(activity.packageName).putExtra("bl_address", Peer.PHONE))
        AppHarness.idle()
        assertEquals(R.id.watchHomeFragment, activity.navController.currentDestination?.id)
    }
}

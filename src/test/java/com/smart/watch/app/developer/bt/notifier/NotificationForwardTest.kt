/*
 * Each test starts the app, creates NotificationService and connects a peer whose received bytes
 * land in sink. post hands the service a notification, read collects what the watch got once a
 * write has been reported, and the MessageUtils decoders split that text into its fields. The
 * listener counts successful writes so read knows when a message is complete; stop detaches it and
 * stops the shared link so the next test starts unconnected.
 */
package com.smart.watch.app.developer.bt.notifier

import android.app.Notification
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Process
import android.util.Base64
import android.service.notification.StatusBarNotification
import com.smart.watch.app.developer.bt.notifier.billing.BillingHelper
import com.smart.watch.app.developer.bt.notifier.db.entities.AppDataEntity
import com.smart.watch.app.developer.bt.notifier.message_service.BluetoothSocketUtils
import com.smart.watch.app.developer.bt.notifier.message_service.MessageUtils
import com.smart.watch.app.developer.bt.notifier.message_service.NotificationService
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.ByteArrayOutputStream
import java.io.InputStream
import java.util.concurrent.atomic.AtomicInteger

/**
 * A notification handed to NotificationService goes through MainService to the watch on a
 * Bluetooth link played with Robolectric's shadows.
 */
@RunWith(RobolectricTestRunner::class)
class NotificationForwardTest {
    private val app get() = AppHarness.app
    /**
     * A process-wide instance shared by every test, which is why stop() must stop it.
     */
    private val link = BluetoothSocketUtils.getInstance()
    /**
     * Counts writes reported by the link; read ends only after it is above zero.
     */
    private val writes = AtomicInteger()
    private val counter = object : BluetoothSocketUtils.OnBTHelperListener {
        override fun onNewMessage(message: String) {}
        override fun onStateUpdated() {}
        override fun onWriteMessageSuccess() {
            writes.incrementAndGet()
        }
    }
    private lateinit var notifications: NotificationService
    private lateinit var sink: InputStream

    /**
     * Reads a private field by reflection; the cast is unchecked, so a wrong T fails only where
     * the value is used.
     */
    private fun <T> field(owner: Any, cls: Class<*>, name: String): T =
        cls.getDeclaredField(name).apply { isAccessible = true }.get(owner) as T

    @Before
    fun connectWatch() {
        // The database is closed first so rows stored by an earlier test are gone.
        AppHarness.closeDb()
        AppHarness.start()
        notifications = Robolectric.buildService(NotificationService::class.java).create().get()
        // Bytes MainService writes to the watch can be read back from this stream.
        sink = shadowOf(Peer.connectsHere()).outputStreamSink
        link.addListener(counter)
    }

    @After
    fun stop() {
        link.removeListener(counter)
        AppHarness.service.destroy()
        link.stop()
    }

    /** Robolectric has no default icon for an installed package; Android would hand one out. */
    private fun install(pkg: String, label: String) = shadowOf(app.packageManager).run {
        installPackage(PackageInfo().apply {
            packageName = pkg
            applicationInfo = ApplicationInfo().apply { packageName = pkg; nonLocalizedLabel = label }
        })
        // A solid red icon lets the test check a pixel of the decoded bitmap.
        setApplicationIcon(pkg, ColorDrawable(Color.RED))
    }

    private fun store(entity: AppDataEntity) = runBlocking { notifications.dataBase.daoAppData().insert(entity) }

    private fun post(pkg: String, title: String = "Ann", text: String = "Hello") {
        val notification = Notification.Builder(app, "c").setContentTitle(title).setContentText(text)
            .setStyle(Notification.BigTextStyle().setSummaryText("Sum")).build()
        notifications.onNotificationPosted(
            StatusBarNotification(pkg, pkg, 1, null, 0, 0, notification, Process.myUserHandle(), null, 0L)
        )
        // Runs the main-looper work the post queued.
        AppHarness.idle()
    }

    /** The bytes of the first message written to the watch, once its write has finished. */
    private fun read(): String {
        val out = ByteArrayOutputStream()
        AppHarness.until {
            // Drains the sink on every poll; the loop ends once at least one write has been
            // reported and nothing is left, and fails after until's five seconds.
            while (sink.available() > 0) out.write(sink.read())
            writes.get() > 0 && sink.available() == 0
        }
        return out.toString("UTF-8")
    }

    @Test
    fun notificationOfAnotherAppReachesTheWatch() {
        install("com.chat", "Chat")
        // a stored app whose package name holds this one's is another app, with its own theme
        store(AppDataEntity(id = 0, applicationName = "Chat Beta", packageName = "com.chat.beta", themeId = 2))
        store(AppDataEntity(id = 1, applicationName = "Chat", packageName = "com.chat", themeId = 5))
        post("com.chat", "Ann", "Hello")
        val message = read()
        assertEquals("Chat", MessageUtils.getAppNameByEncodedString(message))
        // The text field joins title and text with a newline.
        assertEquals("Ann\nHello", MessageUtils.getTextByEncodedString(message))
        assertEquals("Sum", MessageUtils.getSummaryTextByEncodedString(message))
        assertEquals("com.chat", MessageUtils.getPkgNameByEncodedString(message))
        // Theme 5 comes from the row whose package matches exactly, not the com.chat.beta row with
        // theme 2.
        assertEquals(5, MessageUtils.getThemeIdByEncodedString(message))
        val icon = Base64.decode(MessageUtils.getAppIconByEncodedString(message), Base64.DEFAULT)
        // The icon travels as Base64; decoding it gives a bitmap whose top-left pixel is the red
        // set in install.
        assertEquals(Color.RED, BitmapFactory.decodeByteArray(icon, 0, icon.size).getPixel(0, 0))
    }

    @Test
    fun ownBlacklistedAndMutedNotificationsAreNotForwarded() {
        install("com.chat", "Chat")
        install("com.quiet", "Quiet")
        store(AppDataEntity(id = 2, applicationName = "Quiet", packageName = "com.quiet", soundMode = 0))
        // muting an app whose package name holds another's mutes only that app
        store(AppDataEntity(id = 3, applicationName = "Chat Beta", packageName = "com.chat.beta", soundMode = 0))
        // Lists the package of every matching broadcast so far, in order; the list keeps growing
        // across posts.
        val broadcasts = {
            shadowOf(app).broadcastIntents.filter { it.action == "com.dixidroid.bluechat.ACTION_NEW_NOTIFICATION" }
                .map { it.getStringExtra("EXTRA_PACKAGE_NAME") }
        }
        post(app.packageName)
        post("com.android.vending")
        post("com.quiet")
        // NotificationService drops this app and the store; MainService drops the muted app.
        assertEquals(listOf("com.quiet"), broadcasts())

        // For a pro user NotificationService drops the muted app itself.
        val billing: BillingHelper = field(notifications.messageUtils, MessageUtils::class.java, "billingHelper")
        // Reports a purchased yearly subscription with response OK, which makes the user pro for
        // the posts that follow.
        AppHarness.purchase(billing)
        AppHarness.idle()
        post("com.quiet")
        // The list still holds one entry, so the second com.quiet post was not broadcast.
        assertEquals(listOf("com.quiet"), broadcasts())

        // Writes keep their order, so the first bytes on the link would be any dropped message.
        post("com.chat")
        assertEquals("com.chat", MessageUtils.getPkgNameByEncodedString(read()))
    }
}

/*
 * Runs as a long-lived foreground service that holds one BluetoothSocketUtils link to a paired
 * device, forwards phone notifications over it as encoded messages, and rebuilds incoming messages
 * from chunks for a bound activity. onCreate sets up three broadcast receivers and a socket
 * listener, then schedules tryToConnect, which reposts itself every 20 to 30 seconds and
 * reconnects to the last saved device when auto-reconnect is on. Adapter, ACL and socket events
 * all pass through updateState into mLastState, then on to the single OnBlueServiceListener an
 * activity registers through MyBinder. Socket callbacks are posted to the main-thread mHandler
 * before they touch messages or the listener.
 */
package com.smart.watch.app.developer.bt.notifier.message_service

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.os.Binder
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.VibrationEffect
import android.os.Vibrator
import android.provider.Settings
import android.util.Base64
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.smart.watch.app.developer.bt.notifier.App
import com.smart.watch.app.developer.bt.notifier.R
import com.smart.watch.app.developer.bt.notifier.db.DataBaseSmartWatch
import com.smart.watch.app.developer.bt.notifier.db.entities.AppDataEntity
import com.smart.watch.app.developer.bt.notifier.ui.activity.MainActivity
import com.smart.watch.app.developer.bt.notifier.utils.Constants
import com.smart.watch.app.developer.bt.notifier.utils.SharedPreferences
import com.smart.watch.app.developer.bt.notifier.utils.Utils
import dagger.hilt.android.AndroidEntryPoint
import java.io.ByteArrayOutputStream
import java.io.UnsupportedEncodingException
import java.lang.reflect.Method
import java.nio.charset.Charset
import java.util.ArrayList
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.Random
import javax.inject.Inject

@AndroidEntryPoint
class MainService : Hilt_MainService() {

    /**
     * Hilt fills this during super.onCreate(), so it can be used from that call onward, including
     * in the receivers and in sendMessage.
     */
    @Inject
    lateinit var dataBase: DataBaseSmartWatch

    /**
     * Passed to startForeground, which rejects an id of zero.
     */
    private val NOTIFICATION_ID = 1001
    private lateinit var bluetoothAdapter: BluetoothAdapter
    /**
     * Holds the last state from the adapter, from the ACL broadcasts or from the helper. Numbers
     * from all these sources share this one field, so getState can return any of them.
     */
    private var mLastState: Int = 0

    /**
     * Comes from getInstance rather than being constructed here, so onDestroy must remove this
     * service's listener and call stop() itself.
     */
    private val mBluetoothSocketUtils: BluetoothSocketUtils = BluetoothSocketUtils.getInstance()
    private lateinit var mOnBTHelperListener: BluetoothSocketUtils.OnBTHelperListener
    private lateinit var mBTReceiver: BroadcastReceiver
    private lateinit var qrReceiver: BroadcastReceiver
    private lateinit var mNotificationReceiver: BroadcastReceiver

    private val mHandler = Handler(Looper.getMainLooper())
    /**
     * Set on the first start command so that startForeground runs once per service instance.
     */
    private var isStarted = false
    private var isDiscovering = false
    /**
     * True while a client is bound. An ACL disconnect stops the service only when this is false.
     */
    private var isBind = false
    private var bluetoothListener: OnBlueServiceListener? = null
    /**
     * Time of the last accepted connect call, used to throttle connect to one call every 2
     * seconds.
     */
    private var lastConnectTime: Long = 0
    private var lastConnectedDialogDevice: String? = null
    private var activity: AppCompatActivity? = null

    // Same instance for posting and removing, so pending reconnect attempts can be cancelled
    private val tryToConnectRunnable = Runnable { tryToConnect() }

    /**
     * Rebuilt incoming messages, oldest first. Only the last entry is ever appended to, and this
     * class never removes entries.
     */
    val messages: MutableList<String> = ArrayList()

    private lateinit var sharedPreferences: SharedPreferences
    /**
     * Order matters here. super.onCreate injects dataBase, sharedPreferences and bluetoothAdapter
     * must be set before init reads them, and the first reconnect attempt is posted last.
     */
    override fun onCreate() {
        super.onCreate()

        sharedPreferences = SharedPreferences(baseContext)

        val bluetoothManager = baseContext.getSystemService(BLUETOOTH_SERVICE) as BluetoothManager
        bluetoothAdapter = bluetoothManager.adapter

        init()
        // The attempt is posted rather than called, so it runs after onCreate returns, and
        // tryToConnect then reschedules itself. If App.getUiHandler() returns null, no reconnect
        // loop starts.
        App.getUiHandler()?.post(tryToConnectRunnable)

    }

    /**
     * Undoes everything init set up: the helper listener, the three receivers and any pending
     * reconnect. stop() then shuts down the shared helper.
     */
    override fun onDestroy() {
        super.onDestroy()
        mBluetoothSocketUtils.removeListener(mOnBTHelperListener)
        unregisterReceiver(mBTReceiver)
        unregisterReceiver(mNotificationReceiver)
        unregisterReceiver(qrReceiver)
        App.getUiHandler()?.removeCallbacks(tryToConnectRunnable)
        mBluetoothSocketUtils.stop()
    }

    /**
     * A STOP_BLUE_SERVICE action, matched ignoring case, sends a local CLOSE_MAIN_ACTIVITY
     * broadcast and stops the service. Any other start, including a null intent from a sticky
     * restart, moves the service to the foreground once.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        var returnValue = START_STICKY
        if (intent != null && intent.action != null && Constants.STOP_BLUE_SERVICE.equals(
                intent.action,
                true
            )
        ) {
            val i = Intent()
            i.action = Constants.CLOSE_MAIN_ACTIVITY
            LocalBroadcastManager.getInstance(this).sendBroadcast(i)
            stopSelf()
            returnValue = super.onStartCommand(intent, flags, startId)
        } else {
            if (isStarted) {
                return returnValue
            }
            isStarted = true
            startForeground(
                NOTIFICATION_ID,
                NotificationHelper.getForegroundNotification(this)
            )
        }
        return returnValue
    }

    /**
     * Each bind gets a new MyBinder, but every binder hands back this same service.
     */
    override fun onBind(intent: Intent?): IBinder? {
        isBind = true
        return MyBinder()
    }

    override fun onRebind(intent: Intent?) {
        super.onRebind(intent)
        isBind = true
    }

    /**
     * Returning true makes Android call onRebind on the next bind, which sets isBind again.
     */
    override fun onUnbind(intent: Intent?): Boolean {
        isBind = false
        return true
    }

    /**
     * Only one listener is held, so a second call replaces the first.
     */
    fun addListener(l: OnBlueServiceListener) {
        bluetoothListener = l
    }

    /**
     * A restarted activity may add itself before the old one is destroyed; the old one then
     * leaves the new listener in place.
     */
    fun removeListener(l: OnBlueServiceListener) {
        if (bluetoothListener == l) bluetoothListener = null
    }

    fun getState(): Int {
        return mLastState
    }

    /**
     * Returns the helper's own state, while getState can also return adapter or ACL values.
     */
    fun getHelperState(): Int {
        return mBluetoothSocketUtils.state
    }

    /**
     * Calls within 2 seconds of the last accepted call are dropped. For example, a QR broadcast at
     * 1000 ms is accepted and a tryToConnect at 2500 ms is ignored. getRemoteDevice throws
     * IllegalArgumentException for a string that is not a valid MAC address.
     */
    fun connect(address: String?) {
        if ((System.currentTimeMillis() - lastConnectTime) < 2 * 1000) return
        lastConnectTime = System.currentTimeMillis()
        mBluetoothSocketUtils.connect(bluetoothAdapter.getRemoteDevice(address), baseContext)
    }

    fun disconnect() {
        mBluetoothSocketUtils.disconnect()
    }

    val connectedDeviceName: String
        get() = mBluetoothSocketUtils.connectedDeviceName

    val isBluetoothEnabled: Boolean get() = bluetoothAdapter.isEnabled

    /**
     * Reads the adapter's private mService field by reflection and calls its getAddress. A null
     * service or a reflection failure gives an empty string. An empty or null result then falls
     * back to the BT_MAC_ADDRESS preference, which the socket listener stores from the first
     * address-shaped message it receives.
     */
    private fun getBluetoothMacAddress(): String? {
        var bluetoothMacAddress: String?
        try {
            val bluetoothAdapter: BluetoothAdapter? = BluetoothAdapter.getDefaultAdapter()
            val mServiceField = bluetoothAdapter!!.javaClass.getDeclaredField("mService")
            mServiceField.isAccessible = true
            val bluetoothManagerService = mServiceField[bluetoothAdapter]
            if (bluetoothManagerService == null) {
                bluetoothMacAddress = ""
            } else {
                val getAddress: Method =
                    bluetoothManagerService.javaClass.getMethod("getAddress")
                bluetoothMacAddress = getAddress.invoke(bluetoothManagerService) as String
            }
        } catch (e: ReflectiveOperationException) {
            Log.d("getBluetoothMacAddress()", "${e.message}")
            bluetoothMacAddress = ""
        }
        if (bluetoothMacAddress.isNullOrEmpty()) {
            if (sharedPreferences.getString("BT_MAC_ADDRESS") != null) {
                bluetoothMacAddress = sharedPreferences.getString("BT_MAC_ADDRESS")
            }
        }
        return bluetoothMacAddress
    }

    /**
     * Tries the secure setting bluetooth_address first, then the reflection and preference path.
     * The result may still be null or empty.
     */
    fun getBluetoothAddress(): String? {
        var android_bt_address: String? = Settings.Secure.getString(
            this.contentResolver,
            "bluetooth_address"
        )
        if (android_bt_address.isNullOrEmpty()) {
            android_bt_address = getBluetoothMacAddress()
        }
        return android_bt_address
    }

    fun isDiscovering(): Boolean {
        return isDiscovering
    }

    /**
     * On API 31 and later, BLUETOOTH_CONNECT must already be granted. If it is not, this requests
     * it from the given activity with request code 106 and returns, so the caller has to call
     * again after the grant. Disabling happens only when the adapter is on.
     */
    fun setBluetoothState(activity: MainActivity, isEnable: Boolean) {
        if (ActivityCompat.checkSelfPermission(
                baseContext,
                Manifest.permission.BLUETOOTH_CONNECT
            ) != PackageManager.PERMISSION_GRANTED && Build.VERSION.SDK_INT >= 31
        ) {
            ActivityCompat.requestPermissions(
                activity,
                arrayOf(Manifest.permission.BLUETOOTH_CONNECT),
                106
            )
            return
        }
        if (isEnable) {
            if (Build.VERSION.SDK_INT >= 31) {
                val enableBT = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
                // A service context can start an activity only with FLAG_ACTIVITY_NEW_TASK. On API
                // 31 and later, enabling goes through the system prompt; older versions switch the
                // adapter on directly.
                enableBT.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(enableBT)
            } else {
                bluetoothAdapter.enable()
            }
        } else {
            if (bluetoothAdapter.isEnabled) {
                bluetoothAdapter.disable()
            }
        }
    }

    /**
     * Null input, and text that MessageUtils.canSendMessage refuses, are dropped without notice.
     * Everything else goes to the helper as UTF-8 bytes.
     */
    private fun writeMessage(message: String?) {
        var message = message ?: return
        if (!MessageUtils.canSendMessage(message)) return
        try {
            val utf8: Charset = Charset.forName("UTF-8")
            val rawMessage: ByteArray = message.toByteArray(charset = utf8)
            mBluetoothSocketUtils.write(rawMessage, true)
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
        }
    }

    /**
     * Registers the adapter and ACL receiver, the QR receiver and the notification receiver. It
     * then seeds mLastState from the adapter, attaches the socket listener and starts the helper.
     */
    private fun init() {
        mBTReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                when (intent.action ?: return) {

                    BluetoothAdapter.ACTION_STATE_CHANGED -> {
                        // Int.MIN_VALUE stands for a missing extra. It matches no adapter state
                        // and is passed to updateState unchanged.
                        val state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, Int.MIN_VALUE)
                        if (state == BluetoothAdapter.STATE_ON) {
                            // start() runs again every time the adapter reaches STATE_ON, not only
                            // once in init.
                            mBluetoothSocketUtils.start()
                        }
                        updateState(state)
                    }
                    BluetoothAdapter.ACTION_SCAN_MODE_CHANGED -> {
                        val state = intent.getIntExtra(BluetoothAdapter.EXTRA_SCAN_MODE, Int.MIN_VALUE)
                        // Only SCAN_MODE_CONNECTABLE_DISCOVERABLE counts as discovering. The
                        // connectable-only and none modes both give false.
                        isDiscovering = state == BluetoothAdapter.SCAN_MODE_CONNECTABLE_DISCOVERABLE
                        onDiscoverModeChanged(isDiscovering)
                    }
                    BluetoothDevice.ACTION_ACL_CONNECTED -> {
                        // The ACL events write fixed numbers into mLastState: 2 on connect, 3 on a
                        // disconnect request and 0 on disconnect.
                        updateState(2)
                        // Any exception from starting the activity is swallowed. The state update
                        // above has already run by then.
                        try {
                            val activityIntent =
                                Intent(this@MainService, MainActivity::class.java)
                            activityIntent.addFlags(
                                Intent.FLAG_ACTIVITY_SINGLE_TOP + Intent.FLAG_ACTIVITY_NEW_TASK
                            )
                            startActivity(activityIntent)
                        } catch (e: Exception) {

                        }
                    }
                    BluetoothDevice.ACTION_ACL_DISCONNECT_REQUESTED -> {
                        updateState(3)
                    }
                    BluetoothDevice.ACTION_ACL_DISCONNECTED -> {
                        updateState(0)
                        if (!isBind) {
                            stopSelf()
                        }
                    }

                }

            }
        }
        val mIntentFilter = IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED)
        mIntentFilter.addAction(BluetoothAdapter.ACTION_SCAN_MODE_CHANGED)
        mIntentFilter.addAction(BluetoothDevice.ACTION_ACL_CONNECTED)
        mIntentFilter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED)
        mIntentFilter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECT_REQUESTED)

        initQrReceiver()
        registerReceiver(mBTReceiver, mIntentFilter)
        mNotificationReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                // Notifications are forwarded only while the helper state is 33. In any other
                // state the broadcast is dropped.
                if (mBluetoothSocketUtils.state == 33) {
                    val fromPackage: String? = intent.getStringExtra("EXTRA_PACKAGE_NAME")
                    val text: String? = intent.getStringExtra("EXTRA_TEXT")
                    // Notifications posted by this app's own package are never forwarded back to
                    // the device.
                    if (fromPackage == packageName) return
                    if (text == null) throw NullPointerException()

                    try {
                        val dao = dataBase.daoAppData()
                        val appDataList = dao.getByPackageName(fromPackage!!)
                        // An app with no stored row is forwarded by default. An app with a stored
                        // row is forwarded only when soundMode is 1; for example, soundMode 0
                        // stops it.
                        if (appDataList.isEmpty()) {
                            sendMessage(text, fromPackage)
                        } else if (appDataList[0].soundMode == 1) {
                            sendMessage(text, fromPackage)
                        }
                    } catch (e: UnsupportedEncodingException) {
                        e.printStackTrace()
                    }
                }
            }
        }
        // The receiver is registered as not exported, so only broadcasts from this app reach it.
        ContextCompat.registerReceiver(
            this,
            mNotificationReceiver,
            IntentFilter("com.dixidroid.bluechat.ACTION_NEW_NOTIFICATION"),
            ContextCompat.RECEIVER_NOT_EXPORTED
        )
        // Seeds mLastState from the adapter's current state. Any exception is ignored, and the
        // state then stays 0.
        try {
            updateState(bluetoothAdapter.state)
        } catch (e: java.lang.Exception) {
        }


        mOnBTHelperListener = object : BluetoothSocketUtils.OnBTHelperListener {
            override fun onNewMessage(message: String) {
                // The checks run in order: empty text, the do-not-disturb window, then an
                // address-shaped message. An address-shaped message is stored once as
                // BT_MAC_ADDRESS and is never shown.
                if (message == "") return
                if (isLockByHours()) return
                if (isBluetoothMacAddressMessage(message)) {
                    if (sharedPreferences.getString("BT_MAC_ADDRESS") == null) {
                        sharedPreferences.putValue("BT_MAC_ADDRESS", message)
                    }
                    return
                }
                if (isCustomMessage()) return

                // A message may arrive in several parts; later parts are appended to the last one
                mHandler.post {
                    // There are four cases, checked in order. First, a chunk that starts with
                    // SEPARATOR and whose last SEPARATOR begins seven characters before its end is
                    // a complete message: it is added and announced. Second, a chunk that only
                    // starts with SEPARATOR opens a new entry without any notice. Third, a chunk
                    // that ends with SEPARATOR closes the last entry and announces it. Fourth, any
                    // other chunk is appended to the last entry.
                    if (message.indexOf(MessageUtils.SEPARATOR) == 0 && message.lastIndexOf(
                            MessageUtils.SEPARATOR
                        ) == message.length - 7
                    ) {
                        messages.add(message)
                        // "Announced" means a 600 ms vibration, bringing MainActivity forward, and
                        // a listener callback with the entry.
                        val v = getSystemService(VIBRATOR_SERVICE) as Vibrator
                        if (Build.VERSION.SDK_INT >= 26) {
                            v.vibrate(VibrationEffect.createOneShot(600, VibrationEffect.DEFAULT_AMPLITUDE))
                        } else {
                            @Suppress("DEPRECATION")
                            v.vibrate(600)
                        }
                        val intent = Intent(this@MainService, MainActivity::class.java)
                        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP + Intent.FLAG_ACTIVITY_NEW_TASK)
                        intent.putExtra("name", "name")
                        startActivity(intent)
                        // The last element is the entry just added above.
                        this@MainService.onNewMessage(messages[messages.size - 1])

                    } else if (message.indexOf(MessageUtils.SEPARATOR) == 0) {
                        messages.add(message)

                    } else if (message.endsWith(MessageUtils.SEPARATOR)) {
                        val v = getSystemService(VIBRATOR_SERVICE) as Vibrator
                        if (Build.VERSION.SDK_INT >= 26) {
                            v.vibrate(VibrationEffect.createOneShot(600, VibrationEffect.DEFAULT_AMPLITUDE))
                        } else {
                            @Suppress("DEPRECATION")
                            v.vibrate(600)
                        }
                        // The vibration has already run, but a closing chunk with no open entry is
                        // discarded. Otherwise, if the last entry is SEPARATOR + "ab" and the
                        // chunk is "cd" + SEPARATOR, the entry becomes SEPARATOR + "abcd" +
                        // SEPARATOR.
                        if (messages.size == 0) return@post
                        messages[messages.size - 1] = messages[messages.size - 1] + message

                        val intent = Intent(this@MainService, MainActivity::class.java);
                        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP + Intent.FLAG_ACTIVITY_NEW_TASK)
                        startActivity(intent)
                        this@MainService.onNewMessage(messages[messages.size - 1])
                    } else if (messages.size != 0) {
                        // A middle chunk that arrives while the list is empty is dropped.
                        messages[messages.size - 1] = messages[messages.size - 1] + message
                    }
                }
            }

            // Helper state 0 is not copied into mLastState, so after the helper reports 0,
            // getState keeps the previous value until an adapter or ACL event replaces it.
            override fun onStateUpdated() {
                if (mBluetoothSocketUtils.state == 0) {
                    return
                }
                mLastState = mBluetoothSocketUtils.state
                Log.d("TAG", "onStateUpdated: $mLastState")
                // mLastState is read when the posted block runs, so if a newer update arrives
                // first, the newer value is the one delivered.
                mHandler.post { updateState(mLastState) }
            }

            override fun onWriteMessageSuccess() {
                mHandler.post { this@MainService.onWriteMessageSuccess() }
            }
        }
        // The listener is attached before start(), so any event the helper reports after starting
        // reaches this service.
        mBluetoothSocketUtils.addListener(mOnBTHelperListener)
        mBluetoothSocketUtils.start()
    }

    /**
     * The window from DONT_DISTURBED_FROM_HOUR/MIN to DONT_DISTURBED_TILL_HOUR/MIN uses exclusive
     * edges. When the DONT_DISTURBED flag is false, this returns false and nothing is blocked.
     */
    private fun isLockByHours(): Boolean {
        val timeZoneSystem = GregorianCalendar()
        timeZoneSystem.timeInMillis = System.currentTimeMillis()

        val systemHours = timeZoneSystem.get(Calendar.HOUR_OF_DAY)
        val systemMin = timeZoneSystem.get(Calendar.MINUTE)

        val dontDisturbedFromHours: Int = sharedPreferences.getInt("DONT_DISTURBED_FROM_HOUR")
        val dontDisturbedTillHours = sharedPreferences.getInt("DONT_DISTURBED_TILL_HOUR")
        val dontDisturbedFromMin = sharedPreferences.getInt("DONT_DISTURBED_FROM_MIN")
        val dontDisturbedTillMin = sharedPreferences.getInt("DONT_DISTURBED_TILL_MIN")
        if (!sharedPreferences.getBool("DONT_DISTURBED", false)) {
            return false
        }
        // Same-day window, for example 9:30 to 17:15. Hours 10 to 16 block outright, 9:31 to 9:59
        // block through the from-hour rule and 17:00 to 17:14 through the till-hour rule. The edge
        // times 9:30 and 17:15 pass.
        if (dontDisturbedFromHours < dontDisturbedTillHours) {
            if (systemHours in (dontDisturbedFromHours + 1) until dontDisturbedTillHours) {
                return true
            }
            if (systemHours == dontDisturbedFromHours && systemHours == dontDisturbedTillHours && systemMin in (dontDisturbedFromMin + 1) until dontDisturbedTillMin) {
                return true
            }
            if (systemHours == dontDisturbedFromHours && systemHours < dontDisturbedTillHours && systemMin > dontDisturbedFromMin) {
                return true
            }
            if (systemHours == dontDisturbedTillHours && systemHours > dontDisturbedFromHours && systemMin < dontDisturbedTillMin) {
                return true
            }
        } else {
            // Overnight window, for example 22:00 to 6:00: hours 23 to 5 block outright.
            if (dontDisturbedFromHours > dontDisturbedTillHours && systemHours !in dontDisturbedTillHours..dontDisturbedFromHours) {
                return true
            }
            // Equal hours, for example 8:10 to 8:40, reach this branch. Here only minutes 11 to 39
            // of hour 8 block.
            if (systemHours == dontDisturbedFromHours && systemHours == dontDisturbedTillHours && systemMin in (dontDisturbedFromMin + 1) until dontDisturbedTillMin) {
                return true
            }
            // Edges of an overnight window, for example 22:30 to 6:15. Minutes 22:31 to 22:59
            // block here and 6:00 to 6:14 block below, while 22:30 and 6:15 pass.
            if (systemHours == dontDisturbedFromHours && systemHours > dontDisturbedTillHours && systemMin > dontDisturbedFromMin) {
                return true
            }
            if (systemHours == dontDisturbedTillHours && systemHours < dontDisturbedFromHours && systemMin < dontDisturbedTillMin) {
                return true
            }
        }
        return false
    }

    /**
     * Accepts a 17-character string whose last colon is at index 14, in the shape
     * "AA:BB:CC:DD:EE:FF". The other characters are not checked.
     */
    private fun isBluetoothMacAddressMessage(message: String): Boolean {
        return message.length == 17 && message.contains(":") && message.lastIndexOf(":") == 14
    }

    /**
     * Stops for good when UIHelperOfSmartWatch.isWatch is true, because it returns before
     * rescheduling. Otherwise the loop keeps running until onDestroy removes the callback.
     */
    private fun tryToConnect() {
        if (UIHelperOfSmartWatch.isWatch) return

        // The pending copy is removed before posting, so at most one attempt is queued.
        // nextInt(10000) gives 0 to 9999, so the delay is 20000 to 29999 ms.
        App.getUiHandler()!!.removeCallbacks(tryToConnectRunnable)
        App.getUiHandler()!!.postDelayed(tryToConnectRunnable, 20000 + Random().nextInt(10000).toLong())
        // Each of the following checks skips only this round: no saved device, auto-reconnect off,
        // adapter off, a device name already set, helper state 22, or service state 2 together
        // with helper state 1.
        val lastConnectedDevice: String = sharedPreferences.getString("LAST_CONNECTED_DEVICE")!!
        if ("" == lastConnectedDevice) {
            return
        }
        if (!sharedPreferences.getBool("AUTO_RECONNECT")) {
            return
        }
        if (!isBluetoothEnabled) {
            return
        }
        if ("" != connectedDeviceName) {
            return
        }
        if (22 == getHelperState()) {
            return
        }
        if (2 == getState() && 1 == getHelperState()) {
            return
        }
        // Only a bonded device whose address matches the saved one, ignoring case, is tried.
        for (device in bluetoothAdapter.bondedDevices) {
            if (device.address.equals(
                    sharedPreferences.getString("LAST_CONNECTED_DEVICE"),
                    ignoreCase = true
                )
            ) {
                if (22 == getHelperState() || (2 == getState() && 1 == getHelperState())) {
                    if (device.address.isNotEmpty()) {
                        sharedPreferences.putValue("LAST_CONNECTED_DEVICE", device.address)
                    }
                    return
                }
                // This still passes through connect's 2-second throttle.
                connect(sharedPreferences.getString("LAST_CONNECTED_DEVICE"))
                return
            }
        }
    }

    /**
     * Connects to the address in the bl_address extra of any ON_SCAN_BLUETOOTH broadcast sent by
     * this app.
     */
    private fun initQrReceiver() {
        qrReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                val mac: String? = intent.getStringExtra("bl_address")
                connect(mac)
            }
        }
        val filter = IntentFilter()
        filter.addAction("ON_SCAN_BLUETOOTH")
        ContextCompat.registerReceiver(this, qrReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED)
    }

    /**
     * All state changes pass through here. Receiver callbacks already run on the main thread, and
     * helper updates are posted to mHandler first, so the listener is always called there.
     */
    private fun updateState(state: Int) {
        mLastState = state
        onStateChanged(mLastState)
    }

    /**
     * This forwarder and the three below do nothing when no listener is set. Events that arrive
     * before an activity binds are kept only in mLastState and messages.
     */
    private fun onStateChanged(state: Int) {
        if (bluetoothListener != null) {
            bluetoothListener!!.onStateChanged(state)
        }
    }

    private fun onDiscoverModeChanged(isDiscovering: Boolean) {
        if (bluetoothListener != null) {
            bluetoothListener!!.onDiscoverModeChanged(isDiscovering)
        }
    }

    private fun onNewMessage(text: String) {
        if (bluetoothListener != null) {
            bluetoothListener!!.onNewMessage(text)
        }
    }

    private fun onWriteMessageSuccess() {
        if (bluetoothListener != null) {
            bluetoothListener!!.onWriteMessageSuccess()
        }
    }

    /**
     * Does nothing for an empty message. The theme comes from the app's stored row, or the
     * AppDataEntity default if there is none. The icon becomes a PNG; PNG ignores the quality
     * value 70. The sender is the app's label.
     */
    fun sendMessage(message: String, packageName: String) {
        if (message.isNotEmpty()) {
            val dao = dataBase.daoAppData()
            val appDataList = dao.getByPackageName(packageName)
            val themeId = if (appDataList.isNotEmpty()) {
                appDataList[0].themeId
            } else {
                AppDataEntity().themeId
            }

            // This app's own notifications use the launcher icon; other packages use their
            // installed app icon.
            val d = if (packageName == baseContext.packageName) {
                ContextCompat.getDrawable(baseContext, R.mipmap.ic_launcher_sq)
            } else {
                Utils.getAppIcon(baseContext, packageName)
            }

            val b = d?.let { Utils.getBitmapFromDrawable(it) }
            val stream = ByteArrayOutputStream()
            b!!.compress(Bitmap.CompressFormat.PNG, 70, stream)
            val thumb: ByteArray = stream.toByteArray()
            // Base64.DEFAULT breaks the output with newlines every 76 characters, and those
            // newlines become part of the payload.
            val appIcon = Base64.encodeToString(thumb, Base64.DEFAULT)

            // For this app's own package, the text is first encoded on its own, so the outer
            // encoding carries a nested one. Other packages send the raw text.
            val messageTitle: String = if (packageName == baseContext.packageName) {
                MessageUtils.getEncodedString(
                    getString(R.string.app_name),
                    getString(R.string.messages_title_1),
                    message,
                    message,
                    message,
                    packageName,
                    themeId,
                    ""
                )
            } else {
                message
            }

            val packageMessage: String = MessageUtils.getEncodedString(
                Utils.getAppNameByPackage(baseContext, packageName),
                getString(R.string.messages_title_1),
                messageTitle,
                message,
                message,
                packageName,
                themeId,
                appIcon
            )
            writeMessage(packageMessage)
        }
    }

    private fun isCustomMessage(): Boolean {
        return false
    }

    override fun onTaskRemoved(rootIntent: Intent?) {
    }

    /**
     * Works only in-process: a client casts the binder it receives and calls getService to reach
     * this instance directly.
     */
    inner class MyBinder : Binder() {
        fun getService(): MainService {
            return this@MainService
        }
    }

    interface OnBlueServiceListener {
        fun onNewMessage(message: String)
        fun onWriteMessageSuccess()
        fun onStateChanged(newState: Int)
        fun onDiscoverModeChanged(isDiscovering: Boolean)
    }


}

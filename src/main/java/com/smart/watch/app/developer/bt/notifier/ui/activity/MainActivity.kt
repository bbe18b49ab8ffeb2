/*
 * Hosts the app's single navigation graph and ties the on-screen chrome, billing state, ads and
 * the Bluetooth foreground service together. On creation it starts and binds MainService, then
 * registers itself as the service's listener once the binder arrives. From then on the service's
 * state codes and messages flow through the listener callbacks into BluetoothStateViewModel, and
 * fragments observe that model. UI clicks travel the other way, through the ServiceCallbacks
 * methods, back into the service. A destination listener, attached only between onResume and
 * onPause, shows or hides the toolbar icons, header, ad area and bottom navigation for each
 * screen. Purchase status from BillingHelper decides whether ads, the interstitial and the pro
 * entry points appear.
 */
package com.smart.watch.app.developer.bt.notifier.ui.activity

import android.Manifest
import android.app.Dialog
import android.bluetooth.BluetoothAdapter
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.ServiceConnection
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.provider.Settings
import android.util.Log
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.NavController
import androidx.navigation.NavController.OnDestinationChangedListener
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.navigateUp
import androidx.navigation.ui.setupActionBarWithNavController
import androidx.navigation.ui.setupWithNavController
import com.google.android.gms.ads.AdView
import com.smart.watch.app.developer.bt.notifier.App
import com.smart.watch.app.developer.bt.notifier.R
import com.smart.watch.app.developer.bt.notifier.ads.ApplovinBanner
import com.smart.watch.app.developer.bt.notifier.ads.ApplovinInterstitial
import com.smart.watch.app.developer.bt.notifier.analitics.Event as AnalyticsEvent
import com.smart.watch.app.developer.bt.notifier.analitics.Logger
import com.smart.watch.app.developer.bt.notifier.billing.BillingHelper
import com.smart.watch.app.developer.bt.notifier.databinding.ActivityMainBinding
import com.smart.watch.app.developer.bt.notifier.db.DataBaseSmartWatch
import com.smart.watch.app.developer.bt.notifier.message_service.MainService
import com.smart.watch.app.developer.bt.notifier.message_service.NotificationHelper
import com.smart.watch.app.developer.bt.notifier.message_service.UIHelperOfSmartWatch
import com.smart.watch.app.developer.bt.notifier.ui.dialog.DialogStateConnection
import com.smart.watch.app.developer.bt.notifier.ui.dialog.DialogViewState
import com.smart.watch.app.developer.bt.notifier.ui.fragment.home.BluetoothStateViewModel
import com.smart.watch.app.developer.bt.notifier.ui.fragment.home.HomeFragmentDirections
import com.smart.watch.app.developer.bt.notifier.utils.BluetoothViewState
import com.smart.watch.app.developer.bt.notifier.utils.Constants
import com.smart.watch.app.developer.bt.notifier.utils.Event
import com.smart.watch.app.developer.bt.notifier.utils.InterLogic
import com.smart.watch.app.developer.bt.notifier.utils.SharedPreferences
import com.smart.watch.app.developer.bt.notifier.utils.Utils
import com.smart.watch.app.developer.bt.notifier.utils.Utils.gone
import com.smart.watch.app.developer.bt.notifier.utils.Utils.locationPermissionsGranted
import com.smart.watch.app.developer.bt.notifier.utils.Utils.navToPurchaseInsideFragment
import com.smart.watch.app.developer.bt.notifier.utils.Utils.navigateWithSlideAnimation
import com.smart.watch.app.developer.bt.notifier.utils.Utils.requestLocationPermission
import com.smart.watch.app.developer.bt.notifier.utils.Utils.showToast
import com.smart.watch.app.developer.bt.notifier.utils.Utils.visible
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Activity that implements both the service's listener interface and the UI-to-service callbacks,
 * so it is the only bridge between fragments and MainService.
 */
@AndroidEntryPoint
class MainActivity : Hilt_MainActivity(), MainService.OnBlueServiceListener, ServiceCallbacks {

    lateinit var binding: ActivityMainBinding
    /**
     * Shared with the fragments through the activity scope; every Bluetooth state and message the
     * activity receives is pushed here.
     */
    private val bluetoothStateViewModel: BluetoothStateViewModel by viewModels()
    /**
     * Assigned at the start of onCreate; every preference read and write below depends on it.
     */
    private lateinit var sharedPreferences: SharedPreferences
    /**
     * Non-null only between onServiceConnected and stopService; most callbacks use it with a safe
     * call, but some dereference it with !!.
     */
    var bluetoothService: MainService? = null
    private var serviceConnection: ServiceConnection? = null
    /**
     * Set when connecting has to switch Bluetooth on first.
     */
    private var isNeedFindDevice = false
    /**
     * Holds Connected only when setting that state on the view model threw; onResume replays it,
     * and each onStateChanged call resets it to BluetoothOff.
     */
    private var bluetoothViewModelState: BluetoothViewState = BluetoothViewState.BluetoothOff
    lateinit var navController: NavController
    private var adView: AdView? = null
    /**
     * Counts denied connect attempts in onConnectClick; from the third attempt on, the app
     * settings screen is opened as well.
     */
    var counter = 0
    /**
     * The single connection dialog shown for Connecting, Success and Failed; it is replaced each
     * time a new state arrives.
     */
    private var connectionRequestDialog: Dialog? = null
    private var appBarConfiguration: AppBarConfiguration? = null

    @Inject
    lateinit var dataBase: DataBaseSmartWatch

    /**
     * Created and initialised in onCreate and torn down in onDestroy after super.onDestroy.
     */
    lateinit var billingHelper: BillingHelper
    /**
     * Mirrors the billing LiveData; defaults to false until the first value arrives, so ads and
     * pro entry points show until billing reports otherwise.
     */
    var isPro = false
    private var isConnectPermissionRequested = false

    /**
     * Registered with LocalBroadcastManager in startService, so only in-process broadcasts with
     * the close action reach it; it unbinds the service before finishing.
     */
    private val broadcastReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            if (intent?.action == Constants.CLOSE_MAIN_ACTIVITY) {
                stopService()
                finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Preferences must exist before the theme is chosen on the next lines.
        sharedPreferences =
            SharedPreferences(this)
        window?.statusBarColor = Utils.getColorFromTheme(baseContext, R.color.black)
        // Theme is applied before the binding is inflated, so the inflated views pick up the
        // stored theme.
        setTheme(sharedPreferences.mainTheme())
        binding = ActivityMainBinding.inflate(layoutInflater)

        setSupportActionBar(binding.toolbar)
        setContentView(binding.root)
        // Starts and binds the service before the navigation setup; bluetoothService stays null
        // until the asynchronous onServiceConnected callback runs.
        startService()
        // Clearing the tint keeps the bottom navigation icons in their own drawable colours.
        binding.navView.itemIconTintList = null
        navController = (supportFragmentManager.findFragmentById(
            R.id.container_fragments
        ) as NavHostFragment).navController

        // These three destinations are treated as top level, so the toolbar shows no up arrow on
        // them; the fallback listener returns false when there is nothing left to pop.
        val appBarConfiguration = AppBarConfiguration.Builder(
            setOf(
                R.id.homeFragment,
                R.id.appsSettingsFragment,
                R.id.settingsFragment,
            )
        ).setOpenableLayout(null)
            .setFallbackOnNavigateUpListener { false }
            .build()

        setupActionBarWithNavController(
            navController, appBarConfiguration
        )
        binding.navView.setupWithNavController(navController)
        billingHelper = BillingHelper(this)
        billingHelper.init()
        // Each billing update stores the pro flag, saves it to preferences under TEST_PRO and
        // loads an interstitial for non-pro users.
        billingHelper.isPro().observe(this) { isPro ->
            this.isPro = isPro ?: false
            sharedPreferences.putValue("TEST_PRO", isPro ?: false)
            if (!this.isPro) ApplovinInterstitial.load(this)
            // Pro banners and icons are hidden only on the phone UI and only when billing reports
            // true; a null value counts as not pro.
            if (!UIHelperOfSmartWatch.isWatch && isPro == true) {
                gone(binding.llGetProBanner)
                gone(binding.flAdBanner)
                gone(binding.ivGetPro)
            }
        }

        // The error toast appears only when getContentIfNotHandled yields non-null content.
        billingHelper.getSkuQueryError()
            .observe(this) { event: Event<String?>? ->
                val content = event?.getContentIfNotHandled()
                if (content != null) {
                    showToast(this, getString(R.string.some_error_occurred))
                }
            }

        // The tutorial opens with fade animations in both directions and an analytics event is
        // sent on each tap.
        binding.ivGuide.setOnClickListener {
            navController.navigate(
                R.id.onBoardingTutorialFragment, null, NavOptions.Builder()
                    .setEnterAnim(android.R.anim.fade_in)
                    .setExitAnim(android.R.anim.fade_out)
                    .setPopEnterAnim(android.R.anim.fade_in)
                    .setPopExitAnim(android.R.anim.fade_out).build()
            )

            Logger.sendEvent(this, AnalyticsEvent.HOME_GUIDE_CLICK)
        }
        binding.ivTheme.setOnClickListener {
            navController.navigate(R.id.applicationThemesFragment)
            // An interstitial is shown after navigating to the themes screen only when InterLogic
            // allows it and the user is not pro.
            if (InterLogic.canShow() && !isPro) ApplovinInterstitial.show(this)
        }
        binding.llGetProBanner.setOnClickListener {
            navToPurchaseInsideFragment(navController)
        }
        binding.ivGetPro.setOnClickListener {
            navToPurchaseInsideFragment(navController)
        }
        binding.llGetProBanner.setOnClickListener {
            navToPurchaseInsideFragment(navController)
        }

        // Connection toasts are shown only on the phone UI.
        bluetoothStateViewModel.bluetoothState
            .observe(this) { bluetoothViewState: BluetoothViewState ->
                if (bluetoothViewState == BluetoothViewState.Failed) {
                    if (!UIHelperOfSmartWatch.isWatch)
                        showToast(this@MainActivity, "Connect failed")
                } else if (bluetoothViewState == BluetoothViewState.Connected) {
                    if (!UIHelperOfSmartWatch.isWatch) {
                        // The success toast waits 1000 ms and reads connectedDeviceName at that
                        // moment rather than when Connected arrived.
                        Handler(Looper.getMainLooper()).postDelayed(
                            {
                                showToast(
                                    this@MainActivity,
                                    "Connect to ${bluetoothService?.connectedDeviceName} successfully"
                                )
                            }, 1000
                        )
                    }
                }
            }
        // The banner is tried only once per activity creation, here at the end of onCreate.
        showBannerOrPro()

    }
    /**
     * Applies one screen's chrome in a single call; every flag defaults to showing its element, so
     * callers pass only what differs. For example, homeFragment passes only the title, so toolbar,
     * guide, theme and navigation are visible, while the ad area and pro icon still depend on
     * isPro. A titleStringId of 0 hides the header.
     */
    private fun showAdditionalInformation(
        titleStringId: Int = 0,
        fullToolbar: Boolean = true,
        tutorialIconVisibility: Boolean = true,
        changeThemeIconVisibility: Boolean = true,
        proIconVisibility: Boolean = true,
        adLayoutVisibility: Boolean = true,
        navViewVisibility: Boolean = true
    ) {
        // Ads are shown only when the screen allows them and the user is not pro.
        if (adLayoutVisibility && !isPro) visible(binding.llAd) else gone(binding.llAd)
        if (titleStringId == 0) gone(binding.tvFragmentHeader) else {
            visible(binding.tvFragmentHeader)
            binding.tvFragmentHeader.text = getString(titleStringId)
        }
        if (!fullToolbar) {
            gone(binding.toolbar)
        } else visible(binding.toolbar)
        if (!changeThemeIconVisibility) {
            gone(binding.ivTheme)
        } else visible(binding.ivTheme)
        if (!tutorialIconVisibility) {
            gone(binding.ivGuide)
        } else visible(binding.ivGuide)
        if (proIconVisibility && !isPro) {
            visible(binding.ivGetPro)
        } else gone(binding.ivGetPro)
        if (navViewVisibility) {
            visible(binding.navView)
        } else gone(binding.navView)
    }

    override fun onSupportNavigateUp(): Boolean {
        return navController.navigateUp(
            appBarConfiguration!!,
        ) || super.onSupportNavigateUp()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's home button is routed through onBackPressed so it follows the same
        // purchase-screen and top-level rules as the system back key.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        val id = navController.currentDestination?.id
        // Back is ignored on purchase screens, so the user has to leave them through their own
        // controls.
        if (
            id == R.id.purchaseBeforeTutorialFragment
            || id == R.id.purchaseAfterTutorialFragment
            || id == R.id.purchaseOfferFragment
        ) return
        // On top-level destinations, including the watch home screen, back closes the activity
        // instead of popping the stack.
        if (id == R.id.homeFragment
            || id == R.id.appsSettingsFragment
            || id == R.id.settingsFragment
            || id == R.id.watchHomeFragment
        ) {
            finish()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Tries the banner ad only after the tutorial is finished; a loaded banner replaces the
     * get-pro banner and a failed load brings the get-pro banner back.
     */
    private fun showBannerOrPro() {
        if (sharedPreferences.getBool("TUTORIAL_FINISH")) {
            ApplovinBanner.show(
                binding.flAdBanner,
                object : ApplovinBanner.OnBannerListener {
                    override fun onSuccess() {
                        gone(binding.llGetProBanner)
                        visible(binding.flAdBanner)
                    }

                    override fun onError() {
                        visible(binding.llGetProBanner)
                        gone(binding.flAdBanner)
                    }
                },
            )
        }
        adView = AdView(this)
    }

    override fun onResume() {
        super.onResume()
        // The destination listener is attached only while the activity is resumed, so chrome is
        // updated only for destinations reached in that window.
        navController.addOnDestinationChangedListener(listener)
        try {
            // Replays a Connected state that could not be set on the view model while the UI was
            // unavailable; see the catch in onStateChanged.
            if (bluetoothViewModelState == BluetoothViewState.Connected) {
                bluetoothStateViewModel.setState(BluetoothViewState.Connected)
            }
        } catch (_: IllegalArgumentException) {

        }
    }

    override fun onPause() {
        super.onPause()
        // Paired with onResume so the listener is not attached twice.
        navController.removeOnDestinationChangedListener(listener)
    }


    override fun onDestroy() {
        (application as App).clearAd()
        // Unregisters the receiver registered in startService before the service is unbound.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(broadcastReceiver)
        // The service is unbound before super.onDestroy.
        stopService()
        super.onDestroy()
        // Billing cleanup runs after super.onDestroy.
        billingHelper.onDestroy()
    }

    /**
     * Starts MainService as a foreground service so it keeps running on its own, then binds to it
     * to get a direct reference; the close-activity receiver is registered here too, so each
     * startService call must be matched by the cleanup in onDestroy.
     */
    private fun startService() {
        serviceConnection = object : ServiceConnection {
            // The binder is cast to MainService.MyBinder, so this connection only works with that
            // service's local binder; after the listener is added, updateState reports an existing
            // connection.
            override fun onServiceConnected(componentName: ComponentName, iBinder: IBinder) {
                val binder = iBinder as MainService.MyBinder
                bluetoothService = binder.getService()
                bluetoothService?.addListener(this@MainActivity)
                updateState()
            }
            // Called when the service process is lost unexpectedly, not on a normal unbind.
            override fun onServiceDisconnected(componentName: ComponentName) {
                bluetoothService?.disconnect()
            }
        }
        // Notification channels are created before the service is started in the foreground.
        NotificationHelper.createChannels(this)
        val intent = Intent(this, MainService::class.java)
        ContextCompat.startForegroundService(this, intent)
        // BIND_AUTO_CREATE would also create the service if it was not yet running.
        bindService(intent, serviceConnection!!, BIND_AUTO_CREATE)
        val bm: LocalBroadcastManager = LocalBroadcastManager.getInstance(this)
        val iF = IntentFilter()
        iF.addAction(Constants.CLOSE_MAIN_ACTIVITY)
        bm.registerReceiver(broadcastReceiver, iF)
    }

    /**
     * Unbinds only when a service reference exists; before onServiceConnected has run, or after a
     * previous call, this does nothing.
     */
    private fun stopService() {
        bluetoothService?.let { service ->
            service.removeListener(this)
            unbindService(serviceConnection!!)
            bluetoothService = null
            serviceConnection = null
        }
    }

    /**
     * Maps the numeric codes from MainService and the platform's BluetoothAdapter state constants
     * onto view-model states. Codes not listed fall to the empty else branch and are ignored.
     */
    override fun onStateChanged(state: Int) {
        // A newer state replaces any Connected kept for onResume to replay.
        bluetoothViewModelState = BluetoothViewState.BluetoothOff
        // Numeric codes are the connection states reported by MainService
        when (state) {
            // Codes 1 and 22 both mean Connecting.
            1,
            22 -> bluetoothStateViewModel.setState(
                BluetoothViewState.Connecting
            )

            // Codes 2 and 33 both mean Connected; on the phone UI any open dialog is dismissed and
            // a Success dialog is shown.
            2,
            33 -> {
                try {
                    bluetoothStateViewModel.setState(BluetoothViewState.Connected)
                    if (!UIHelperOfSmartWatch.isWatch) {
                        connectionRequestDialog?.let { if (it.isShowing) it.dismiss() }
                        connectionRequestDialog =
                            with(DialogStateConnection) { connectionRequestDialog(DialogViewState.Success, isPro) }
                        connectionRequestDialog?.show()
                    }
                } catch (_: Throwable) {
                    // If anything above throws, Connected is kept so onResume can set it again
                    // later.
                    bluetoothViewModelState = BluetoothViewState.Connected
                }
            }
            // Code 44 marks a failed connection; the Failed dialog is built only if a connection
            // dialog was shown before, and it is shown only while the device search screen is on
            // top.
            44 -> {
                bluetoothStateViewModel.setState(BluetoothViewState.Failed)
                if (!UIHelperOfSmartWatch.isWatch) {
                    if (connectionRequestDialog == null)
                        return
                    if (connectionRequestDialog!!.isShowing)
                        connectionRequestDialog!!.dismiss()
                    connectionRequestDialog =
                        with(DialogStateConnection) { connectionRequestDialog(DialogViewState.Failed, isPro) }
                    if (navController.currentDestination?.id == R.id.findDevicesFragment)
                        connectionRequestDialog!!.show()
                }
            }

            3 -> bluetoothStateViewModel.setState(
                BluetoothViewState.Disconnecting
            )

            0 -> bluetoothStateViewModel.setState(
                BluetoothViewState.Disconnected
            )

            // The adapter's OFF, TURNING_ON, ON and TURNING_OFF constants have different values
            // from the service's own codes above, so both kinds of code can share this one when.
            BluetoothAdapter.STATE_OFF, BluetoothAdapter.STATE_TURNING_OFF -> bluetoothStateViewModel.setState(BluetoothViewState.BluetoothOff)
            BluetoothAdapter.STATE_ON -> bluetoothStateViewModel.setState(BluetoothViewState.BluetoothOn)
            BluetoothAdapter.STATE_TURNING_ON -> bluetoothStateViewModel.setState(BluetoothViewState.TurningOn)
            else -> {}
        }
    }

    /**
     * postValue lets the service report discovery changes from any thread; the value reaches
     * observers on the main thread.
     */
    override fun onDiscoverModeChanged(isDiscovering: Boolean) {
        bluetoothStateViewModel.isDiscovering().postValue(isDiscovering)
    }

    /**
     * Empty messages are dropped; otherwise the message and the service's full message list are
     * pushed to the view model.
     */
    override fun onNewMessage(message: String) {
        if (message != null && message != "") {
            try {
                if (UIHelperOfSmartWatch.isWatch) {
                    // On the watch UI the timer is used only as a 3-second delay; the message
                    // screen is opened when it finishes, unless it is already on top.
                    object : CountDownTimer(3000, 1000) {
                        override fun onTick(millisUntilFinished: Long) {}
                        override fun onFinish() {
                            if (navController.currentDestination?.id != R.id.watchMessageFragment)
                                navController.navigate(R.id.watchMessageFragment)
                        }
                    }.start()
                }
            } catch (_: IllegalArgumentException) {

            }
            // This runs right away, so the message reaches the view model before the delayed
            // navigation.
            bluetoothStateViewModel.onNewMessage(message)
            bluetoothStateViewModel.updateMessageList(
                bluetoothService!!.messages
            )
        }

    }

    /**
     * Logs every stored message after a successful write.
     */
    override fun onWriteMessageSuccess() {
        for (e in bluetoothService!!.messages) {
            Log.d(ContentValues.TAG, "onWriteMessageSuccess: $e")
        }
    }

    override fun onSendMessage(message: String) {
        if (message?.isNotEmpty() == true) {
            // Empty messages are not sent; the app's own package name goes with each message.
            bluetoothService?.sendMessage(message, packageName)
        }
    }

    /**
     * Toggles Bluetooth by asking the service for the opposite of its current state. When
     * Bluetooth was off and auto-reconnect is on, the last saved device is reconnected 1000 ms
     * later, giving the adapter time to turn on. An empty saved value skips the reconnect, and any
     * exception from preference access is swallowed.
     */
    override fun onEnableBTClick() {
        bluetoothService?.let {
            val isBluetoothEnabled = it.isBluetoothEnabled
            it.setBluetoothState(this, !isBluetoothEnabled)
            if (!isBluetoothEnabled) {
                try {
                    val lastConnectedDeviceName =
                        sharedPreferences.getString("LAST_CONNECTED_DEVICE")
                    if (sharedPreferences.getBool("AUTO_RECONNECT")
                        && lastConnectedDeviceName != ""
                    ) {
                        Handler(Looper.getMainLooper()).postDelayed(
                            {
                                // The service may have been unbound during the delay, so it is
                                // checked again here.
                                if (bluetoothService != null) {
                                    bluetoothService!!.connect(
                                        lastConnectedDeviceName
                                    )
                                }
                            }, 1000
                        )
                    }
                } catch (_: Exception) {
                }
            }
        }
    }

    override fun onDiscoverClick() {
        val discoverableIntent = Intent(BluetoothAdapter.ACTION_REQUEST_DISCOVERABLE)
        // Asks on Android 12+ when either permission is missing; otherwise the system
        // discoverable prompt is launched directly.
        if ((ActivityCompat.checkSelfPermission(baseContext, Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(
                baseContext,
                Manifest.permission.BLUETOOTH_ADVERTISE,
            ) != PackageManager.PERMISSION_GRANTED) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
        ) {
            // Requests both permissions under one request code; the discoverable prompt is not
            // launched here after the request, so it needs a second tap once they are granted.
            ActivityCompat.requestPermissions(
                this,
                arrayOf(
                    Manifest.permission.BLUETOOTH_CONNECT,
                    Manifest.permission.BLUETOOTH_ADVERTISE,
                ),
                Constants.ManifestRequestCodes.BLUETOOTH_ADVERTISE_REQUEST_CODE,
            )
        } else startActivity(discoverableIntent)
    }

    /**
     * Connect button handler. Permissions are checked first: on Android 12 and later scan, connect
     * and fine location are required, and on older versions only fine location. After that the
     * button either disconnects or starts the device search.
     */
    override fun onConnectClick() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (ContextCompat.checkSelfPermission(
                    baseContext,
                    Manifest.permission.ACCESS_FINE_LOCATION,
                ) != PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(
                    baseContext,
                    Manifest.permission.BLUETOOTH_CONNECT,
                ) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(
                    baseContext,
                    Manifest.permission.BLUETOOTH_SCAN,
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                // The counter is incremented on every denied attempt. For example, the first two
                // taps only request permissions (counter 1 and 2), while the third makes the
                // counter 3, which is above 2, so the app's system settings page opens as well.
                // The request below still runs in both cases.
                if (++counter > 2) {
                    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    val uri = Uri.fromParts("package", packageName, null)
                    intent.data = uri
                    startActivity(intent)
                }
                ActivityCompat.requestPermissions(
                    this,
                    arrayOf(
                        Manifest.permission.BLUETOOTH_SCAN,
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.BLUETOOTH_CONNECT,
                    ),
                    123,
                )
                return
            }
        } else if (ContextCompat.checkSelfPermission(baseContext, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            if (++counter > 2) {
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                val uri = Uri.fromParts("package", packageName, null)
                intent.data = uri
                startActivity(intent)
            }
            ActivityCompat.requestPermissions(
                this,
                arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                123,
            )
            return
        }

        // Helper states 33 and 22 make this button disconnect, and the saved last device is
        // cleared so a later Bluetooth toggle does not reconnect it.
        if (bluetoothService?.getHelperState() == 33 ||
            bluetoothService?.getHelperState() == 22
        ) {
            bluetoothService?.disconnect()
            sharedPreferences.putValue("LAST_CONNECTED_DEVICE", "")
        } else {
            // A second location check through Utils; the flag records that the request came from
            // connecting.
            if (!locationPermissionsGranted(baseContext)) {
                isConnectPermissionRequested = true
                requestLocationPermission(this)
                return
            }
            // With Bluetooth off, the service is asked to turn it on and isNeedFindDevice is set
            // instead of navigating.
            if (!bluetoothService!!.isBluetoothEnabled) {
                isNeedFindDevice = true
                bluetoothService?.setBluetoothState(this, true)
            } else {
                // This navigation action starts from homeFragment, so it is meant to be used while
                // home is the current destination.
                val action = HomeFragmentDirections.actionHomeFragmentToFindDevicesFragment()
                navigateWithSlideAnimation(navController, action)
            }
        }
    }

    /**
     * Requires Bluetooth to be on. It then fires an implicit intent with the fixed action and this
     * app's package name as an extra. If no activity resolves the intent, a store listing is
     * opened instead.
     */
    override fun onQrClick() {
        if (!bluetoothService!!.isBluetoothEnabled) {
            showToast(this,getString(R.string.please_enable_bt))
            return
        }
        val sendIntent = Intent()
        sendIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        sendIntent.action = "com.qr.code.reader.sample"
        sendIntent.putExtra("OPENED_APP", packageName)
        if (sendIntent.resolveActivity(packageManager) != null) startActivity(sendIntent) else {
            val storeIntent = Intent(Intent.ACTION_VIEW)
            storeIntent.data = Uri.parse("https://play.google.com/store/apps/details?id=com.qr.code.reader.sample")
            startActivity(storeIntent)
        }
    }

    /**
     * Asks the service to connect and, on the phone UI, replaces connectionRequestDialog with a
     * Connecting dialog. onStateChanged later swaps it for Success or Failed.
     */
    fun connectToDevice(address: String) {
        bluetoothService?.connect(address)
        if (!UIHelperOfSmartWatch.isWatch) {
            connectionRequestDialog =
                with(DialogStateConnection) { connectionRequestDialog(DialogViewState.Connecting, isPro) }
            connectionRequestDialog?.let {
                if (it.isShowing)
                    it.dismiss()
                it.show()
            }
        }
    }

    /**
     * Runs right after binding. When the service already reports a connected device and
     * auto-reconnect is on, it shows a toast and sets Connected without waiting for a state
     * callback.
     */
    fun updateState(){
        if (bluetoothService?.connectedDeviceName!! != ""){
            if (sharedPreferences.getBool("AUTO_RECONNECT")){
                val toastMsg = getString(
                    R.string.device_status_connected_with_name,
                    bluetoothService?.connectedDeviceName,
                )
                showToast(this,toastMsg)
                bluetoothStateViewModel.setState(BluetoothViewState.Connected)
            }
        }
    }
    /**
     * Reconfigures the chrome for each destination; destinations not listed keep whatever the
     * previous screen set.
     */
    private val listener = OnDestinationChangedListener{ controller, destination, arguments ->
        when (destination.id) {
            R.id.onBoardingTutorialFragment -> {
                showAdditionalInformation(
                    fullToolbar = false,
                    tutorialIconVisibility = false,
                    changeThemeIconVisibility = false,
                    proIconVisibility = false,
                    adLayoutVisibility = false,
                    navViewVisibility = false
                )
            }

            // Home shows every element, and the ad area still stays hidden for pro users.
            R.id.homeFragment -> {
                showAdditionalInformation(R.string.app_name, adLayoutVisibility = true)
            }

            R.id.appsSettingsFragment -> {
                showAdditionalInformation(
                    R.string.title_apps_settings, tutorialIconVisibility = false
                )
            }

            // Watch screens only hide the ad area and leave the rest of the chrome unchanged.
            R.id.watchHomeFragment,
            R.id.watchConnectedFragment,
            R.id.watchFlashlightFragment,
            R.id.watchMessageFragment,
            R.id.watchQRFragment -> {
                gone(binding.llAd)
            }

            // Purchase screens hide all chrome, matching the back-button block in onBackPressed.
            R.id.purchaseAfterTutorialFragment,
            R.id.purchaseBeforeTutorialFragment,
            R.id.purchaseInsideApplicationFragment,
            R.id.purchaseOfferFragment -> {
                showAdditionalInformation(
                    fullToolbar = false,
                    tutorialIconVisibility = false,
                    changeThemeIconVisibility = false,
                    proIconVisibility = false,
                    adLayoutVisibility = false,
                    navViewVisibility = false
                )
            }

            R.id.settingsFragment -> {
                showAdditionalInformation(
                    R.string.title_settings, tutorialIconVisibility = false
                )
            }

            R.id.applicationThemesFragment -> {
                showAdditionalInformation(
                    R.string.title_applications,
                    changeThemeIconVisibility = false,
                    proIconVisibility = false,
                    adLayoutVisibility = false,
                    navViewVisibility = false,
                    tutorialIconVisibility = false
                )
            }

            R.id.findDevicesFragment -> {
                showAdditionalInformation(
                    R.string.title_find_devices_fragment,
                    changeThemeIconVisibility = false,
                    proIconVisibility = false,
                    adLayoutVisibility = false,
                    navViewVisibility = false,
                    tutorialIconVisibility = false
                )
            }

            R.id.notificationThemesFragment -> {
                showAdditionalInformation(
                    R.string.title_notification,
                    changeThemeIconVisibility = false,
                    proIconVisibility = false,
                    adLayoutVisibility = false,
                    navViewVisibility = false,
                    tutorialIconVisibility = false
                )
            }

            R.id.splashFragment -> {
                showAdditionalInformation(
                    fullToolbar = false,
                    tutorialIconVisibility = false,
                    changeThemeIconVisibility = false,
                    proIconVisibility = false,
                    adLayoutVisibility = false,
                    navViewVisibility = false
                )
            }

            else -> return@OnDestinationChangedListener
        }
    }
}

/*
 * Runs the home screen of the Bluetooth notifier: it shows whether Bluetooth is on, whether the
 * device is discoverable and whether a watch is connected, and it lets the user send a text
 * message or start a connection. UI state comes from an activity-scoped BluetoothStateViewModel
 * that observes the MainService held by MainActivity. Button clicks go back to the activity
 * through ServiceCallbacks, and some of them first show an interstitial ad for non-PRO users. A
 * first-run guide disables every control but one and draws a fader around it until TUTORIAL_FINISH
 * is stored. Preferences record first open, notification access, install time and whether the
 * purchase offer has been shown.
 */
package com.smart.watch.app.developer.bt.notifier.ui.fragment.home

import android.Manifest
import android.app.Dialog
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.PorterDuff
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.smart.watch.app.developer.bt.notifier.R
import com.smart.watch.app.developer.bt.notifier.ads.ApplovinInterstitial
import com.smart.watch.app.developer.bt.notifier.analitics.Event
import com.smart.watch.app.developer.bt.notifier.analitics.Logger
import com.smart.watch.app.developer.bt.notifier.databinding.FragmentHomeBinding
import com.smart.watch.app.developer.bt.notifier.db.DataBaseSmartWatch
import com.smart.watch.app.developer.bt.notifier.message_service.MainService
import com.smart.watch.app.developer.bt.notifier.ui.activity.MainActivity
import com.smart.watch.app.developer.bt.notifier.ui.activity.ServiceCallbacks
import com.smart.watch.app.developer.bt.notifier.ui.dialog.NotificationPermissionDialog
import com.smart.watch.app.developer.bt.notifier.utils.BluetoothViewState
import com.smart.watch.app.developer.bt.notifier.utils.Constants
import com.smart.watch.app.developer.bt.notifier.utils.Dialogs
import com.smart.watch.app.developer.bt.notifier.utils.InterLogic
import com.smart.watch.app.developer.bt.notifier.utils.SharedPreferences
import com.smart.watch.app.developer.bt.notifier.utils.Utils
import com.smart.watch.app.developer.bt.notifier.utils.ViewFaderUtil
import com.smart.watch.app.developer.bt.notifier.utils.ViewSelectionUtils
import com.smart.watch.app.developer.bt.notifier.utils.getColorFromAttr
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class HomeFragment : Hilt_HomeFragment() {
    /**
     * Scoped to the activity, so this fragment and any other fragment of MainActivity share one
     * instance and one Bluetooth state.
     */
    private val bluetoothStateViewModel: BluetoothStateViewModel by activityViewModels()
    /**
     * Holds the view binding only between onCreateView and onDestroyView; it is cleared there so
     * the destroyed view tree is not kept alive.
     */
    private var _binding: FragmentHomeBinding? = null
    /**
     * Copied from MainActivity in onCreateView; it stays null when the activity has no service at
     * that moment, and every use goes through a null check.
     */
    private var bluetoothService: MainService? = null

    /**
     * Set in onAttach, so it is ready before onCreateView installs the click listeners that call
     * it.
     */
    private lateinit var serviceCallbacks: ServiceCallbacks
    /**
     * Only updateState reads and clears this flag.
     */
    private var isNeedFindDevice = false


    private lateinit var sharedPreferences: SharedPreferences
    /**
     * Built in each onCreateView; checkNotificationsEnabled, onResume and the end of onCreateView
     * show or dismiss it according to notification-listener access.
     */
    private lateinit var tutorialDialog: Dialog
    /**
     * Shown when the connect button disconnects, and dismissed when the state observer later
     * reports Disconnected.
     */
    private lateinit var disconnectingDialog: Dialog
    /**
     * Throws if read before onCreateView or after onDestroyView, so it must only be used while the
     * view exists.
     */
    private val binding get() = _binding!!

    @Inject
    lateinit var database: DataBaseSmartWatch
    /**
     * The cast means the host activity must be MainActivity; any other host throws
     * ClassCastException at attach time.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        serviceCallbacks = requireActivity() as MainActivity
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentHomeBinding.inflate(inflater, container, false)

        // The view model is only initialised when the activity already has a service; otherwise
        // the Bluetooth observers below rely on whatever the shared view model already holds.
        if ((requireActivity() as MainActivity).bluetoothService != null) {
            bluetoothService = (requireActivity() as MainActivity).bluetoothService
            bluetoothStateViewModel.init(bluetoothService!!)
        }
        sharedPreferences = SharedPreferences(context = requireContext())
        // Stores the current PRO flag of the activity under TEST_PRO on each view creation.
        sharedPreferences.putValue("TEST_PRO", (requireActivity() as MainActivity).isPro)
        // Both dialogs are created before the binding block, because the observers and click
        // listeners below dismiss or show them.
        tutorialDialog = Dialogs.showTutorialDialog(this, layoutInflater, requireContext())
        disconnectingDialog = Dialogs.disconnectingDialog(this, layoutInflater)

        // FIRST_OPEN reads false until it is first written, so the FIRST_OPEN event is sent once
        // per install.
        if (!sharedPreferences.getBool("FIRST_OPEN")) {
            sharedPreferences.putValue("FIRST_OPEN", true)
            Logger.sendEvent(requireContext(), Event.FIRST_OPEN)
        }

        // A non-PRO user with a stored theme key above zero has the default theme written back.
        // After 500 ms the activity is finished and restarted with both transition animations set
        // to 0, so the new theme applies without a visible animation.
        if (!(requireActivity() as MainActivity).isPro) {
            if (sharedPreferences.getInt("MAIN_THEME_KEY") > 0) {
                Handler(Looper.getMainLooper()).postDelayed({
                    (requireActivity() as MainActivity).let {
                        sharedPreferences.changeMainTheme(theme = R.style.Theme_Number_One)
                        (requireActivity() as MainActivity).setTheme(R.style.Theme_Number_One)
                        it.finish()
                        it.overridePendingTransition(0, 0)
                        it.startActivity(it.intent)
                        it.overridePendingTransition(0, 0)
                        Utils.showToast(requireContext(), "Sorry, but your aren't PRO user...")
                    }
                }, 500)
            }
        }

        binding.apply {

            // Sets the enabled look at once when the service reports Bluetooth on, before the
            // first observer callback arrives; the disabled look is left to the layout and the
            // observer.
            bluetoothService?.let {

                if (it.isBluetoothEnabled) {
                    tvStatus.text = getString(R.string.turned_on)
                    llBluetooth.setBackgroundResource(R.drawable.btn_bluetooth_enable)
                    ivHomeBluetooth.setBackgroundResource(R.drawable.ic_round_home_bluetooth_enable)
                    ivHomeBluetooth.setColorFilter(
                        requireContext().getColorFromAttr(
                            R.attr.home_bluetooth_icon_selected
                        ), PorterDuff.Mode.SRC_IN
                    )
                    tvBluetoothStatus.setTextColor(
                        requireContext().getColorFromAttr(
                            R.attr.home_bluetooth_icon_background_selected
                        )
                    )
                    tvBluetoothStatus.text = getString(R.string.disable_bluetooth)
                }
            }

            // Observed with viewLifecycleOwner, so callbacks stop when the view is destroyed and
            // the binding is never touched after onDestroyView.
            bluetoothStateViewModel.bluetoothState.observe(viewLifecycleOwner) {
                when (it) {
                    // The transitional and failed states change nothing, so the screen keeps
                    // showing the last settled state until a settled one arrives.
                    BluetoothViewState.Disconnecting, BluetoothViewState.Failed, BluetoothViewState.TurningOff, BluetoothViewState.TurningOn -> {

                    }
                    BluetoothViewState.BluetoothOn -> {
                        bluetoothViewState(stateMessage = getString(R.string.turned_on))
                        focusConnectButton()
                    }
                    BluetoothViewState.BluetoothOff -> {
                        bluetoothViewState(isActive = false, stateMessage = (getString(R.string.turned_off)))
                        focusConnectButton()
                    }
                    is BluetoothViewState.Connecting -> {

                    }
                    // Changes the connect button to its disconnect look and puts the connected
                    // device name in the status text. With no service the status text is left
                    // unchanged.
                    BluetoothViewState.Connected -> {

                        tvConnect.text = requireContext().getString(R.string.disconnect)
                        llConnect.setBackgroundResource(R.drawable.btn_connect_enable)
                        ivHomeConnect.setBackgroundResource(R.drawable.ic_round_home_connect_enable)
                        ivHomeConnect.setColorFilter(
                            requireContext().getColorFromAttr(
                                R.attr.home_connect_icon_selected
                            ), PorterDuff.Mode.SRC_IN
                        )
                        tvConnect.setTextColor(
                            requireContext().getColorFromAttr(
                                R.attr.home_connect_icon_background_selected
                            )
                        )

                        bluetoothService?.let {
                            bluetoothViewState(
                                stateMessage = "Connected to\n"
                                        + it.connectedDeviceName
                            )
                        }
                        focusConnectButton()
                    }
                    // Resets the connect button to its connect look. It also closes the
                    // disconnecting dialog opened by the connect click, so that dialog stays up
                    // until this state is reached.
                    BluetoothViewState.Disconnected -> {
                        bluetoothViewState(stateMessage = (getString(R.string.disconnected)))

                        if (disconnectingDialog.isShowing) disconnectingDialog.dismiss()

                        tvConnect.text = requireContext().getString(R.string.connect_a_device)
                        llConnect.setBackgroundResource(R.drawable.btn_connect_disable)
                        ivHomeConnect.setBackgroundResource(R.drawable.ic_round_home_connect_disable)
                        ivHomeConnect.setColorFilter(
                            requireContext().getColorFromAttr(
                                R.attr.home_connect_icon_unselected
                            ), PorterDuff.Mode.SRC_IN
                        )
                        tvConnect.setTextColor(
                            requireContext().getColorFromAttr(
                                R.attr.home_connect_icon_background_unselected
                            )
                        )
                    }
                }
            }

            // True gives the discoverable look and false gives the make-discoverable look; each
            // branch sets text, background, icon tint and text colour, so every switch sets all
            // four.
            bluetoothStateViewModel.isDiscovering().observe(viewLifecycleOwner) {
                val context = requireContext()
                if (it) {
                    tvDiscoverable.text = context.getString(R.string.discoverable)
                    llDiscoverable.setBackgroundResource(R.drawable.btn_discoverable_enable)
                    ivHomeDiscoverable.setBackgroundResource(R.drawable.ic_round_home_discoverable_enable)
                    ivHomeDiscoverable.setColorFilter(
                        requireContext().getColorFromAttr(
                            R.attr.home_discoverable_icon_selected
                        ), PorterDuff.Mode.SRC_IN
                    )
                    tvDiscoverable.setTextColor(
                        requireContext().getColorFromAttr(
                            R.attr.home_discoverable_icon_background_selected
                        )
                    )

                } else {
                    tvDiscoverable.text = context.getString(R.string.make_discoverable)
                    llDiscoverable.setBackgroundResource(R.drawable.btn_discoverable_disable)
                    ivHomeDiscoverable.setBackgroundResource(R.drawable.ic_round_home_discoverable_disable)
                    ivHomeDiscoverable.setColorFilter(
                        requireContext().getColorFromAttr(
                            R.attr.home_discoverable_icon_unselected
                        ), PorterDuff.Mode.SRC_IN
                    )
                    tvDiscoverable.setTextColor(
                        requireContext().getColorFromAttr(
                            R.attr.home_discoverable_icon_background_unselected
                        )
                    )
                }
            }


            // Reads the callbacks once, so every click listener below uses the same activity
            // instance captured when the view was created.
            val callbacks = serviceCallbacks

            // The ad check runs before the connection check, so a non-PRO user may see an
            // interstitial even when nothing is sent.
            ivSendMessage.setOnClickListener {
                if (InterLogic.canShow() && !(requireActivity() as MainActivity).isPro) ApplovinInterstitial.show(
                    requireActivity()
                )
                // A message is sent only in the Connected state and only when the text is not
                // empty; after sending, the field is cleared and the keyboard hidden. Empty text
                // while connected does nothing.
                if (bluetoothStateViewModel.bluetoothState.value == BluetoothViewState.Connected) {
                    if (etMessage.text.toString().isNotEmpty()) {
                        callbacks.onSendMessage(etMessage.text.toString())
                        etMessage.text = Editable.Factory.getInstance().newEditable("")
                        Utils.hideKeyboard(this@HomeFragment)
                    }
                } else {
                    Toast.makeText(requireContext(), "Device not connected", Toast.LENGTH_SHORT)
                        .show()
                }
            }

            // The Bluetooth toggle call comes before the ad here, unlike the send and connect
            // buttons, where the ad comes first.
            llBluetooth.setOnClickListener {
                callbacks.onEnableBTClick()
                if (InterLogic.canShow() && !(requireActivity() as MainActivity).isPro) ApplovinInterstitial.show(
                    requireActivity()
                )
            }

            llDiscoverable.setOnClickListener {
                callbacks.onDiscoverClick()
                if (InterLogic.canShow() && !(requireActivity() as MainActivity).isPro) ApplovinInterstitial.show(
                    requireActivity()
                )
            }

            // Does nothing beyond the ad and the analytics event when no service is bound.
            llConnect.setOnClickListener {
                if (InterLogic.canShow() && !(requireActivity() as MainActivity).isPro) ApplovinInterstitial.show(
                    requireActivity()
                )

                Logger.sendEvent(requireContext(), Event.HOME_CONNECT_DEVICE_CLICK)

                bluetoothService?.let {
                    // in helper states 33 and 22 the button acts as disconnect
                    if (it.getHelperState() == 33 || it.getHelperState() == 22) {
                        it.disconnect()

                        // Clears the remembered device before the disconnecting dialog appears;
                        // the Disconnected observer branch later closes that dialog.
                        sharedPreferences.putValue("LAST_CONNECTED_DEVICE", "")
                        disconnectingDialog.show()

                    } else {
                        // Listener access is checked twice: first through
                        // NotificationManagerCompat, then through the secure setting in
                        // hasNotificationAccess. Connecting proceeds only when the first check
                        // passes.
                        if (!NotificationManagerCompat.getEnabledListenerPackages(requireContext())
                                .contains(requireContext().packageName)
                        ) {
                            //If Notification Permission Needed Open Settings
                            if (!hasNotificationAccess()) {
                                try {
                                    // Opens the system notification-listener settings. Any
                                    // exception from starting the screen is caught and dropped, so
                                    // the click then has no visible effect.
                                    startActivityForResult(
                                        Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS"),
                                        Constants.ManifestRequestCodes.NOTIFICATIONS_ENABLE_REQUEST_CODE
                                    )
                                } catch (e: Exception) {

                                }
                            } else {
                                // Reached when the secure setting lists the package but
                                // NotificationManagerCompat does not; this only refreshes the
                                // stored flag and the tutorial dialog.
                                checkNotificationsEnabled()
                            }

                        } else {
                            callbacks.onConnectClick()
                        }
                    }
                }

            }

            // The QR path needs location and Bluetooth permissions plus listener access before
            // callbacks.onQrClick runs.
            connectViaQr.setOnClickListener {
                if (InterLogic.canShow() && !(requireActivity() as MainActivity).isPro) ApplovinInterstitial.show(
                    requireActivity()
                )

                Logger.sendEvent(requireContext(), Event.ON_QR_LINK_CLICK)

                // Runs on every click, before and whatever the result of the permission check, so
                // it may request location permission or show the tutorial dialog even when the
                // click then stops.
                checkNotificationsEnabled()

                // Location and the Bluetooth permissions of this Android version (connect and scan
                // from Android 12, the older Bluetooth one before) must be granted; if any one is
                // missing the click ends silently here.
                if (ContextCompat.checkSelfPermission(
                        requireContext(), Manifest.permission.ACCESS_FINE_LOCATION
                    ) == PackageManager.PERMISSION_GRANTED && if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) ContextCompat.checkSelfPermission(
                        requireContext(), Manifest.permission.BLUETOOTH_CONNECT
                    ) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                        requireContext(), Manifest.permission.BLUETOOTH_SCAN
                    ) == PackageManager.PERMISSION_GRANTED else ContextCompat.checkSelfPermission(
                        requireContext(), Manifest.permission.BLUETOOTH
                    ) == PackageManager.PERMISSION_GRANTED
                ) {

                    if (!hasNotificationAccess()) {
                        try {
                            startActivityForResult(
                                Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS"),
                                Constants.ManifestRequestCodes.NOTIFICATIONS_ENABLE_REQUEST_CODE
                            )
                        } catch (e: Exception) {
                        }
                    } else {
                        callbacks.onQrClick()
                    }
                }
            }
        }



        // With listener access and the tutorial dialog showing, the dialog is only dismissed and
        // the guide is not drawn. In every other case the guide is drawn, and focusConnectButton
        // itself returns early once the tutorial is finished.
        if (NotificationManagerCompat.getEnabledListenerPackages(requireContext())
                .contains(requireContext().packageName)
        ) {
            if (tutorialDialog.isShowing) {
                tutorialDialog.dismiss()
            } else {
                focusConnectButton()
            }
        } else {
            focusConnectButton()
        }

        // Called after the view is built, so the stored theme may be reset here in the same pass
        // as the delayed restart above.
        checkProTheme()

        return binding.root
    }

    /**
     * Resets only the stored theme to the default for non-PRO users, and only when the network is
     * available; with no network the stored theme stays as it is. The running activity is not
     * restarted here.
     */
    private fun checkProTheme() {
        if (with(ViewFaderUtil) { requireContext().isNetworkAvailable() }) {
            if (!(requireActivity() as MainActivity).isPro) {

                SharedPreferences(requireContext()).changeMainTheme(theme = R.style.Theme_Number_One)

            }
        }
    }

    /**
     * Extension on the binding, so it can only be called while the binding exists. Active gives
     * the enabled Bluetooth look with a disable label; inactive gives the disabled look with an
     * enable label. Only the inactive branch calls focusConnectButton.
     */
    private fun FragmentHomeBinding.bluetoothViewState(
        isActive: Boolean = true,
        stateMessage: String
    ) {
        if (isActive) {
            tvStatus.text = stateMessage
            llBluetooth.setBackgroundResource(R.drawable.btn_bluetooth_enable)
            ivHomeBluetooth.setBackgroundResource(R.drawable.ic_round_home_bluetooth_enable)
            ivHomeBluetooth.setColorFilter(
                requireContext().getColorFromAttr(
                    R.attr.home_bluetooth_icon_selected
                ), PorterDuff.Mode.SRC_IN
            )
            tvBluetoothStatus.setTextColor(
                requireContext().getColorFromAttr(
                    R.attr.home_bluetooth_icon_background_selected
                )
            )

            tvBluetoothStatus.text = getString(R.string.disable_bluetooth)

        } else {
            tvStatus.text = stateMessage
            llBluetooth.setBackgroundResource(R.drawable.btn_bluetooth_disable)
            ivHomeBluetooth.setBackgroundResource(R.drawable.ic_round_home_bluetooth_disable)
            ivHomeBluetooth.setColorFilter(
                requireContext().getColorFromAttr(
                    R.attr.home_bluetooth_icon_unselected
                ), PorterDuff.Mode.SRC_IN
            )
            tvBluetoothStatus.setTextColor(
                requireContext().getColorFromAttr(
                    R.attr.home_bluetooth_icon_background_unselected
                )
            )

            tvBluetoothStatus.text = getString(R.string.enable_bluetooth)
            focusConnectButton()
        }

    }

    /**
     * Acts only when the state is 12 and isNeedFindDevice is set. It clears the flag, so a second
     * call with the same state does nothing.
     */
    private fun updateState(state: Int) {
        if (state == 12 && isNeedFindDevice) {
            isNeedFindDevice = false
            HomeFragmentDirections.actionHomeFragmentToFindDevicesFragment()
        }
    }


    /**
     * Reads listener access, stores it as NOTIFICATION_ENABLED and runs updateState in both
     * branches. With access, it requests location permission and redraws the guide unless the
     * tutorial is finished. Without access, the tutorial dialog is shown again.
     */
    private fun checkNotificationsEnabled() {
        val notificationEnable = NotificationManagerCompat.getEnabledListenerPackages(
            requireContext()
        ).contains(requireContext().packageName)

        if (notificationEnable) {
            sharedPreferences.putValue("NOTIFICATION_ENABLED", notificationEnable)

            if (tutorialDialog.isShowing) {
                tutorialDialog.dismiss()
            }
            bluetoothService?.let {
                updateState(it.getState())
            }

            Utils.requestLocationPermission(requireActivity() as MainActivity)

            if (!sharedPreferences.getBool("TUTORIAL_FINISH")) {
                focusConnectButton()
            }

        } else {
            // The flag is written in both branches, so after this call NOTIFICATION_ENABLED always
            // matches the current listener access.
            sharedPreferences.putValue("NOTIFICATION_ENABLED", notificationEnable)


            bluetoothService?.let {
                updateState(it.getState())
            }

            // Dismissing before show means a dialog already on screen is replaced rather than
            // shown twice.
            if (tutorialDialog.isShowing) {
                tutorialDialog.dismiss()
            }

            // Once the tutorial is finished, missing access no longer brings the tutorial dialog
            // back.
            if (sharedPreferences.getBool("TUTORIAL_FINISH")) return

            tutorialDialog.show()
        }
    }

    /**
     * Draws the first-run guide: it hides the activity's bottom navigation, toolbar and ad area,
     * leaves only one control enabled and draws a fader around it. Any exception inside the try
     * block is caught and dropped, so the guide is then not drawn.
     */
    private fun focusConnectButton() {

        val notificationEnable = NotificationManagerCompat.getEnabledListenerPackages(
            requireContext()
        ).contains(requireContext().packageName)
        // Either check returns once TUTORIAL_FINISH is set, whatever the listener access, so a
        // finished tutorial never hides the activity's bars or disables controls.
        if (sharedPreferences.getBool("TUTORIAL_FINISH") && notificationEnable) {
            return
        }

        try {

            if (sharedPreferences.getBool("TUTORIAL_FINISH")) {
                return
            }


            // The bars and ad area are set gone here, and nothing in this class shows them again.
            Utils.gone((requireActivity() as MainActivity).binding.navView)
            Utils.gone((requireActivity() as MainActivity).binding.toolbar)
            Utils.gone((requireActivity() as MainActivity).binding.llAd)

            // Target choice: no listener access gives the connect icon. Bluetooth on gives the
            // connect icon, with the QR link also enabled. Bluetooth off gives the Bluetooth
            // button. The adapter tells, as the service may not be bound yet.
            val targetToFadeOut = if (!notificationEnable) {
                enableViews(listOf(binding.ivHomeConnect))
                binding.ivHomeConnect
            } else if ((requireContext().getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter.isEnabled) {
                enableViews(listOf(binding.ivHomeConnect, binding.connectViaQr))
                binding.ivHomeConnect
            } else {
                enableViews(listOf(binding.llBluetooth))
                binding.llBluetooth
            }
            // A view that has not been laid out yet has zero width or height, so the fader waits
            // for the next global layout pass; otherwise it is drawn at once.
            if (targetToFadeOut.height == 0 || targetToFadeOut.width == 0) targetToFadeOut.viewTreeObserver.addOnGlobalLayoutListener(object :
                ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // The listener removes itself on its first call, so the fader is drawn once
                    // per focusConnectButton call and not on every later layout pass.
                    targetToFadeOut.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    val extraTargetToFadeOut: View? = null
                    extraTargetToFadeOut?.let {
                        it.viewTreeObserver.addOnGlobalLayoutListener(object :
                            ViewTreeObserver.OnGlobalLayoutListener {
                            override fun onGlobalLayout() {
                                it.viewTreeObserver.removeOnGlobalLayoutListener(this)
                                ViewSelectionUtils.drawFaderAroundTarget(
                                    requireActivity(),
                                    binding.clFragmentHome,
                                    targetToFadeOut,
                                    it
                                )
                            }
                        })
                    } ?: run {
                        ViewSelectionUtils.drawFaderAroundTarget(
                            requireActivity(),
                            binding.clFragmentHome,
                            targetToFadeOut
                        )
                    }
                }
            }) else {
                ViewSelectionUtils.drawFaderAroundTarget(
                    requireActivity(),
                    binding.clFragmentHome,
                    targetToFadeOut
                )
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Runs after onCreateView, so sharedPreferences and the dialogs are already set when this is
     * called.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Same theme check as in onCreateView; for a non-PRO user with a stored theme key above
        // zero, a second delayed restart is scheduled here.
        if (!(requireActivity() as MainActivity).isPro) {
            if (sharedPreferences.getInt("MAIN_THEME_KEY") > 0) {
                Handler(Looper.getMainLooper()).postDelayed({
                    (requireActivity() as MainActivity).let {
                        sharedPreferences.changeMainTheme(theme = R.style.Theme_Number_One)
                        (requireActivity() as MainActivity).setTheme(R.style.Theme_Number_One)
                        it.finish()
                        it.overridePendingTransition(0, 0)
                        it.startActivity(it.intent)
                        it.overridePendingTransition(0, 0)
                        Utils.showToast(it, "Sorry, but your aren't PRO user...")
                    }
                }, 500)
            }
        }

        // Runs on every view creation; it only prompts when the permission is missing.
        requestNotificationPermission()

        // The offer screen opens only when at least one day has passed since the stored install
        // time and OFFER_SHOWED is still false.
        if (getDaysAfterInstall()) {
            if (!sharedPreferences.getBool("OFFER_SHOWED")) Utils.navigateWithSlideAnimation(
                findNavController(),
                HomeFragmentDirections.actionHomeFragmentToPurchaseOfferFragment()
            )
        }
    }

    /**
     * Only needed from Android 13, where posting notifications is a runtime permission; on older
     * versions nothing is requested.
     */
    private fun requestNotificationPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(
                    requireContext(), Manifest.permission.POST_NOTIFICATIONS
                ) != PackageManager.PERMISSION_GRANTED
            ) {

                requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
            }
        }
    }

    /**
     * Runs after a denied POST_NOTIFICATIONS request. The dialog's action opens the notification
     * settings for this app, with the intent built for the running API level.
     */
    private fun requestNotificationPermissionDialog() {
        NotificationPermissionDialog(requireContext()) {
            val intent = Intent()

            // From Android 8 the settings screen takes the package through the standard
            // EXTRA_APP_PACKAGE extra.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
                intent.putExtra(Settings.EXTRA_APP_PACKAGE, requireContext().packageName)
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // On Android 5 to 7 the same action is sent with the app_package and app_uid
                // extras instead.
                intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
                intent.putExtra("app_package", requireContext().packageName)
                intent.putExtra("app_uid", requireContext().applicationInfo.uid)
            } else {
                // Before Android 5 there is no per-app notification screen, so the general app
                // details page for this package is opened.
                intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                intent.addCategory(Intent.CATEGORY_DEFAULT)
                intent.data = Uri.parse("package:" + requireContext().packageName)
            }

            startActivity(intent)

        }.show()
    }

    /**
     * Coming back from the settings screen lands here, so the tutorial dialog is closed and the
     * guide redrawn for the current access and Bluetooth state.
     */
    override fun onResume() {
        super.onResume()
        if (tutorialDialog.isShowing) tutorialDialog.dismiss()
        focusConnectButton()
    }

    /**
     * First disables all six controls, then enables either all six or only the views in extras.
     * For example, extras of ivHomeConnect and connectViaQr leave only those two usable.
     */
    private fun enableViews(extras: List<View>, all: Boolean = false) {
        listOf(
            binding.etMessage,
            binding.ivSendMessage,
            binding.ivHomeConnect,
            binding.llBluetooth,
            binding.llDiscoverable,
            binding.connectViaQr
        ).forEach { Utils.disable(it) }
        if (all) {
            listOf(
                binding.etMessage,
                binding.ivSendMessage,
                binding.ivHomeConnect,
                binding.llBluetooth,
                binding.llDiscoverable,
                binding.connectViaQr
            ).forEach { Utils.enable(it) }
        } else {
            extras.forEach {
                Utils.enable(it)
            }
        }
    }

    /**
     * Registered as a property initializer, so it exists before the fragment is created, which
     * registerForActivityResult requires.
     */
    private val requestPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted: Boolean ->
            if (isGranted) {
                // The PERMISSION_ALLOW_1_TRY event is sent only on the first grant; the stored
                // flag stops repeats.
                if (!sharedPreferences.getBool("PERMISSION_ALLOW_1_TRY")) {
                    Logger.sendEvent(
                        requireContext(), Event.PERMISSION_ALLOW_1_TRY
                    )
                    sharedPreferences.putValue("PERMISSION_ALLOW_1_TRY", true)
                }
            } else requestNotificationPermissionDialog()
        }

    /**
     * Clearing the binding after super keeps view references from outliving the view; binding must
     * not be used after this until the next onCreateView.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Stores the current time as the install time on the first call, when the stored value is 0,
     * so that call returns false. Later calls compare against it: installed at T and checked at T
     * + 90,000,000 ms gives true, and at T + 3,600,000 ms gives false.
     */
    private fun getDaysAfterInstall(): Boolean {
        val currentTime = System.currentTimeMillis()
        if (sharedPreferences.getLong("INSTALL_TIME") == 0L) {
            sharedPreferences.putValue("INSTALL_TIME", currentTime)
        }
        val installTime = sharedPreferences.getLong("INSTALL_TIME")
        // one day in milliseconds
        return installTime < (currentTime - 86400000)
    }

    /**
     * Reads the enabled_notification_listeners secure setting, which lists the enabled listeners
     * as one string. A null value returns false.
     */
    private fun hasNotificationAccess(): Boolean {
        val enabledListeners: String? = Settings.Secure.getString(
            requireActivity().contentResolver, "enabled_notification_listeners"
        )
        val packageName = requireActivity().packageName
        // Matches the package name as a substring of the whole setting string rather than as a
        // parsed component entry.
        return enabledListeners != null && enabledListeners.contains(packageName)
    }
}

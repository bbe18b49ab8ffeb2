/*
 * Shows the watch home screen: a Bluetooth toggle tile, a discoverable tile, and entries to a
 * QR-code pairing screen and a flashlight screen, with status text kept in step with a shared
 * Bluetooth view model. onCreateView builds the view and attaches the tile click listeners from a
 * short CountDownTimer. onViewCreated starts a second timer whose tick takes the service and
 * callbacks from the host activity, hands the service to the view model and starts observing its
 * Bluetooth and discovery LiveData. Each state change goes through setBluetoothStateView or
 * setDiscoverableStateView, which switch text, drawables and theme colours between an on look and
 * an off look. Timers and the main-thread handler hold work that touches the binding, so
 * onDestroyView cancels them before dropping the binding.
 */
package com.smart.watch.app.developer.bt.notifier.ui.watch.fragment

import android.content.Context
import android.graphics.PorterDuff
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.smart.watch.app.developer.bt.notifier.R
import com.smart.watch.app.developer.bt.notifier.databinding.FragmentWatchHomeBinding
import com.smart.watch.app.developer.bt.notifier.db.DataBaseSmartWatch
import com.smart.watch.app.developer.bt.notifier.message_service.MainService
import com.smart.watch.app.developer.bt.notifier.ui.activity.MainActivity
import com.smart.watch.app.developer.bt.notifier.ui.activity.ServiceCallbacks
import com.smart.watch.app.developer.bt.notifier.ui.fragment.home.BluetoothStateViewModel
import com.smart.watch.app.developer.bt.notifier.utils.BluetoothViewState
import com.smart.watch.app.developer.bt.notifier.utils.SharedPreferences
import com.smart.watch.app.developer.bt.notifier.utils.Utils
import com.smart.watch.app.developer.bt.notifier.utils.Utils.gone
import com.smart.watch.app.developer.bt.notifier.utils.Utils.visible
import com.smart.watch.app.developer.bt.notifier.utils.getColorFromAttr
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Hilt injects dataBase once the fragment is attached; the activity hosting it must also be a Hilt
 * entry point.
 */
@AndroidEntryPoint
class WatchHomeFragment : Hilt_WatchHomeFragment() {

    private var _binding: FragmentWatchHomeBinding? = null
    /**
     * Throws NullPointerException when read outside the view's lifetime, that is before
     * onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!

    /**
     * Assigned in the tick of the timer started in onViewCreated; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var bluetoothService: MainService
    private lateinit var serviceCallbacks: ServiceCallbacks
    private lateinit var sharedPreferences: SharedPreferences

    @Inject
    lateinit var dataBase: DataBaseSmartWatch

    /**
     * Scoped to the host activity, so other fragments of that activity share the same state and
     * LiveData.
     */
    private val viewModel: BluetoothStateViewModel by activityViewModels()
    /**
     * Every timer started here is kept so onDestroyView can cancel it.
     */
    private val timers = ArrayList<CountDownTimer>()
    /**
     * Bound to the main looper, so delayed runnables may touch views.
     */
    private val handler = Handler(Looper.getMainLooper())

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentWatchHomeBinding.inflate(layoutInflater, container, false)

        sharedPreferences = SharedPreferences(requireContext())
        // Runs in onCreateView because it only needs the attached activity, not this fragment's
        // view.
        setBrightness()

        // A 2000 ms timer ticking every 1000 ms, so onTick can run more than once; each run sets
        // the same listeners again and replaces the earlier ones.
        object : CountDownTimer(2000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // The handlers call serviceCallbacks and bluetoothService, which onViewCreated's
                // timer assigns, so a click must not arrive before that tick.
                binding.llBluetooth.setOnClickListener {
                    serviceCallbacks.onEnableBTClick()
                }
                binding.llDiscoverable.setOnClickListener {
                    serviceCallbacks.onDiscoverClick()
                }
                binding.llConnectViaQR.setOnClickListener {
                    navigateToQrCodeFragment()
                }
                binding.llFlashlight.setOnClickListener {
                    navigateToFlashlightFragment()
                }
            }

            override fun onFinish() {
            }
        }.start().let(timers::add)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The host activity must be MainActivity, and its bluetoothService must be non-null by the
        // time the one tick runs, at start(), or the cast and the !! below throw.
        object : CountDownTimer(2000, 2000) {
            override fun onTick(millisUntilFinished: Long) {
                serviceCallbacks = requireActivity() as MainActivity
                Log.e("sosat", (requireActivity() as MainActivity).toString())
                Log.e("sosat", (requireActivity() as MainActivity).bluetoothService.toString())
                // The !! throws if the activity has not yet created its service.
                bluetoothService = (requireActivity() as MainActivity).bluetoothService!!
                // The view model gets the service before the observers below subscribe, so the
                // first value they receive comes from it.
                viewModel.init(bluetoothService)

                val context = requireContext()
                // Observes with viewLifecycleOwner, so updates stop when the view is destroyed and
                // no binding is read afterwards.
                viewModel.bluetoothState.observe(viewLifecycleOwner) {
                    if (it == BluetoothViewState.TurningOn) {
                        setBluetoothStateView(true)
                    } else if (it == BluetoothViewState.BluetoothOn) {
                        // A non-empty connectedDeviceName counts as an existing connection, so a
                        // BluetoothOn state is promoted to Connected.
                        if (bluetoothService.connectedDeviceName != "") {
                            viewModel.setState(BluetoothViewState.Connected)
                        }
                        setBluetoothStateView(true)
                    } else if (it == BluetoothViewState.TurningOff) {
                        setBluetoothStateView(false)
                    } else if (it == BluetoothViewState.BluetoothOff) {
                        setBluetoothStateView(false)
                    } else if (it == BluetoothViewState.Connecting) {
                        // Nothing to update while connecting.
                    } else if (it == BluetoothViewState.Connected) {
                        if (bluetoothService.connectedDeviceName != "") {
                            setBluetoothStateView(true)
                            binding.tvStatus.text = context.getString(R.string.connected_to)
                            binding.tvBluetoothDeviceName.text =
                                bluetoothService.connectedDeviceName
                        } else {
                            // Device name may not be known yet; update the view after a delay.
                            handler.postDelayed(Runnable {
                                setBluetoothStateView(true)
                                binding.tvStatus.text = context.getString(R.string.connected_to)
                                binding.tvBluetoothDeviceName.text =
                                    bluetoothService.connectedDeviceName
                            }, 2000)
                        }

                    } else if (it == BluetoothViewState.Disconnecting) {
                        binding.tvStatus.text = context.getString(R.string.disconnecting)
                        binding.tvBluetoothDeviceName.gone()
                    } else if (it == BluetoothViewState.Disconnected) {
                        binding.tvStatus.text = context.getString(R.string.disconnected)
                        binding.tvBluetoothDeviceName.gone()
                    }
                }
                // Each Boolean from the discovery LiveData picks one of the two looks of the
                // discoverable tile.
                viewModel.isDiscovering().observe(viewLifecycleOwner) {
                    setDiscoverableStateView(it)
                }

            }

            override fun onFinish() {
            }
        }.start().let(timers::add)
    }

    private fun navigateToQrCodeFragment() {
        // Does not open the QR screen while a device is connected; shows a toast instead.
        if (bluetoothService.connectedDeviceName != "") {
            Utils.showToast(requireContext(), "You are already connected!")
        } else {
            if (bluetoothService.isBluetoothEnabled) {
                // The adapter address is passed as the navigation argument; the !! throws if the
                // service returns null.
                val action =
                    WatchHomeFragmentDirections.actionWatchHomeFragmentToWatchQRFragment(
                        bluetoothService.getBluetoothAddress()!!
                    )
                Utils.navigateWithSlideAnimation(findNavController(), action)
            } else {
                // With Bluetooth off, tapping the QR tile asks the activity to enable Bluetooth
                // instead of navigating.
                serviceCallbacks.onEnableBTClick()
            }
        }
    }


    private fun navigateToFlashlightFragment() {
        val action =
            WatchHomeFragmentDirections.actionWatchHomeFragmentToWatchFlashlightFragment()
        Utils.navigateWithSlideAnimation(findNavController(), action)
    }

    /**
     * Copies the system screen brightness into this activity's window.
     */
    private fun setBrightness() {
        val activity = requireActivity()
        // The system setting runs from 0 to 255 and the window's from 0 to 1. If the setting is
        // missing, -1 is used. A negative screenBrightness lets the window follow the user's
        // preferred brightness.
        val brightness = Settings.System.getInt(
            activity.contentResolver,
            Settings.System.SCREEN_BRIGHTNESS, -1
        )
        val lp: WindowManager.LayoutParams = activity.window.attributes
        // Worked example: a setting of 128 gives 128 / 255 ≈ 0.50, 255 gives 1.0, and the fallback
        // -1 gives about -0.004, which is negative.
        lp.screenBrightness = brightness / 255f
        // The attributes object is assigned back to the window because the change only applies
        // once the window receives it.
        activity.window.attributes = lp
    }

    /**
     * Switches the discoverable tile between an active and an inactive look, with colours from
     * theme attributes so they follow the current theme.
     */
    private fun setDiscoverableStateView(isActive: Boolean) {
        val context = requireContext()
        if (isActive) {
            binding.tvDiscoverable.text = context.getString(R.string.discoverable)
            binding.tvDiscoverable.setTextColor(
                context.getColorFromAttr(
                    R.attr.home_discoverable_icon_background_selected,
                )
            )
            binding.llDiscoverable.setBackgroundResource(R.drawable.btn_discoverable_enable)
            binding.ivHomeDiscoverable.setBackgroundResource(R.drawable.ic_round_home_discoverable_enable)
            // SRC_IN tints only the icon's own pixels with the theme colour.
            binding.ivHomeDiscoverable.setColorFilter(
                context.getColorFromAttr(
                    R.attr.home_discoverable_icon_selected,
                ), PorterDuff.Mode.SRC_IN
            )
        } else {
            binding.tvDiscoverable.text = context.getString(R.string.make_discoverable)
            binding.tvDiscoverable.setTextColor(
                context.getColorFromAttr(
                    R.attr.home_discoverable_icon_background_unselected,
                )
            )
            binding.llDiscoverable.setBackgroundResource(R.drawable.btn_discoverable_disable)
            binding.ivHomeDiscoverable.setBackgroundResource(R.drawable.ic_round_home_discoverable_disable)
            binding.ivHomeDiscoverable.setColorFilter(
                context.getColorFromAttr(
                    R.attr.home_discoverable_icon_unselected,
                ), PorterDuff.Mode.SRC_IN
            )
        }
    }


    /**
     * Whether the device name shows depends on the view model's current state, not on isActive;
     * isActive only picks the on or off look of the Bluetooth tile.
     */
    private fun setBluetoothStateView(isActive: Boolean) {
        val context = requireContext()

        // The name shows only in Connected or Connecting; in any other state, including a null
        // value, it is hidden.
        if (viewModel.bluetoothState.value == BluetoothViewState.Connected || viewModel.bluetoothState.value == BluetoothViewState.Connecting) {
            binding.tvBluetoothDeviceName.visible()
        } else {
            binding.tvBluetoothDeviceName.gone()
        }

        if (isActive) {
            // Overwrites tvStatus, so callers that want another status, such as the Connected
            // branch, set it after this call.
            binding.tvStatus.text = context.getString(R.string.turned_on)
            binding.llBluetooth.setBackgroundResource(R.drawable.btn_bluetooth_enable)
            binding.ivHomeBluetooth.setBackgroundResource(R.drawable.ic_round_home_bluetooth_enable)
            binding.ivHomeBluetooth.setColorFilter(
                context.getColorFromAttr(
                    R.attr.home_bluetooth_icon_selected,
                ), PorterDuff.Mode.SRC_IN
            )
            binding.tvBluetooth.setTextColor(
                context.getColorFromAttr(
                    R.attr.home_bluetooth_icon_background_selected,
                )
            )
            // The label names the action the tile offers, so with Bluetooth on it offers to
            // disable it.
            binding.tvBluetooth.setText(R.string.disable_bluetooth)
        } else {
            binding.tvStatus.text = context.getString(R.string.turned_off)
            binding.llBluetooth.setBackgroundResource(R.drawable.btn_bluetooth_disable)
            binding.ivHomeBluetooth.setBackgroundResource(R.drawable.ic_round_home_bluetooth_disable)
            binding.ivHomeBluetooth.setColorFilter(
                context.getColorFromAttr(
                    R.attr.home_bluetooth_icon_unselected,
                ), PorterDuff.Mode.SRC_IN
            )
            binding.tvBluetooth.setTextColor(
                context.getColorFromAttr(
                    R.attr.home_bluetooth_icon_background_unselected,
                )
            )
            binding.tvBluetooth.setText(R.string.enable_bluetooth)
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Timers and delayed updates use the binding, so they stop with the view.
        timers.forEach { it.cancel() }
        timers.clear()
        // A null token removes every pending runnable and message, including the delayed Connected
        // update.
        handler.removeCallbacksAndMessages(null)
        // Cleared last, so no cancelled work runs against a binding already set to null.
        _binding = null
    }
}

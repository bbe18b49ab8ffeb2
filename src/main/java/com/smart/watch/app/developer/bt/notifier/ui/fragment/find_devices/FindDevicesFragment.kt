/*
 * Shows the phone's bonded Bluetooth devices and the devices found by a live discovery scan, and
 * hands the address of a tapped device to the host activity to connect. onCreateView sets up the
 * binding, the action bar and the adapter handle. onViewCreated then starts discovery, builds both
 * lists and registers a receiver that adds found devices, records changed names and ends the
 * loading state when the scan finishes. The found-device list is shared by the receiver and the
 * available-devices adapter. onDestroyView undoes the registration and stops the scan, and the
 * host must be MainActivity, since it is cast to that type throughout.
 */
package com.smart.watch.app.developer.bt.notifier.ui.fragment.find_devices

import android.Manifest
import android.app.AlertDialog
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.graphics.PorterDuff
import android.location.LocationManager
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager

import com.smart.watch.app.developer.bt.notifier.R
import com.smart.watch.app.developer.bt.notifier.analitics.Event
import com.smart.watch.app.developer.bt.notifier.analitics.Logger
import com.smart.watch.app.developer.bt.notifier.databinding.FragmentFindDevicesBinding
import com.smart.watch.app.developer.bt.notifier.ui.activity.MainActivity
import com.smart.watch.app.developer.bt.notifier.ui.activity.ServiceCallbacks
import com.smart.watch.app.developer.bt.notifier.utils.Constants
import com.smart.watch.app.developer.bt.notifier.utils.SharedPreferences
import com.smart.watch.app.developer.bt.notifier.utils.Utils.gone
import com.smart.watch.app.developer.bt.notifier.utils.Utils.visible

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class FindDevicesFragment : Fragment() {

    /**
     * Non-null view of _binding; reading it before onCreateView assigns _binding throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!
    private lateinit var broadcastReceiver: BroadcastReceiver
    /**
     * Grows only through ACTION_FOUND. contains() goes by BluetoothDevice equality, which compares
     * addresses, so a device reported twice is listed once.
     */
    private val listAvailableDevices: MutableList<BluetoothDevice> = arrayListOf()
    private val devicesNames = mutableMapOf<String, String>() //Address - Name of device
    private var _binding: FragmentFindDevicesBinding? = null
    private lateinit var bluetoothAdapter: BluetoothAdapter
    private lateinit var serviceCallbacks: ServiceCallbacks
    private lateinit var sharedPreference: SharedPreferences
    private lateinit var adapterPairedDevices: AdapterPairedDevices
    private lateinit var adapterAvailableDevices: AdapterAvailableDevices

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated from the fragment's own layoutInflater; the inflater parameter is not used.
        _binding = FragmentFindDevicesBinding.inflate(layoutInflater, container, false)
        (requireActivity() as MainActivity).supportActionBar!!
            .also {
                // With Theme_Number_One the back arrow is tinted black.
                // setDisplayHomeAsUpEnabled(true) is called only in the other branch, so this
                // branch relies on the up button already being enabled.
                if (SharedPreferences(requireContext()).mainTheme() == R.style.Theme_Number_One) {
                    val drawable = resources.getDrawable(R.drawable.ic_baseline_arrow_back_24)
                    drawable.setColorFilter(
                        resources.getColor(R.color.black),
                        PorterDuff.Mode.SRC_ATOP
                    )
                    it.setHomeAsUpIndicator(drawable)
                } else {
                    it.setHomeAsUpIndicator(R.drawable.ic_baseline_arrow_back_24)
                    it.setDisplayHomeAsUpEnabled(true)
                }
            }

        // The same activity is reached through the ServiceCallbacks interface for the QR action. A
        // host of any other type would fail here with a ClassCastException.
        serviceCallbacks = requireActivity() as MainActivity
        sharedPreference = SharedPreferences(requireContext())
        bluetoothAdapter =
            ((requireActivity() as MainActivity).getSystemService(Context.BLUETOOTH_SERVICE)
                    as BluetoothManager).adapter

        // Set on every visit to this screen, not only the first.
        sharedPreference.putValue("TUTORIAL_FINISH", true)

        binding.clScanQr.setOnClickListener {
            Logger.sendEvent(requireContext(), Event.QR_LINK_CONNECT_SCREEN)
            serviceCallbacks.onQrClick()
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Discovery starts before the lists exist. initAvailableDevices assigns
        // adapterAvailableDevices before the receiver below is registered, so the receiver can
        // always use that adapter.
        discoverDevices()
        initPairedDevices()
        initAvailableDevices()

        broadcastReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                val action: String? = intent.action
                // Broadcasts with a null or empty action are ignored.
                if (TextUtils.isEmpty(action)) return
                when (action) {
                    BluetoothDevice.ACTION_FOUND -> {
                        val device: BluetoothDevice =
                            intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE) ?: return
                        // Repeated reports of a device already in the list change nothing.
                        if (listAvailableDevices.contains(device)) return

                        listAvailableDevices.add(device)
                        // The same list object is handed over on every find, so the explicit
                        // notifyDataSetChanged is what redraws the rows.
                        adapterAvailableDevices.submitList(listAvailableDevices)
                        adapterAvailableDevices.notifyDataSetChanged()
                    }
                    BluetoothDevice.ACTION_NAME_CHANGED -> {
                        val device: BluetoothDevice =
                            intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE) ?: return

                        // If BLUETOOTH_CONNECT is missing it is requested, but the name is still
                        // read below in the same call.
                        if (ActivityCompat.checkSelfPermission(
                                requireContext(),
                                Manifest.permission.BLUETOOTH_CONNECT
                            ) != PackageManager.PERMISSION_GRANTED
                        ) {
                            ActivityCompat.requestPermissions(
                                requireActivity() as MainActivity,
                                arrayOf(Manifest.permission.BLUETOOTH_CONNECT),
                                Constants.ManifestRequestCodes.BLUETOOTH_CONNECT_REQUEST_CODE
                            )
                        }
                        // Only non-empty names are stored, keyed by address. A later name for the
                        // same address replaces the earlier one, and the list is then redrawn.
                        if (!TextUtils.isEmpty(device.name)) {
                            devicesNames[device.address] = device.name
                            adapterAvailableDevices.notifyDataSetChanged()
                        }
                    }
                    // Hides the spinner. The empty message appears only if no device was found;
                    // for example, a scan that found 0 devices shows it, and one that found 2 does
                    // not.
                    BluetoothAdapter.ACTION_DISCOVERY_FINISHED -> {
                        binding.progress.gone()
                        if (listAvailableDevices.isEmpty()) binding.tvNoAvailableDevices.visible()
                    }
                }
            }
        }

        val intentFilter = IntentFilter()
        intentFilter.addAction(BluetoothDevice.ACTION_FOUND)
        intentFilter.addAction(BluetoothDevice.ACTION_NAME_CHANGED)
        intentFilter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED)
        // Registered on the activity rather than the fragment, so onDestroyView must unregister it
        // there.
        activity?.registerReceiver(broadcastReceiver, intentFilter)
    }

    /**
     * Starts adapter-wide discovery. If GPS is off, a dialog is shown first, but discovery below
     * is attempted either way.
     */
    private fun discoverDevices() {
        val locationManager =
            (activity as MainActivity).getSystemService(Context.LOCATION_SERVICE)
                    as LocationManager

        // Check if the GPS is enabled
        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            val builder = AlertDialog.Builder(requireContext(), R.style.AlertDialog)
                .setTitle(R.string.gps_req)
                .setMessage(R.string.turn_on_gps)
                .setIcon(R.drawable.ic_baseline_location_on_24)
                .setPositiveButton(getString(R.string.enable)) { dialogInterface, _ ->
                    if (ContextCompat.checkSelfPermission(
                            requireContext(),
                            Manifest.permission.ACCESS_FINE_LOCATION
                        ) != PackageManager.PERMISSION_GRANTED
                    ) {
                        ActivityCompat.requestPermissions(
                            requireActivity(),
                            arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                            Constants.ManifestRequestCodes.MY_PERMISSIONS_REQUEST_LOCATION
                        )
                        dialogInterface.dismiss()
                        findNavController().popBackStack()
                        return@setPositiveButton
                    }

                    findNavController().popBackStack()
                    startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
                }

            val dialog = builder.create()
            dialog.show()
        }

        // BLUETOOTH_SCAN is a runtime permission only from Android 12 (S), so on older versions no
        // request is made.
        if (ActivityCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.BLUETOOTH_SCAN
            ) != PackageManager.PERMISSION_GRANTED
            && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
        ) {
            ActivityCompat.requestPermissions(
                requireActivity() as MainActivity,
                arrayOf(Manifest.permission.BLUETOOTH_SCAN),
                107
            )
        }
        // Without scan permission, startDiscovery throws SecurityException; the screen still opens,
        // lists paired devices and shows what a finished discovery would.
        try {
            bluetoothAdapter.startDiscovery()
        } catch (er: SecurityException) {
            binding.progress.gone()
            binding.tvNoAvailableDevices.visible()
        }
    }

    /**
     * Fills the paired list once, from the bonded set available at that moment. A permission
     * granted later does not refill it while this view exists.
     */
    private fun initPairedDevices() {
        if (ActivityCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.BLUETOOTH_CONNECT
            ) != PackageManager.PERMISSION_GRANTED
            && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
        ) {
            ActivityCompat.requestPermissions(
                requireActivity() as MainActivity,
                arrayOf(Manifest.permission.BLUETOOTH_CONNECT),
                Constants.ManifestRequestCodes.BLUETOOTH_CONNECT_REQUEST_CODE
            )
        }
        // The request above answers later; until then reading bonded devices throws, and none show.
        val pairedDevices = try {
            bluetoothAdapter.bondedDevices
        } catch (er: SecurityException) {
            emptySet()
        }
        // With 0 bonded devices, the empty message shows, the list is hidden and
        // adapterPairedDevices is never assigned.
        if (pairedDevices.isEmpty()) {
            binding.tvNoPairedDevices.visible()
            binding.rvPairedDevices.gone()
        } else {
            // The bonded devices come as a Set, and the adapter takes a List, so they are copied
            // into one.
            val pairedDevicesList: MutableList<BluetoothDevice> = ArrayList(pairedDevices)
            // Taps on paired and on available devices both go through selectDevice.
            adapterPairedDevices = AdapterPairedDevices { dev ->
                selectDevice(dev)
            }
            adapterPairedDevices.submitList(pairedDevicesList)
            adapterPairedDevices.notifyDataSetChanged()
            val linearLayoutManager = LinearLayoutManager(requireContext())
            binding.rvPairedDevices.layoutManager = linearLayoutManager
            binding.rvPairedDevices.adapter = adapterPairedDevices
        }
    }

    private fun initAvailableDevices() {
        // Created with no items; rows arrive only from the receiver's ACTION_FOUND branch.
        adapterAvailableDevices = AdapterAvailableDevices { dev ->
            selectDevice(dev)
        }
        val linearLayoutManager = LinearLayoutManager(requireContext())
        binding.rvAvailableDevices.layoutManager = linearLayoutManager
        binding.rvAvailableDevices.adapter = adapterAvailableDevices
    }

    /**
     * Only the device address is passed on; connecting is done by MainActivity.connectToDevice.
     */
    private fun selectDevice(device: BluetoothDevice) {
        (requireActivity() as MainActivity).connectToDevice(device.address)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        (requireActivity() as MainActivity).unregisterReceiver(broadcastReceiver)
        // On Android 12 and later, BLUETOOTH_CONNECT is requested again here if still missing.
        if (ActivityCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.BLUETOOTH_CONNECT
            ) != PackageManager.PERMISSION_GRANTED
            && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
        ) {
            ActivityCompat.requestPermissions(
                requireActivity() as MainActivity,
                arrayOf(Manifest.permission.BLUETOOTH_CONNECT),
                Constants.ManifestRequestCodes.BLUETOOTH_CONNECT_REQUEST_CODE
            )
        }
        // Discovery runs for the whole adapter and keeps going after this screen closes unless
        // cancelled here. Without scan permission there is none, and both calls throw.
        try {
            if (bluetoothAdapter.isDiscovering) {
                bluetoothAdapter.cancelDiscovery()
            }
        } catch (er: SecurityException) {
        }
    }
}

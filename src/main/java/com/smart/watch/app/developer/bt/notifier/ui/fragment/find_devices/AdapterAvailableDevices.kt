/*
 * Feeds a RecyclerView with Bluetooth devices found in a scan, one row per device, and reports a
 * tapped device through the selectDevice callback. ListAdapter diffs each submitted list with the
 * name-based callback below. onCreateViewHolder inflates a row binding, and onBindViewHolder hands
 * the device at a position to the holder's bind, which fills in the label and click listener.
 */
package com.smart.watch.app.developer.bt.notifier.ui.fragment.find_devices

import android.annotation.SuppressLint
import android.bluetooth.BluetoothDevice
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.smart.watch.app.developer.bt.notifier.R
import com.smart.watch.app.developer.bt.notifier.databinding.AvailableDevicesListItemBinding

class AdapterAvailableDevices(
    private val selectDevice: (availableDevice: BluetoothDevice) -> Unit
) : ListAdapter<BluetoothDevice, AdapterAvailableDevices.AvailableDevicesViewHolder>(
    object : DiffUtil.ItemCallback<BluetoothDevice>() {
        /**
         * Rows match by name only, so two devices sharing a name, or both with a null name, count
         * as the same item, and DiffUtil then compares them with areContentsTheSame.
         */
        override fun areItemsTheSame(
            oldItem: BluetoothDevice,
            newItem: BluetoothDevice
        ): Boolean {
            return oldItem.name == newItem.name
        }

        override fun areContentsTheSame(
            oldItem: BluetoothDevice,
            newItem: BluetoothDevice
        ): Boolean {
            return oldItem == newItem
        }
    }
) {

    inner class AvailableDevicesViewHolder(private val binding: AvailableDevicesListItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Reading name needs the Bluetooth connect permission on newer Android versions. The lint
         * check is suppressed here, so holding that permission is left to the code that fills the
         * list.
         */
        @SuppressLint("MissingPermission", "SetTextI18n")
        fun bind(availableDevice: BluetoothDevice) {
            binding.apply {
                val name = availableDevice.name
                // A device with an empty-string address gets neither text nor a click listener
                // from this method.
                if (availableDevice.address != "") {
                    // A null or empty name shows the address alone. Otherwise the format string
                    // receives name, then address.
                    if (name != "" && name != null)
                        tvAvailableDeviceName.text = root.context.getString(
                            R.string.available_device_name,
                            name,
                            availableDevice.address
                        )
                    else
                        tvAvailableDeviceName.text = availableDevice.address

                    // The listener captures this bind's device, so a recycled row reports the
                    // device it was last bound to.
                    root.setOnClickListener {
                        selectDevice(availableDevice)
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AvailableDevicesViewHolder {
        val binding =
            AvailableDevicesListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return AvailableDevicesViewHolder(binding)
    }

    override fun onBindViewHolder(holder: AvailableDevicesViewHolder, position: Int) {
        val currentItem = getItem(position)
        holder.bind(currentItem)
    }
}

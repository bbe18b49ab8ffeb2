/*
 * Lists already paired Bluetooth devices in a RecyclerView and passes a tapped device to the
 * selectDevice callback. Submitted lists are diffed by device name. Each row is inflated from its
 * binding in onCreateViewHolder, and onBindViewHolder passes the device at that position to bind,
 * which sets the label and click listener.
 */
package com.smart.watch.app.developer.bt.notifier.ui.fragment.find_devices

import android.annotation.SuppressLint
import android.bluetooth.BluetoothDevice
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.smart.watch.app.developer.bt.notifier.databinding.PairedDevicesListItemBinding

class AdapterPairedDevices(
    private val selectDevice: (pairedDevice: BluetoothDevice) -> Unit
) : ListAdapter<BluetoothDevice, AdapterPairedDevices.PairedDevicesViewHolder>(
    object : DiffUtil.ItemCallback<BluetoothDevice>() {
        /**
         * Matching by name alone means devices with equal names, or both with a null name, are
         * treated as one item, leaving the final say to the equality check below.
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

    inner class PairedDevicesViewHolder(private val binding: PairedDevicesListItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        @SuppressLint("MissingPermission")
        fun bind(pairedDevice: BluetoothDevice) {
            binding.apply {
                // Unlike the available-devices list, there is no address fallback: the name goes
                // straight into the view, even when it is null.
                tvPairedDeviceName.text = pairedDevice.name
                root.setOnClickListener {
                    selectDevice(pairedDevice)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PairedDevicesViewHolder {
        val binding =
            PairedDevicesListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PairedDevicesViewHolder(binding)
    }

    override fun onBindViewHolder(holder: PairedDevicesViewHolder, position: Int) {
        val currentItem = getItem(position)
        holder.bind(currentItem)
    }
}

/*
 * Lists the Bluetooth adapter and connection states as singleton subtypes of one sealed class, so
 * a when over BluetoothViewState can cover every case without an else branch.
 */
package com.smart.watch.app.developer.bt.notifier.utils

sealed class BluetoothViewState{
    object BluetoothOn : BluetoothViewState()
    object BluetoothOff : BluetoothViewState()
    object Connecting : BluetoothViewState()
    object Connected : BluetoothViewState()
    object TurningOn : BluetoothViewState()
    object TurningOff : BluetoothViewState()
    object Disconnected : BluetoothViewState()
    object Disconnecting : BluetoothViewState()
    object Failed : BluetoothViewState()
}

/*
 * Callback contract for sending a message and handling QR, Bluetooth-enable, discovery and connect
 * actions.
 */
package com.smart.watch.app.developer.bt.notifier.ui.activity

interface ServiceCallbacks {
    fun onSendMessage(message: String)
    fun onQrClick()
    fun onEnableBTClick()
    fun onDiscoverClick()
    fun onConnectClick()
}

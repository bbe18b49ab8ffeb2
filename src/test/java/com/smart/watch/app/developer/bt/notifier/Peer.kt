package com.smart.watch.app.developer.bt.notifier

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothServerSocket
import android.bluetooth.BluetoothSocket
import android.content.Context
import com.smart.watch.app.developer.bt.notifier.message_service.BluetoothSocketUtils
import com.smart.watch.app.developer.bt.notifier.message_service.MessageUtils.Companion.SEPARATOR
import org.robolectric.Shadows.shadowOf
import java.io.ByteArrayOutputStream
import java.io.InputStream
import java.util.UUID

/**
 * Plays the other device over Robolectric's Bluetooth shadows (GUIDE.md section 3) while the main
 * looper runs; the link's own threads do the rest.
 */
object Peer {
    const val WATCH = "00:11:22:33:44:55"
    const val PHONE = "66:77:88:99:AA:BB"

    val adapter: BluetoothAdapter
        get() = (AppHarness.app.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter
    private val link get() = BluetoothSocketUtils.getInstance()

    private fun field(name: String) =
        BluetoothSocketUtils::class.java.getDeclaredField(name).apply { isAccessible = true }.get(link)

    /** The watch, bonded, named "Watch". */
    fun bondedWatch(): BluetoothDevice = adapter.getRemoteDevice(WATCH).also {
        shadowOf(it).setName("Watch")
        shadowOf(adapter).setBondedDevices(setOf(it))
    }

    /** The socket a phone's connect gets (one per process under Robolectric). */
    fun clientSocket(): BluetoothSocket =
        bondedWatch().createRfcommSocketToServiceRecord(UUID.fromString("00001101-0000-1000-8000-00805F9B34FB"))

    /** The phone connects to this (listening) device; returns the accepted socket. */
    fun connectsHere(): BluetoothSocket {
        AppHarness.until { field("serverSocket") != null }
        val socket = shadowOf(field("serverSocket") as BluetoothServerSocket).deviceConnected(adapter.getRemoteDevice(PHONE))
        AppHarness.until { link.state == 33 }
        return socket
    }

    fun send(socket: BluetoothSocket, text: String) = send(socket, text.toByteArray())

    /** Writes [bytes] as one chunk and waits until the reader has handled it and waits again. */
    fun send(socket: BluetoothSocket, bytes: ByteArray) {
        shadowOf(socket).inputStreamFeeder.apply { write(bytes); flush() }
        AppHarness.until {
            socket.inputStream.available() == 0 && (field("readerThread") as Thread).state == Thread.State.TIMED_WAITING
        }
        AppHarness.idle()
    }

    /** Reads one whole message (this app's own nesting splits into 19 parts) from [sink]. */
    fun read(sink: InputStream): String {
        val out = ByteArrayOutputStream()
        AppHarness.until {
            while (sink.available() > 0) out.write(sink.read())
            out.toString().let { it.endsWith(SEPARATOR) && it.split(SEPARATOR).size == 19 }
        }
        return out.toString()
    }
}

package com.smart.watch.app.developer.bt.notifier.message_service

import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothServerSocket
import android.bluetooth.BluetoothSocket
import android.content.Context
import android.util.Log
import com.smart.watch.app.developer.bt.notifier.utils.SharedPreferences
import java.io.Closeable
import java.io.IOException
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlin.concurrent.thread

/**
 * Owns the one classic Bluetooth (RFCOMM) link between phone and watch. Both sides listen with the
 * same service record; the phone connects to the watch. Only one link at a time: the server socket
 * is closed while connected and reopened once the link ends.
 *
 * State codes as the callers read them: 0 none, 1 listening, 22 connecting, 33 connected,
 * 44 connect failed.
 */
class BluetoothSocketUtils private constructor() {

    @Volatile
    var state: Int = STATE_NONE
        private set

    /**
     * The peer's name (its address when it has no name) while connected, "" otherwise.
     */
    @Volatile
    var connectedDeviceName: String = ""
        private set

    private val listeners = CopyOnWriteArrayList<OnBTHelperListener>()

    /**
     * Context remembered from the last connect(), used to store the peer's address.
     */
    @Volatile
    private var appContext: Context? = null

    private var serverSocket: BluetoothServerSocket? = null
    private var acceptThread: Thread? = null
    private var connectThread: Thread? = null
    private var connectSocket: BluetoothSocket? = null

    // Read without the lock by write().
    @Volatile
    private var connectedSocket: BluetoothSocket? = null
    private var readerThread: Thread? = null

    // Writes leave the caller's (main) thread and keep their order.
    private val writer: ExecutorService = Executors.newSingleThreadExecutor { r ->
        Thread(r, "bt-write").apply { isDaemon = true }
    }

    fun addListener(listener: OnBTHelperListener) {
        listeners.addIfAbsent(listener)
    }

    fun removeListener(listener: OnBTHelperListener) {
        listeners.remove(listener)
    }

    /**
     * Listens for the peer unless already listening or connected. A connect in progress keeps its
     * state 22 and a failed one its 44, which MainService reads only after a post.
     */
    @SuppressLint("MissingPermission")
    @Synchronized
    fun start() {
        if (connectedSocket != null) return
        if (serverSocket == null) {
            @Suppress("DEPRECATION")
            val adapter = BluetoothAdapter.getDefaultAdapter() ?: return
            val server = try {
                adapter.listenUsingRfcommWithServiceRecord(SERVICE_NAME, SERVICE_UUID)
            } catch (e: IOException) {
                Log.d(TAG, "listen failed: ${e.message}")
                return
            } catch (e: SecurityException) {
                Log.d(TAG, "listen failed: ${e.message}")
                return
            }
            serverSocket = server
            acceptThread = thread(isDaemon = true, name = "bt-accept") { accept(server) }
        }
        if (state != STATE_CONNECTING && state != STATE_FAILED) setState(STATE_LISTEN)
    }

    /**
     * Connects to [device] as the client. Any current link or connect attempt is dropped first.
     */
    @Synchronized
    fun connect(device: BluetoothDevice, context: Context) {
        appContext = context.applicationContext ?: context
        cancelConnect()
        closeConnected()
        setState(STATE_CONNECTING)
        connectThread = thread(isDaemon = true, name = "bt-connect") { runConnect(device) }
    }

    /**
     * Ends the link (or the connect attempt) and goes back to listening.
     */
    @Synchronized
    fun disconnect() {
        cancelConnect()
        closeConnected()
        setState(STATE_NONE)
        start()
    }

    /**
     * Closes everything, listening included.
     */
    @Synchronized
    fun stop() {
        cancelConnect()
        closeConnected()
        closeServer()
        setState(STATE_NONE)
    }

    /**
     * Writes [bytes] to the connected peer, then reports onWriteMessageSuccess. [flush] flushes the
     * stream after the write. Nothing is written when not connected.
     */
    fun write(bytes: ByteArray, flush: Boolean) {
        val socket = connectedSocket ?: return
        writer.execute {
            try {
                val out = socket.outputStream
                out.write(bytes)
                if (flush) out.flush()
                for (listener in listeners) listener.onWriteMessageSuccess()
            } catch (e: IOException) {
                Log.d(TAG, "write failed: ${e.message}")
            }
        }
    }

    private fun accept(server: BluetoothServerSocket) {
        val socket = try {
            server.accept()
        } catch (e: IOException) {
            // Closed by stop/connected, or the adapter went away: the next start() reopens it.
            acceptEnded(server)
            return
        }
        accepted(server, socket)
    }

    @Synchronized
    private fun acceptEnded(server: BluetoothServerSocket) {
        if (serverSocket !== server) return
        closeQuietly(server)
        serverSocket = null
        acceptThread = null
    }

    @Synchronized
    private fun accepted(server: BluetoothServerSocket, socket: BluetoothSocket) {
        if (serverSocket !== server) {
            closeQuietly(socket)
            return
        }
        cancelConnect()
        connected(socket, socket.remoteDevice)
    }

    @SuppressLint("MissingPermission")
    private fun runConnect(device: BluetoothDevice) {
        var socket: BluetoothSocket? = null
        try {
            socket = device.createRfcommSocketToServiceRecord(SERVICE_UUID)
            if (!connectStarted(socket)) return
            socket.connect()
        } catch (e: IOException) {
            connectFailed(socket, e)
            return
        } catch (e: SecurityException) {
            connectFailed(socket, e)
            return
        }
        connectSucceeded(socket, device)
    }

    /**
     * False when this attempt was cancelled before its socket existed.
     */
    @Synchronized
    private fun connectStarted(socket: BluetoothSocket): Boolean {
        if (connectThread !== Thread.currentThread()) {
            closeQuietly(socket)
            return false
        }
        connectSocket = socket
        return true
    }

    @Synchronized
    private fun connectFailed(socket: BluetoothSocket?, e: Exception) {
        socket?.let { closeQuietly(it) }
        // A cancelled attempt fails silently: whoever cancelled it has set the state.
        if (connectThread !== Thread.currentThread()) return
        Log.d(TAG, "connect failed: ${e.message}")
        connectThread = null
        connectSocket = null
        setState(STATE_FAILED)
        start()
    }

    @Synchronized
    private fun connectSucceeded(socket: BluetoothSocket, device: BluetoothDevice) {
        if (connectThread !== Thread.currentThread()) {
            closeQuietly(socket)
            return
        }
        connectThread = null
        connectSocket = null
        connected(socket, device)
    }

    @SuppressLint("MissingPermission")
    private fun connected(socket: BluetoothSocket, device: BluetoothDevice?) {
        closeServer()
        connectedSocket = socket
        val address = device?.address ?: ""
        val name = try {
            device?.name
        } catch (e: SecurityException) {
            null
        }
        connectedDeviceName = if (name.isNullOrEmpty()) address else name
        val context = appContext
        if (context != null && address.isNotEmpty()) {
            SharedPreferences(context).putValue("LAST_CONNECTED_DEVICE", address)
        }
        setState(STATE_CONNECTED)
        readerThread = thread(isDaemon = true, name = "bt-read") { read(socket) }
    }

    /**
     * Hands each received chunk to the listeners; MainService joins the parts of one message.
     */
    private fun read(socket: BluetoothSocket) {
        val buffer = CharArray(1024)
        try {
            // The reader keeps a character whose bytes are split between two reads whole.
            val input = socket.inputStream.reader(Charsets.UTF_8)
            while (true) {
                val n = input.read(buffer)
                if (n < 0) break
                if (n == 0) continue
                val message = String(buffer, 0, n)
                for (listener in listeners) listener.onNewMessage(message)
            }
        } catch (e: IOException) {
            Log.d(TAG, "read ended: ${e.message}")
        }
        connectionLost(socket)
    }

    @Synchronized
    private fun connectionLost(socket: BluetoothSocket) {
        // A link closed on purpose (disconnect/stop/connect) is no longer the current one.
        if (connectedSocket !== socket) return
        closeConnected()
        setState(STATE_NONE)
        start()
    }

    private fun cancelConnect() {
        connectSocket?.let { closeQuietly(it) }
        connectSocket = null
        connectThread = null
    }

    private fun closeConnected() {
        connectedSocket?.let { closeQuietly(it) }
        connectedSocket = null
        // A blocked read ends on close; the interrupt also ends it on piped streams.
        readerThread?.let { if (it !== Thread.currentThread()) it.interrupt() }
        readerThread = null
        connectedDeviceName = ""
    }

    private fun closeServer() {
        serverSocket?.let { closeQuietly(it) }
        serverSocket = null
        acceptThread?.let { if (it !== Thread.currentThread()) it.interrupt() }
        acceptThread = null
    }

    private fun closeQuietly(closeable: Closeable) {
        try {
            closeable.close()
        } catch (e: IOException) {
            Log.d(TAG, "close failed: ${e.message}")
        }
    }

    private fun setState(newState: Int) {
        if (state == newState) return
        state = newState
        for (listener in listeners) listener.onStateUpdated()
    }

    interface OnBTHelperListener {
        fun onNewMessage(message: String)
        fun onStateUpdated()
        fun onWriteMessageSuccess()
    }

    companion object {
        private const val TAG = "BluetoothSocketUtils"

        private const val STATE_NONE = 0
        private const val STATE_LISTEN = 1
        private const val STATE_CONNECTING = 22
        private const val STATE_CONNECTED = 33
        private const val STATE_FAILED = 44

        /**
         * Serial Port Profile UUID, the same on phone and watch.
         */
        private val SERVICE_UUID: UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB")
        private const val SERVICE_NAME = "BtNotifier"

        private val instance = BluetoothSocketUtils()

        @JvmStatic
        fun getInstance(): BluetoothSocketUtils = instance
    }
}

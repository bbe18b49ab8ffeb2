/*
 * Holds Bluetooth connection state, a discovery flag and chat-style message data as LiveData that
 * observers can watch. Callers should call init with the running MainService to seed the state
 * from that service. After that, setState and the message methods push updates. setState writes
 * synchronously, while init and the message methods use postValue, which can be called from any
 * thread. The injected database is read only by the private helper that merges stored app rows
 * with the phone's installed apps.
 */
package com.smart.watch.app.developer.bt.notifier.ui.fragment.home

import android.content.Context
import android.content.pm.PackageManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.smart.watch.app.developer.bt.notifier.db.DataBaseSmartWatch
import com.smart.watch.app.developer.bt.notifier.db.dao.AppDataDao
import com.smart.watch.app.developer.bt.notifier.db.entities.AppDataEntity
import com.smart.watch.app.developer.bt.notifier.message_service.MainService
import com.smart.watch.app.developer.bt.notifier.utils.BluetoothViewState
import com.smart.watch.app.developer.bt.notifier.utils.Utils
import javax.inject.Inject

class BluetoothStateViewModel @Inject constructor() : ViewModel() {





    private val _bluetoothState = MutableLiveData<BluetoothViewState>()
    var bluetoothState: LiveData<BluetoothViewState> = _bluetoothState

    private val isDiscoveringValue: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }

    /**
     * Returns the mutable holder itself, so callers can post discovery changes directly, as init
     * does.
     */
    fun isDiscovering() = isDiscoveringValue

    @Inject
    lateinit var database: DataBaseSmartWatch

    private val _newMessage = MutableLiveData<String>()

    private val _messageList = MutableLiveData<List<String>>()



    val newMessage: LiveData<String>
        get() = _newMessage

    val messageList: LiveData<List<String>>
        get() = _messageList


    fun init(bluetoothService: MainService) {
        // A non-empty connected device name wins over the enabled flag. If the name is empty and
        // Bluetooth is off, nothing is posted and the previous state remains.
        if (bluetoothService.connectedDeviceName != "") {
            _bluetoothState.postValue(BluetoothViewState.Connected)

        } else {
            if (bluetoothService.isBluetoothEnabled) {
                _bluetoothState.postValue(BluetoothViewState.BluetoothOn)
            }
        }
        // This only ever sets the flag to true, so a stale true from an earlier call is not
        // cleared here.
        if (bluetoothService.isDiscovering()) {
            isDiscovering().postValue(true)
        }

    }

    /**
     * Assigning value requires the main thread. Each branch stores exactly the state it receives.
     */
    fun setState(state: BluetoothViewState) {
        when (state) {
            BluetoothViewState.Failed -> {
                _bluetoothState.value = BluetoothViewState.Failed
            }
            BluetoothViewState.BluetoothOn -> {
                _bluetoothState.value = BluetoothViewState.BluetoothOn
            }
            BluetoothViewState.BluetoothOff -> {
                _bluetoothState.value = BluetoothViewState.BluetoothOff
            }
            BluetoothViewState.Connecting -> {
                _bluetoothState.value = BluetoothViewState.Connecting
            }
            BluetoothViewState.Connected -> {
                _bluetoothState.value = BluetoothViewState.Connected
            }
            BluetoothViewState.TurningOn -> {
                _bluetoothState.value = BluetoothViewState.TurningOn
            }
            BluetoothViewState.TurningOff -> {
                _bluetoothState.value = BluetoothViewState.TurningOff
            }
            BluetoothViewState.Disconnected -> {
                _bluetoothState.value = BluetoothViewState.Disconnected
            }
            BluetoothViewState.Disconnecting -> {
                _bluetoothState.value = BluetoothViewState.Disconnecting
            }
        }
    }


    fun onNewMessage(message: String) {
        _newMessage.postValue(message)
    }

    fun updateMessageList(messageList: List<String>) {
        // An empty list is ignored, so observers keep the last non-empty list.
        if (messageList.isNotEmpty()) {
            _messageList.postValue(messageList)
        }
    }
    /**
     * Needs database to be injected before the call, since reading an uninitialized lateinit
     * property throws. Stored rows are read first, then the installed apps with metadata, and
     * Utils.merge combines the two.
     */
    private suspend fun getAllInstalledAppsOnPhone(context: Context): List<AppDataEntity> {
        val packageManager = context.packageManager
        val dao: AppDataDao = database.daoAppData()
        val currentList: List<AppDataEntity> = dao.getAll()
        val installedApplications =
            packageManager.getInstalledApplications(PackageManager.GET_META_DATA)
        return Utils.merge(context, currentList, installedApplications)
    }

}

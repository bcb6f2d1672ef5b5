/*
 * Receives headset-plug, Bluetooth adapter-state and Bluetooth ACL connect and disconnect
 * broadcasts and turns each recognized one into a HeadsetStateChangedEvent published on
 * CustomSharedFlow. Broadcasts it does not map publish nothing. The receiver is registered and
 * removed through its own helper methods, using the caller's Context.
 */
package com.lorlania.core.audio

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import com.lorlania.core.event.CustomSharedFlow
import com.lorlania.core.event.HeadsetStateChangedEvent
import com.lorlania.core.log.Logger

class HeadsetStateChangeListener : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        val action = intent.action ?: return
        // A missing extra reads as -1, which sends a plug broadcast to the UNKNOWN branch.
        val state = intent.getIntExtra("state", -1)
        val micState = intent.getIntExtra("microphone", -1)

        // Yields the event to publish, or null when nothing should be published.
        val customSharedFlow = when (action) {
            Intent.ACTION_HEADSET_PLUG -> {
                when {
                    state == 0 -> {
                        Logger.info(TAG, "Headset is unplugged")
                        HeadsetStateChangedEvent(ExternalDeviceState.DISCONNECTED, AudioDeviceType.WIRED)
                    }
                    // A plugged headset with microphone 0 is reported as WIRED_WITHOUT_MIC. With
                    // state 1 but no microphone extra, the broadcast falls through to UNKNOWN.
                    state == 1 && micState == 0 -> {
                        Logger.info(TAG, "Headset has no mic")
                        HeadsetStateChangedEvent(ExternalDeviceState.CONNECTED, AudioDeviceType.WIRED_WITHOUT_MIC)
                    }
                    state == 1 && micState == 1 -> {
                        Logger.info(TAG, "Headset has mic")
                        HeadsetStateChangedEvent(ExternalDeviceState.CONNECTED, AudioDeviceType.WIRED)
                    }
                    else -> {
                        Logger.info(TAG, "I have no idea what the headset state is")
                        HeadsetStateChangedEvent(ExternalDeviceState.UNKNOWN, AudioDeviceType.WIRED)
                    }
                }
            }
            BluetoothAdapter.ACTION_STATE_CHANGED -> {
                when (intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, -1)) {
                    // An adapter turning off counts as disconnected, and one turning on is
                    // reported as CONNECTING, not CONNECTED. Any other adapter state publishes
                    // nothing.
                    BluetoothAdapter.STATE_OFF, BluetoothAdapter.STATE_TURNING_OFF -> {
                        HeadsetStateChangedEvent(ExternalDeviceState.DISCONNECTED, AudioDeviceType.BLUETOOTH)
                    }
                    BluetoothAdapter.STATE_ON, BluetoothAdapter.STATE_TURNING_ON -> {
                        HeadsetStateChangedEvent(ExternalDeviceState.CONNECTING, AudioDeviceType.BLUETOOTH)
                    }
                    else -> null
                }
            }
            // ACL events carry no check of the device's class, so any Bluetooth device connecting
            // or disconnecting is reported as a BLUETOOTH headset change.
            BluetoothDevice.ACTION_ACL_CONNECTED -> {
                Logger.info(TAG, "Bluetooth device connected")
                HeadsetStateChangedEvent(ExternalDeviceState.CONNECTED, AudioDeviceType.BLUETOOTH)
            }
            BluetoothDevice.ACTION_ACL_DISCONNECTED -> {
                Logger.info(TAG, "Bluetooth device disconnected")
                HeadsetStateChangedEvent(ExternalDeviceState.DISCONNECTED, AudioDeviceType.BLUETOOTH)
            }
            else -> null
        }

        customSharedFlow?.let { CustomSharedFlow.publish(it) }
    }

    fun registerHeadsetStateChangeListener(context: Context) {
        val filter = IntentFilter().apply {
            addAction(Intent.ACTION_HEADSET_PLUG)
            addAction(BluetoothDevice.ACTION_ACL_CONNECTED)
            addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED)
            addAction(BluetoothDevice.ACTION_ACL_DISCONNECT_REQUESTED)
            addAction(BluetoothAdapter.ACTION_STATE_CHANGED)
        }
        context.registerReceiver(this, filter)
    }

    fun unregisterHeadsetStateChangeListener(context: Context) {
        try {
            // Removing a receiver that is not registered throws IllegalArgumentException. It is
            // caught and logged, so a repeated unregister does not crash.
            context.unregisterReceiver(this)
        } catch (e: IllegalArgumentException) {
            Logger.error(TAG, "Failed to unregisterHeadsetStateChangeListener!", e)
        }
    }

    companion object {
        private const val TAG = "HeadsetStateChangeListener"
    }
}

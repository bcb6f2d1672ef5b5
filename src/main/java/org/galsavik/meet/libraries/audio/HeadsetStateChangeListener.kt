/*
 * Turns wired-headset plug broadcasts, Bluetooth ACL connects and disconnects, and Bluetooth
 * adapter state changes into HeadsetStateChanged events on EventBus. Wired changes are published
 * at once. Bluetooth changes are posted to the main looper after a delay: 5000 ms for a connect
 * and 2000 ms for the others. The shared mainHandler and the single bluetoothConnectedPublish
 * runnable let a later disconnect cancel a connect that is still waiting. Broadcasts arrive only
 * between registerHeadsetStateChangeListener and unregisterHeadsetStateChangeListener.
 */
package org.galsavik.meet.libraries.audio

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Handler
import android.os.Looper
import org.galsavik.meet.common.utilities.Log
import org.galsavik.meet.libraries.audio.events.ExternalDeviceState
import org.galsavik.meet.libraries.audio.events.HeadsetStateChanged
import org.galsavik.meet.libraries.eventbus.EventBus
import org.galsavik.meet.libraries.logs.Logger

/**
 * The MusicIntentReceiver that listens for wired headset and Bluetooth state changes. It
 * listens to the corresponding broadcasts and publishes a [HeadsetStateChanged] event for them.
 *
 */
class HeadsetStateChangeListener : BroadcastReceiver() {

    /**
     * Held in a field because removeCallbacks only drops runnables queued on this same Handler,
     * not on the throwaway handlers made below.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Kept as one fixed instance because removeCallbacks matches by identity. A lambda built
     * inside each post could not be cancelled later.
     */
    private val bluetoothConnectedPublish = Runnable {
        EventBus.publish(
            HeadsetStateChanged(ExternalDeviceState.CONNECTED, AudioDeviceType.BLUETOOTH)
        )
    }

    /**
     * Runs on the main thread, as registration passes no handler. Delayed publishes are posted to
     * the main looper and are not removed on unregistering, so they still fire after unregistering.
     */
    override fun onReceive(context: Context, intent: Intent) {
        // A broadcast without an action is ignored and publishes nothing.
        val action = intent.action ?: return
        // A missing extra reads as -1 and so falls into the unknown branch. For example, state 1
        // with no microphone extra gives UNKNOWN with WIRED.
        val state = intent.getIntExtra("state", -1)
        val microphone = intent.getIntExtra("microphone", -1)
        when (action) {
            // Wired headset plugged or unplugged
            Intent.ACTION_HEADSET_PLUG -> {
                // State 0 means unplugged whatever the microphone extra says. Only state 1 with
                // microphone 0 or 1 yields CONNECTED.
                val policyState: HeadsetStateChanged = if (state == 0) {
                    Log.d(TAG, "Headset is unplugged")
                    HeadsetStateChanged(ExternalDeviceState.DISCONNECTED, AudioDeviceType.WIRED)
                } else if (state == 1 && microphone == 0) {
                    Log.d(TAG, "Headset has no mic")
                    HeadsetStateChanged(ExternalDeviceState.CONNECTED, AudioDeviceType.WIRED_WITHOUT_MIC)
                } else if (state == 1 && microphone == 1) {
                    Log.d(TAG, "Headset has mic")
                    HeadsetStateChanged(ExternalDeviceState.CONNECTED, AudioDeviceType.WIRED)
                } else {
                    Log.d(TAG, "I have no idea what the headset state is")
                    HeadsetStateChanged(ExternalDeviceState.UNKNOWN, AudioDeviceType.WIRED)
                }
                EventBus.publish(policyState)
            }
            BluetoothDevice.ACTION_ACL_CONNECTED -> {
                Log.d(TAG, "Bluetooth device connected")
                // Each broadcast posts its own event. A disconnect drops any CONNECTED publish
                // still pending, so a gone device is not reported as connected.
                mainHandler.postDelayed(bluetoothConnectedPublish, 5000)
            }
            BluetoothDevice.ACTION_ACL_DISCONNECTED -> {
                Log.d(TAG, "Bluetooth device disconnected")
                mainHandler.removeCallbacks(bluetoothConnectedPublish)
                // This publish uses a new lambda, so nothing can cancel it. A disconnect at t=0
                // followed by a connect at t=1 publishes DISCONNECTED at t=2 and then CONNECTED at
                // t=6.
                Handler(Looper.getMainLooper())
                    .postDelayed({
                        EventBus.publish(
                            HeadsetStateChanged(ExternalDeviceState.DISCONNECTED, AudioDeviceType.BLUETOOTH)
                        )
                    }, 2000)
            }
            // Bluetooth adapter switched on or off
            BluetoothAdapter.ACTION_STATE_CHANGED -> when (intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, -1)) {
                // Turning off already counts as disconnected, and this delayed publish is never
                // cancelled by a later ACL connect.
                BluetoothAdapter.STATE_OFF, BluetoothAdapter.STATE_TURNING_OFF -> {
                    Handler(Looper.getMainLooper())
                        .postDelayed({
                            EventBus.publish(
                                HeadsetStateChanged(ExternalDeviceState.DISCONNECTED, AudioDeviceType.BLUETOOTH)
                            )
                        }, 2000)
                }
                // Adapter power-on reports only CONNECTING. CONNECTED comes from ACL_CONNECTED,
                // and adapter states not listed here, including the -1 default, publish nothing.
                BluetoothAdapter.STATE_TURNING_ON, BluetoothAdapter.STATE_ON -> {
                    Handler(Looper.getMainLooper())
                        .postDelayed({
                            EventBus.publish(
                                HeadsetStateChanged(ExternalDeviceState.CONNECTING, AudioDeviceType.BLUETOOTH)
                            )
                        }, 2000)
                }
            }
        }
    }

    fun registerHeadsetStateChangeListener(context: Context) {
        // Only these four actions are delivered, and they match the branches of the when in
        // onReceive.
        val filter = IntentFilter().apply {
            addAction(Intent.ACTION_HEADSET_PLUG)
            addAction(BluetoothDevice.ACTION_ACL_CONNECTED)
            addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED)
            addAction(BluetoothAdapter.ACTION_STATE_CHANGED)
        }
        context.registerReceiver(this, filter)
    }

    fun unregisterHeadsetStateChangeListener(context: Context) {
        try {
            // Android throws IllegalArgumentException for a receiver that is not registered.
            // Catching it means a repeated or early unregister only logs an error.
            context.unregisterReceiver(this)
        } catch (e: IllegalArgumentException) {
            Logger.error(TAG, "Failed to unregisterHeadsetStateChangeListener!", e)
        }
    }

    private companion object {
        private const val TAG = "MusicIntentReceiver"
    }
}

/*
 * start keeps the listener, asks the default adapter for a HEADSET profile proxy and registers
 * this receiver, once, for three broadcasts: headset connection state, headset audio state and SCO
 * audio state. The proxy arrives later through profileListener, which stores it in headsetProfile,
 * where getBluetoothDevice reads it. onReceive turns the broadcasts into listener calls and drops
 * them once no listener is set. stop unregisters the receiver, closes the proxy and clears both
 * references, so start may be called again afterwards.
 */
package com.galsavik.jmmediasdk.core.audio.bluetooth

import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothHeadset
import android.bluetooth.BluetoothProfile
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioManager

/**
 * Watches Bluetooth headset connections and SCO audio state and reports them to the listener
 * given to start. stop unregisters it.
 */
class BluetoothHeadsetReceiver(private val context: Context) : BroadcastReceiver() {

    private var listener: BluetoothHeadsetConnectionListener? = null
    private var headsetProfile: BluetoothHeadset? = null
    /**
     * Guards both registerReceiver and unregisterReceiver, since unregistering a receiver that is
     * not registered throws IllegalArgumentException.
     */
    private var registered = false

    private val profileListener = object : BluetoothProfile.ServiceListener {
        override fun onServiceConnected(profile: Int, proxy: BluetoothProfile?) {
            if (profile == BluetoothProfile.HEADSET) {
                // The safe cast stores null for a proxy of any other type, and getBluetoothDevice
                // then returns null.
                headsetProfile = proxy as? BluetoothHeadset
            }
        }

        override fun onServiceDisconnected(profile: Int) {
            if (profile == BluetoothProfile.HEADSET) {
                headsetProfile = null
            }
        }
    }

    fun start(listener: BluetoothHeadsetConnectionListener) {
        this.listener = listener
        try {
            // No proxy is requested on a device without an adapter. A SecurityException, as thrown
            // when Bluetooth permission is missing, is reported to the listener, and the broadcast
            // registration below still happens.
            BluetoothAdapter.getDefaultAdapter()?.getProfileProxy(context, profileListener, BluetoothProfile.HEADSET)
        } catch (e: SecurityException) {
            listener.onBluetoothHeadsetActivationError()
        }
        if (!registered) {
            val filter = IntentFilter().apply {
                addAction(BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED)
                addAction(BluetoothHeadset.ACTION_AUDIO_STATE_CHANGED)
                addAction(AudioManager.ACTION_SCO_AUDIO_STATE_UPDATED)
            }
            context.registerReceiver(this, filter)
            registered = true
        }
    }

    fun stop() {
        if (registered) {
            context.unregisterReceiver(this)
            registered = false
        }
        try {
            // The proxy is closed only if one was delivered. A SecurityException here is swallowed
            // so the references below are cleared either way.
            headsetProfile?.let { BluetoothAdapter.getDefaultAdapter()?.closeProfileProxy(BluetoothProfile.HEADSET, it) }
        } catch (e: SecurityException) {
        }
        headsetProfile = null
        listener = null
    }

    /** True while a headset is connected through the HEADSET profile. */
    @SuppressLint("MissingPermission")
    fun isBluetoothConnected(): Boolean {
        return try {
            val adapter = BluetoothAdapter.getDefaultAdapter() ?: return false
            // Checks the adapter's own profile state, not headsetProfile, so this works before the
            // proxy has arrived. A disabled adapter gives false without the state being read.
            adapter.isEnabled &&
                adapter.getProfileConnectionState(BluetoothProfile.HEADSET) == BluetoothProfile.STATE_CONNECTED
        } catch (e: SecurityException) {
            false
        }
    }

    /** The first connected headset, or null. */
    @SuppressLint("MissingPermission")
    fun getBluetoothDevice(): BluetoothDevice? {
        return try {
            headsetProfile?.connectedDevices?.firstOrNull()
        } catch (e: SecurityException) {
            null
        }
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        // Broadcasts that arrive before start or after stop have no listener and are ignored.
        val current = listener ?: return
        when (intent?.action) {
            BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED -> {
                // A missing extra counts as disconnected. Intermediate states are passed on as
                // their number in text, e.g. STATE_CONNECTING (1) arrives as "1".
                when (val connState = intent.getIntExtra(BluetoothProfile.EXTRA_STATE, BluetoothProfile.STATE_DISCONNECTED)) {
                    BluetoothProfile.STATE_CONNECTED -> current.onBluetoothHeadsetConnected()
                    BluetoothProfile.STATE_DISCONNECTED -> current.onBluetoothHeadsetDisconnected()
                    else -> current.onBluetoothHeadsetStateChanged(connState.toString())
                }
            }
            BluetoothHeadset.ACTION_AUDIO_STATE_CHANGED,
            AudioManager.ACTION_SCO_AUDIO_STATE_UPDATED -> {
                // Both audio broadcasts share this branch but carry their state in different
                // extras. A missing extra reads as audio disconnected for the headset broadcast
                // and as SCO_AUDIO_STATE_ERROR for the SCO one.
                val state = if (intent.action == BluetoothHeadset.ACTION_AUDIO_STATE_CHANGED) {
                    intent.getIntExtra(BluetoothProfile.EXTRA_STATE, BluetoothHeadset.STATE_AUDIO_DISCONNECTED)
                } else {
                    intent.getIntExtra(AudioManager.EXTRA_SCO_AUDIO_STATE, AudioManager.SCO_AUDIO_STATE_ERROR)
                }
                // The headset audio constants (10 to 12) differ from SCO_AUDIO_STATE_ERROR (-1),
                // so only the SCO broadcast leads to an activation error. Every other value goes
                // out as text, e.g. SCO connected, 1, as "1".
                if (state == AudioManager.SCO_AUDIO_STATE_ERROR) {
                    current.onBluetoothHeadsetActivationError()
                } else {
                    current.onBluetoothHeadsetStateChanged(state.toString())
                }
            }
        }
    }
}

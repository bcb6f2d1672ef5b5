package com.galsavik.jmmediasdk.core.audio.bluetooth

/**
 * Events of a Bluetooth headset as BluetoothHeadsetReceiver sees them.
 */
interface BluetoothHeadsetConnectionListener {
    fun onBluetoothHeadsetConnected()
    fun onBluetoothHeadsetDisconnected()
    fun onBluetoothHeadsetStateChanged(state: String?)
    fun onBluetoothHeadsetActivationError()
}

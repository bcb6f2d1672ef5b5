package com.galsavik.jmmediasdk.core.audio.wired

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioDeviceInfo
import android.media.AudioManager

/**
 * Watches wired headset plug events and reports them to the listener given to start. stop
 * unregisters it.
 */
class WiredHeadsetReceiver(private val context: Context) : BroadcastReceiver() {

    private var listener: WiredDeviceConnectionListener? = null
    private var registered = false

    fun start(listener: WiredDeviceConnectionListener) {
        this.listener = listener
        if (!registered) {
            context.registerReceiver(this, IntentFilter(AudioManager.ACTION_HEADSET_PLUG))
            registered = true
        }
    }

    fun stop() {
        if (registered) {
            context.unregisterReceiver(this)
            registered = false
        }
        listener = null
    }

    /** True while wired headphones or a USB headset are attached. */
    fun isHeadphonesPlugged(): Boolean {
        val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as? AudioManager ?: return false
        return audioManager.getDevices(AudioManager.GET_DEVICES_OUTPUTS).any {
            it.type == AudioDeviceInfo.TYPE_WIRED_HEADSET ||
                it.type == AudioDeviceInfo.TYPE_WIRED_HEADPHONES ||
                it.type == AudioDeviceInfo.TYPE_USB_HEADSET
        }
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent?.action != AudioManager.ACTION_HEADSET_PLUG) {
            return
        }
        // The sticky broadcast delivered on registration repeats the current state.
        if (isInitialStickyBroadcast) {
            return
        }
        when (intent.getIntExtra("state", -1)) {
            1 -> listener?.onDeviceConnected()
            0 -> listener?.onDeviceDisconnected()
        }
    }
}

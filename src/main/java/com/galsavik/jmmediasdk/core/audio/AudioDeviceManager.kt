/*
 * Tracks where call audio is routed on Android (speaker, Bluetooth SCO, wired headset or earpiece)
 * and reports it to a RoomService as a map of JSON device entries. Construction starts a wired and
 * a Bluetooth receiver, each with a private listener object that switches AudioManager routing
 * when a device connects or disconnects. setRoomService then builds the four entries, picks the
 * starting route and sends the first notification. Every route change is a set*Mode call that
 * writes audioState, followed by updateNewActiveDevice, which rewrites the "active" flags and
 * pushes the whole map to roomService.
 */
package com.galsavik.jmmediasdk.core.audio

import android.content.Context
import android.media.AudioManager
import com.galsavik.jmcore.Logger
import com.galsavik.jmmediasdk.DEVICETYPE
import com.galsavik.jmmediasdk.JMMediaDevice
import com.galsavik.jmmediasdk.core.audio.bluetooth.BluetoothHeadsetConnectionListener
import com.galsavik.jmmediasdk.core.audio.bluetooth.BluetoothHeadsetReceiver
import com.galsavik.jmmediasdk.core.audio.wired.WiredDeviceConnectionListener
import com.galsavik.jmmediasdk.core.audio.wired.WiredHeadsetReceiver
import com.galsavik.jmmediasdk.core.service.RoomService
import org.json.JSONObject
import java.util.HashMap
import java.util.UUID

class AudioDeviceManager(context: Context) :
    WiredDeviceConnectionListener,
    BluetoothHeadsetConnectionListener {
    /* ------------- Global Variable ------------- */
    var context = context
    private var roomService: RoomService? = null
    private var wiredHeadsetReceiver: WiredHeadsetReceiver? = null
    private var bluetoothHeadsetManager: BluetoothHeadsetReceiver? = null
    private var wiredHeadsetAvailable: Boolean = false
    private var audioManager: AudioManager? = null
    /**
     * Holds the current route. It reads SPEAKER until initialAudioState picks one, and each
     * set*Mode call writes it before touching AudioManager.
     */
    internal var audioState: State = State.SPEAKER
    /**
     * Keyed by "SPEAKER", "BLUETOOTH", "HEADSET" and "EARPIECE". It stays empty until initDevices
     * runs, and updateNewActiveDevice expects all four keys to be present.
     */
    internal var deviceList = HashMap<String, JSONObject>()

    companion object {
        private const val TAG = "AudioDeviceManager"
    }

    enum class State {
        SPEAKER, BLUETOOTH, HEADSET, EARPIECE
    }

    private val bluetoothDeviceConnectionListener = object : BluetoothHeadsetConnectionListener {
        override fun onBluetoothHeadsetConnected() {
            // If the receiver reports no connection despite the event, routing falls back to
            // speaker and Bluetooth is left marked unavailable.
            if (!bluetoothHeadsetManager!!.isBluetoothConnected()) {
                setSpeakerMode()
                updateNewActiveDevice()
                return
            }
            // Blocks the thread that delivered the event for 2000 ms before Bluetooth is marked
            // available and SCO is started.
            Thread.sleep(2000)
            deviceList["BLUETOOTH"]?.put("available", true)
            setBluetoothMode()
            updateNewActiveDevice()
        }

        override fun onBluetoothHeadsetDisconnected() {
            deviceList["BLUETOOTH"]?.put("available", false)
            // After a Bluetooth loss the route becomes the wired headset if one was last reported
            // plugged, otherwise the speaker. The earpiece is never chosen automatically.
            if (wiredHeadsetAvailable == false) {
                setSpeakerMode()
            } else {
                setHeadsetMode()
            }
            updateNewActiveDevice()
        }

        override fun onBluetoothHeadsetStateChanged(_state: String?) {
            bluetoothHeadsetManager!!.getBluetoothDevice()
        }

        override fun onBluetoothHeadsetActivationError() {}
    }

    private val wiredDeviceConnectionListener = object : WiredDeviceConnectionListener {
        override fun onDeviceConnected() {
            //Plugged Headset
            wiredHeadsetAvailable = true
            // The plug state above is recorded even before a RoomService exists, so a later
            // Bluetooth disconnect can see it. Routing is skipped, and initialAudioState checks
            // isHeadphonesPlugged on its own.
            if (roomService == null) return
            deviceList["HEADSET"]?.put("available", true)
            setHeadsetMode()
            updateNewActiveDevice()
        }

        override fun onDeviceDisconnected() {
            wiredHeadsetAvailable = false
            deviceList["HEADSET"]?.put("available", false)
            // Unplugging always routes to the speaker, even when a Bluetooth headset is still
            // available.
            setSpeakerMode()
            updateNewActiveDevice()
        }
    }

    /* ------------- Constructor ------------- */
    init {
        // The receivers get the private listener objects rather than this, so the empty overrides
        // at the end of the class are not what they call.
        wiredHeadsetReceiver = WiredHeadsetReceiver(context)
        wiredHeadsetReceiver?.start(wiredDeviceConnectionListener)

        bluetoothHeadsetManager = BluetoothHeadsetReceiver(context)
        bluetoothHeadsetManager?.start(bluetoothDeviceConnectionListener)

        audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    }

    /* ------------- Private Functions ------------- */
    private fun initDevices() {
        // Each call replaces all four entries with fresh random ids. Only the speaker starts as
        // active and available.
        var _speaker = JSONObject()
        _speaker.put("type", State.SPEAKER)
        _speaker.put("id", UUID.randomUUID())
        _speaker.put("active", true)
        _speaker.put("available", true)
        deviceList["SPEAKER"] = _speaker
        var _bluetooth = JSONObject()
        _bluetooth.put("type", State.BLUETOOTH)
        _bluetooth.put("id", UUID.randomUUID())
        _bluetooth.put("name", "Default Bluetooth")
        _bluetooth.put("active", false)
        _bluetooth.put("available", false)
        deviceList["BLUETOOTH"] = _bluetooth
        var _headset = JSONObject()
        _headset.put("type", State.HEADSET)
        _headset.put("id", UUID.randomUUID())
        _headset.put("active", false)
        _headset.put("available", false)
        deviceList["HEADSET"] = _headset
        var _earpiece = JSONObject()
        _earpiece.put("type", State.EARPIECE)
        _earpiece.put("id", UUID.randomUUID())
        _earpiece.put("active", false)
        _earpiece.put("available", false)
        deviceList["EARPIECE"] = _earpiece
    }

    private fun initialAudioState() {
        // The order of checks sets the priority as Bluetooth, then wired, then speaker. For
        // example, with Bluetooth connected and headphones plugged the route is BLUETOOTH, and the
        // HEADSET entry stays unavailable.
        audioManager!!.setMode(AudioManager.MODE_IN_COMMUNICATION)

        if (bluetoothHeadsetManager!!.isBluetoothConnected()) {
            deviceList["BLUETOOTH"]?.put("available", true)
            setBluetoothMode()
        } else if (wiredHeadsetReceiver!!.isHeadphonesPlugged()) {
            deviceList["HEADSET"]?.put("available", true)
            setHeadsetMode()
        } else {
            deviceList["SPEAKER"]?.put("available", true)
            setSpeakerMode()
        }
        Logger.d(TAG, "Final Initial State " + audioState.name)
        updateNewActiveDevice()
    }

    private fun notifyClient() {
        Logger.d(TAG, "notify called " + audioState.name)
        // Passes the deviceList reference itself, so the receiver sees the same map that later
        // updates change.
        roomService!!.onDeviceChanged(deviceList)
    }

    /* ------------- Private Audio Functions ------------- */
    private fun setBluetoothMode() {
        audioState = State.BLUETOOTH
        Logger.d(TAG, "Set Bluetooth Mode " + audioState.name)
        // Bluetooth mode turns SCO on and the speakerphone off. It does not set the audio mode, so
        // it relies on MODE_IN_COMMUNICATION having been set earlier.
        audioManager!!.setBluetoothScoOn(true)
        audioManager!!.startBluetoothSco()
        audioManager!!.setSpeakerphoneOn(false)
    }

    private fun setEarpieceMode() {
        audioState = State.EARPIECE
        Logger.d(TAG, "Set Earpiece Mode " + audioState.name)
        audioManager!!.stopBluetoothSco()
        audioManager!!.setBluetoothScoOn(false)
        audioManager!!.setSpeakerphoneOn(false)
        // Earpiece and speaker modes set MODE_IN_COMMUNICATION again; headset and Bluetooth modes
        // do not.
        audioManager!!.setMode(AudioManager.MODE_IN_COMMUNICATION)
    }

    private fun setHeadsetMode() {
        audioState = State.HEADSET
        Logger.d(TAG, "Set Headset Mode " + audioState.name)
        audioManager!!.stopBluetoothSco()
        audioManager!!.setBluetoothScoOn(false)
        audioManager!!.setSpeakerphoneOn(false)
    }

    private fun setSpeakerMode() {
        audioState = State.SPEAKER
        Logger.d(TAG, "Set Speaker Mode " + audioState.name)
        audioManager!!.stopBluetoothSco()
        audioManager!!.setBluetoothScoOn(false)
        audioManager!!.setSpeakerphoneOn(true)
        audioManager!!.setMode(AudioManager.MODE_IN_COMMUNICATION)
    }

    private fun updateNewActiveDevice() {
        // Exactly one entry ends up active, the one matching audioState. The "available" flags are
        // not changed here.
        when (audioState) {
            State.SPEAKER -> {
                deviceList["SPEAKER"]!!.put("active", true)
                deviceList["BLUETOOTH"]!!.put("active", false)
                deviceList["HEADSET"]!!.put("active", false)
                deviceList["EARPIECE"]!!.put("active", false)
            }
            State.BLUETOOTH -> {
                deviceList["BLUETOOTH"]!!.put("active", true)
                deviceList["SPEAKER"]!!.put("active", false)
                deviceList["HEADSET"]!!.put("active", false)
                deviceList["EARPIECE"]!!.put("active", false)
            }
            State.HEADSET -> {
                deviceList["HEADSET"]!!.put("active", true)
                deviceList["BLUETOOTH"]!!.put("active", false)
                deviceList["SPEAKER"]!!.put("active", false)
                deviceList["EARPIECE"]!!.put("active", false)
            }
            State.EARPIECE -> {
                deviceList["EARPIECE"]!!.put("active", true)
                deviceList["HEADSET"]!!.put("active", false)
                deviceList["BLUETOOTH"]!!.put("active", false)
                deviceList["SPEAKER"]!!.put("active", false)
            }
        }
        notifyClient()
    }


    /* ------------- Public Function of AudioManager ------------- */
    fun setDevice(device: JMMediaDevice) {
        Logger.d(TAG, "Set Audio Device")
        // The requested route is applied without checking the entry's "available" flag, so an
        // unavailable device can be marked active.
        when (device.type) {
            DEVICETYPE.JMSPEAKER -> {
                setSpeakerMode()
            }
            DEVICETYPE.JMBLUETOOTH -> {
                setBluetoothMode()
            }
            DEVICETYPE.JMHEADSET -> {
                setHeadsetMode()
            }
            DEVICETYPE.JMEARPIECE -> {
                setEarpieceMode()
            }
        }
        updateNewActiveDevice()

    }

    /* ------------- Callbacks/Listeners ------------- */
    fun setRoomService(roomService: RoomService) {
        // The service is stored before initialAudioState runs because that call ends in
        // notifyClient, which uses it.
        this.roomService = roomService
        initDevices()
        initialAudioState()
    }

    /**
     * Returns the live map, so callers see later flag changes and their own edits affect what is
     * reported.
     */
    fun getDevices(): HashMap<String, JSONObject>? {
        return deviceList
    }

    /**
     * Unregisters the wired and Bluetooth receivers started at construction, at the call's end.
     */
    fun stop() {
        wiredHeadsetReceiver?.stop()
        bluetoothHeadsetManager?.stop()
    }

    /**
     * Empty; connection events reach the private listener objects instead.
     */
    override fun onDeviceConnected() {
    }

    override fun onDeviceDisconnected() {
    }

    override fun onBluetoothHeadsetConnected() {
    }

    override fun onBluetoothHeadsetDisconnected() {
    }

    override fun onBluetoothHeadsetStateChanged(state: String?) {
    }

    override fun onBluetoothHeadsetActivationError() {
    }
}

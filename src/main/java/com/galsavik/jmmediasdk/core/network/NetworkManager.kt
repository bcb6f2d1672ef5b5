/*
 * Tracks the device's default network through a ConnectivityManager callback and exposes the
 * network type it last saw. The connectivity service is fetched in init. register attaches the
 * callback on API 24 and up, and unRegister detaches it. Between those calls the callback updates
 * the shared state asynchronously. Only onAvailable forwards the new type to the room service
 * given to setRoomService; onLost just resets the type to NONE.
 */
package com.galsavik.jmmediasdk.core.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.os.Build
import androidx.annotation.RequiresApi
import com.galsavik.jmcore.Logger
import com.galsavik.jmmediasdk.core.service.RoomService
import com.galsavik.jmmediasdk.utils.JMMediaConstants

class NetworkManager(var context: Context) {
    private var connectionState = NetworkConnectionState.DISCONNECTED
    private var connectionType = JMMediaConstants.NetworkType.NONE
    /**
     * Assigned in init. If the service lookup gives null, register and unRegister do nothing.
     */
    private var manager: ConnectivityManager?
    private var roomService: RoomService? = null
    private val networkCallback: ConnectivityManager.NetworkCallback =
        object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                super.onAvailable(network)
                connectionState = NetworkConnectionState.CONNECTED
                if (manager != null) {
                    // A metered active network is treated as mobile data, otherwise as Wi-Fi
                    connectionType = if (manager!!.isActiveNetworkMetered) JMMediaConstants.NetworkType.LTE else JMMediaConstants.NetworkType.WIFI
                    // A room service set after this point is not told the current type until the
                    // next onAvailable.
                    roomService?.onNetworkTypeChanged(connectionType)
                }
            }

            override fun onLost(network: Network) {
                super.onLost(network)
                Logger.d(TAG, "losing active connection")
                // Not forwarded to roomService, so the room service keeps the previous type while
                // networkType reads NONE.
                connectionType = JMMediaConstants.NetworkType.NONE
                connectionState = NetworkConnectionState.DISCONNECTED
            }
        }

    @RequiresApi(Build.VERSION_CODES.N)
    fun register() {
        Logger.d(TAG, "register Network ....")
        try {
            // Registering the same callback twice, or going past the per-app callback limit,
            // throws. Both cases are caught and logged with the same message.
            manager?.registerDefaultNetworkCallback(networkCallback)
        }catch (e:Exception){
            Logger.e(TAG,"Too many requests for network callbacks")
        }
    }

    fun unRegister() {
        Logger.d(TAG, "Un register Network ....")
        manager?.unregisterNetworkCallback(networkCallback)
    }

    /**
     * NONE until the first onAvailable, and NONE again after any onLost.
     */
    val networkType: JMMediaConstants.NetworkType
        get() = connectionType

    fun setRoomService(roomService: RoomService) {
        this.roomService = roomService
    }

    init {
        Logger.d(TAG, "Network Manager init")
        manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        connectionState = NetworkConnectionState.CONNECTING
    }

    enum class NetworkConnectionState {
        CONNECTED, CONNECTING, DISCONNECTED
    }

    companion object {
        private const val TAG = "JMMedia_NetworkManager"
    }
}

package org.galsavik.meet.common.utilities

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import java.net.Inet4Address
import java.net.NetworkInterface

/**
 * Connectivity helpers for request payloads: whether the device is on a network, and the
 * device's own IPv4 address ("machineIp").
 */
object NetworkConnectivity {
    private const val TAG = "NetworkConnectivity"

    @JvmStatic
    fun isConnectedToNetWork(context: Context?): Boolean {
        val connectivityManager =
            context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
        val capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
            ?: return false
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    /**
     * The first non-loopback IPv4 address of an interface that is up; "" when there is none.
     */
    @JvmStatic
    fun getIpAddress(context: Context?): String {
        return try {
            NetworkInterface.getNetworkInterfaces()?.toList().orEmpty()
                .filter { it.isUp && !it.isLoopback }
                .flatMap { it.inetAddresses.toList() }
                .firstOrNull { it is Inet4Address && !it.isLoopbackAddress }
                ?.hostAddress.orEmpty()
        } catch (e: Exception) {
            Log.e(TAG, e.message)
            ""
        }
    }
}

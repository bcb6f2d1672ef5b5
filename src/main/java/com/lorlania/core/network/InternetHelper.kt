/*
 * Answers whether the device can reach the internet by asking the system connectivity service
 * about the active network; a missing service counts as offline.
 */
package com.lorlania.core.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

/**
 * Tells whether the device has a network that reaches the internet.
 */
class InternetHelper(private val context: Context) {

    @Suppress("DEPRECATION")
    fun isInternetAvailable(): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            ?: return false
        val capabilities = manager.activeNetwork?.let { manager.getNetworkCapabilities(it) }
        if (capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true) {
            return true
        }
        // Reached when capabilities are absent or lack the internet flag; the older connection
        // info can still report a live link.
        return manager.activeNetworkInfo?.isConnected == true
    }
}

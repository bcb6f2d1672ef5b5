/*
 * Turns the system's default-network callbacks into a flow of AVAILABLE and LOST statuses. The
 * callback is registered when collection starts and removed when the collector stops.
 */
package com.lorlania.core.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * Reports AVAILABLE or LOST each time the default network comes or goes.
 */
class NetworkConnectivityObserver(private val context: Context) : ConnectivityObserver {

    private val connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    /**
     * Each collector gets its own callback. distinctUntilChanged drops a repeated status, such as
     * two LOST in a row.
     */
    override fun observe(): Flow<ConnectivityObserver.Status> = callbackFlow {
        val callback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                trySend(ConnectivityObserver.Status.AVAILABLE)
            }

            override fun onLost(network: Network) {
                trySend(ConnectivityObserver.Status.LOST)
            }
        }
        connectivityManager.registerDefaultNetworkCallback(callback)
        // Suspends until the flow is cancelled, then unregisters so the callback does not outlive
        // its collector.
        awaitClose { connectivityManager.unregisterNetworkCallback(callback) }
    }.distinctUntilChanged()
}

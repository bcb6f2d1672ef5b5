/*
 * Reports as a Boolean whether at least one network is usable for internet traffic. While the
 * LiveData has observers it registers a network callback, and each available network with the
 * internet capability is probed on an IO coroutine. Only after a successful probe is that network
 * moved from probingNetworks into validNetworks. Every change to either set happens under a lock
 * on validNetworks, and every result or loss ends by posting whether validNetworks is non-empty.
 */
package org.galsavik.meet.conference.util

import android.content.Context
import android.net.Network
import android.net.NetworkCapabilities
import androidx.lifecycle.LiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.retry
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.galsavik.meet.common.utilities.Log
import java.io.IOException

/**
 * Connection class maintain observer networkAvailabilityLiveData
 */

class ConnectionLiveData(private val context: Context) : LiveData<Boolean>() {
    companion object {
        const val TAG = "ConnectionLiveData"
    }

    private val connectivityManager = NetworkConnectivityManager.INSTANCE
    private lateinit var networkCallback: android.net.ConnectivityManager.NetworkCallback
    /**
     * Holds networks whose probe succeeded and that have not been lost since; its size alone
     * decides the posted value.
     */
    private val validNetworks: Set<Network> = HashSet()
    /**
     * Holds networks still waiting for a probe result; a finished probe is accepted only if its
     * network is still here.
     */
    private val probingNetworks = HashSet<Network>()

    /**
     * postValue can be called from any thread and delivers to observers later on the main thread;
     * one valid network gives true, zero gives false.
     */
    private fun checkValidNetworks() {
        postValue(validNetworks.size > 0)
    }

    override fun onActive() {
        // A new callback is built on each activation, so the one unregistered in onInactive is the
        // one registered here.
        networkCallback = createNetworkCallback()
        connectivityManager.registerNetworkCallback(networkCallback)
        Log.d(TAG, "onActive")
        connectivityManager.init(context)
    }

    override fun onInactive() {
        Log.d(TAG, "onInactive")
        connectivityManager.unregisterNetworkCallback(networkCallback)
    }

    private fun createNetworkCallback() =
        object : android.net.ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                val networkCapabilities = connectivityManager.getNetworkCapabilities(network)
                val hasInternetCapability = networkCapabilities?.hasCapability(
                    NetworkCapabilities.NET_CAPABILITY_INTERNET
                )
                // A null capabilities result makes this false, so that network is never probed or
                // counted.
                if (hasInternetCapability == true) {
                    // Validate Network has Internet access.
                    // is run in IO thread because the Socket creation does Network request
                    synchronized(validNetworks) {
                        probingNetworks.add(network)
                    }
                    CoroutineScope(Dispatchers.IO).launch {
                        flow {
                            val socketFactory = network.socketFactory
                            val isInternetAvailable = DoesNetworkHaveInternet.execute(socketFactory)
                            if (!isInternetAvailable) {
                                throw IOException("No Working Internet")
                            }
                            emit(true)
                        }
                            .retry(5) {
                                if (it is IOException) {
                                    delay(2000)
                                    return@retry true
                                }
                                return@retry false
                            }
                            .catch {
                                // The collector ignores false, so a failed probe posts no update.
                                emit(false)
                            }
                            .collect { isConnected ->
                                if (isConnected) {
                                    // Change back to main thread
                                    withContext(Dispatchers.Main) {
                                        synchronized(validNetworks) {
                                            // If onLost ran while the probe was pending, the
                                            // network is already gone from probingNetworks and is
                                            // not added, so a lost network cannot come back as
                                            // valid.
                                            if (probingNetworks.remove(network)) {
                                                (validNetworks as HashSet<Network>).add(network)
                                            }
                                            checkValidNetworks()
                                        }
                                    }
                                }
                            }
                    }
                }
            }

            override fun onLost(network: Network) {
                synchronized(validNetworks) {
                    // Removing the network here also voids any probe still running for it.
                    probingNetworks.remove(network)
                    (validNetworks as HashSet<Network>).remove(network)
                    checkValidNetworks()
                }
            }
        }
}

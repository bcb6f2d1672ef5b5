/*
 * A no-argument function object. Invoking it returns at once, after launching a coroutine in the
 * client's scope that posts the connection status for the current room.
 */
package com.lorlania.core.main

import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

internal class PoolingConnectionAction(private val client: JMClient) : () -> Unit {
    override fun invoke() {
        launchPooling()
    }

    // Reports the local user as connected to the room.
    private fun launchPooling() {
        client.coroutineScope.launch {
            val connectionStatus: Flow<Any> =
                client.jmClientNetwork.postUserRoomConnectionStatus(true, true, client.currentRoom)
            // An empty collect only drives the flow so the post runs, and its values are
            // discarded.
            connectionStatus.collect()
        }
    }
}

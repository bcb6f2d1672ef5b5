package com.lorlania.core.main

import com.lorlania.core.main.models.JMMeetingUser
import kotlinx.coroutines.CoroutineScope

/**
 * Local user join action
 *
 * @property client A reference to the JMClient
 * @property jmUser A reference of the JMMeetingUser
 */
internal class JMClientLocalUserJoinAction(
    private val client: JMClient,
    private val jmUser: JMMeetingUser
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Suspends until the status flow completes; each emitted result goes to the join
        // collector.
        client.jmClientNetwork.postUserRoomConnectionStatus(
            true,
            false,
            client.currentRoom
        ).collect(JMClientLocalUserJoinCollector(client, jmUser))
    }
}

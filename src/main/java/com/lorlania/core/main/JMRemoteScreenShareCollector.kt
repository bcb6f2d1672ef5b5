package com.lorlania.core.main

import com.lorlania.core.main.models.JMMeetingUser
import kotlinx.coroutines.flow.FlowCollector

/**
 * Once the room connection status has been read back, raises the remote screen-share join for
 * the sharer.
 */
internal class JMRemoteScreenShareCollector(
    private val client: JMClient,
    private val participant: JMMeetingUser
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (value) {
            RemoteScreenShareJoinHandler(client, participant)()
        }
    }
}

package com.lorlania.core.main

import com.lorlania.core.main.event.OnUserJoinMeeting
import com.lorlania.core.main.models.JMMeetingUser
import kotlinx.coroutines.flow.FlowCollector

/**
 * Local user join collector
 *
 * @property client A reference to the JMClient
 * @property jmUser A reference to the JMMeetingUser
 */
internal class JMClientLocalUserJoinCollector<T>(
    private val client: JMClient,
    private val jmUser: JMMeetingUser
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        value as Result<*>
        // Failures end here silently, with no error reported and no event sent.
        value.onFailure { return }
        // The chat thread and polling are set up before listeners receive OnUserJoinMeeting.
        client.loadChatThread()
        client.startPoolingConnection()
        client.jmClientEvent.invokeEvent(
            OnUserJoinMeeting(
                getJMMeeting(client.currentRoom),
                jmUser, client.currentRoom
            )
        )
    }
}

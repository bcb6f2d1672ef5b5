package com.lorlania.core.main

import com.lorlania.core.mediaEngine.agora.agoraevent.UserJoined
import kotlinx.coroutines.flow.FlowCollector

/**
 * Sends the remote user join for the agora event on each emitted value
 */
internal class RemoteUserJoinCollector<T>(
    private val client: JMClient,
    private val agoraEvent: UserJoined
) : FlowCollector<T> {
    /**
     * The emitted value is ignored; each emission resends the join for the same uid.
     */
    override suspend fun emit(value: T) {
        client.sendOnRemoteUserJoin(agoraEvent.uid)
    }
}

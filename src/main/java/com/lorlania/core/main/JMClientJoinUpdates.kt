package com.lorlania.core.main

import com.lorlania.core.main.models.JMMeetingUser
import com.lorlania.core.mediaEngine.agora.model.RenderView
import com.lorlania.core.mediaEngine.agora.model.RtcParticipant
import com.lorlania.core.mediaEngine.jmmedia.JMonJoinSuccess
import com.lorlania.core.mediaEngine.jmmedia.JMuserJoined
import kotlinx.coroutines.coroutineScope

/*
 * The join steps of the JM media path; each runs the handler class that holds its body.
 */

/** The local user joined the media room: sync its RTC state and announce it (LocalUserJoinHandler). */
internal suspend fun localUserJoinUpdate(
    client: JMClient,
    jmMediaEvent: JMonJoinSuccess,
    rtcParticipant: RtcParticipant
) = LocalUserJoinHandler(client, jmMediaEvent, rtcParticipant)()

/** A remote user joined the media room (RemoteUserJoinHandler). */
internal suspend fun remoteUserJoinUpdate(
    userId: String,
    rView: RenderView,
    jmMediaEvent: JMuserJoined,
    client: JMClient
) = RemoteUserJoinHandler(userId, rView, jmMediaEvent, client)()

/** Reports the local user connected to the room, then announces the join (JMClientLocalUserJoinAction). */
internal suspend fun updateLocalUserJoin(client: JMClient, jmUser: JMMeetingUser) = coroutineScope {
    JMClientLocalUserJoinAction(client, jmUser)(this)
}

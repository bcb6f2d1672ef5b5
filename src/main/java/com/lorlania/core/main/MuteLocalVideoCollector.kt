/*
 * Reacts to the outcome of a local camera mute or unmute request. A failed Result is reported as a
 * core SDK error, while a successful one mutes or unmutes local video, records it on the
 * participant and raises OnUserVideoStatusChanged.
 */
package com.lorlania.core.main

import com.lorlania.core.log.CoreSDKErrorType
import com.lorlania.core.main.event.OnUserVideoStatusChanged
import com.lorlania.core.main.models.JMMeetingUser
import kotlinx.coroutines.flow.FlowCollector

internal class MuteLocalVideoCollector(
    private val client: JMClient,
    private val isMute: Boolean,
    private val jmMeetingUser: JMMeetingUser
) : FlowCollector<Result<*>> {
    override suspend fun emit(value: Result<*>) {
        when {
            value.isFailure -> {
                client.invokeCoreSDKError(
                    CoreSDKErrorType.FailToMuteLocalVideo,
                    value.exceptionOrNull()?.message
                )
            }

            else -> {
                // Only the failure flag of the Result is checked, so the video state and the event
                // are updated only when the request succeeded.
                client.mediaController.muteLocalVideo(isMute)
                client.updateParticipantVideoStatus(jmMeetingUser.uid, isMute)
                client.jmClientEvent.invokeEvent(
                    OnUserVideoStatusChanged(
                        getJMMeeting(client.currentRoom),
                        jmMeetingUser,
                        isMute
                    )
                )
            }
        }
    }
}

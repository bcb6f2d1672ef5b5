/*
 * Reacts to the outcome of a local microphone mute or unmute request. A failed Result is reported
 * as a core SDK error, while a successful one applies the mute in the media controller, records it
 * on the participant and raises OnUserMicStatusChanged.
 */
package com.lorlania.core.main

import com.lorlania.core.log.CoreSDKErrorType
import com.lorlania.core.main.event.OnUserMicStatusChanged
import com.lorlania.core.main.models.JMMeetingUser
import kotlinx.coroutines.flow.FlowCollector

internal class MuteLocalAudioCollector(
    private val client: JMClient,
    private val isMute: Boolean,
    private val jmMeetingUser: JMMeetingUser,
) : FlowCollector<Result<*>> {
    override suspend fun emit(value: Result<*>) {
        when {
            value.isFailure -> {
                client.invokeCoreSDKError(
                    CoreSDKErrorType.FailToMuteLocalAudio,
                    value.exceptionOrNull()?.message
                )
            }

            else -> {
                // The Result's value is never read, only whether it failed, so local mic state,
                // the participant record and the event change only after success.
                client.mediaController.micMute(isMute)
                client.updateParticipantAudioStatus(jmMeetingUser.uid, isMute)
                client.jmClientEvent.invokeEvent(
                    OnUserMicStatusChanged(
                        getJMMeeting(client.currentRoom),
                        jmMeetingUser,
                        isMute
                    )
                )
            }
        }
    }
}

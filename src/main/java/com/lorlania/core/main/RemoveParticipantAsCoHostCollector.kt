/*
 * Handles the result of a request to remove a participant's co-host role. On success it only sends
 * the add-or-remove RTM message for that participant in the current room, with true as the last
 * argument, and it leaves the participant object unchanged. On failure it reports
 * FailToAddRemoveCoHost.
 */
package com.lorlania.core.main

import com.lorlania.core.log.CoreSDKErrorType
import com.lorlania.core.main.models.JMMeetingUser
import kotlinx.coroutines.flow.FlowCollector

class RemoveParticipantAsCoHostCollector(
    private val client: JMClient, private val participant: JMMeetingUser
) : FlowCollector<Result<Any?>> {
    override suspend fun emit(value: Result<Any?>) {
        if (value.isSuccess) {
            client.participantController.sendAddOrRemoveParticipantRtmMessage(
                participant, client.currentRoom, true
            )
        } else {
            client.invokeCoreSDKError(
                CoreSDKErrorType.FailToAddRemoveCoHost, value.exceptionOrNull()?.message
            )
        }
    }
}

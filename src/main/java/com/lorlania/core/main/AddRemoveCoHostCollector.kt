/*
 * Applies the result of a request to grant or revoke co-host status. On success it sets the
 * participant's flag to the requested value, updates the current room and raises
 * OnAddRemoveCoHost; on failure it reports FailToAddRemoveCoHost with the exception message.
 */
package com.lorlania.core.main

import com.lorlania.core.log.CoreSDKErrorType
import com.lorlania.core.main.event.OnAddRemoveCoHost
import com.lorlania.core.main.models.JMMeetingUser
import kotlinx.coroutines.flow.FlowCollector

class AddRemoveCoHostCollector(
    private val participant: JMMeetingUser, private val isCoHost: Boolean, private val client: JMClient
) : FlowCollector<Result<Any?>> {
    override suspend fun emit(value: Result<Any?>) {
        if (value.isSuccess) {
            // The flag is set first so that both updateParticipant and the event receive the
            // participant with its new value.
            participant.isCoHost = isCoHost
            updateParticipant(
                client.currentRoom, participant
            )

            client.jmClientEvent.invokeEvent(OnAddRemoveCoHost(getJMMeeting(client.currentRoom), participant))
        } else {
            client.invokeCoreSDKError(
                CoreSDKErrorType.FailToAddRemoveCoHost, value.exceptionOrNull()?.message
            )
        }
    }
}

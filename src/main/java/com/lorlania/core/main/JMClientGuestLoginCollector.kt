package com.lorlania.core.main

import com.lorlania.core.log.CoreSDKErrorType
import com.lorlania.core.main.models.JMJoinMeetingData
import com.lorlania.core.network.api.participants.model.RoomDetailsWithPinResponse
import com.lorlania.core.utils.isValidAndNotEmpty
import kotlinx.coroutines.flow.FlowCollector

/**
 * Guest login collector
 *
 * @property client A reference to the JMClient
 * @property hostToken the host's token
 * @property jmJoinMeetingData a reference to the JMJoinMeetingData
 * @property roomDetailsWithPinResponse a callback handed on when joining the call
 * @property roomDetailsResult the room details read before the login, as a Result
 */
internal class JMClientGuestLoginCollector<T> constructor(
    // A reference to the JMClient class.
    private val client: JMClient,
    // The host's authentication token.
    private val hostToken: String?,
    // The data used to join a meeting.
    private val jmJoinMeetingData: JMJoinMeetingData,
    // A callback function handed on when joining the call.
    private val roomDetailsWithPinResponse: (RoomDetailsWithPinResponse?) -> Unit,
    // The user's room details.
    private val roomDetailsResult: Result<*>?,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        value as Result<*>
        value.onFailure {
            client.invokeCoreSDKError(
                CoreSDKErrorType.FailToJoinGuestUser,
                value.exceptionOrNull()?.message
            )
            // Exits emit, so a failed guest login leaves isLoggedIn unchanged.
            return
        }

        // Set before the next step so the room-details or join path sees a logged-in client.
        client.isLoggedIn = true
        if (hostToken.isValidAndNotEmpty()) {
            // With a host token the room details are requested again rather than reusing
            // roomDetailsResult.
            client.getRoomDetailsResult(jmJoinMeetingData, hostToken, roomDetailsWithPinResponse)
        } else {
            if (client.isLoggedIn) {
                client.joinCall(
                    roomDetailsResult = roomDetailsResult,
                    roomDetailsWithPinResponse = roomDetailsWithPinResponse
                )
            }
        }
    }
}

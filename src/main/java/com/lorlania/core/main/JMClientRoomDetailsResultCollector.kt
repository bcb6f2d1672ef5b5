package com.lorlania.core.main

import com.lorlania.core.log.CoreSDKErrorType
import com.lorlania.core.log.Logger
import com.lorlania.core.main.models.JMJoinMeetingData
import com.lorlania.core.network.api.participants.model.RoomDetailsWithPinResponse
import com.lorlania.core.utils.isValidAndNotEmpty
import kotlinx.coroutines.flow.FlowCollector

/**
 * JMClientRoomDetailsResultCollector is an internal class that implements the FlowCollector
 * interface and is used to collect the results of the room details request.
 *
 * @param client A reference to the JMClient class.
 * @param hostToken A token used for hosting a meeting.
 * @param roomDetailsWithPinResponse A callback handed on when joining the call.
 * @param jmJoinMeetingData A data class containing the meeting join data.
 */
internal class JMClientRoomDetailsResultCollector<T>(
    private val client: JMClient,
    private val hostToken: String?,
    private val roomDetailsWithPinResponse: (RoomDetailsWithPinResponse?) -> Unit,
    private val jmJoinMeetingData: JMJoinMeetingData
) : FlowCollector<T> {

    /**
     * Emits the result of the room details request.
     *
     * @param value The result of the request.
     */
    override suspend fun emit(value: T) {
        value as Result<*>
        // The return inside this inline lambda exits emit, so a failed request leads to no join
        // and no login.
        value.onFailure {
            // If the API call fails, invoke the CoreSDKErrorType.FailToGetRoomDetails error.
            client.invokeCoreSDKError(
                CoreSDKErrorType.FailToGetRoomDetails,
                value.exceptionOrNull()?.message
            )
            return
        }
        // Joining as host needs both a logged-in client and a token that passes
        // isValidAndNotEmpty.
        if (client.isLoggedIn && hostToken.isValidAndNotEmpty())
        {
            // If the user is already logged in and a valid host token is provided,
            // join the call with the host token.
            client.joinCall(hostToken, value, roomDetailsWithPinResponse)
            return
        } else if (!hostToken.isNullOrEmpty()) {
            // If the host token is provided but cannot be used,
            // log a debug message and return.
            Logger.debug("JMClient", "Login Failure")
            return
        } else {
            // If the host token is not provided, perform actions for a guest user.
            client.guestLogin(
                jmJoinMeetingData = jmJoinMeetingData,
                roomDetailsResult = value,
                roomDetailsWithPinResponse = roomDetailsWithPinResponse
            )
        }
    }
}

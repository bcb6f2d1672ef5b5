/*
 * Collects the app-configuration result of a join-meeting request and picks the next step. A
 * failure is reported as a join error. On success, the room's WebRTC app id is taken from the
 * configuration. Then a Host role with a token goes through guestLogin, and every other case
 * fetches room details directly. Both paths receive the same join data and callback.
 */
package com.lorlania.core.main

import com.lorlania.core.log.CoreSDKErrorType
import com.lorlania.core.log.Logger
import com.lorlania.core.main.models.Host
import com.lorlania.core.main.models.JMJoinMeetingData
import com.lorlania.core.network.api.authentication.model.AppConfiguration
import com.lorlania.core.network.api.participants.model.RoomDetailsWithPinResponse
import kotlinx.coroutines.flow.FlowCollector

internal class JoinMeetingCollector<T>(
    private val client: JMClient,
    private val jmJoinMeetingData: JMJoinMeetingData,
    private val roomDetailsWithPinResponse: (RoomDetailsWithPinResponse?) -> Unit
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val result = value as Result<*>
        when {
            result.isFailure -> {
                client.invokeCoreSDKError(
                    CoreSDKErrorType.FailToJoinMeeting,
                    result.exceptionOrNull()?.message
                )
            }
            else -> {
                // If the success value is not an AppConfiguration, or its agoraAppID is null, the
                // app id falls back to an empty string.
                client.currentRoom.webRtcAppId = (result.getOrNull() as? AppConfiguration)?.agoraAppID ?: ""
                // The token is non-null only when userRole is a Host whose hostToken is set; any
                // other role yields null.
                when (val hostToken = when (val role = client.userRole) {
                    is Host -> role.hostToken
                    else -> null
                }) {
                    null -> {
                        Logger.error("JMClient", "Host token is null")
                        // Without a host token, room details are requested directly instead of
                        // logging in first.
                        client.getRoomDetailsResult(
                            jmJoinMeetingData,
                            roomDetailsWithPinResponse = roomDetailsWithPinResponse
                        )
                    }

                    else ->
                        client.guestLogin(
                            hostToken,
                            jmJoinMeetingData,
                            roomDetailsWithPinResponse = roomDetailsWithPinResponse
                        )
                }
            }
        }
    }
}

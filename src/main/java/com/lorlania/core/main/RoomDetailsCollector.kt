/*
 * Handles the result of a room-details lookup made with a PIN. On error it logs the failure,
 * parses the server's JSON error body when the error is an HTTP exception, raises a join-failure
 * event with a reason chosen from the error message, and emits a failure Result. On success it
 * either starts the waiting-room check, whose outcome a WaitingRoomCollector forwards to the same
 * downstream collector, or updates the current room and emits the details.
 */
package com.lorlania.core.main

import com.lorlania.core.log.Logger
import com.lorlania.core.main.event.OnUserFailedToJoinMeeting
import com.lorlania.core.network.Resource
import com.lorlania.core.network.api.participants.model.CreateRoomRequestWithPin
import com.lorlania.core.network.api.participants.model.RoomDetailsWithPinResponse
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONException
import org.json.JSONObject
import retrofit2.HttpException

internal class RoomDetailsCollector(
    private val network: JMClientNetwork,
    private val collector: FlowCollector<Any>,
    private val currentRoom: JMCurrentRoom,
    private val deviceId: String,
    private val createRoomRequest: CreateRoomRequestWithPin
) : FlowCollector<Resource<RoomDetailsWithPinResponse>> {

    override suspend fun emit(resource: Resource<RoomDetailsWithPinResponse>) {
        when (resource) {
            Resource.Loading -> {}
            is Resource.Error -> {
                Logger.error(
                    "JMClientNetwork",
                    "Failed to get room Details-> ${resource.error.message}"
                )
                // This stays null when the error is not an HttpException, has no body, or holds
                // invalid JSON; the catch keeps a malformed body from cutting the failure path
                // short.
                var errorJson: JSONObject? = null
                try {
                    errorJson = (resource.error as? HttpException)?.response()?.errorBody()?.string()
                        ?.let { JSONObject(it) }
                } catch (e: JSONException) {
                    Logger.error("JMClientNetwork", "ErrorJson Exception -> ${e.localizedMessage}")
                }
                Logger.error("JMClientNetwork", "ErrorJson -> $errorJson")
                // The exact message text picks the reason. Any other message, including null,
                // becomes OtherError carrying the body's "errors" field, or an empty string when
                // no body was parsed.
                when (resource.error.message) {
                    "NOTFOUNDERROR" -> network.jmClientEvent.invokeEvent(
                        OnUserFailedToJoinMeeting(
                            InvalidMeetingDetails
                        )
                    )

                    "MEETING_ENDED" -> network.jmClientEvent.invokeEvent(
                        OnUserFailedToJoinMeeting(
                            MeetingExpired
                        )
                    )

                    else -> network.jmClientEvent.invokeEvent(
                        OnUserFailedToJoinMeeting(
                            OtherError(
                                errorJson?.optString(
                                    "errors"
                                ) ?: ""
                            )
                        )
                    )
                }

                collector.emit(Result.failure<RoomDetailsWithPinResponse>(resource.error))
            }

            is Resource.Success -> {
                resource.data?.let {
                    // A null isWaitingRoom counts as no waiting room. A missing waiting room id
                    // becomes empty, and both fields are set before checkForWaitingRoom receives
                    // currentRoom.
                    if (it.isWaitingRoom == true) {
                        currentRoom.hasWaitingRoom = true
                        currentRoom.waitingRoomId = it.waitingRoomId ?: ""
                        network.checkForWaitingRoom(deviceId, createRoomRequest, currentRoom)
                            .collect(WaitingRoomCollector(collector))
                    } else {
                        currentRoom.updateCurrentRoom(it)
                        Logger.debug("JMClientNetwork", "getRoomDetails $it")
                        collector.emit(Result.success(it))
                    }
                } ?: kotlin.run {
                    collector.emit(Result.failure<RoomDetailsWithPinResponse>(Exception("Room details not found")))
                }
            }
        }
    }
}

/*
 * Turns each waiting-room poll result into a Result for the wrapped collector and into
 * waiting-room events raised through network.jmClientEvent. The shared exitWaitingRoom flag is set
 * when the wait should end: on a success that carries room details, or on an error whose
 * customCode is not 464. An error with customCode 464 still emits a failure but leaves the flag
 * unset. Any other Resource variant raises only USER_IN_WAITING_QUEUE.
 */
package com.lorlania.core.main

import com.lorlania.core.event.WaitingRoomEvent
import com.lorlania.core.event.WaitingRoomEventType
import com.lorlania.core.main.event.OnWaitingRoomEvents
import com.lorlania.core.network.Resource
import com.lorlania.core.network.api.participants.model.RoomDetailsWithPinResponse
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONObject
import retrofit2.HttpException

internal class CheckForWaitingRoomCollector(
    private val network: JMClientNetwork,
    private val currentRoom: JMCurrentRoom,
    private val collector: FlowCollector<Result<RoomDetailsWithPinResponse>>,
    private val exitWaitingRoom: Ref.BooleanRef,
) : FlowCollector<Resource<RoomDetailsWithPinResponse>> {
    override suspend fun emit(value: Resource<RoomDetailsWithPinResponse>) {
        when (value) {
            is Resource.Error -> {
                // Only an HttpException carries an error body. The body, when present, is
                // parsed as JSON to read errors and customCode.
                val httpException: HttpException? = value.error as? HttpException
                val errorJson: JSONObject? =
                    httpException?.response()?.errorBody()?.string()
                        ?.let { runCatching { JSONObject(it) }.getOrNull() }

                val errors: String = errorJson?.optString("errors") ?: ""
                // A missing or unparsable body gives customCode 400 and an empty errors string. A
                // parsed body without a customCode key gives 0 from optInt, which also ends the
                // wait.
                val customCode: Int = errorJson?.optInt("customCode") ?: 400

                // Any code other than 464 ends the wait and is reported as an error
                if (customCode != 464) {
                    exitWaitingRoom.element = true
                    network.jmClientEvent.invokeEvent(
                        OnWaitingRoomEvents(
                            WaitingRoomEvent(
                                WaitingRoomEventType.WAITING_ROOM_ERROR,
                                customCode,
                                errors
                            )
                        )
                    )
                }

                // Failure is emitted in every error case, including 464, after any error event.
                collector.emit(Result.failure(value.error))
            }

            is Resource.Success -> {
                // A success whose data or roomDetailsWithPin is null raises no event, emits
                // nothing and leaves the flag unchanged.
                if (value.data?.roomDetailsWithPin != null) {
                    network.jmClientEvent.invokeEvent(
                        OnWaitingRoomEvents(
                            WaitingRoomEvent(
                                WaitingRoomEventType.HOST_ACCEPTED_USER
                            )
                        )
                    )
                    // Collect the successful RoomDetailsWithPinResponse in the current room
                    updateCurrentRoom(currentRoom, value.data)
                    collector.emit(Result.success(value.data))
                    // The flag is set only after the collector has received the room details.
                    exitWaitingRoom.element = true
                }
                // Reads the room's web RTM token; the value is not used
                currentRoom.userWebRtmToken
            }

            else -> {
                network.jmClientEvent.invokeEvent(
                    OnWaitingRoomEvents(
                        WaitingRoomEvent(
                            WaitingRoomEventType.USER_IN_WAITING_QUEUE
                        )
                    )
                )
            }
        }
    }
}

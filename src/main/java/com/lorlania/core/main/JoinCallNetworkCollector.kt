/*
 * Turns each state of the join-call request into what the rest of the join needs. Loading emits
 * nothing. An error raises OnUserFailedToJoinMeeting on the client's event channel and then goes
 * downstream as Result.failure. A success writes the call's historyId onto currentRoom and then
 * goes downstream as Result.success. In both branches the side effect comes before the downstream
 * emit, so whoever reacts to the Result already finds the event raised or the history id stored.
 */
package com.lorlania.core.main

import com.lorlania.core.log.Logger
import com.lorlania.core.main.event.OnUserFailedToJoinMeeting
import com.lorlania.core.network.Resource
import com.lorlania.core.network.api.participants.model.HistoryIdResponse
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONException
import org.json.JSONObject
import retrofit2.HttpException

internal class JoinCallNetworkCollector(
    private val network: JMClientNetwork,
    private val collector: FlowCollector<Any>,
    private val currentRoom: JMCurrentRoom
) : FlowCollector<Resource<HistoryIdResponse>> {
    override suspend fun emit(resource: Resource<HistoryIdResponse>) {
        when (resource) {
            Resource.Loading -> {}
            is Resource.Error -> {
                // Errors that are not HTTP errors, and bodies that are not JSON, give null here.
                // That leads to OtherError below.
                val errorJson = try {
                    (resource.error as? HttpException)?.response()?.errorBody()?.string()
                        ?.let { JSONObject(it) }
                } catch (e: JSONException) {
                    // A malformed body is swallowed rather than thrown out of the collector, so
                    // the failure still reaches both the event and the downstream Result.
                    null
                }
                // Both checks must match. A missing customCode makes optInt return 0, so that case
                // falls to OtherError.
                if (
                    errorJson?.optInt("customCode") == 409 &&
                    errorJson?.optString("message") == "MAXIMUM_PARTICIPANT_LIMIT_PER_CALL_REACHED"
                ) {
                    // Example: an HTTP error whose body is
                    // {"customCode":409,"message":"MAXIMUM_PARTICIPANT_LIMIT_PER_CALL_REACHED"}
                    // lands here. A 409 body with any other message, or a timeout with no HTTP
                    // response, goes to OtherError.
                    network.jmClientEvent.invokeEvent(
                        OnUserFailedToJoinMeeting(
                            ParticipantLimitReached
                        )
                    )
                } else {
                    // When the exception has no message, toString on the null gives the text
                    // "null" rather than an empty string.
                    network.jmClientEvent.invokeEvent(
                        OnUserFailedToJoinMeeting(
                            OtherError(
                                resource.error.message.toString()
                            )
                        )
                    )
                }
                // The original exception goes downstream, not the parsed body, so only the event
                // tells a full call apart from any other failure.
                collector.emit(Result.failure<HistoryIdResponse>(resource.error))
            }

            is Resource.Success -> {
                // A null historyId is stored as an empty string.
                currentRoom.historyId = resource.data.historyId.orEmpty()
                Logger.debug("JMClientNetwork", "joinCall $resource")
                // Only the response object is emitted; by this point currentRoom already holds its
                // historyId.
                collector.emit(Result.success(resource.data))
            }
        }
    }
}

/*
 * Applies a room participants response to the current room and reports the outcome as a Result,
 * dropping Loading. An error becomes a failure. On success it updates the meeting data and
 * whiteboard flag, tells a non-host participant when recording is on, and emits success(true).
 */
package com.lorlania.core.main

import com.lorlania.core.main.event.OnRecordingStatusChanged
import com.lorlania.core.network.Resource
import com.lorlania.core.network.api.participants.model.GetRoomParticipantsResponse
import kotlinx.coroutines.flow.FlowCollector

private class GetRoomConnectionStatusCollector(
    private val collector: FlowCollector<Result<Any>>,
    private val currentRoom: JMCurrentRoom,
    private val network: JMClientNetwork

) : FlowCollector<Resource<GetRoomParticipantsResponse>> {

    override suspend fun emit(value: Resource<GetRoomParticipantsResponse>) {
        when (value) {
            Resource.Loading -> {}
            is Resource.Error -> collector.emit(Result.failure(value.error))
            is Resource.Success -> {
                val response = value.data
                // A Success with null data becomes a failure and returns early, so the room is
                // left untouched.
                if (response == null) {
                    collector.emit(Result.failure(Exception("No room details found")))
                    return
                }
                with(currentRoom) {
                    updateMeetingData(response)
                    // A null whiteboardshared is read as false.
                    isWhiteboardShared = response.whiteboardshared == true
                }
                // Only a true isRecording raises the event, and only for someone who is neither
                // host nor co-host; false or null raises nothing.
                if (value.data.isRecording == true && !currentRoom.isHostOrCoHost()) {
                    network.jmClientEvent.invokeEvent(
                        OnRecordingStatusChanged(
                            value.data.isRecording
                        )
                    )
                }
                collector.emit(Result.success(true))
            }
        }
    }
}

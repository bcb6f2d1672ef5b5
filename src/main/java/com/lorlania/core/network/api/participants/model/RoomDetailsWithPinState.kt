/*
 * Represents a room-details lookup result as one of five closed states: a wrapped response, an
 * error message, a loading flag, or two payload-free meeting outcomes.
 */
package com.lorlania.core.network.api.participants.model

sealed class RoomDetailsWithPinState {
    data class Success(val roomDetailsWithPinResponse: RoomDetailsWithPinResponse) : RoomDetailsWithPinState()
    data class Error(val errorMessage: String) : RoomDetailsWithPinState()
    data class Loading(val isLoading:Boolean):RoomDetailsWithPinState()
    object MeetingFull: RoomDetailsWithPinState()
    object MeetingEnded: RoomDetailsWithPinState()
}

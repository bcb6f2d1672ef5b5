package org.galsavik.meet.schedule.model

import serialization.JsonKey

/**
 * Both ids default to null, so either may be left unset.
 */
data class WaitingStopRoomRequest(
    @JsonKey("waitingRoomId")
    var waitingRoomId: String? = null,

    @JsonKey("lorlaniaId")
    var lorlaniaId: String? = null
)

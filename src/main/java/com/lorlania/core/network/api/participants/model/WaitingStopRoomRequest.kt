package com.lorlania.core.network.api.participants.model

import sa.b

/**
 * Both fields are mutable and nullable, and null when unset.
 */
data class WaitingStopRoomRequest(

    @b("waitingRoomId")
    var waitingRoomId: String? = null,

    @b("lorlaniaId")
    var lorlaniaId: String? = null
)

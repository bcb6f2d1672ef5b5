/*
 * Gson request body naming a waiting room and a meeting; both ids default to null.
 */
package com.lorlania.core.network.api.participants.model

import com.google.gson.annotations.SerializedName

data class WaitingStopRoomRequest(

    @SerializedName("waitingRoomId")
    var waitingRoomId: String? = null,

    @SerializedName("lorlaniaId")
    var lorlaniaId: String? = null
)

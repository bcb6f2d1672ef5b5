/*
 * Two nullable ids that Gson maps to the JSON keys waitingRoomId and lorlaniaId.
 */
package org.galsavik.meet.schedule.model

import com.google.gson.annotations.SerializedName

data class WaitingStopRoomRequest(
    @SerializedName("waitingRoomId")
    var waitingRoomId: String? = null,

    @SerializedName("lorlaniaId")
    var lorlaniaId: String? = null
)

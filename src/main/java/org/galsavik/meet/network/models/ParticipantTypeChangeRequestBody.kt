/*
 * Request body that Gson turns into JSON, naming a room by ID and PIN, a list of participant IDs
 * and one participant type for all of them.
 */
package org.galsavik.meet.network.models

import com.google.gson.annotations.SerializedName

data class ParticipantTypeChangeRequestBody(
    @SerializedName("lorlaniaId") var lorlaniaId:String,
    @SerializedName("roomID") var roomId:String,
    @SerializedName("roomPin") var roomPin:String,
    @SerializedName("participantIds")var participantIds:List<String>,
    @SerializedName("participantType") var participantType:String,
)

/*
 * Request body pairing a list of member ids with one lorlaniaId, serialized by Gson.
 */
package org.galsavik.meet.network.models

import com.google.gson.annotations.SerializedName

/**
 * The property membersIds is read from and written to the JSON key memberIds.
 */
data class AdmitRejectParticipantRequestBody(
    @SerializedName("memberIds")
    val membersIds: List<String>,
    @SerializedName("lorlaniaId")
    val lorlaniaId: String
)

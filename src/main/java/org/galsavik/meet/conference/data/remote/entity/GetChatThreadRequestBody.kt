package org.galsavik.meet.conference.data.remote.entity

import com.google.gson.annotations.SerializedName

/**
 * Both ids default to null; wire keys come from SerializedName.
 */
data class GetChatThreadRequestBody(
    @SerializedName("lorlaniaId") val lorlaniaId: String? = null,
    @SerializedName("groupId") val groupId: String? = null,
)

package org.galsavik.meet.conference.model

import com.google.gson.annotations.SerializedName

/**
 * lorlaniaId defaults to empty string but groupId to null; handle both defaults.
 */
data class ChatDetailsRequest(
        @SerializedName("lorlaniaId")
        var lorlaniaId: String? = "",
        @SerializedName("groupId")
        var groupId: String? = null
)

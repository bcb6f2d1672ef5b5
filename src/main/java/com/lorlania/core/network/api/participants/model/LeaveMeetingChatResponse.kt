/*
 * Gson-mapped data that reads only the "_id" key into a private nullable id.
 */
package com.lorlania.core.network.api.participants.model

import com.google.gson.annotations.SerializedName

data class LeaveMeetingChatResponse(
    @SerializedName("_id")
    private val id: String? = ""
)

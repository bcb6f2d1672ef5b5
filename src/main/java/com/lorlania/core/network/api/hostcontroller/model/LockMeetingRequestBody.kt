/*
 * Gson request body whose two private fields are written under the keys historyId and roomID.
 */
package com.lorlania.core.network.api.hostcontroller.model

import com.google.gson.annotations.SerializedName

data class LockMeetingRequestBody(
    @field:SerializedName("historyId") private val historyId: String,
    @field:SerializedName("roomID") private val roomID: String
)

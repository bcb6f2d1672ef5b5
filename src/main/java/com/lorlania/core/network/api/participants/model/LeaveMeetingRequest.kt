/*
 * Gson-mapped data with historyId and roomID, null unless given, and autoDisconnect, which
 * defaults to false when omitted.
 */
package com.lorlania.core.network.api.participants.model

import com.google.gson.annotations.SerializedName

data class LeaveMeetingRequest(
    @SerializedName("historyId")
    private val historyId: String? = null,

    @SerializedName("roomID")
    private val roomID: String? = null,

    @SerializedName("autoDisconnect")
    private val autoDisconnect: Boolean = false
)

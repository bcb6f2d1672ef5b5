package org.galsavik.meet.socket.models

import com.google.gson.annotations.SerializedName

/**
 * showFeedbackPopup has no SerializedName, unlike the other fields, and defaults to false.
 */
data class DisconnectActiveCallData(
    @SerializedName("userId")
    var userId: String? = null,
    @SerializedName("deviceId")
    var deviceId: String? = null,
    @SerializedName("isDisconnect")
    var isDisconnect: Boolean = false,
    var showFeedbackPopup: Boolean= false
)

/*
 * Decline reply read by Gson; status is private, so outside code can read only message.
 */
package org.galsavik.meet.planmeeting.model

import com.google.gson.annotations.SerializedName

data class DeclineMeetingResponse(
    @SerializedName("message")
    var message: String? = null,
    @SerializedName("status")
    private var status: String? = null
)

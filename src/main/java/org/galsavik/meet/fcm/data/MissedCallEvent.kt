package org.galsavik.meet.fcm.data

import com.google.gson.annotations.SerializedName

/**
 * Each property is bound to the JSON key named in its SerializedName annotation.
 */
data class MissedCallEvent(
    @SerializedName("recipientId")
    val recipientId: String,
    @SerializedName("callInitiatorId")
    val callInitiatorId: String,
    @SerializedName("calledAt")
    val calledAt: String,
    @SerializedName("historyId")
    val historyId: String
)

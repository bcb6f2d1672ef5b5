package org.galsavik.meet.fcm.data

import com.google.gson.annotations.SerializedName

/**
 * Model class to represent a call event.
 *
 */
data class CallEvent(
    @SerializedName("historyId")
    val historyId: String,
    @SerializedName("lorlaniaId")
    val lorlaNiaId: String,
    @SerializedName("journalId")
    val journalId: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("owner")
    val owner: String,
    @SerializedName("time")
    val time: Long
)

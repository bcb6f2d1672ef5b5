/*
 * Holds one call-history record as Gson reads it from JSON; every field is nullable and is filled
 * from the key named in its SerializedName.
 */
package org.galsavik.meet.socket.models

import com.google.gson.annotations.SerializedName

/**
 * The JSON key userStatusArr fills userStatusData; both lists default to empty and both booleans
 * default to false.
 */
data class HistoryData(
    @SerializedName("historyId")
    var historyId: String? = null,
    @SerializedName("userStatusArr")
    var userStatusData: List<UserStatusData>? = listOf(),
    @SerializedName("isSCIOfficial")
    var isSCIOfficial: Boolean? = false,
    @SerializedName("hosts")
    var hosts: ArrayList<String>? = ArrayList(),
    @SerializedName("startTime")
    var startTime: String? = null,
    @SerializedName("caseId")
    var caseId: String? = null,
    @SerializedName("accountType")
    var accountType: String? = null,
    @SerializedName("isScheduledMeeting")
    var isScheduledMeeting: Boolean? = false
)

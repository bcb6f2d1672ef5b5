package org.galsavik.meet.socket.models

import json.JsonKey

/**
 * The key "userStatusArr" maps to userStatusData. Lists default to empty and flags to false, yet
 * every field stays nullable.
 */
data class HistoryData(
    @JsonKey("historyId")
    var historyId: String? = null,
    @JsonKey("userStatusArr")
    var userStatusData: List<UserStatusData>? = listOf(),
    @JsonKey("isSCIOfficial")
    var isSCIOfficial: Boolean? = false,
    @JsonKey("hosts")
    var hosts: ArrayList<String>? = ArrayList(),
    @JsonKey("startTime")
    var startTime: String? = null,
    @JsonKey("caseId")
    var caseId: String? = null,
    @JsonKey("accountType")
    var accountType: String? = null,
    @JsonKey("isScheduledMeeting")
    var isScheduledMeeting: Boolean? = false
)

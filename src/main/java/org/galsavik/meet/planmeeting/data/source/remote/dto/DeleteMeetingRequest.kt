package org.galsavik.meet.planmeeting.data.source.remote.dto

import com.google.gson.annotations.SerializedName

/**
 * Body of a cancel request. cancelType is "current" for one instance of a series, "all" (or null)
 * for the whole meeting.
 */
data class DeleteMeetingRequest(
    @SerializedName("cancelType")
    var cancelType: String? = null
)

package org.galsavik.meet.planmeeting.data.source.remote.dto

import com.google.gson.annotations.SerializedName
import org.galsavik.meet.planmeeting.model.AdvancedOption
import org.galsavik.meet.schedule.model.RepeatOptions

/**
 * Body sent to schedule or update a meeting. participants and cohosts carry user ids. For an edit
 * of one instance of a series, update is "current" and updatedOn / updatedStartTime /
 * updatedEndTime name that instance and its new times.
 */
data class PlanMeetingRequest(
    @SerializedName("advancedOptions")
    var advancedOptions: AdvancedOption = AdvancedOption(),
    @SerializedName("topic")
    var topic: String = "",
    @SerializedName("startTime")
    var startTime: String? = "",
    @SerializedName("endTime")
    var endTime: String? = "",
    @SerializedName("isDynamicRoom")
    var isDynamicRoom: Boolean = false,
    @SerializedName("participants")
    var participants: ArrayList<String> = arrayListOf(),
    @SerializedName("groupIds")
    var groupIds: List<String> = emptyList(),
    @SerializedName("cohosts")
    var cohosts: ArrayList<String> = arrayListOf(),
    @SerializedName("isPinEnabled")
    var isPinEnabled: Boolean = true,
    @SerializedName("description")
    var description: String? = "",
    @SerializedName("addToCalendar")
    var addToCalendar: Boolean = true,
    @SerializedName("repeatOptions")
    var repeatOptions: RepeatOptions? = null,
    @SerializedName("update")
    var update: String? = null,
    @SerializedName("updatedOn")
    var updatedOn: String? = null,
    @SerializedName("updatedStartTime")
    var updatedStartTime: String? = null,
    @SerializedName("updatedEndTime")
    var updatedEndTime: String? = null,
    @SerializedName("onBehalfOf")
    var onBehalfOf: String? = null
)

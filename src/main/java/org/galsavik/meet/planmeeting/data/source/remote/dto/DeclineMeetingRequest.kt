package org.galsavik.meet.planmeeting.data.source.remote.dto

import com.google.gson.annotations.SerializedName

/**
 * Body of a decline request. declineType is "current" for one instance of a series, in which case
 * declinedOn names that instance's start time.
 */
data class DeclineMeetingRequest(
    @SerializedName("declineType")
    var declineType: String? = null,
    @SerializedName("declinedOn")
    var declinedOn: String? = null
)

/*
 * Mutable Gson model of what a session offers a joining guest: access switches, topic and timing,
 * feature flags and branding. Times stay raw strings with no parsing here. Flags default to false
 * and text fields to null, and thankYouMsg holds a nested ThankYouMsg object.
 */
package org.galsavik.meet.webinar.model

import com.google.gson.annotations.SerializedName

data class GuestJoinModel(
    @SerializedName("guestallowed")
    var guestallowed: Boolean? = false,

    @SerializedName("registrationEnabled")
    var registrationEnabled: Boolean? = false,

    @SerializedName("topic")
    var topic: String? = null,

    @SerializedName("scheduledStartTime")
    var scheduledStartTime: String? = null,

    @SerializedName("startTime")
    var startTime: String? = null,

    @SerializedName("commentsEnabled")
    var commentsEnabled: Boolean? = false,

    @SerializedName("qnaEnabled")
    var qnaEnabled: Boolean? = false,

    @SerializedName("logoUrl")
    var logoUrl: String? = null,

    @SerializedName("bannerUrl")
    var bannerUrl: String? = null,

    @SerializedName("thankYouMsg")
    var thankYouMsg: ThankYouMsg? = null,

    @SerializedName("thankYouBanner")
    var thankYouBanner: String? = null
)

package org.galsavik.meet.webinar.model

import json.JsonKey

/**
 * Every property is a nullable var, so the flags need null checks despite their false defaults.
 * Start times stay as unparsed strings.
 */
data class GuestJoinModel(
    @JsonKey("guestallowed")
    var guestallowed: Boolean? = false,

    @JsonKey("registrationEnabled")
    var registrationEnabled: Boolean? = false,

    @JsonKey("topic")
    var topic: String? = null,

    @JsonKey("scheduledStartTime")
    var scheduledStartTime: String? = null,

    @JsonKey("startTime")
    var startTime: String? = null,

    @JsonKey("commentsEnabled")
    var commentsEnabled: Boolean? = false,

    @JsonKey("qnaEnabled")
    var qnaEnabled: Boolean? = false,

    @JsonKey("logoUrl")
    var logoUrl: String? = null,

    @JsonKey("bannerUrl")
    var bannerUrl: String? = null,

    @JsonKey("thankYouMsg")
    var thankYouMsg: ThankYouMsg? = null,

    @JsonKey("thankYouBanner")
    var thankYouBanner: String? = null
)

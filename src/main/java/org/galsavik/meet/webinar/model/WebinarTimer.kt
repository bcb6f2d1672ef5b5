package org.galsavik.meet.webinar.model

import sa.b

/**
 * Not Parcelable, unlike the WebinarTimerData it holds.
 */
data class WebinarTimer(
    @field:b("data")
    var data: WebinarTimerData? = null,
    @field:b("event")
    var event: String? = null,
)

package org.galsavik.meet.webinar.model

import sa.b

/**
 * Not Parcelable, unlike Webinar; both fields may be null.
 */
data class WebinarBroadcast(
    @b("data")
    var data: SessionDetails? = null,
    @b("event")
    var event: String? = null
)

package org.galsavik.meet.planmeeting.model

import sa.b

/**
 * Only message is readable outside this class; status is private.
 */
data class DeclineMeetingResponse(
    @b("message")
    var message: String? = null,
    @b("status")
    private var status: String? = null
)

package org.galsavik.meet.webinar.model

import sa.b

/**
 * meetingId may be null, and toString then prints it as "null".
 */
data class SessionDetails(
    @b("meetingId") var meetingId: String? = null,
) {
    override fun toString(): String {
        return "SessionDetails(meetingId=$meetingId)"
    }
}

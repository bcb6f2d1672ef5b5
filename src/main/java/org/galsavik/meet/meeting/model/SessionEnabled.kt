package org.galsavik.meet.meeting.model

import sa.b

/**
 * isEnabled starts false but is nullable, so readers must still handle null.
 */
data class SessionEnabled(
    @b("enabled")
    var isEnabled: Boolean? = false
)

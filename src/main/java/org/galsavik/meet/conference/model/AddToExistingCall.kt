package org.galsavik.meet.conference.model

import sa.b

/**
 * event_name starts empty and data starts null; both can be reassigned later.
 */
data class AddToExistingCall(

    @b("event")
    var event_name: String? = "",

    @b("data")

    var data: AddToExistingCallData? = null

)

package org.galsavik.meet.conference.model

import sa.b

/**
 * eventName starts empty but data starts null, so check data before use.
 */
data class AddRemoveCoHost(

    @b("event")

    var eventName: String? = "",

    @b("data")

    var data: AddRemoveCoHostData? = null

)

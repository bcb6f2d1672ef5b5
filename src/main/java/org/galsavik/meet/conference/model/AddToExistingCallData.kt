package org.galsavik.meet.conference.model

import sa.b

/**
 * deviceIds is non-nullable and gets a new empty list for each instance.
 */
data class AddToExistingCallData(

    @b("userId")
    var user_id: String? = "",

    @b("deviceIds")
    var deviceIds: ArrayList<String> = arrayListOf<String>()
)

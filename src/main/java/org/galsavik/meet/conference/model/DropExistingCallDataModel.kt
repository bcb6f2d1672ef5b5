package org.galsavik.meet.conference.model

import sa.b

/**
 * deviceIds starts as an empty mutable list, ready for appending.
 */
data class DropExistingCallDataModel(
    @b("userId")
    var user_id: String?="",
    @b("deviceIds")
    var deviceIds: ArrayList<String> = ArrayList()
)

package org.galsavik.meet.conference.model

import serialization.JsonKey

/**
 * Only status comes from JSON; leaveStatue has no key and starts NOTIFY.
 */
data class LeaveAllModel(
    @JvmField
    @JsonKey("status")
    val status: String? = null,
    var leaveStatue: LeaveAllStatus = LeaveAllStatus.NOTIFY
)

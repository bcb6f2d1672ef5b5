package org.galsavik.meet.profile.data.source.remote.entity

import sa.JsonKey

/**
 * Both values are non-null and fall back to 0 when constructed without arguments.
 */
data class RecordingExpirationTime(
    @JsonKey("freeOTTUser")
    val freeOTTUser: Int = 0,
    @JsonKey("tenantUser")
    val tenantUser: Int = 0
)

package org.galsavik.meet.profile.data.source.remote.entity

import sa.JsonKey

/**
 * Only jcId may be null; bpUserId and jcKey are required with no defaults.
 */
data class JcData(
    @JsonKey("bpUserId")
    val bpUserId: String,

    @JsonKey("jcId")
    val jcId: String?,

    @JsonKey("jcKey")
    val jcKey: String

)

package com.lorlania.core.network.api.participants.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import sa.b

/**
 * Mirrors CustomLiveStream's fields but never equals it, being a distinct class.
 */
@Parcelize
data class CustomLiveStreamByLorlaNiaId(
    @field:b("streaming")
    var streaming: Boolean? = false,
    @field:b("enabled")
    var enabled: Boolean? = false
) : Parcelable

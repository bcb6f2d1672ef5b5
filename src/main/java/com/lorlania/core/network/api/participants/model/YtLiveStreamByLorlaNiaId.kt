package com.lorlania.core.network.api.participants.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import sa.b

/**
 * Both flags are nullable; they default to false only when omitted from the constructor.
 */
@Parcelize
data class YtLiveStreamByLorlaNiaId(
    @b("streaming")
    var streaming: Boolean? = false,
    @b("enabled")
    var enabled: Boolean? = false
) : Parcelable

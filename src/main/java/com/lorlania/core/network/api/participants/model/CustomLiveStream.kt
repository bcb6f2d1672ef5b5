package com.lorlania.core.network.api.participants.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import sa.b

/**
 * Flags are nullable but start false when constructed without arguments.
 */
@Parcelize
data class CustomLiveStream(
    @field:b("streaming")
    var streaming: Boolean? = false,
    @field:b("enabled")
    var enabled: Boolean? = false
) : Parcelable

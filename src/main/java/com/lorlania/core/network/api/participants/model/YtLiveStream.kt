package com.lorlania.core.network.api.participants.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import sa.b

/**
 * Parcelable so it can travel in a Bundle; both flags default to false.
 */
@Parcelize
data class YtLiveStream(

    @b("streaming")
    var streaming : Boolean? =false,

    @b("enabled")
    var enabled : Boolean? =false
) : Parcelable

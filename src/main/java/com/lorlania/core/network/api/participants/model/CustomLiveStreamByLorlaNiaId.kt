/*
 * Carries the same two flags as CustomLiveStream under its own type; absent JSON keys stay false
 * through the defaults, and explicit nulls become null.
 */
package com.lorlania.core.network.api.participants.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName

@Parcelize
data class CustomLiveStreamByLorlaNiaId(
    @field:SerializedName("streaming")
    var streaming: Boolean? = false,
    @field:SerializedName("enabled")
    var enabled: Boolean? = false
) : Parcelable

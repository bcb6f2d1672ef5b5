/*
 * Carries a live stream's streaming and enabled flags, parcelable for Intents or Bundles; with
 * every parameter defaulted, absent JSON keys stay false, while explicit nulls become null.
 */
package com.lorlania.core.network.api.participants.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName

@Parcelize
data class CustomLiveStream(
    @field:SerializedName("streaming")
    var streaming: Boolean? = false,
    @field:SerializedName("enabled")
    var enabled: Boolean? = false
) : Parcelable

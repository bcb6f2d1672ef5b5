package com.lorlania.core.network.api.participants.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

/**
 * fbLiveStream is to provide info related to FB live streaming.
 */
@Parcelize
data class FbLiveStream(
    @SerializedName("streaming")
    var streaming: Boolean? = false,
    @SerializedName("enabled")
    var enabled: Boolean? = false
) : Parcelable

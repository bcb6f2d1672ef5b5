/*
 * Parcelable holder, mapped by Gson, for two nullable flags, streaming and enabled, each
 * defaulting to false in Kotlin constructor calls.
 */
package com.lorlania.core.network.api.participants.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName

@Parcelize
data class YtLiveStreamByLorlaNiaId(
    @SerializedName("streaming")
    var streaming: Boolean? = false,
    @SerializedName("enabled")
    var enabled: Boolean? = false
) : Parcelable

/*
 * Two Gson-mapped live-stream flags, both defaulting to false; @Parcelize generates the Parcel
 * code from the constructor properties.
 */
package com.lorlania.core.network.api.participants.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName

@Parcelize
data class YtLiveStream(

    @SerializedName("streaming")
    var streaming : Boolean? =false,

    @SerializedName("enabled")
    var enabled : Boolean? =false
) : Parcelable

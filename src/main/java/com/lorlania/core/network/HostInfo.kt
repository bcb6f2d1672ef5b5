package com.lorlania.core.network

import com.google.gson.annotations.SerializedName

/**
 * The host who shared a whiteboard, as the whiteboard response names them.
 */
data class HostInfo(
    @JvmField
    @SerializedName("_id")
    var _id: String? = null,

    @JvmField
    @SerializedName("name")
    var name: String? = null
)

/*
 * Gson-mapped whiteboard payload: JWT, whiteboard ID and host info, each nullable, defaulting to
 * null, exposed to Java as plain fields.
 */
package com.lorlania.core.network

import com.google.gson.annotations.SerializedName

data class WhiteboardModel (

    @JvmField
    @SerializedName("jwt")
    var jwt : String? = null,

    @JvmField
    @SerializedName("whiteboardId")
    var whiteboardId : String? = null,

    @JvmField
    @SerializedName("hostInfo")
    var hostInfo : HostInfo? = null
)

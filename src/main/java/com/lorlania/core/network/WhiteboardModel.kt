package com.lorlania.core.network

import sa.b

/**
 * Every field defaults to null, so a partially filled instance still constructs.
 */
data class WhiteboardModel (

    @JvmField
    @b("jwt")
    var jwt : String? = null,

    @JvmField
    @b("whiteboardId")
    var whiteboardId : String? = null,

    @JvmField
    @b("hostInfo")
    var hostInfo : HostInfo? = null
)

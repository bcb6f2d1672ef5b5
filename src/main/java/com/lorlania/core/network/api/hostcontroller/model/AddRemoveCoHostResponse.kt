package com.lorlania.core.network.api.hostcontroller.model

import sa.b

/**
 * Reply to a co-host add or remove call: a success flag plus a message.
 */
internal data class AddRemoveCoHostResponse(
    @b("success")
    public val success: Boolean,
    @b("message")
    public val message: String
)

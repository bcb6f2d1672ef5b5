/*
 * Gson reads a JSON reply into this object, taking a required success flag and message text.
 */
package com.lorlania.core.network.api.hostcontroller.model

import com.google.gson.annotations.SerializedName

internal data class AddRemoveCoHostResponse(
    @SerializedName("success")
    public val success: Boolean,
    @SerializedName("message")
    public val message: String
)

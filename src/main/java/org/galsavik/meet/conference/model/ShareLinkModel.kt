package org.galsavik.meet.conference.model

import com.google.gson.annotations.SerializedName

/**
 * The field target puts SerializedName on the backing field that JvmField exposes.
 */
data class ShareLinkModel(
    @JvmField @field:SerializedName("url") val url: String? = null,
    @JvmField @field:SerializedName("pin") val pin: String? = null
)

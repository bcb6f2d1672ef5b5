package org.galsavik.meet.conference.model

import sa.JsonKey

/**
 * The field target puts JsonKey on the backing field that JvmField exposes.
 */
data class ShareLinkModel(
    @JvmField @field:JsonKey("url") val url: String? = null,
    @JvmField @field:JsonKey("pin") val pin: String? = null
)

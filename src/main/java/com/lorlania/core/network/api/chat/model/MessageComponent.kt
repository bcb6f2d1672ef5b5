package com.lorlania.core.network.api.chat.model

import sa.b

/**
 * text defaults to null but attachments to an empty list; both accept null.
 */
data class MessageComponent(
    @b("text") val text: String? = null,
    @b("attachments") val attachments: List<Attachments>? = listOf()
)

package com.lorlania.core.network.api.chat.model

import sa.b

/**
 * lorlaNiaId defaults to an empty string, yet null can still be passed explicitly.
 */
data class GetChatThreadRequest(
    @b("lorlaniaId") val lorlaNiaId: String? = ""
)

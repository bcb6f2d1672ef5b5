package com.lorlania.core.network.api.participants.model

import sa.b

/**
 * historyId defaults to null, so callers must check it before use.
 */
data class HistoryIdResponse(
    @b("historyId")
    val historyId: String? = null
)

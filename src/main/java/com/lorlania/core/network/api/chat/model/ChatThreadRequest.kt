package com.lorlania.core.network.api.chat.model

import sa.b

/**
 * lorlaNiaId must always be given, while groupId may be left null.
 */
data class ChatThreadRequest(
  @b("lorlaniaId") val lorlaNiaId: String,
  @b("groupId") val groupId: String? = null
)

package org.galsavik.meet.conference.data.remote.entity

import serialization.JsonKey

/**
 * Both ids default to null; wire keys come from JsonKey.
 */
data class GetChatThreadRequestBody(
    @JsonKey("lorlaniaId") val lorlaniaId: String? = null,
    @JsonKey("groupId") val groupId: String? = null,
)

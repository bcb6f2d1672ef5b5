package org.galsavik.meet.network.models

import sa.b

/**
 * The property name membersIds differs from the key string "memberIds" given beside it.
 */
data class AdmitRejectParticipantRequestBody(
    @b("memberIds")
    val membersIds: List<String>,
    @b("lorlaniaId")
    val lorlaniaId: String
)

package org.galsavik.meet.schedule.model

import sa.b

/**
 * Every field has a default, so callers set only what applies: flags start false, the rest null.
 */
data class RoomDetailsRequest(
    @b("extension")
    val extension: String? = null,
    @b("hash")
    val hash: String? = null,
    @b("pin")
    val pin: String? = null,
    @b("memberName")
    val memberName: String? = null,
    @b("userId")
    val userId: String? = null,
    @b("caseId")
    val caseId: String? = null,
    @b("isSCIOfficial")
    val isSCIOfficial: Boolean = false,
    @b("role")
    val role: String? = null,
    @b("transferCall")
    val transferCall: Boolean = false,
    @b("deviceType")
    val deviceType: String? = null,
)

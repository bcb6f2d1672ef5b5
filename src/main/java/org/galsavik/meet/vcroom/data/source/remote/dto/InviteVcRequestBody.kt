package org.galsavik.meet.vcroom.data.source.remote.dto

import sa.b

/**
 * The confaddress and ipaddress keys are lowercase, unlike their property names.
 */
data class InviteVcRequestBody(
    @b("vcIds")
    val vcIds: List<String>?,
    @b("roomID")
    val roomID: String?,
    @b("historyId")
    val historyId: String?,
    @b("type")
    val type: String?,
    @b("confaddress")
    val confAddress: String?,
    @b("ipaddress")
    val ipAddress: String?
)

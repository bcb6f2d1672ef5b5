package org.galsavik.meet.group.data.source.remote.dto

import sa.b

/**
 * Body holding only the group id, for calls that need nothing else.
 */
data class GroupIdRequestBody(
    @b("group_id")
    val groupId: String
)

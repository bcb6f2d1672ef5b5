package org.galsavik.meet.group.data.source.remote.dto

import sa.b

/**
 * Every field is required and non-null, so unchanged values must be sent as well.
 */
data class UpdateGroupRequestBody(
    @b("group_id")
    val groupId: String,
    @b("title")
    val title: String,
    @b("desc")
    val desc: String,
    @b("members")
    val members: List<String>,
    @b("avatar")
    val avatar: String,
)

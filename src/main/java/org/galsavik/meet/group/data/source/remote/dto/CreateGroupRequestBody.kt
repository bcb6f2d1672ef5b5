package org.galsavik.meet.group.data.source.remote.dto

import sa.b

/**
 * Input for creating a group. All three fields are required and non-null.
 */
data class CreateGroupRequestBody(
    @b("title")
    val title: String,
    @b("members")
    val members: List<String>,
    @b("avatar")
    val avatar: String,
)

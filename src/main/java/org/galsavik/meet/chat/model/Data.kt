package org.galsavik.meet.chat.model

import sa.b

/**
 * Wraps a member list that is non-null and has no default.
 */
data class Data(
    @field:b("members")
    val members: List<Member>
)

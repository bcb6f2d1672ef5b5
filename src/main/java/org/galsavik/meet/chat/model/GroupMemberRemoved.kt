package org.galsavik.meet.chat.model

import sa.b

/**
 * Both properties are non-null with no defaults, so each instance needs them.
 */
data class GroupMemberRemoved(
    @b("data")
    val data: Data,
    @b("event")
    val event: String
)

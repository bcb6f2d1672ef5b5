package com.lorlania.core.network.api.chat.model

import sa.b

/**
 * Every field is a non-null String defaulting to empty, so it can be constructed with no
 * arguments.
 */
data class UserAddedOrRemoved(
    @b("name")
    val name: String = "",
    @b("lname")
    val lastName: String = "",
    @b("userId")
    val userId: String = ""
)

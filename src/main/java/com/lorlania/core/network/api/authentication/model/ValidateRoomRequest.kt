package com.lorlania.core.network.api.authentication.model

import sa.b

/**
 * When lastName is omitted it takes the value of name; an explicit null stays null.
 */
data class ValidateRoomRequest(
    @b("uniqueId")
    val deviceId: String,
    @b("name")
    val name: String,
    @b("lname")
    val lastName: String? = name
)

package com.lorlania.core.network.api.chat.model

import sa.b

/**
 * Both user lists default to empty lists; the message defaults to null.
 */
data class ChatSystemComponent(
    @b("message")
    val systemComponentMessage: String? = null,

    @b("usersAdded")
    val userAdded : List<UserAddedOrRemoved> = listOf(),

    @b("usersRemoved")
    val userRemoved : List<UserAddedOrRemoved> = listOf()

)

/*
 * Carries the system part of a chat message: an optional text plus the users added and removed,
 * each list empty when its key is missing.
 */
package com.lorlania.core.network.api.chat.model

import com.google.gson.annotations.SerializedName

data class ChatSystemComponent(
    @SerializedName("message")
    val systemComponentMessage: String? = null,

    @SerializedName("usersAdded")
    val userAdded : List<UserAddedOrRemoved> = listOf(),

    @SerializedName("usersRemoved")
    val userRemoved : List<UserAddedOrRemoved> = listOf()

)

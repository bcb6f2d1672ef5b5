/*
 * Carries admin and member lists plus a context string for a private chat thread request.
 */
package com.lorlania.core.network.api.chat.model

data class PrivateChatThreadRequest(
    val admins: List<String>,
    val context: String,
    val members: List<String>
)

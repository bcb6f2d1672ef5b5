package org.galsavik.meet.conference.data.remote.entity

import serialization.JsonKey

data class CreateConversationRequestBody(
    @JsonKey("members") val members: List<String>,
    @JsonKey("admins") val admins: List<String>,
    @JsonKey("name") val name: String? = null,
    @JsonKey("context") val context: String? = null
) {
    /**
     * Puts context before name and quotes the members list, unlike the generated form.
     */
    override fun toString(): String {
        return "CreateConversationRequestBody(members='$members', admins=$admins, context=$context, name=$name)"
    }
}

/*
 * Gson request body carrying member and admin lists plus an optional name and context, each sent
 * under its SerializedName key.
 */
package org.galsavik.meet.conference.data.remote.entity

import com.google.gson.annotations.SerializedName

data class CreateConversationRequestBody(
    @SerializedName("members") val members: List<String>,
    @SerializedName("admins") val admins: List<String>,
    @SerializedName("name") val name: String? = null,
    @SerializedName("context") val context: String? = null
) {
    override fun toString(): String {
        // Prints context before name and wraps the members list in single quotes.
        return "CreateConversationRequestBody(members='$members', admins=$admins, context=$context, name=$name)"
    }
}

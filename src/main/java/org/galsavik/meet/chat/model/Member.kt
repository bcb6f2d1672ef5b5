/*
 * Gson model holding one member's id, read from JSON "userId".
 */
package org.galsavik.meet.chat.model

import com.google.gson.annotations.SerializedName

data class Member(
    @SerializedName("userId")
    val userId: String
)

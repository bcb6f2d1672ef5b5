/*
 * Gson model of one member entry, as held in BaseGroupResponse.members.
 */
package org.galsavik.meet.group.data.source.remote.entity

import com.google.gson.annotations.SerializedName

/**
 * Gson does not run the empty-string defaults when decoding, so absent contact keys arrive as
 * null.
 */
data class Members(
    @SerializedName("_id")
    val id: String,
    @SerializedName("userId")
    val userId: String,
    @SerializedName("phoneNo")
    val phoneNo: String? = "",
    @SerializedName("name")
    val name: String? = "",
    @SerializedName("lname")
    val lname: String? = "",
    @SerializedName("email")
    val email: String? = ""
)

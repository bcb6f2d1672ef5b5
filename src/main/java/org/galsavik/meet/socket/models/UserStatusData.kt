/*
 * Gson maps the JSON keys _id, name, lname and status onto these nullable fields, which default to
 * empty strings.
 */
package org.galsavik.meet.socket.models

import com.google.gson.annotations.SerializedName

data class UserStatusData(
    @field:SerializedName("_id")
    var userId: String? = "",
    @field:SerializedName("name")
    var name: String? = "",
    @field:SerializedName("lname")
    var lname: String? = "",
    @field:SerializedName("status")
    var status: String? = ""
)

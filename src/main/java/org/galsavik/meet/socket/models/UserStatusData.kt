package org.galsavik.meet.socket.models

import serialization.JsonKey

/**
 * userId is read from the "_id" key; every field is nullable.
 */
data class UserStatusData(
    @field:JsonKey("_id")
    var userId: String? = "",
    @field:JsonKey("name")
    var name: String? = "",
    @field:JsonKey("lname")
    var lname: String? = "",
    @field:JsonKey("status")
    var status: String? = ""
)

package org.galsavik.meet.socket.models

import serialization.JsonKey

/**
 * With no arguments, userId stays null but deviceId starts as an empty string.
 */
data class NotificationAddedData(
    @JsonKey("userId")
    var userId:String?=null,
    @JsonKey("deviceId")
    var deviceId:String? = ""
)

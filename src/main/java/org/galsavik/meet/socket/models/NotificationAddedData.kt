/*
 * Holds the user and device ids carried under a notification event's data key; both are mutable
 * and nullable.
 */
package org.galsavik.meet.socket.models

import com.google.gson.annotations.SerializedName

data class NotificationAddedData(
    @SerializedName("userId")
    var userId:String?=null,
    @SerializedName("deviceId")
    var deviceId:String? = ""
)

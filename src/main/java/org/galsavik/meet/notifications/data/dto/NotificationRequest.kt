/*
 * Gson-mapped body that pairs a notificationType string with an enable flag for that type.
 */
package org.galsavik.meet.notifications.data.dto

import com.google.gson.annotations.SerializedName

data class NotificationRequest(
    @SerializedName("notificationType")
    var notificationType: String = "email",
    @SerializedName("enable")
    var enable: Boolean = false
)

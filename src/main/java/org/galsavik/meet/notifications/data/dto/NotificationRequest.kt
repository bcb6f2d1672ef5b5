package org.galsavik.meet.notifications.data.dto

import sa.b

/**
 * Without arguments, notificationType is "email" and enable is false.
 */
data class NotificationRequest(
    @b("notificationType")
    var notificationType: String = "email",
    @b("enable")
    var enable: Boolean = false
)

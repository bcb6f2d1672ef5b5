package org.galsavik.meet.fcm.source.dto

import sa.b

/**
 * Each annotation string matches its property name, including the snake_case clean_notification.
 */
data class DeviceData (
    @b("deviceId") val deviceId: String,
    @b("deviceToken") val deviceToken: String,
    @b("deviceType") val deviceType: String,
    @b("bundle") val bundle: String,
    @b("encReq") val encReq: Boolean,
    @b("clean_notification") val clean_notification: Boolean,
)

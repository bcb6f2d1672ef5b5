package org.galsavik.meet.fcm.source.dto

import sa.b

/**
 * The device fields sit nested under one deviceData property, not at the body's top level.
 */
data class FCMRequestBody (
    @b("deviceData") val deviceData: DeviceData
)

/*
 * Nests DeviceData under a "deviceData" JSON key for the registration request.
 */
package org.galsavik.meet.fcm.source.dto

import com.google.gson.annotations.SerializedName

data class FCMRequestBody (
    @SerializedName("deviceData") val deviceData: DeviceData
)

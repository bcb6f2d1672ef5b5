/*
 * Gson body describing one device; the SerializedName keys fix the JSON field names, independent
 * of property names.
 */
package org.galsavik.meet.fcm.source.dto

import com.google.gson.annotations.SerializedName

data class DeviceData (
    @SerializedName("deviceId") val deviceId: String,
    @SerializedName("deviceToken") val deviceToken: String,
    @SerializedName("deviceType") val deviceType: String,
    @SerializedName("bundle") val bundle: String,
    @SerializedName("encReq") val encReq: Boolean,
    @SerializedName("clean_notification") val clean_notification: Boolean,
)

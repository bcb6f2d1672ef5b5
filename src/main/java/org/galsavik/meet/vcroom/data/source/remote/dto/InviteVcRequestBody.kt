/*
 * Defines the JSON body of the invite request. Gson writes each field under its annotated name, so
 * confAddress and ipAddress are sent as all-lowercase keys.
 */
package org.galsavik.meet.vcroom.data.source.remote.dto

import com.google.gson.annotations.SerializedName

data class InviteVcRequestBody(
    @SerializedName("vcIds")
    val vcIds: List<String>?,
    @SerializedName("roomID")
    val roomID: String?,
    @SerializedName("historyId")
    val historyId: String?,
    @SerializedName("type")
    val type: String?,
    @SerializedName("confaddress")
    val confAddress: String?,
    @SerializedName("ipaddress")
    val ipAddress: String?
)

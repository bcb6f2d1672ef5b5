/*
 * Pairs a user id with a list of device ids, which Gson maps to the JSON keys userId and
 * deviceIds.
 */
package org.galsavik.meet.conference.model

import com.google.gson.annotations.SerializedName

data class DropExistingCallDataModel(
    @SerializedName("userId")
    var user_id: String?="",
    @SerializedName("deviceIds")
    var deviceIds: ArrayList<String> = ArrayList()
)

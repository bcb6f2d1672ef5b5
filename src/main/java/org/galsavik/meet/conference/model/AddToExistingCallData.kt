/*
 * Payload listing the device ids that belong to one user id.
 */
package org.galsavik.meet.conference.model

import com.google.gson.annotations.SerializedName

/**
 * deviceIds starts as an empty mutable list, so callers can add to it without creating one first.
 */
data class AddToExistingCallData(

    @SerializedName("userId")
    var user_id: String? = "",

    @SerializedName("deviceIds")
    var deviceIds: ArrayList<String> = arrayListOf<String>()
)

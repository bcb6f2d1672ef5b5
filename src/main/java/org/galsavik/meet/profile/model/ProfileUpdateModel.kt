/*
 * Event name plus data payload; data has no default, so Gson skips Kotlin defaults and a missing
 * "event" key reads as null, not empty.
 */
package org.galsavik.meet.profile.model

import com.google.gson.annotations.SerializedName

data class ProfileUpdateModel(
    @SerializedName("event")
    var event_name: String? = "",
    @SerializedName("data")
    var data: ProfileUpdateDataModel,
)

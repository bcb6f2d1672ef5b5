/*
 * Holds one ticker record that Gson reads from JSON. Each JSON key is bound to its field through
 * SerializedName, and every field is nullable, so a key missing from the JSON leaves its field
 * null.
 */
package org.galsavik.meet.webinar.model.stats

import com.google.gson.annotations.SerializedName

/**
 * Because every parameter has a default, Kotlin also emits a no-argument constructor, which Gson
 * can call before filling the fields.
 */
data class TickerData(
    @SerializedName("_id")
    var _id: String? = null,
    @SerializedName("withUserName")
    var withUserName: Boolean? = null,
    @SerializedName("meetingId")
    var meetingId: String? = null,
    @SerializedName("text")
    var text: String? = null,
    @SerializedName("userId")
    var userId: String? = null,
    @SerializedName("messageType")
    var messageType: String? = null,
    @SerializedName("cOn")
    var cOn: String? = null,
    @SerializedName("mOn")
    var mOn: String? = null,
    @SerializedName("__v")
    var __v: Int? = null,
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("components")
    var components: List<TickerComponents>? = null,
    @SerializedName("markedByName")
    var markedByName: String? = null
)

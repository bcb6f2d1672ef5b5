/*
 * Holds one saved stream destination read from JSON by Gson: key, name, platform, URLs, owner and
 * timestamps. SerializedName binds most properties, mapping _id to id and __v to v.
 */
package org.galsavik.meet.settings.model

import com.google.gson.annotations.SerializedName

/**
 * isSelected has no SerializedName, so it is filled only by a JSON key of that exact name and
 * otherwise serves as a local flag.
 */
data class StreamResponse(
    @SerializedName("createdOn")
    var createdOn: String = "",

    @SerializedName("_id")
    var id: String,

    @SerializedName("isDeleted")
    var isDeleted: Boolean = false,
    @SerializedName("streaming")
    var streaming: Boolean = false,

    @SerializedName("modifiedOn")
    var modifiedOn: String = "",

    @SerializedName("streamKey")
    var streamKey: String,

    @SerializedName("streamName")
    var streamName: String,

    @SerializedName("streamPlatform")
    var streamPlatform: String,

    @SerializedName("streamingUrl")
    var streamingUrl: String,

    @SerializedName("streamPageUrl")
    var streamPageUrl: String,

    @SerializedName("userId")
    var userId: String,

    @SerializedName("__v")
    var v: Int = 0,

    var isSelected: Boolean = false,

    )

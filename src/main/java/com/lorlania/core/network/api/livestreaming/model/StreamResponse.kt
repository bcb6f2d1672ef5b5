package com.lorlania.core.network.api.livestreaming.model

import com.google.gson.annotations.SerializedName

data class StreamResponse(
    @SerializedName("createdOn")
    var createdOn: String = "",  // Default value for String
    @SerializedName("_id")
    var id: String = "",         // Default value for String
    @SerializedName("isDeleted")
    var isDeleted: Boolean = false,   // Default value for Boolean
    @SerializedName("streaming")
    var streaming: Boolean = false,   // Default value for Boolean
    @SerializedName("modifiedOn")
    var modifiedOn: String = "",      // Default value for String
    @SerializedName("streamKey")
    var streamKey: String = "",       // Default value for String
    @SerializedName("streamName")
    var streamName: String = "",      // Default value for String
    @SerializedName("streamPlatform")
    var streamPlatform: String = "",  // Default value for String
    @SerializedName("streamingUrl")
    var streamingUrl: String = "",
    @SerializedName("streamPageUrl")
    var streamPageUrl: String = "",
    @SerializedName("userId")
    var userId: String = "",          // Default value for String
    @SerializedName("__v")
    var v: Int = 0,                   // Default value for Int
    var isSelected: Boolean = false,   // Default value for Boolean
    var errorMessage: String? = null
)

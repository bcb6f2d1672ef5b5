package com.lorlania.core.network.api.livestreaming.model

import sa.b

data class StreamResponse(
    @b("createdOn")
    var createdOn: String = "",  // Default value for String
    @b("_id")
    var id: String = "",         // Default value for String
    @b("isDeleted")
    var isDeleted: Boolean = false,   // Default value for Boolean
    @b("streaming")
    var streaming: Boolean = false,   // Default value for Boolean
    @b("modifiedOn")
    var modifiedOn: String = "",      // Default value for String
    @b("streamKey")
    var streamKey: String = "",       // Default value for String
    @b("streamName")
    var streamName: String = "",      // Default value for String
    @b("streamPlatform")
    var streamPlatform: String = "",  // Default value for String
    @b("streamingUrl")
    var streamingUrl: String = "",
    @b("streamPageUrl")
    var streamPageUrl: String = "",
    @b("userId")
    var userId: String = "",          // Default value for String
    @b("__v")
    var v: Int = 0,                   // Default value for Int
    var isSelected: Boolean = false,   // Default value for Boolean
    var errorMessage: String? = null
)

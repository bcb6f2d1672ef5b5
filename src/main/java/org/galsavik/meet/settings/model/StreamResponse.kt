package org.galsavik.meet.settings.model

import sa.b

data class StreamResponse(
    @b("createdOn")
    var createdOn: String = "",

    @b("_id")
    var id: String,

    @b("isDeleted")
    var isDeleted: Boolean = false,
    @b("streaming")
    var streaming: Boolean = false,

    @b("modifiedOn")
    var modifiedOn: String = "",

    @b("streamKey")
    var streamKey: String,

    @b("streamName")
    var streamName: String,

    @b("streamPlatform")
    var streamPlatform: String,

    @b("streamingUrl")
    var streamingUrl: String,

    @b("streamPageUrl")
    var streamPageUrl: String,

    @b("userId")
    var userId: String,

    @b("__v")
    var v: Int = 0,

    var isSelected: Boolean = false,

    )

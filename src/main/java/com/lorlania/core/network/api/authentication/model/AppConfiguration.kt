package com.lorlania.core.network.api.authentication.model

import serialization.JsonKey

/**
 * Every field is nullable and defaults to null, so a payload missing any key still fits this type,
 * and readers must handle null.
 */
data class AppConfiguration(
    @JsonKey("os_type") val osType: String? = null,
    @JsonKey("roomConnectionPollingTimeInSecs") val roomConnectionPollingTimeInSecs: Int? = null,
    @JsonKey("libsbucketname") val libsBucketName: String? = null,
    @JsonKey("agoraAppID") val agoraAppID: String? = null,
    @JsonKey("agoraSDKVersion") val agoraSDKVersion: String? = null,
    @JsonKey("reactions") val reactions: CoreReactions? = null,
)

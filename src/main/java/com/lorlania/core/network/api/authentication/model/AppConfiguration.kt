/*
 * Gson-mapped app configuration grouping polling, storage, media SDK and reaction settings, all of
 * them optional.
 */
package com.lorlania.core.network.api.authentication.model

import com.google.gson.annotations.SerializedName

/**
 * The JSON key libsbucketname is all lowercase, unlike the Kotlin name, and the polling time is in
 * seconds.
 */
data class AppConfiguration(
    @SerializedName("os_type") val osType: String? = null,
    @SerializedName("roomConnectionPollingTimeInSecs") val roomConnectionPollingTimeInSecs: Int? = null,
    @SerializedName("libsbucketname") val libsBucketName: String? = null,
    @SerializedName("agoraAppID") val agoraAppID: String? = null,
    @SerializedName("agoraSDKVersion") val agoraSDKVersion: String? = null,
    @SerializedName("reactions") val reactions: CoreReactions? = null,
)

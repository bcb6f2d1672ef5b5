/*
 * Gson request body holding an enabled flag plus a server URL and stream key, both of which may be
 * null.
 */
package com.lorlania.core.network.api.livestreaming.model

import com.google.gson.annotations.SerializedName

data class EnableLiveStreamRequest(
    @SerializedName("enabled")
    var enabled: Boolean,
    @SerializedName("serverUrl")
    var serverUrl: String?,
    @SerializedName("streamKey")
    var streamKey: String?
)

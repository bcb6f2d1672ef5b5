/*
 * Gson request body carrying an enabled flag plus a nullable server URL and stream key.
 */
package org.galsavik.meet.settings.model

import com.google.gson.annotations.SerializedName

data class EnableLiveStreamRequest(
    @SerializedName("enabled")
    var enabled: Boolean,
    @SerializedName("serverUrl")
    var serverUrl: String?,
    @SerializedName("streamKey")
    var streamKey: String?
)

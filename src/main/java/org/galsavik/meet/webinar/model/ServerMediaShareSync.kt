/*
 * Event envelope pairing an event name with its nested sync data; both stay null when absent.
 */
package org.galsavik.meet.webinar.model

import com.google.gson.annotations.SerializedName

data class ServerMediaShareSync(
    @SerializedName("event") var event: String? = null,
    @SerializedName("data") var data: ServerMediaShareSyncData? = null
)

package org.galsavik.meet.libraries.logs.data.source.remote

import com.google.gson.annotations.SerializedName

/**
 * Response of updateLogFileStatus and uploadLogsELK. Unlike LogResponseBody, status has no
 * default.
 */
data class LogUploadStatusResponseBody(
    /**
     * The status of the updated call.
     */
    @SerializedName("status") val status: String,
)

package org.galsavik.meet.libraries.logs.data.source.remote

import serialization.JsonKey

/**
 * Response of updateLogFileStatus and uploadLogsELK. Unlike LogResponseBody, status has no
 * default.
 */
data class LogUploadStatusResponseBody(
    /**
     * The status of the updated call.
     */
    @JsonKey("status") val status: String,
)

package org.galsavik.meet.libraries.logs.data.source.remote

import org.galsavik.meet.common.extensions.Extensions
import serialization.JsonKey

/**
 * Only fileId must be given; every other field has a default. problemOccurredOn is computed when
 * an instance is built, so copy() keeps the original time instead of taking a new one.
 */
data class LogUploadStatusRequestBody(
    /**
     * The default feature for which the log needs to be updated.
     */
    @JsonKey("feature") val feature: String = "Phone",

    /**
     * The default problem type for which the log is being updated.
     */
    @JsonKey("problemType") val problemType: String = "AppLaunchUpload",

    /**
     * When the problem occurred, by default the current date.
     */
    @JsonKey("problemOccurredOn") val problemOccurredOn: String = Extensions.toCurrentDate(System.currentTimeMillis()),

    /**
     * The log descriptions.
     */
    @JsonKey("problemDescription") val problemDescription: String = "",

    /**
     * Whether the log file is attached or not.
     */
    @JsonKey("logFileAttached") val logFileAttached: Boolean = true,

    /**
     * The fileId which needs to be updated.
     */
    @JsonKey("fileId") val fileId: String,

    /**
     * The ticket Id.
     */
    @JsonKey("ticketId") val ticketId: String = "",

    /**
     * Whether to update silently or not.
     */
    @JsonKey("silent") val silent: Boolean = true,
)

package org.galsavik.meet.libraries.logs.data.source.remote

import org.galsavik.meet.common.extensions.Extensions
import com.google.gson.annotations.SerializedName

/**
 * Only fileId must be given; every other field has a default. problemOccurredOn is computed when
 * an instance is built, so copy() keeps the original time instead of taking a new one.
 */
data class LogUploadStatusRequestBody(
    /**
     * The default feature for which the log needs to be updated.
     */
    @SerializedName("feature") val feature: String = "Phone",

    /**
     * The default problem type for which the log is being updated.
     */
    @SerializedName("problemType") val problemType: String = "AppLaunchUpload",

    /**
     * When the problem occurred, by default the current date.
     */
    @SerializedName("problemOccurredOn") val problemOccurredOn: String = Extensions.toCurrentDate(System.currentTimeMillis()),

    /**
     * The log descriptions.
     */
    @SerializedName("problemDescription") val problemDescription: String = "",

    /**
     * Whether the log file is attached or not.
     */
    @SerializedName("logFileAttached") val logFileAttached: Boolean = true,

    /**
     * The fileId which needs to be updated.
     */
    @SerializedName("fileId") val fileId: String,

    /**
     * The ticket Id.
     */
    @SerializedName("ticketId") val ticketId: String = "",

    /**
     * Whether to update silently or not.
     */
    @SerializedName("silent") val silent: Boolean = true,
)

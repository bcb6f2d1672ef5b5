/*
 * Holds one download's URL, user agent, content disposition, MIME type and content length as
 * immutable values.
 */
package org.galsavik.meet.whiteboard.model

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
data class DownloadListenerData(
    val url: String,
    val userAgent: String,
    val contentDisposition: String,
    val mimetype: String,
    val contentLength: Long
)

/*
 * Bundles one feedback report's status, app event, status code, response text and clicked label
 * together with a DiagnosticsUtility instance; only meetingId may be null.
 */
package org.galsavik.meet.dashboard.view.activity.model

import androidx.compose.runtime.internal.StabilityInferred
import org.galsavik.meet.analytics.utils.DiagnosticsUtility

@StabilityInferred(parameters = 0)
data class FeedbackParam(
    val status: String,
    val appEvent: String,
    val statusCode: String,
    val meetingId: String?,
    val feedbackResponse: String,
    val diagnosticsRepository: DiagnosticsUtility,
    val clickedText: String
)

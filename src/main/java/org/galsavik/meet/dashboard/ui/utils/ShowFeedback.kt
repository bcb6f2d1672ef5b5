/*
 * Shows the post-call feedback dialog and, once the user submits, sends the feedback to the view
 * model and reports the result to diagnostics. triggerFeedback opens FeedbackDialog. Its callback
 * serializes the feedback with Gson into a JSONObject, calls submitFeedback and observes the
 * returned data with lifecycleOwner. On success it shows a toast and then records a "succeeded"
 * event. On failure it records a "failure" event carrying the network error code, and Loading
 * produces nothing. trackGAEvents turns a FeedbackParam into one trackSMEvent call.
 */
package org.galsavik.meet.dashboard.ui.utils

import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import com.galsavik.meet.lite.R
import org.galsavik.meet.analytics.utils.DiagnosticsUtility
import org.galsavik.meet.common.customview.CustomView
import org.galsavik.meet.dashboard.view.activity.model.FeedbackParam
import org.galsavik.meet.feedback.FeedbackDialog
import org.galsavik.meet.feedback.FeedbackViewModel
import org.galsavik.meet.network.data.Result
import org.json.JSONObject
import com.google.gson.Gson
object ShowFeedback {
    /**
     * for setting analytics
     */
    private fun trackGAEvents(mFeedbackParam: FeedbackParam) {
        mFeedbackParam.apply {
            diagnosticsRepository.trackSMEvent(
                "Post Call Feedback",
                "submit",
                status,
                appEvent,
                "/api/feedback/capture",
                statusCode,
                meetingId,
                arrayOf(feedbackResponse),
                "feedback",
                clickedText
            )
        }
    }

    /**
     * isSkippable is handed straight to the dialog, and meetingId may be null because it is only
     * copied into analytics events.
     */
    fun triggerFeedback(
        activity: Activity,
        meetingId: String?,
        feedbackViewModel: FeedbackViewModel,
        lifecycleOwner: LifecycleOwner,
        diagnosticsRepository: DiagnosticsUtility,
        isSkippable: Boolean
    ) {
        // When the dialog hands back null feedback, nothing is submitted, observed or tracked.
        FeedbackDialog.show(activity, isSkippable, diagnosticsRepository) { feedback ->
            feedback?.let { feedbackData ->
                // Call the API to submit feedback
                val gson = Gson()
                // The JSON string is built once before submitting, so the success event and the
                // failure event carry the same payload.
                val jsonObject: JSONObject = JSONObject(gson.toJson(feedbackData))

                val data = feedbackViewModel.submitFeedback(feedbackData)
                data.observe(lifecycleOwner) { result ->
                    when (result) {
                        is Result.Loading -> {
                        }

                        is Result.Success -> {
                            // The toast comes before the analytics call, and statusCode stays
                            // empty on success. clickedText adds one to the stored rating, so a
                            // stored rating of 4 is reported as "ratings = 5 star".
                            CustomView.ShowShortToast(activity, activity.getString(R.string.feedback_success_message))
                            //set analytics event
                            trackGAEvents(
                                FeedbackParam(
                                    status = "succeeded",
                                    appEvent = "app_event",
                                    statusCode = "",
                                    meetingId = meetingId,
                                    feedbackResponse = jsonObject.toString(),
                                    diagnosticsRepository,
                                    clickedText = "ratings = " + (feedbackData.rating + 1)
                                            + " star"
                                )
                            )
                        }

                        is Result.Failure -> {
                            //set analytics event
                            trackGAEvents(
                                FeedbackParam(
                                    status = "failure",
                                    appEvent = "api_failure",
                                    statusCode = result.networkError.errorCode.toString(),
                                    meetingId = meetingId,
                                    feedbackResponse = jsonObject.toString(),
                                    diagnosticsRepository,
                                    clickedText = "ratings = " + (feedbackData.rating + 1)
                                            + " star"
                                )
                            )
                        }
                    }
                }
            }
        }
    }

}

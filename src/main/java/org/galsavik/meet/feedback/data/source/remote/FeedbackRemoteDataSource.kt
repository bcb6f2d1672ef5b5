/*
 * Sends feedback request bodies through the API service. Each call is wrapped in getResult with
 * the application context, so both the signed-in path and the guest path return a Result of
 * FeedbackResponse.
 */
package org.galsavik.meet.feedback.data.source.remote

import android.content.Context
import org.galsavik.meet.feedback.data.source.FeedbackDataSource
import org.galsavik.meet.feedback.data.source.remote.dto.FeedbackRequestBody
import org.galsavik.meet.feedback.data.source.remote.entity.FeedbackResponse
import org.galsavik.meet.network.data.Result
import org.galsavik.meet.network.data.source.remote.RemoteDataSource

class FeedbackRemoteDataSource(private val applicationContext: Context, private val api: FeedbackApiService) : FeedbackDataSource, RemoteDataSource {
    override suspend fun submitFeedback(body: FeedbackRequestBody): Result<FeedbackResponse> = getResult(applicationContext) { api.submitFeedback(body) }

    /**
     * The guest token goes straight to the API call along with the body.
     */
    override suspend fun submitFeedbackForGuestUser(guestToken: String, body: FeedbackRequestBody): Result<FeedbackResponse> = getResult(applicationContext) { api.submitFeedbackForGuestUser(guestToken, body) }
}

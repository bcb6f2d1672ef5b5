/*
 * Declares the suspend contract for fetching and saving app configuration, updating the What's New
 * settings and sending feedback. Every call except saveAppConfig answers with a Result.
 */
package org.galsavik.meet.appconfig.data.repository

import org.galsavik.meet.appconfig.model.AppConfiguration
import org.galsavik.meet.conference.model.FeedbackRequest
import org.galsavik.meet.feedback.data.source.remote.entity.FeedbackResponse
import org.galsavik.meet.network.data.Result

interface AppConfigRepository {

    /**
     * appVersion defaults to null, so callers may omit it.
     */
    suspend fun fetchAppConfig(appVersion: String? = null): Result<AppConfiguration>

    suspend fun saveAppConfig(configuration: AppConfiguration)

    suspend fun saveWhatsNewEnabled(isWhatsNewEnabled: Boolean): Result<Boolean>
    suspend fun saveWhatsNewDescription(appConfiguration: AppConfiguration): Result<String>
    suspend fun submitFeedback(feedbackRequest: FeedbackRequest): Result<FeedbackResponse>
}

/*
 * Implements the configuration data source against the remote API service. Each working call hands
 * the API request as a block, together with the application context, to getResult, which produces
 * the Result that callers receive.
 */
package org.galsavik.meet.appconfig.data.source.remote

import android.content.Context
import androidx.compose.runtime.internal.StabilityInferred
import org.galsavik.meet.appconfig.data.source.AppConfigDataSource
import org.galsavik.meet.appconfig.data.source.remote.service.AppConfigApiService
import org.galsavik.meet.appconfig.model.AppConfiguration
import org.galsavik.meet.conference.model.FeedbackRequest
import org.galsavik.meet.feedback.data.source.remote.entity.FeedbackResponse
import org.galsavik.meet.network.data.Result
import org.galsavik.meet.network.data.source.remote.RemoteDataSource

@StabilityInferred(parameters = 0)
class AppConfigRemoteDataSource(
    private val applicationContext: Context,
    private val api: AppConfigApiService
) : AppConfigDataSource, RemoteDataSource {

    /**
     * The optional app version goes to the API unchanged. The !! makes a null response throw
     * NullPointerException inside the block given to getResult instead of returning null.
     */
    override suspend fun fetchAppConfig(appVersion: String?): Result<AppConfiguration> =
        getResult(applicationContext) { api.fetchAppConfiguration(appVersion)!! }

    override suspend fun saveAppConfig(configuration: AppConfiguration) = TODO("No implementation needed!")


    override suspend fun saveWhatsNewEnabled(isWhatsNewEnabled: Boolean): Result<Boolean> =
        TODO("Not yet implemented")

    override suspend fun saveWhatsNewDescription(appConfiguration: AppConfiguration): Result<String> =
        TODO("Not yet implemented")

    /**
     * Follows the same path as fetchAppConfig: a null feedback response throws inside the
     * getResult block.
     */
    override suspend fun submitFeedback(feedbackRequest: FeedbackRequest): Result<FeedbackResponse> =
        getResult(applicationContext) { api.submitFeedback(feedbackRequest)!! }
}

package org.galsavik.meet.conference.data.remote

import android.content.Context
import com.galsavik.meet.lite.R
import org.galsavik.meet.conference.data.remote.entity.LeaveAllRequestBody
import org.galsavik.meet.conference.data.repository.LeaveAllDataSource
import org.galsavik.meet.conference.model.LeaveAllModel
import org.galsavik.meet.network.data.Result
import org.galsavik.meet.network.data.source.remote.RemoteDataSource
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager

/**
 * A remote data source implementation for fetching leave all-related data.
 * This class is responsible for making API calls to the backend using Retrofit.
 */
class LeaveAllRemoteSource(
    private val applicationContext: Context,
    private val preferences: SharedPreferencesManager, private val api: LeaveAllApiService,
) : LeaveAllDataSource, RemoteDataSource {
    /**
     * Fetches leave all data from the remote source.
     *
     * This method invokes the appropriate API call using the provided request body
     * and returns the result wrapped in a [Result] type.
     *
     * @param body The request body containing leave all information.
     * @return A result containing [LeaveAllModel] on success or an error message.
     */
    override suspend fun getLeaveAllData(body: LeaveAllRequestBody): Result<LeaveAllModel> =
        getResult(applicationContext) {
            // The signed-in token is checked first, so it wins when both tokens are stored. A null
            // or blank token counts as absent.
            if (!preferences.getGetJwtToken().isNullOrBlank()) {
                api.fetchLeaveAllStatusForLoggedInUser(body)  // Make the actual API call
            } else if (!preferences.getGetGuestJwtToken().isNullOrBlank()) {
                // Reached only when there is no usable signed-in token, so guest callers use the
                // guest endpoint.
                api.fetchLeaveAllStatusForGuestUser(body)  // Make the actual API call
            } else {
                // With neither token usable, no request is sent. The localized message comes from
                // the application context.
                throw IllegalStateException(applicationContext.getString(R.string.unknown_user_type_error_message)) // Handle unknown state
            }
        }
}

/*
 * A single shared observer for the save-global-meeting-preference response. Success and loading
 * take no action, and only a failure is logged, with its network error message under the dashboard
 * tag.
 */
package org.galsavik.meet.dashboard.ui

import org.galsavik.meet.common.extensions.ResultErrorHandler
import org.galsavik.meet.network.data.Result
import org.galsavik.meet.profile.model.SuccessResponse

/**
 * Observer to observe the global meeting preference api response
 */
object SaveGlobalMeetingPrefObserver : Function1<Result<SuccessResponse?>, Unit> {

    override fun invoke(it: Result<SuccessResponse?>) {
        when (it) {
            is Result.Success -> {
            }
            is Result.Loading -> {
            }
            is Result.Failure -> {
                // The error text is sent to ResultErrorHandler instead of being shown to the user.
                ResultErrorHandler.logMessage( "error = ", it.networkError.errorMessage, "dashboardactivity")
            }
        }
    }
}

/*
 * Handles the JioCloud key response for the dashboard. On success with data it logs whether jcKey
 * is present, stores bpUserId, passes the key and user id to ChatUtil.getJioCloudEncTokenValue,
 * and then logs the user in through jioCloudLogin. A success with null data does nothing. Failures
 * and all other results are only logged.
 */
package org.galsavik.meet.dashboard.ui

import org.galsavik.meet.common.extensions.ResultErrorHandler
import org.galsavik.meet.authentication.model.JioCloudKeyResponse
import org.galsavik.meet.chat.util.ChatUtil
import org.galsavik.meet.common.utilities.Log
import org.galsavik.meet.network.data.Result

class ProfileDetailsObserver(
    private val activity: DashboardActivity
) : Function1<Result<JioCloudKeyResponse>, Unit> {
    override fun invoke(it: Result<JioCloudKeyResponse>) {
        if (it is Result.Success) {
            val resData = it.data
            if (resData != null) {
                // Only whether the key is present is logged, never its value.
                ResultErrorHandler.logValue(
                    "jcKey   ", if (resData.jcKey.isNullOrEmpty()) "absent" else "present", "dashboardactivity"
                )
                // Any exception in these three steps is caught and logged, so a failing step skips
                // the steps after it and nothing is rethrown.
                try {
                    activity.sharedPreferencesManager.setBPUserId(resData.bpUserId)
                    ChatUtil.getJioCloudEncTokenValue(
                        resData.jcKey ?: "", resData.bpUserId ?: "", activity,
                        activity.sharedPreferencesManager
                    )
                    // jcID is passed as both the second and third arguments, and null fields
                    // become empty strings.
                    activity.jioCloudLogin.loginUser(
                        resData.jcKey ?: "", resData.jcID ?: "", resData.jcID ?: ""
                    )
                } catch (e: Exception) {
                    Log.e("dashboardactivity", e.message)
                }
            }
        } else if (it is Result.Failure) {
            Log.e("dashboardactivity", it.networkError.errorMessage)
        } else {
            // Reached for any result that is neither Success nor Failure, such as Loading.
            Log.e("dashboardactivity", "Failed to fetch JioCloud keys")
        }
    }
}

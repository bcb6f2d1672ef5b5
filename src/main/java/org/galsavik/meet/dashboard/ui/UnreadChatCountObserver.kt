/*
 * Reacts to the unread chat count response. A success with data sets the shared
 * chat-history-changed flag in DashboardTabsRefreshStatus to true, a failure is logged under the
 * ChatMainFragment tag, and loading is ignored.
 */
package org.galsavik.meet.dashboard.ui

import org.galsavik.meet.common.utilities.Log
import org.galsavik.meet.dashboard.view.activity.repository.DashboardTabsRefreshStatus
import org.galsavik.meet.network.data.Result
import org.galsavik.meet.webinar.model.SuccessResponse

    object  UnreadChatCountObserver : Function1<Result<SuccessResponse?>, Unit> {
        override fun invoke(result: Result<SuccessResponse?>) {
            when (result) {
                is Result.Loading -> {
                }
                is Result.Success -> {
                    val resData = result.data
                    // A success with null data leaves the flag untouched.
                    if (resData != null) {
                        // Always writes true, so observers learn that the chat history changed but
                        // not what the count is.
                        DashboardTabsRefreshStatus.getInstance().chatHistoryChangeMutableLiveData.value = true
                    }
                }
                is Result.Failure -> {
                    Log.e("ChatMainFragment", result.networkError.errorMessage)
                }
            }
        }
    }

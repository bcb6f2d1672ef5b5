/*
 * Feeds each meetings fetch Result into the MeetingsFragment UI. Loading shows the loader only
 * when showLoader is set. Success and Failure both stop the pull-to-refresh spinner, hide the
 * loader and update the list.
 */
package org.galsavik.meet.meeting.ui

import org.galsavik.meet.meeting.model.DashboardMeetings
import org.galsavik.meet.network.data.Result

class FetchMeetingsListObserver(
    private val showLoader: Boolean,
    private val fragment: MeetingsFragment,
) : Function1<Result<DashboardMeetings>, Unit> {

    override fun invoke(result: Result<DashboardMeetings>) {
        when (result) {
            is Result.Loading -> if (showLoader) fragment.showLoader()
            is Result.Success -> {
                fragment.hideLoader()
                fragment.binding.pullToRefreshMeetings.isRefreshing = false
                fragment.updateMeetingsList(result.data)
            }
            is Result.Failure -> {
                fragment.binding.pullToRefreshMeetings.isRefreshing = false
                // Failure passes null to updateMeetingsList instead of data.
                fragment.updateMeetingsList(null)
                fragment.hideLoader()
            }
        }
    }
}

/*
 * Handles a favourites fetch result: on success it tells the dashboard to reload favourites from
 * local storage.
 */
package org.galsavik.meet.chat.ui

import org.galsavik.meet.dashboard.view.activity.model.GetAllFavouritesModelResponse
import org.galsavik.meet.dashboard.view.activity.repository.DashboardTabsRefreshStatus
import org.galsavik.meet.network.data.Result

object RefreshFavouritesResultHandler : (Result<GetAllFavouritesModelResponse>) -> Unit {
    override fun invoke(result: Result<GetAllFavouritesModelResponse>) {
        // Only Success triggers the signal; every other result state is ignored.
        when (result) {
            is Result.Success -> {
                // postValue can be called from any thread, and observers receive the value on the
                // main thread.
                DashboardTabsRefreshStatus.getInstance().refreshFavouritesFromLocal.postValue(true)
            }
            else -> {
                /** No-op. */
            }
        }
    }
}

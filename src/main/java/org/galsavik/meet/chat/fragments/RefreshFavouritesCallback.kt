/*
 * Holds a callback for a favourites fetch result that posts true to refreshFavouritesFromLocal
 * only on success; failures and any other result do nothing.
 */
package org.galsavik.meet.chat.fragments

import org.galsavik.meet.dashboard.view.activity.model.GetAllFavouritesModelResponse
import org.galsavik.meet.dashboard.view.activity.repository.DashboardTabsRefreshStatus
import org.galsavik.meet.network.data.Result

var refreshFav = object : (Result<GetAllFavouritesModelResponse>) -> Unit {
    override fun invoke(result: Result<GetAllFavouritesModelResponse>) {
        if (result is Result.Success) {
            DashboardTabsRefreshStatus.getInstance().refreshFavouritesFromLocal.postValue(
                true
            )
        }
    }
}

/*
 * Handles a favourites fetch result: a success posts true to the shared refreshFavouritesFromLocal
 * value held by DashboardTabsRefreshStatus.
 */
package org.galsavik.meet.contacts.ui.fragment

import kotlin.jvm.internal.Lambda
import org.galsavik.meet.dashboard.view.activity.model.GetAllFavouritesModelResponse
import org.galsavik.meet.dashboard.view.activity.repository.DashboardTabsRefreshStatus
import org.galsavik.meet.network.data.Result

internal object RefreshFavouritesResultLambda :
    Lambda<Unit>(1), Function1<Result<GetAllFavouritesModelResponse>?, Unit> {
    override fun invoke(result: Result<GetAllFavouritesModelResponse>?): Unit {
        // A null result or any result other than Result.Success falls through with no effect.
        if (result is Result.Success) {
            DashboardTabsRefreshStatus.getInstance().refreshFavouritesFromLocal.postValue(true)
        }
    }
}

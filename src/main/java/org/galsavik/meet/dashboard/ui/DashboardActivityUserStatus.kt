/*
 * Shows the signed-in owner's status on the dashboard navigation item, picking that user's entry
 * out of a status list.
 */
package org.galsavik.meet.dashboard.ui

import org.galsavik.meet.contacts.model.UserStatusModel
import org.galsavik.meet.dashboard.ui.utils.UserStatusHelper

/**
 * Update the user status
 */
fun DashboardActivity.updateUserStatus(userStatusModelList: List<UserStatusModel>) {
    // Only the first entry whose userId equals the stored owner id is used, and any later
    // duplicates are ignored.
    val userStatusModel =
        userStatusModelList.stream()
            .filter { x -> x.userId == sharedPreferencesManager.getOwnerId }
            .findFirst().orElse(null)
    // With no match the indicator is left unchanged, and a null status is passed as an empty
    // string.
    if (userStatusModel != null) {
        UserStatusHelper.INSTANCE.setUserStatus(
            this,
            userStatusModel.status ?: "",
            binding.loadingState.navigationItemOnlineStatus
        )
    }
}

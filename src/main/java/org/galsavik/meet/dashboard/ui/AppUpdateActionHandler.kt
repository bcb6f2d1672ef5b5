/*
 * Reacts to the in-app update action button: the restart label completes an update, and any other
 * value runs the update check again.
 */
package org.galsavik.meet.dashboard.ui

import com.galsavik.meet.lite.R

class AppUpdateActionHandler(
    private val activity: DashboardActivity
) : Function1<String, Unit> {
    override fun invoke(actionUpdateValue: String) {
        // Compares against the localized restart string, so the caller must pass that exact text.
        if (actionUpdateValue == activity.getString(R.string.restart)) {
            activity.sharedPreferencesManager.setAppUpdateDownloaded("UPDATED")
            activity.appUpdateManager.completeUpdate()
        } else {
            activity.checkInAppUpdate()
        }
    }
}

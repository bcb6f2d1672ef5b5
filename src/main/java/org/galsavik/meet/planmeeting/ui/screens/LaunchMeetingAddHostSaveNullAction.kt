/*
 * Zero-argument action that calls the save callback with null instead of a list.
 */
package org.galsavik.meet.planmeeting.ui.screens

import org.galsavik.meet.network.models.UserInfo

private class LaunchMeetingAddHostSaveNullAction(
    private val onSave: (List<UserInfo>?) -> Unit
) : () -> Unit {
    override fun invoke() {
        onSave(null)
    }
}

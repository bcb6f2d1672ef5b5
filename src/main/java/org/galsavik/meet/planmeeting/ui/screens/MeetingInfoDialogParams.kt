/*
 * Immutable value bundling dialog text, button label resource IDs, an optional selected option and
 * visibility flags.
 */
package org.galsavik.meet.planmeeting.ui.screens

import androidx.annotation.StringRes

data class MeetingInfoDialogParams(
    val title: String,
    val description: String,
    val message: String,
    @StringRes val dismissText: Int,
    @StringRes val confirmText: Int,
    val selectedOption: MeetingInfoOption? = null,
    val isVisibleRepeatMeetingOptions: Boolean,
    val isVisibleJustOne: Boolean = true,
    val isVisibleMessage: Boolean,
)

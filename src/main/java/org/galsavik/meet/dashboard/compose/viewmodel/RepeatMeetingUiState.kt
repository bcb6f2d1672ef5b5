/*
 * Holds the repeat-meeting settings being edited and which dialog, if any, is open; defaults to no
 * repetition and no dialog.
 */
package org.galsavik.meet.dashboard.compose.viewmodel

import org.galsavik.meet.dashboard.compose.model.RepeatMeetingData
import org.galsavik.meet.planmeeting.model.RepeatMeetingFrequency

data class RepeatMeetingUiState(
    val repeatMeetingData: RepeatMeetingData = RepeatMeetingData(
        frequency = RepeatMeetingFrequency.NEVER
    ),
    val dialog: RepeatMeetingDialog? = null
)

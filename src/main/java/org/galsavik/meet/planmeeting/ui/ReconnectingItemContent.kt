/*
 * Renders a list item with two independent notices: a reconnecting banner when the network flag is
 * false, and a restricted-meeting view when the helper marks the meeting as restricted.
 */
package org.galsavik.meet.planmeeting.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.galsavik.meet.lite.R
import org.galsavik.meet.libraries.compose_core_ui.compose.ReconnectingView
import org.galsavik.meet.libraries.compose_core_ui.compose.testId
import org.galsavik.meet.planmeeting.model.MeetingDetailsData
import org.galsavik.meet.planmeeting.ui.screens.RestrictedMeetingView

/**
 * List item showing the reconnecting banner while offline and the restricted-meeting notice.
 */
internal class ReconnectingItemContent(
    private val isNetworkAvailable: Boolean,
    private val meetingDetailsData: MeetingDetailsData,
) {
    @Composable
    operator fun invoke(item: LazyItemScope) {
        // The flag is fixed per instance, so the banner only changes when a new instance is built
        // with a different value.
        if (!isNetworkAvailable) {
            ReconnectingView(
                modifier = Modifier.testId("textViewReconnecting"),
                reconnectingText = stringResource(R.string.reconnecting),
            )
        }
        // This check does not depend on connectivity, so both views can show together, or neither
        // can.
        if (MeetingInfoUiHelper.isRestricted(meetingDetailsData.meetingDetails)) {
            RestrictedMeetingView()
        }
    }
}

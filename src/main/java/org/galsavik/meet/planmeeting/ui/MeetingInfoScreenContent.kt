/*
 * Draws the meeting info screen as a Compose column. At the top is an optional co-host toast, then
 * a scrolling list of network status, decline and recordings items. A start/join bar follows when
 * the meeting is active. The class only holds the values passed to its constructor and renders
 * them when invoked, and user actions call back into the fragment.
 */
package org.galsavik.meet.planmeeting.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.semantics.testTagsAsResourceId
import org.galsavik.meet.libraries.compose_core_ui.colorOnPrimary
import org.galsavik.meet.planmeeting.model.MeetingDetailsData
import org.galsavik.meet.planmeeting.model.MeetingRecording
import org.galsavik.meet.planmeeting.ui.screens.CoHostToastView
import org.galsavik.meet.planmeeting.ui.screens.StartJoinView
import org.galsavik.meet.planmeeting.viewModel.CoHostEvent

class MeetingInfoScreenContent(
    private val modifier: Modifier,
    private val coHostEvent: CoHostEvent?,
    private val meetingDetailsData: MeetingDetailsData,
    private val ownerId: String,
    private val fragment: MeetingInfoDialogFragment,
    private val isNetworkAvailable: Boolean,
    private val isDeclineEnabled: Boolean,
    private val meetingRecordings: List<MeetingRecording>
) {
    /**
     * The opt-in is needed for testTagsAsResourceId below. Padding is applied before background,
     * so the padded area itself is not filled with colorOnPrimary.
     */
    @OptIn(ExperimentalComposeUiApi::class)
    @Composable
    operator fun invoke(innerPadding: PaddingValues) {
        Column(
            modifier
                .fillMaxSize()
                .padding(innerPadding)
                .background(colorOnPrimary)
                .semantics {
                    // These semantics let UI tests find the column. testTagsAsResourceId exposes
                    // the test tag as a resource id to tools outside Compose, such as UI
                    // Automator.
                    contentDescription = "MeetingInfoScreen"
                    testTagsAsResourceId = true
                    testTag = "MeetingInfoScreen"
                },
            verticalArrangement = Arrangement.SpaceAround,
            horizontalAlignment = Alignment.Start,
        ) {
            // Shown only when a co-host added event exists; closing it tells the fragment that the
            // toast was dismissed.
            coHostEvent?.coHostAddedEvent?.let {
                CoHostToastView(
                    event = it,
                    onCloseClicked = { fragment.onToastDismissed() })
            }
            // weight(1f) gives the list all the height left over by the toast and the start/join
            // bar, so the bar is not pushed off screen by a long list.
            LazyColumn(
                modifier = Modifier.weight(1f)
            ) {
                // Each item is one list entry, and the entries render in this fixed order: network
                // status, decline, recordings.
                item {
                    NetworkStatusItem(isNetworkAvailable, meetingDetailsData)
                }

                item {
                    DeclineItem(meetingDetailsData, ownerId, isDeclineEnabled, fragment)
                }

                item {
                    RecordingsItem(
                        meetingDetailsData,
                        ownerId,
                        meetingRecordings,
                        isDeclineEnabled,
                        fragment
                    )
                }
            }

            // The bar appears only while the meeting counts as active. isHost is worked out from
            // the meeting details and ownerId, and start clicks go to the fragment's
            // startMeetingProcess.
            if (MeetingInfoUiHelper.isMeetingActive(meetingDetailsData.meetingDetails)) {
                StartJoinView(
                    isHost = MeetingInfoUiHelper.isHost(
                        meetingDetailsData.meetingDetails, ownerId
                    ),
                    onStartClick = { fragment.startMeetingProcess() })
            }
        }
    }
}

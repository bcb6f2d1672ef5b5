/*
 * Renders a meeting's participants and recordings as a two-tab pager, plus the recording row and
 * list that fill the second tab. ParticipantsAndRecordingsSection shares one pager state between
 * its TabRow and HorizontalPager, so tapping a tab scrolls the pager and swiping the pager
 * reselects the tab. Page 0 shows the list returned by participantListByHostOnTop and page 1 shows
 * the recordings. Each recording row computes one expiry string and uses it to dim the row, block
 * clicks and pick the badge text. RecordingHeader repeats the tab layout, but its pages only
 * report through a Boolean callback which page is being composed.
 */
package org.galsavik.meet.planmeeting.ui.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.TabRow
import androidx.compose.material3.Divider
import androidx.compose.material3.IconButton
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.rememberPagerState
import com.galsavik.meet.lite.R
import kotlinx.coroutines.launch
import org.galsavik.meet.common.utilities.DateTimeUtility
import org.galsavik.meet.libraries.compose_core_ui.AppTypography
import org.galsavik.meet.libraries.compose_core_ui.colorListDivider
import org.galsavik.meet.libraries.compose_core_ui.colorOnPrimary
import org.galsavik.meet.libraries.compose_core_ui.colorPrimary
import org.galsavik.meet.libraries.compose_core_ui.compose.testId
import org.galsavik.meet.planmeeting.model.MeetingRecording
import org.galsavik.meet.planmeeting.ui.MeetingInfoUiHelper
import org.galsavik.meet.schedule.model.Participants

@Composable
fun MeetingRecordingItem(
    modifier: Modifier = Modifier,
    recording: MeetingRecording,
    onRecordingClick: (MeetingRecording) -> Unit,
    onMoreOptionClick: (MeetingRecording) -> Unit,
    isUpgradePlanAvailable: Boolean,
    isFreeTierUser: Boolean
) {
    // Computed once per composition and read by the alpha, both click guards and the badge. A null
    // result means no expiry is known, so the row stays fully enabled and shows no badge.
    val recordingExpiry =
        DateTimeUtility.getRecordingExpTime(recording.expiryTime, false)
    // An empty string is the expired case: the row is drawn at half opacity and both click
    // handlers ignore taps. Null counts as not expired.
    val isExpired = recordingExpiry?.isEmpty() ?: false
    Column(
      modifier = modifier
          .fillMaxWidth()
          .clickable(
              onClickLabel = stringResource(R.string.access_recording_in_browser)) {
                // Taps go through when there is no expiry or a non-empty one, so only the empty
                // case is blocked. The click label is still set either way.
                if (recordingExpiry == null ||
                    recordingExpiry.isNotEmpty()) {
                  onRecordingClick(recording)
                }
              }
          .alpha(if (isExpired) 0.5f else 1f)) {
          Row(
              modifier = Modifier
                  .padding(horizontal = 15.dp, vertical = 12.dp)
                  .semantics {
                    // Sets the recording name, followed directly by the literal suffix, as the
                    // row's accessibility description.
                    contentDescription = "${recording.name}link"
                  },
              verticalAlignment = Alignment.CenterVertically) {

            Image(
                painter = painterResource(id = R.drawable.ic_recording),
                contentDescription = null,
                modifier = Modifier
                    .size(35.dp)
                    .testId("recordingIcon"))

            Spacer(modifier = Modifier.width(15.dp))

            // Weight 1 gives the text column whatever width the 35dp icon, the spacers and the
            // 30dp button leave, so long names ellipsize instead of pushing the button off-screen.
            Column(modifier = Modifier.weight(1f)) {

              Text(
                  text = recording.name,
                  modifier = Modifier
                      .testId("recordingName"),
                  style = AppTypography()
                      .subtitle1
                      .copy(color = colorPrimary),
                  overflow = TextOverflow.Ellipsis,
                  maxLines = 1)

              Row {
                // Details come from MeetingInfoUiHelper.recordingInfo and are clipped to one line.
                // Weight 0.55 pairs with the badge's 0.45 so the two split the row when both are
                // shown.
                Text(
                    modifier = Modifier
                        .testId("recordingInfo")
                        .weight(0.55f),
                    text = MeetingInfoUiHelper.recordingInfo(recording),
                    color = colorResource(id = R.color.meeting_text_color),
                    style = AppTypography().caption,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1)

                // The expiry badge is shown only to free-tier users who can upgrade, when an expiry
                // is known. Otherwise the info text is the only weighted child and takes the full row width.
                if (isFreeTierUser &&
                    isUpgradePlanAvailable && recordingExpiry != null) {
                  // For example, an expiry string of 5 gives "Expires in 5 hrs", while an empty
                  // string gives "Expired". Null never reaches here because of the guard above.
                  val text = if (recordingExpiry?.isEmpty() == true) {
                    "Expired"
                  } else {
                    "Expires in $recordingExpiry hrs"
                  }
                  Text(
                    modifier = Modifier.testId("expiryTime").weight(0.45f),
                    text = text,
                    color = colorResource(id = R.color.text_red_color),
                    style = AppTypography().caption,
                    textAlign = TextAlign.Left,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1)
                }
              }
            }

            Spacer(modifier = Modifier.width(3.dp))

            // Uses the same guard as the row click, so the more-options callback is also skipped
            // for expired recordings while the icon stays visible.
            IconButton(
                onClick = {
                  if (recordingExpiry == null || recordingExpiry.isNotEmpty()) {
                    onMoreOptionClick(recording)
                  }
                },
                modifier = Modifier
                    .size(30.dp)
                    .testId("buttonMoreOption")) {
                  participantsAndRecordingsMoreOptionIcon()
                }
          }
          // The 65dp start inset equals 15dp row padding plus the 35dp icon plus the 15dp spacer,
          // so the divider starts under the text column.
          Divider(modifier = Modifier.padding(start = 65.dp), thickness = 1.dp, color = colorListDivider)
      }
}

@Composable
fun MeetingRecordingList(
    recordings: List<MeetingRecording>,
    onRecordingClick: (MeetingRecording) -> Unit,
    onMoreOptionClick: (MeetingRecording) -> Unit,
    isUpgradePlanAvailable: Boolean,
    isFreeTierUser: Boolean
) {
  // Every recording is composed at once inside a plain Column, in list order, and an empty list
  // renders nothing. All items share the same callbacks and plan flags.
  Column(verticalArrangement = Arrangement.Top) {
    recordings.forEach { recording ->
        MeetingRecordingItem(
            recording = recording,
            onRecordingClick = onRecordingClick,
            onMoreOptionClick = onMoreOptionClick,
            isUpgradePlanAvailable = isUpgradePlanAvailable,
            isFreeTierUser = isFreeTierUser)
    }
  }
}

@Composable
private fun ParticipantListTab(
    invitedParticipants: List<Participants>,
    hostId: String,
    ownerId: String,
    isHost: Boolean,
    onMoreOptionClick: (Participants) -> Unit,
    onInviteMore: () -> Unit
) {
    // The bottom view receives the size of the same list handed to ParticipantsList, so its count
    // matches the rows shown.
    Column(modifier = Modifier
        .fillMaxWidth(),
        verticalArrangement = Arrangement.Top) {
        // Participant List
        ParticipantsList(invitedParticipants, hostId, ownerId, onMoreOptionClick)
        // Bottom view with invite more button and count
        ParticipantTabBottomView(isHost, invitedParticipants.size, onInviteMore)
    }
}

/**
 * The list from participantListByHostOnTop feeds both the first tab's count and page 0, so the
 * title and the rows come from the same list. The order of tabData must match the page indices
 * handled in the when block below.
 */
@OptIn(ExperimentalPagerApi::class)
@Composable
fun ParticipantsAndRecordingsSection(
    participants: List<Participants>,
    recordings: List<MeetingRecording>,
    hostId: String,
    ownerId: String,
    isHost: Boolean,
    onInviteMore: () -> Unit,
    onParticipantMoreOptionClick: (Participants) -> Unit,
    onRecordingClick: (MeetingRecording) -> Unit,
    onRecordingMoreOptionClick: (MeetingRecording) -> Unit,
    isUpgradePlanAvailable: Boolean,
    isFreeTierUser: Boolean
) {
  // Modify participant list
  val invitedParticipants = MeetingInfoUiHelper.participantListByHostOnTop(participants, hostId)
  // Tab titles
  val tabData = listOf(
      stringResource(R.string.participant_count, invitedParticipants.size),
      stringResource(R.string.recording_count, recordings.size))

  // One pager state is read by TabRow for the selected index and moved by HorizontalPager, which
  // keeps the highlighted tab and the visible page in step.
  val pagerState = rememberPagerState()
  // Coroutine scope for animate page
  val coroutineScope = rememberCoroutineScope()
  Column(modifier = Modifier
      .fillMaxSize(),
      verticalArrangement = Arrangement.Top) {

    TabRow(
      selectedTabIndex = pagerState.currentPage,
      backgroundColor = colorOnPrimary,
      contentColor = colorPrimary) {
        tabData.forEachIndexed { index, title ->
          Tab(
              selected = pagerState.currentPage == index,
              onClick = {
                coroutineScope.launch {
                  // onClick is not a suspend context, so the animated scroll runs in the
                  // remembered scope, which is tied to this composable's lifetime.
                  pagerState.animateScrollToPage(index)
                }
              },
              text = {
                Text(
                  text = title,
                  color = colorPrimary,
                  style = AppTypography().caption)
              })
        }
      }

    // Pager layout
    HorizontalPager(
        count = tabData.size,
        modifier = Modifier.fillMaxSize(),
        state = pagerState,
        verticalAlignment = Alignment.Top) {
          // The page index follows tabData order. Because the count is 2, only 0 and 1 occur.
          when (it) {
            0 -> ParticipantListTab(invitedParticipants, hostId, ownerId, isHost, onParticipantMoreOptionClick, onInviteMore)
            1 -> MeetingRecordingList(recordings, onRecordingClick, onRecordingMoreOptionClick, isUpgradePlanAvailable, isFreeTierUser)
          }
        }
  }
}

/**
 * Same tab and pager layout as ParticipantsAndRecordingsSection, but the pages draw no content and
 * tab clicks jump to the page without animation.
 */
@OptIn(ExperimentalPagerApi::class)
@Composable
fun RecordingHeader(
    participants: List<Participants>,
    recordings: List<MeetingRecording>,
    hostId: String,
    onTabClick: (Boolean) -> Unit
    ) {

  // Modify participant list
  val invitedParticipants = MeetingInfoUiHelper.participantListByHostOnTop(participants, hostId)
  // Tab titles
  val tabData = listOf(
    stringResource(R.string.participant_count, invitedParticipants.size),
    stringResource(R.string.recording_count, recordings.size)
  )

  val pagerState = rememberPagerState()
  // Coroutine scope for scrolling to a page
  val coroutineScope = rememberCoroutineScope()
  Column(modifier = Modifier
      .fillMaxSize(),
      verticalArrangement = Arrangement.Top) {

    TabRow(
      selectedTabIndex = pagerState.currentPage,
      backgroundColor = colorOnPrimary,
      contentColor = colorPrimary) {
      tabData.forEachIndexed { index, title ->
        Tab(
            selected = pagerState.currentPage == index,
            onClick = {
              coroutineScope.launch {
                pagerState.scrollToPage(index)
              }
            },
            text = {
              Text(
                  text = title,
                  color = colorPrimary,
                  style = AppTypography().caption)
            })
      }
    }

    // Pager layout
    HorizontalPager(
        count = tabData.size,
        modifier = Modifier.fillMaxSize(),
        state = pagerState,
        verticalAlignment = Alignment.Top) {
      // onTabClick is called while a page is being composed, not from a click handler. Page 0
      // passes true and page 1 passes false, so the callback can run again on any recomposition of
      // that page.
      when (it) {
        0 -> {
          onTabClick(true)
        }
        1 -> {
          onTabClick(false)
        }
      }
    }
  }
}

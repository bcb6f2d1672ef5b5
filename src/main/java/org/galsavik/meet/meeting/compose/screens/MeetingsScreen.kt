/*
 * Renders the meetings screen: a calendar, an upcoming-meetings header, an optional upgrade
 * banner, and either an empty-state message or a scrollable list of meeting cards, with a floating
 * button for creating a meeting. LaunchMeetingsScreen collects MeetingsScreenViewModel's UI state,
 * builds one MeetingScreenHelper, and wraps view-model and helper calls in callbacks passed to
 * MeetingsScreenContent. MeetingsScreenContent turns each MeetingDetails into a MeetingShortInfo
 * through the helper before drawing it with MeetingShortInfoView. The first load, pull-to-refresh
 * and a new date selection each check connectivity first and show a network error toast when
 * offline. One-off events from the state are handed to the helper through EventEffect and reported
 * back as consumed.
 */
package org.galsavik.meet.meeting.compose.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Divider
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.galsavik.meet.lite.R
import com.prolificinteractive.materialcalendarview.CalendarDay
import org.galsavik.meet.common.customview.CustomView
import org.galsavik.meet.common.extensions.Extensions
import org.galsavik.meet.libraries.compose_core_ui.AppTypography
import org.galsavik.meet.libraries.compose_core_ui.colorBlue5
import org.galsavik.meet.libraries.compose_core_ui.colorGray
import org.galsavik.meet.libraries.compose_core_ui.colorGrey4
import org.galsavik.meet.libraries.compose_core_ui.colorListDivider
import org.galsavik.meet.libraries.compose_core_ui.colorPrimary
import org.galsavik.meet.libraries.compose_core_ui.colorSecondary
import org.galsavik.meet.libraries.compose_core_ui.waitingRoomTextColor
import org.galsavik.meet.libraries.compose_core_ui.compose.enableTestTag
import org.galsavik.meet.libraries.compose_core_ui.compose.testId
import org.galsavik.meet.libraries.compose_core_ui.compose.event.EventEffect
import org.galsavik.meet.libraries.compose_core_ui.compose.screen.CenterText
import org.galsavik.meet.libraries.compose_core_ui.compose.screen.HorizontalSpace
import org.galsavik.meet.libraries.compose_core_ui.compose.screen.VerticalSpace
import org.galsavik.meet.meeting.compose.model.MeetingShortInfo
import org.galsavik.meet.meeting.compose.util.MeetingScreenHelper
import org.galsavik.meet.meeting.compose.viewmodel.MeetingsScreenViewModel
import org.galsavik.meet.meeting.compose.viewmodel.MeetingsUiState
import org.galsavik.meet.meeting.ui.UpgradePlanDialog
import org.galsavik.meet.meeting.utils.isOnGoing
import org.galsavik.meet.meeting.utils.isOwner
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager
import org.galsavik.meet.planmeeting.ui.ShowUpgradePlanInMeetingsFragment
import org.galsavik.meet.schedule.model.MeetingDetails

/**
 * Fills the space its parent gives it and centers a 64dp blue spinner tagged "progressSpinner"; it
 * is shown while state.isLoading is true.
 */
@Composable
private fun CircularProgress() {
    Column(
        Modifier.fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center
    ) {
        CircularProgressIndicator(
            modifier = Modifier
                .width(64.dp)
                .testId("progressSpinner"),
            color = colorBlue5,
            strokeWidth = 6.dp
        )
    }
}

/**
 * Entry composable that ties the view model to the UI. The view model comes from Hilt by default,
 * which is also how Preview gets one.
 */
@Composable
fun LaunchMeetingsScreen(
    model: MeetingsScreenViewModel = hiltViewModel()
) {

    val context = LocalContext.current
    // collectAsStateWithLifecycle only collects while the lifecycle is at least STARTED, and each
    // new value recomposes this function with a fresh state snapshot.
    val state = model.uiState.collectAsStateWithLifecycle().value
    // remember has no keys, so the helper is built once with the ownerId from the first
    // composition. Later ownerId values do not rebuild it, while the join callback below reads
    // state.ownerId from the current composition.
    val helper = remember { MeetingScreenHelper(context, state.ownerId, model) }

    // A constant key runs this block once when the screen enters composition, not on
    // recomposition. It runs again only if the composable leaves composition and comes back.
    LaunchedEffect(true) {
        if (Extensions.isInternetAvailable(context)) {
            // The true argument is passed on the first load and on date changes; onRefresh is a
            // separate view-model path used for pull-to-refresh.
            model.fetchMeetingsBySelectedDate(true)
            model.addMeetingToLorlaNia()
        } else {
            CustomView.showNetworkErrorToast(context)
        }
    }

    Box(modifier = Modifier.fillMaxSize()) {
        MeetingsScreenContent(
            state = state,
            helper = helper,
            manager = model.preferencesManager,
            onRefresh = {
                if (Extensions.isInternetAvailable(context)) {
                    model.onRefresh()
                } else {
                    CustomView.showNetworkErrorToast(context)
                }
            },
            onDateSelected = { date ->
                model.onDateSelected(date)
                if (Extensions.isInternetAvailable(context)) {
                    model.fetchMeetingsBySelectedDate(true)
                } else {
                    CustomView.showNetworkErrorToast(context)
                }
            },
            onCardClick = {
                helper.launchMeetingInfoScreen(it)
            },
            onJoinClick = {
                model.trackStartJoinMeetingEvent(
                    it.isOwner(state.ownerId),
                    it.isOnGoing()
                )
                helper.onJoinMeeting(it)
            }
        )

        // FAB for creating new meeting
        FloatingActionButton(
            onClick = {
                // Validate before navigating
                if (state.isAORLawyerUser) {
                    // AOR lawyer users get a warning toast instead of navigation, and the button's
                    // container color switches to grey below to match.
                    CustomView.ShowToast(context, context.getString(R.string.plan_start_meeting_validation_warning))
                } else {
                    // state.selectedDate is read from the composition that built this lambda, so
                    // the create screen gets the date currently selected in the calendar.
                    helper.launchCreateMeetingScreen(state.selectedDate)
                }
            },
            modifier = Modifier
                .align(Alignment.BottomEnd)
                .padding(end = 16.dp, bottom = 16.dp)
                .testId("fabCreateMeeting"),
            shape = CircleShape,
            containerColor = if (state.isAORLawyerUser) colorGrey4 else colorPrimary,
            contentColor = Color.White,
        ) {
            Icon(
                imageVector = Icons.Default.Add,
                contentDescription = "Create New Meeting",
                modifier = Modifier.size(24.dp)
            )
        }
    }

    // The spinner is emitted after the Box, outside it, while loading is in progress.
    if (state.isLoading) {
        CircularProgress()
    }

    // Each event in state.event goes to helper.onMeetingEventReceived, and onConsumed tells the
    // view model through onConsumedEvent that it has been handled.
    EventEffect(
        event = state.event,
        onConsumed = { model.onConsumedEvent() },
        action = { helper.onMeetingEventReceived(it) }
    )

}

/**
 * Middle row of a card: title, optional repeat icon and, for active meetings only, a join pill.
 * The title's weight(1f, true) takes the width left after the icon and the 100dp pill, and it is
 * cut to one ellipsized line so the trailing items stay visible.
 */
@Composable
private fun MeetingInfoCenterView(
    info: MeetingShortInfo, onJoinClick: () -> Unit
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {

        Text(
            text = info.meetingTitle,
            modifier = Modifier
                .weight(1f, true)
                .testId("textMeetingTitle"),
            color = colorGray,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = AppTypography().h7
        )

        // repeatIcon is a nullable drawable resource id; when it is null both the icon and its
        // 10dp spacer are left out.
        if (info.repeatIcon != null) {
            HorizontalSpace(10)
            Icon(
                painterResource(id = info.repeatIcon),
                contentDescription = stringResource(id = R.string.repeat_meeting),
                modifier = Modifier
                    .size(24.dp)
                    .testId("imageRepeatMeeting"),
                tint = Color.Black
            )
        }

        if (info.isMeetingActive) {
            HorizontalSpace(10)
            // clip comes before background and clickable in the chain, so both the fill and the
            // click ripple follow the 30dp rounded shape. The pill's own clickable takes the tap,
            // so a join tap does not also fire the card's onCardClick.
            CenterText(
                modifier = Modifier
                    .width(100.dp)
                    .height(38.dp)
                    .clip(
                        RoundedCornerShape(
                            30.dp
                        )
                    )
                    .background(
                        colorPrimary
                    )
                    .clickable {
                        onJoinClick()
                    }
                    .testId("buttonStartMeeting"),
                text = info.startJoinMeetingText,
                style = AppTypography().caption.copy(
                    color = Color.White
                )
            )
        }

    }
}

/**
 * Top row of a card: the duration text takes the free width and turns blue for active meetings.
 * The start time shows only when non-empty, and the recording label shows only when
 * isVisibleRecordingIcon is set.
 */
@Composable
private fun MeetingInfoTopView(info: MeetingShortInfo) {
    Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        Text(
            text = info.meetingDuration,
            modifier = Modifier
                .weight(1f, true)
                .testId("textMeetingDuration"),
            color = if (info.isMeetingActive) colorBlue5 else colorGray,
            overflow = TextOverflow.Ellipsis,
            style = AppTypography().body1
        )
        // The spacer is always added, even when neither trailing text is shown.
        HorizontalSpace(10)
        if (info.meetingStartTime.isNotEmpty()) {
            Text(
                text = info.meetingStartTime,
                color = colorSecondary,
                modifier = Modifier.testId("textTimeToStart"),
                style = AppTypography().body4
            )
        }

        if (info.isVisibleRecordingIcon) {
            Text(
                modifier = Modifier.testId("recordingAvailability"),
                text = stringResource(R.string.recording_available),
                color = colorPrimary,
                fontSize = 12.sp,
                fontWeight = FontWeight.Medium
            )
        }
    }
}

/**
 * One meeting card. The active state flips its colors: active cards get a white container with a
 * colorListDivider divider, inactive cards a colorListDivider container with a
 * waitingRoomTextColor divider. The 8dp border and the card shape share the same radius so the
 * outline follows the card's corners.
 */
@Composable
internal fun MeetingShortInfoView(
    info: MeetingShortInfo, onCardClick: () -> Unit, onJoinClick: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = 8.dp
            ),
        verticalArrangement = Arrangement.Top
    ) {
        ElevatedCard(
            modifier = Modifier
                .fillMaxWidth()
                .border(
                    width = 0.5.dp, color = waitingRoomTextColor, shape = RoundedCornerShape(8.dp)
                )
                .clickable {
                    onCardClick()
                }
                .testId("cardViewMainLayout"),
            shape = RoundedCornerShape(8.dp),
            colors = CardDefaults.elevatedCardColors(
                containerColor = if (info.isMeetingActive) Color.White else colorListDivider
            ),
            elevation = CardDefaults.cardElevation(
                defaultElevation = 4.dp
            )
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                verticalArrangement = Arrangement.Top
            ) {
                MeetingInfoTopView(info)
                VerticalSpace(6)
                Divider(
                    thickness = 1.dp,
                    color = if (info.isMeetingActive) colorListDivider else waitingRoomTextColor
                )
                VerticalSpace(16)
                MeetingInfoCenterView(info, onJoinClick)
                VerticalSpace(8)
                Text(
                    text = info.meetingHostName,
                    modifier = Modifier
                        .fillMaxWidth()
                        .testId("textMeetingHost"),
                    color = colorGray,
                    overflow = TextOverflow.Ellipsis,
                    style = AppTypography().caption
                )
            }
        }
        // The 16dp gap after each card spaces consecutive items in the LazyColumn, since the list
        // itself adds no spacing.
        VerticalSpace(16)
    }
}

/**
 * Lays out the calendar, header, banner and list from the given state and forwards user actions
 * through the callbacks. The only state it owns is the upgrade dialog's visibility.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun MeetingsScreenContent(
    state: MeetingsUiState,
    helper: MeetingScreenHelper,
    manager: SharedPreferencesManager,
    onRefresh: () -> Unit,
    onDateSelected: (CalendarDay) -> Unit,
    onCardClick: (MeetingDetails) -> Unit,
    onJoinClick: (MeetingDetails) -> Unit,
) {

    // The refresh state follows state.isRefreshing from the view model, and the pull gesture on
    // the column below calls onRefresh.
    val pullRefreshState = rememberPullRefreshState(state.isRefreshing, onRefresh)
    val listState: LazyListState = rememberLazyListState()
    // Held with remember, not rememberSaveable, so an open dialog is not restored after the
    // activity is recreated.
    val showUpgradeDialog = remember { mutableStateOf(false) }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .pullRefresh(pullRefreshState)
            .enableTestTag()
            .testId("pullToRefreshMeetings"),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // Receives the current selection and reports taps through onDateSelected, which updates
        // the view model and fetches meetings for that date.
        CalendarView(state.selectedDate, onDateSelected)
        VerticalSpace(10)
        // The header text is computed by the helper from both the meeting list and the selected
        // date, so it updates when either changes.
        Text(
            text = helper.upcomingMeetingText(state.meetings, state.selectedDate),
            color = Color.Black,
            modifier = Modifier.testId("textUpcomingMeetings"),
            style = AppTypography().subtitle1
        )

        // The banner needs both conditions: a free-tier user and at least one listed meeting with
        // a recording. Its expiry time is read from shared preferences.
        if (state.isFreeTierUser && state.meetingsListHasRecording) {
            ShowUpgradePlanInMeetingsFragment(
                onUpgradeClicked = { showUpgradeDialog.value = true },
                expiryTime = manager.getFreeOttUserRecordingExpTime
            )
        }

        if (showUpgradeDialog.value) {
            val context = LocalContext.current
            // Dismissing clears the flag, which removes the dialog on the next recomposition.
            UpgradePlanDialog(context, manager, onDismiss = { showUpgradeDialog.value = false })
        }

        // weight(1f, true) makes the box fill the height left under the header, so the empty
        // message is centered in that remaining space rather than at the top.
        if (state.meetings.isEmpty()) {
            Box(
                Modifier
                    .fillMaxWidth()
                    .weight(1f, true),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = stringResource(id = R.string.meetings_no_meeting_scheduled),
                    color = Color.Black,
                    modifier = Modifier.testId("textNoMeetings"),
                    style = AppTypography().subtitle1
                )
            }

        } else {

            // Keyed on meetingScrollPosition, so it restarts whenever the view model changes that
            // value, and also when the list goes from empty to non-empty, because this branch is
            // new then. Negative positions skip scrolling. For position 3 the list animates to
            // item 3 with a 20-pixel scrollOffset, while position 0 goes to the first item with
            // offset 0.
            LaunchedEffect(state.meetingScrollPosition) {
                if (state.meetingScrollPosition >= 0)
                    listState.animateScrollToItem(
                        state.meetingScrollPosition,
                        if (state.meetingScrollPosition > 0) 20 else 0
                    )
            }

            VerticalSpace(10)
            LazyColumn(
                Modifier.testId("recyclerViewMeetings"), state = listState
            ) {
                // No item key is given, so items are identified by position. Inside the two
                // callback lambdas, it still refers to this item's MeetingDetails, because those
                // lambdas take no parameter.
                items(items = state.meetings) {
                    // Each item's MeetingShortInfo is derived through the helper when that item
                    // composes, not stored in the state.
                    val info = helper.getMeetingShortInfo(it)
                    MeetingShortInfoView(info,
                        onCardClick = { onCardClick(it) },
                        onJoinClick = { onJoinClick(it) })
                }
            }

        }
    }

}

/**
 * Renders the full screen through LaunchMeetingsScreen, so it relies on the default
 * hiltViewModel() to supply a view model.
 */
@Composable
@Preview
private fun Preview() {
    LaunchMeetingsScreen()
}

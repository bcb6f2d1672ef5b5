/*
 * Renders the dashboard's strip of upcoming-meeting cards with Jetpack Compose.
 * UpcomingMeetingsScreen shows a horizontally scrolling LazyRow when the meeting list has items,
 * and a single EmptyView card when it is empty. Each meeting card is a ConstraintLayout. Its
 * children, MeetingDetails, MeetingTime and MeetingAction, tag themselves with layoutId strings,
 * and those strings must match the ids in the constraint set for the children to be placed. The
 * view-all and start/join callbacks are passed unchanged from the screen down to the buttons that
 * fire them.
 */
package org.galsavik.meet.home.ui

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintSet
import androidx.constraintlayout.compose.layoutId
import com.galsavik.meet.lite.R
import org.galsavik.meet.common.utilities.DateTimeUtility
import org.galsavik.meet.home.model.MeetingData
import org.galsavik.meet.home.model.UpcomingOngoingMeetingData
import org.galsavik.meet.home.ui.helper.DashboardUiHelper
import org.galsavik.meet.libraries.compose_core_ui.AppTheme
import org.galsavik.meet.libraries.compose_core_ui.AppTypography
import org.galsavik.meet.libraries.compose_core_ui.colorOnPrimary
import org.galsavik.meet.libraries.compose_core_ui.colorPrimaryVariant
import org.galsavik.meet.libraries.compose_core_ui.colorSecondary
import org.galsavik.meet.libraries.compose_core_ui.colorTextLight
import org.galsavik.meet.libraries.compose_core_ui.compose.testId
import org.galsavik.meet.meeting.utils.hostName
import org.galsavik.meet.schedule.model.MeetingDetails

/**
 * Builds a new ConstraintSet on each call, handing the DSL scope to ItemConstraintSetLambda, which
 * supplies the constraints for the layoutIds used by the item composables below.
 */
private fun getItemConstraintSet() = ConstraintSet { ItemConstraintSetLambda(this) }
@Composable
fun EmptyView(
    context: Context,
    onViewAllMeetings: () -> Unit
) {
    // Builds the constraints for the empty card from EmptyViewConstraintSet; EmptyViewContent has
    // to use matching layoutIds for its children to be positioned.
    val constraintSetMain = ConstraintSet(EmptyViewConstraintSet)
    Card(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 12.dp),
        shape = RoundedCornerShape(8.dp),
        backgroundColor = colorPrimaryVariant,
        elevation = 2.dp,
    ) {
        ConstraintLayout(
            constraintSet = constraintSetMain,
            modifier = Modifier.fillMaxWidth()
        ) {
            EmptyViewContent(context, onViewAllMeetings)
        }
    }
}

@Composable
fun MeetingAction(
    item: MeetingDetails,
    ownerId: String,
    context: Context,
    onViewAllMeetings: () -> Unit,
    onStartJoinMeeting: (MeetingDetails) -> Unit,
) {
    // The "viewAllButton" and "startButton" ids are only honoured because this composable is
    // called inside UpcomingMeetingItem's ConstraintLayout; elsewhere they would not be
    // positioned.
    TextButton(
        onClick = {
            onViewAllMeetings.invoke()
        },
        modifier = Modifier
            .layoutId("viewAllButton")
            .wrapContentSize(Alignment.CenterEnd)
            .testId("buttonViewAll")
    ) {
        Row(
            modifier = Modifier.padding(1.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(text = context.getString(R.string.view_all), color = colorTextLight, style = AppTypography().outline)
            Spacer(modifier = Modifier.width(7.dp))
            // The arrow icon has no content description, so accessibility relies on the adjacent
            // view_all text.
            Image(
                painter = painterResource(id = R.drawable.ic_meeting_go),
                contentDescription = null
            )
        }
    }

    // Fixed at 90dp wide; clicking passes this card's own MeetingDetails back so the caller knows
    // which meeting to start or join.
    Button(
        onClick = { onStartJoinMeeting.invoke(item) },
        modifier = Modifier
            .layoutId("startButton")
            .width(90.dp)
            .padding(bottom = 6.dp)
            .testId("buttonStart"),
        shape = RoundedCornerShape(24.dp),
        contentPadding = PaddingValues(5.dp),
        colors = ButtonDefaults.buttonColors(backgroundColor = colorSecondary)
    ) {
        // DashboardUiHelper picks a string resource id from the meeting and ownerId, so the same
        // button reads differently depending on the current user's relation to the meeting.
        Text(text = context.getString(DashboardUiHelper.getJoinStartButtonText(item, ownerId)), color = colorOnPrimary, style = AppTypography().caption)
    }

}

@Composable
fun MeetingDetails(
    data: MeetingData,
    context: Context,
    ownerId: String,
) {
    // Shows a 1-based position, for example index 0 of 3 meetings formats as 1 and 3 in
    // format_upcoming_meetings.
    Text(
        modifier = Modifier
            .layoutId("upcomingMeetingText")
            .padding(start = 5.dp, top = 12.dp),
        text = context.getString(R.string.format_upcoming_meetings,data.index + 1,data.size),
        style = AppTypography().body4,
        color = colorTextLight,
        textAlign = TextAlign.Start
    )
    Image(
        modifier = Modifier
            .layoutId("meetingTitleImage")
            .padding(start = 12.dp, top = 4.dp, end = 2.dp),
        painter = painterResource(id = R.drawable.ic_icon_meetings),
        contentDescription = null
    )
    // A null topic renders as empty text; long topics are capped at two lines and end in an
    // ellipsis.
    Text(
        modifier = Modifier
            .layoutId("meetingTitleText")
            .padding(start = 10.dp),
        text = data.item.topic ?: "",
        maxLines = 2,
        style = AppTypography().caption,
        color = colorOnPrimary,
        overflow = TextOverflow.Ellipsis,
        textAlign = TextAlign.Start
    )
    // The host label comes from the hostName extension, which receives ownerId along with the
    // context.
    Text(
        modifier = Modifier
            .layoutId("hostText")
            .padding(start = 10.dp, end = 16.dp, bottom = 7.dp),
        text = data.item.hostName(context,ownerId),
        textAlign = TextAlign.Start,
        color = colorOnPrimary,
        style = AppTypography().body4
    )
}

@Composable
fun MeetingTime(
    context: Context,
    startTime: String?,
    endTime: String?,
) {
    // Two spans in one Text: the start time at 13sp, then a newline and the end time at 11sp
    // wrapped in format_end_time. When getTime returns null, an empty string is appended instead.
    val text = buildAnnotatedString {
        withStyle(
            style = SpanStyle(
                color = colorOnPrimary,
                fontSize = 13.sp
            )
        ) {
            append(DateTimeUtility.getTime(startTime) ?: "")
        }
        withStyle(
            style = SpanStyle(
                color = colorOnPrimary,
                fontSize = 11.sp
            )
        ) {
            append(
                "\n${context.getString(R.string.format_end_time, DateTimeUtility.getTime(endTime) ?: "")}"
            )
        }
    }
    // clipToBounds keeps the two-line time text from drawing outside the box the constraint set
    // gives it.
    Text(
        modifier = Modifier
            .layoutId("timeText")
            .padding(end = 20.dp)
            .clipToBounds(),
        text = text,
        textAlign = TextAlign.End,
        color = colorOnPrimary,
        style = AppTypography().body3
    )
}

@Composable
fun UpcomingMeetingItem(
    modifier: Modifier = Modifier,
    data: MeetingData,
    context: Context,
    ownerId: String,
    onViewAllMeetings: () -> Unit,
    onStartJoinMeeting: (MeetingDetails) -> Unit,
) {
    // The constraint set is rebuilt on every recomposition, because getItemConstraintSet is called
    // directly.
    val constraintSetMain = getItemConstraintSet()
    Card(
        modifier = modifier,
        shape = RoundedCornerShape(8.dp),
        backgroundColor = colorPrimaryVariant
    ) {
        // mergeDescendants merges the children's semantics into one accessibility node for the
        // card; the empty block adds no properties of its own.
        ConstraintLayout(
            constraintSet = constraintSetMain,
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 12.dp)
                .semantics(mergeDescendants = true) {

                }
        ) {
            // The call order here does not decide placement; each child's layoutId, matched
            // against constraintSetMain, does.
            MeetingDetails(
                data = data,
                context = context,
                ownerId = ownerId
            )
            MeetingTime(
                context = context,
                startTime = data.item.startTime,
                endTime = data.item.endTime
            )
            MeetingAction(
                item = data.item,
                ownerId = ownerId,
                context = context,
                onViewAllMeetings = onViewAllMeetings,
                onStartJoinMeeting = onStartJoinMeeting
            )
        }
    }
}


@Composable
fun UpcomingMeetingsScreen(
    modifier: Modifier = Modifier,
    upcomingMeetingData : UpcomingOngoingMeetingData,
    ownerId : String,
    onViewAllMeetings : () -> Unit,
    onStartJoinMeeting : (MeetingDetails) -> Unit
) {
    val context = LocalContext.current
    // An empty items list falls through to EmptyView, which still offers the view-all action.
    if (upcomingMeetingData.items.isNotEmpty()) {
        val meetingList: List<MeetingDetails> = upcomingMeetingData.items
        // The fraction is 0.85 for two or more meetings and 1 for a single meeting, and it is
        // handed to every list item.
        val widthFraction = if (meetingList.size > 1) 0.85f else 1f
        LazyRow(
            modifier = modifier
                .fillMaxWidth(),
            contentPadding = PaddingValues(horizontal = 12.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // Each entry receives the full list, its index and the LazyItemScope, along with the
            // shared data and callbacks.
            itemsIndexed(items = meetingList) { index: Int, meetingData: MeetingDetails ->

                UpcomingMeetingListItem(
                    meetingList, widthFraction, upcomingMeetingData, context, ownerId,
                    onViewAllMeetings, onStartJoinMeeting, this, index
                )
            }
        }
    }
    else {
        EmptyView(context = context,
        onViewAllMeetings = onViewAllMeetings)
    }
}

@Composable
@Preview
private fun UpcomingMeetingsPreview() {
    // Preview data: three meetings with distinct topics but identical start and end times, shown
    // with an empty ownerId and no-op callbacks.
    val meeting1 = MeetingDetails()
    meeting1.topic = "Meeting 1"
    meeting1.startTime = "2023-04-28T06:45:00.000Z"
    meeting1.endTime = "2023-04-28T06:45:00.000Z"

    val meeting2 = MeetingDetails()
    meeting2.topic = "Meeting 2"
    meeting2.startTime = "2023-04-28T06:45:00.000Z"
    meeting2.endTime = "2023-04-28T06:45:00.000Z"

    val meeting3 = MeetingDetails()
    meeting3.topic = "Meeting 3"
    meeting3.startTime = "2023-04-28T06:45:00.000Z"
    meeting3.endTime = "2023-04-28T06:45:00.000Z"
    AppTheme {
        UpcomingMeetingsScreen(
            upcomingMeetingData = UpcomingOngoingMeetingData(
                loading = false,
                items = listOf(meeting1,meeting2,meeting3),
                error = null,
            ),
            ownerId = "",
            onViewAllMeetings = {},
            onStartJoinMeeting = {}
        )
    }
}

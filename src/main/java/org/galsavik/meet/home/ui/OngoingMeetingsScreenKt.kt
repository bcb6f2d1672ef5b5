/*
 * Renders a horizontally swipeable strip of ongoing meetings, one page per meeting, each showing
 * the meeting's topic with Ignore and Join buttons. OngoingMeetingsScreen takes an
 * UpcomingOngoingMeetingData and builds a pager whose page count equals the item list size. It
 * hands each page's MeetingDetails to OngoingMeetingItem together with the owner id and both
 * callbacks. Button taps pass that page's MeetingDetails back out through onIgnore or onJoin, and
 * the only state kept here is the remembered pager position. A dot indicator appears only when
 * there is more than one item, and a spinner is drawn centered over the content while the loading
 * flag is set.
 */
package org.galsavik.meet.home.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.HorizontalPagerIndicator
import com.google.accompanist.pager.rememberPagerState
import com.galsavik.meet.lite.R
import org.galsavik.meet.home.model.UpcomingOngoingMeetingData
import org.galsavik.meet.libraries.compose_core_ui.AppTheme
import org.galsavik.meet.libraries.compose_core_ui.AppTypography
import org.galsavik.meet.libraries.compose_core_ui.colorPrimary
import org.galsavik.meet.libraries.compose_core_ui.compose.testId
import org.galsavik.meet.meeting.utils.meetingTopic
import org.galsavik.meet.schedule.model.MeetingDetails

@Composable
fun OngoingMeetingItem(
    meetingData: MeetingDetails,
    ownerId: String,
    onIgnore: (meeting: MeetingDetails) -> Unit,
    onJoin: (meeting: MeetingDetails) -> Unit
) {
    // The context is read once from the composition and reused for the topic text and for both
    // button labels' string resources.
    val context = LocalContext.current
    Column(
        modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The topic comes from meetingTopic, which receives both the context and ownerId; the
        // preview passes an empty ownerId.
        Text(
            text = meetingData.meetingTopic(context, ownerId),
            modifier = Modifier
                .padding(horizontal = 15.dp, vertical = 10.dp),
            style = AppTypography().caption,
            color = Color.Black
        )

        // align(Alignment.End) pushes the button row to the right edge of the full-width column,
        // while the topic text stays left-aligned.
        Row(
            horizontalArrangement = Arrangement.Start,
            modifier = Modifier.align(Alignment.End)
        ) {
            // defaultMinSize keeps Ignore at least 80dp wide; Join has no such minimum and sizes
            // to its label.
            OutlinedButton(
                modifier = Modifier
                    .padding(start = 0.dp, top = 0.dp, end = 10.dp, bottom = 5.dp)
                    .defaultMinSize(minWidth = 80.dp)
                    .height(32.dp)
                    .testId("buttonIgnore"),
                shape = RoundedCornerShape(30.dp),
                border = BorderStroke(1.dp, colorPrimary),
                onClick = {
                    onIgnore.invoke(meetingData)
                },
            ) {
                Text(
                    text = context.getString(R.string.ignore),
                    style = AppTypography().outline,
                    color = colorPrimary
                )

            }
            // Join is a filled primary-colored button with white text, while Ignore is outlined
            // with primary-colored text; both are 32dp tall with 30dp rounded corners and carry a
            // testId tag for UI tests.
            Button(
                modifier = Modifier
                    .padding(start = 0.dp, top = 0.dp, end = 15.dp, bottom = 5.dp)
                    .height(32.dp)
                    .testId("buttonJoin"),
                shape = RoundedCornerShape(30.dp),
                colors = ButtonDefaults.buttonColors(
                    containerColor = colorPrimary
                ),
                onClick = {
                    onJoin.invoke(meetingData)
                }
            ) {
                Text(
                    text = context.getString(R.string.join_from_this_device),
                    style = AppTypography().outline,
                    color = Color.White
                )
            }
        }
    }
}

/**
 * Supplies three sample meetings with loading false, so the preview shows three pages and three
 * indicator dots and no spinner.
 */
@Preview
@Composable
private fun OngoingMeetingsPreview() {
    AppTheme {
        OngoingMeetingsScreen(
            ongoingMeetingData = UpcomingOngoingMeetingData(
                false,
                arrayListOf(
                    MeetingDetails().apply { topic = "Meeting 1" },
                    MeetingDetails().apply { topic = "Meeting 2" },
                    MeetingDetails().apply { topic = "Meeting 3" }
                )
            ),
            onIgnore = {},
            onJoin = {},
            ownerId = ""
        )
    }
}

/**
 * The modifier is nullable, and null falls back to a plain Modifier before fillMaxSize is applied.
 */
@Composable
fun OngoingMeetingsScreen(
    modifier: Modifier? = Modifier,
    ongoingMeetingData: UpcomingOngoingMeetingData,
    ownerId: String,
    onIgnore: (meeting: MeetingDetails) -> Unit,
    onJoin: (meeting: MeetingDetails) -> Unit
) {
    Box(
        modifier = (modifier ?: Modifier).fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        // The column only fills the width, so its background covers just the pager and indicator,
        // while the surrounding Box fills the available size.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(colorResource(R.color.background_ongoing)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The pager state is remembered across recompositions, so the current page survives
            // data updates; the indicator reads this same state to highlight the active dot.
            val pagerState = rememberPagerState()
            // count equals items.size, so an empty list yields no pages, and pages 0 until size-1
            // index straight into items.
            HorizontalPager(
                count = ongoingMeetingData.items.size,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 7.dp),
                state = pagerState,
            ) { page ->
                OngoingMeetingItem(
                    ongoingMeetingData.items[page],
                    ownerId,
                    onJoin = onJoin,
                    onIgnore = onIgnore
                )

            }
            // With one item or none, the indicator is skipped because there is nothing to swipe
            // to; three items give three dots.
            if (ongoingMeetingData.items.size > 1) {
                HorizontalPagerIndicator(
                    pagerState = pagerState,
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .padding(bottom = 7.dp),
                    activeColor = colorPrimary,
                    indicatorHeight = 6.dp,
                    indicatorWidth = 6.dp,
                )
            }
        }
        // The spinner is declared after the column, so it is drawn on top of the pager at the
        // Box's center while the pages stay rendered beneath it.
        if (ongoingMeetingData.loading) {

            CircularProgressIndicator(
                modifier = Modifier

                    .align(Alignment.Center)
                    .size(25.dp)
            )
        }
    }
}

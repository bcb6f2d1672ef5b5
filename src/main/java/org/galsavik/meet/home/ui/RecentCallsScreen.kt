/*
 * Draws the home dashboard's recent calls card: a title, then a horizontally scrolling row of call
 * entries, a placeholder when there are none, and spinners while pages load. RecentCallsScreen
 * builds the card and hands the RecentCallsData and the callbacks to RecentCalls. RecentCalls
 * chooses between the row, the empty placeholder and nothing, and ends the row with a See All
 * button or a spinner. Paging is driven from composition: composing the last item calls
 * onLoadNextItems unless a load is running or the end was reached, so the loading, endReached and
 * items the caller passes back decide whether another request follows. Each RecentCallItem works
 * out its name and picture data once per item through DashboardUiHelper and reports taps through
 * onNavigateToChat.
 */
package org.galsavik.meet.home.ui

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintSet
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.layoutId
import com.galsavik.meet.lite.R
import org.galsavik.meet.contacts.data.source.local.RecentCallStatus
import org.galsavik.meet.contacts.model.RecentCallHistoryInfo
import org.galsavik.meet.home.model.RecentCallsData
import org.galsavik.meet.home.ui.helper.DashboardUiHelper
import org.galsavik.meet.libraries.compose_core_ui.AppTheme
import org.galsavik.meet.libraries.compose_core_ui.AppTypography
import org.galsavik.meet.libraries.compose_core_ui.colorGray
import org.galsavik.meet.libraries.compose_core_ui.colorLightGray
import org.galsavik.meet.libraries.compose_core_ui.colorPrimary
import org.galsavik.meet.libraries.compose_core_ui.compose.testId
import org.galsavik.meet.profile.model.ProfilePictureData
import org.galsavik.meet.profile.utils.ProfilePicture

@Composable
fun RecentCallsScreen(
    modifier: Modifier = Modifier,
    recentCallsData: RecentCallsData,
    onLoadNextItems: () -> Unit,
    onShowRecentCalls: () -> Unit,
    onNavigateToChat: (RecentCallHistoryInfo) -> Unit
) {

    // Read once here for the title string and passed down to RecentCalls, which hands it on to
    // SeeAll and EmptyRecentCalls.
    val context = LocalContext.current

    Card(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 12.dp),
        shape = RoundedCornerShape(8.dp),
        colors = CardDefaults.cardColors(containerColor = Color.White),
        elevation = CardDefaults.cardElevation(defaultElevation = 2.dp),
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 12.dp, top = 10.dp, end = 12.dp),

            ) {
            Text(
                text = context.getString(R.string.your_recent_calls),
                color = colorPrimary,
                style = AppTypography().caption
            )

            Spacer(modifier = Modifier.height(5.dp))

            RecentCalls(context, recentCallsData, onLoadNextItems, onShowRecentCalls, onNavigateToChat)

            // Only the first page gets this large spinner. For example, with loading = true, page
            // = 0 and no items, RecentCalls draws neither the row nor the placeholder, so this
            // spinner is the only thing under the title. On later pages the small spinner at the
            // end of the row shows progress instead.
            if (recentCallsData.loading && recentCallsData.page == 0) {
                CircularProgressIndicator(
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .padding(16.dp),
                    color = colorPrimary
                )
                Spacer(modifier = Modifier.height(10.dp))
            }
        }
    }

}

@Composable
fun RecentCalls(
    context: Context,
    data: RecentCallsData,
    onLoadNextItems: () -> Unit,
    onShowRecentCalls: () -> Unit,
    onNavigateToChat: (RecentCallHistoryInfo) -> Unit
) {

    // There are three cases here. With items, the row is drawn. With no items and no load running,
    // the placeholder is drawn. With no items while loading, nothing is drawn here, and the card's
    // first-page spinner covers that state.
    if (data.items.isNotEmpty()) {
        LazyRow(
            modifier = Modifier.fillMaxWidth(),
            content = {
                items(data.items.size) { index ->
                    RecentCallItem(data.items[index], onNavigateToChat)
                    // Request the next page once the last loaded item is shown
                    if (index == data.items.size - 1 && !data.endReached && !data.loading) {
                        // This runs during composition, so it fires again each time the last item
                        // recomposes, not only when it first scrolls into view: each change of the
                        // data (its loading flag too) recomposes it. The endReached and loading
                        // checks keep it from asking again while a page loads or once no pages
                        // remain, as the contacts tab's recents list does; without them each
                        // answer asked for the next page, endlessly while the row showed calls.
                        onLoadNextItems()
                    }
                }

                item {
                    // This trailing cell doubles as the paging indicator: See All while idle, a
                    // 30dp spinner while a page loads. Once the load finishes it switches back to
                    // the button.
                    if (data.loading.not()) {
                        SeeAll(
                            context = context,
                            onShowRecentCalls = onShowRecentCalls
                        )
                    } else {
                        CircularProgressIndicator(
                            color = colorPrimary,
                            modifier = Modifier.size(30.dp)
                        )
                    }
                }


            }
        )
    } else if (!data.loading) {
        EmptyRecentCalls(context)
    }
}

@Composable
fun SeeAll(context: Context, onShowRecentCalls: () -> Unit) {
    // The fixed 70dp height and the CenterStart alignment center the button vertically in its own
    // cell at the end of the row.
    Box(modifier = Modifier
        .height(70.dp)) {
        TextButton(
            onClick = { onShowRecentCalls() },
            modifier = Modifier
                .align(Alignment.CenterStart)
                .testId("buttonSeeAll")
        ) {
            Text(
                text = context.getString(R.string.see_all),
                style = AppTypography().body3,
                textAlign = TextAlign.Center
            )
        }
    }
}

@Composable
fun EmptyRecentCalls(context: Context) {
    // The string ids created here must match the layoutId values given to the Image and the Text
    // below, or those children get no constraints. The image is pinned to the parent's start, top
    // and bottom. The text runs from 10dp past the image's end to the parent's end and is centered
    // on the image through its top and bottom links. fillToConstraints makes long text wrap inside
    // that span instead of running past the parent.
    val constraintSet = ConstraintSet {
        val emptyImage = createRefFor("emptyImage")
        val emptyText = createRefFor("emptyText")

        constrain(emptyImage) {
            top.linkTo(parent.top)
            start.linkTo(parent.start)
            bottom.linkTo(parent.bottom)
        }

        constrain(emptyText) {
            top.linkTo(emptyImage.top)
            bottom.linkTo(emptyImage.bottom)
            start.linkTo(emptyImage.end, margin = 10.dp)
            end.linkTo(parent.end)
            width = Dimension.fillToConstraints
        }
    }

    ConstraintLayout(
        constraintSet,
        modifier = Modifier.fillMaxWidth(),
    ) {

        Image(
            painter = painterResource(id = R.drawable.ic_recent_calls_display),
            contentDescription = null,
            modifier = Modifier.layoutId("emptyImage")
        )

        Text(
            text = context.getString(R.string.recent_calls_description),
            modifier = Modifier.layoutId("emptyText"),
            color = colorLightGray,
            style = AppTypography().caption
        )

    }
}

@Composable
fun RecentCallItem(
    item: RecentCallHistoryInfo,
    onNavigateToChat: (RecentCallHistoryInfo) -> Unit
) {

    val context = LocalContext.current

    // Padding comes before clickable, so the 16dp end gap and the 10dp bottom gap lie outside the
    // tappable area. Only the picture, badge and name respond to taps.
    Column(
        modifier = Modifier
            .padding(end = 16.dp, bottom = 10.dp)
            .clickable {
                onNavigateToChat(item)
            }
            .testId("buttonRecentCall"),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // remember is keyed on the item, so the profile data is worked out again whenever a
        // different item is passed at the same position. Other recompositions reuse it.
        val data = remember(item) {
            mutableStateOf(
                DashboardUiHelper.getProfileData(
                    item,
                    context
                )
            )
        }

        // The first value from getProfileData serves both as ProfilePictureData's first argument
        // and as the label under the picture. The second value is passed as the picture data's
        // second argument.
        Box(modifier = Modifier.fillMaxWidth()) {
            ProfilePicture(
                context = LocalContext.current,
                modifier = Modifier
                    .size(60.dp),
                data = ProfilePictureData(
                    data.value.first, data.value.second, AppTypography().initials
                )
            )

            // The call type badge is drawn over the picture's top end corner, with its drawable
            // chosen from the status by DashboardUiHelper. The description maps INCOMING and
            // OUTGOING to their own strings, and every other status falls to the missed call text.
            Image(
                painter = painterResource(DashboardUiHelper.toCallTypeImageRes(item.status)),
                contentDescription = when (item.status) {
                    RecentCallStatus.INCOMING -> {
                        stringResource(id = R.string.call_incoming_decline)
                    }
                    RecentCallStatus.OUTGOING -> {
                        stringResource(id = R.string.call_outgoing)
                    }
                    else -> {
                        stringResource(id = R.string.call_missed)
                    }
                },
                modifier = Modifier
                    .align(Alignment.TopEnd)
            )
        }
        Spacer(modifier = Modifier.height(3.dp))
        // The fixed 72dp width with centered text keeps every label the same width regardless of
        // name length. With no maxLines set, longer names wrap inside that width.
        Text(
            text = data.value.first,
            modifier = Modifier
                .width(72.dp),
            color = colorGray,
            style = AppTypography().body4,
            textAlign = TextAlign.Center
        )
    }

}

@Preview
@Composable
private fun RecentCallsScreenPreview() {

    // The three entries are default-constructed, and the data is given loading = false, so the
    // preview shows the row ending in See All. page and endReached take the RecentCallsData
    // defaults. If endReached defaults to false, the last item's load request goes to the empty
    // lambda and changes nothing.
    val recentCall1 = RecentCallHistoryInfo()
    val recentCall2 = RecentCallHistoryInfo()
    val recentCall3 = RecentCallHistoryInfo()

    AppTheme(false) {
        RecentCallsScreen(
            recentCallsData = RecentCallsData(
                loading = false,
                items = listOf(
                    recentCall1,
                    recentCall2,
                    recentCall3
                )
            ),
            onLoadNextItems = {},
            onShowRecentCalls = {},
            onNavigateToChat = {}
        )
    }
}

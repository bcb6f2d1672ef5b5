/*
 * Renders a paged list of recent calls in Compose and lets the user expand a row to reach
 * follow-up actions. RecentCallHistory chooses what to show: a spinner while the first page loads,
 * an empty view when nothing has loaded, or a LazyColumn of RecentHistoryCallItem rows. When the
 * last row is composed, it asks for the next page. Each row works out a date header from the
 * previous row, builds its name and status text from the call type and status, and reports taps
 * through onCardArrowClick. Expansion state is kept by the caller in expandedId, and ExpandItems
 * animates an option strip whose cells send an OptionsType back through optionItemClicked.
 */
package org.galsavik.meet.contacts.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.galsavik.meet.lite.R
import org.galsavik.meet.common.utilities.DateTimeUtility
import org.galsavik.meet.contacts.data.source.local.RecentCallStatus
import org.galsavik.meet.contacts.model.RecentCallHistoryInfo
import org.galsavik.meet.contacts.utils.CallType
import org.galsavik.meet.contacts.utils.OptionsType
import org.galsavik.meet.contacts.utils.RecentCallHistoryHelperKt
import org.galsavik.meet.home.model.RecentCallsData
import org.galsavik.meet.home.ui.helper.DashboardUiHelper
import org.galsavik.meet.libraries.compose_core_ui.AppTypography
import org.galsavik.meet.libraries.compose_core_ui.colorGray
import org.galsavik.meet.libraries.compose_core_ui.colorListDivider
import org.galsavik.meet.libraries.compose_core_ui.colorMissedCallHistory
import org.galsavik.meet.libraries.compose_core_ui.colorPrimaryVariant
import org.galsavik.meet.libraries.compose_core_ui.compose.enableTestTag
import org.galsavik.meet.libraries.compose_core_ui.compose.testId
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager
import org.galsavik.meet.profile.model.ProfilePictureData
import org.galsavik.meet.profile.utils.ProfilePicture

/**
 * Draws one option cell as an icon above a gray caption. The click is turned off while the call is
 * active, so optionItemClicked is only reached for calls that are not active.
 */
@Composable
private fun ExpandItemCell(
    modifier: Modifier,
    itemRecentCall: RecentCallHistoryInfo,
    optionItemClicked: () -> Unit,
    icon: Int,
    title: String,
) {
    Column(
        modifier = modifier
            .padding(
                start = 20.dp,
                end = 20.dp,
                top = 10.dp
            )
            .clickable(!itemRecentCall.isActive) {
                // The lambda checks isActive again, matching the enabled flag passed to clickable
                // just above it.
                if (!itemRecentCall.isActive) {
                    optionItemClicked()
                }
            }, verticalArrangement = Arrangement.Top) {
        // The icon has no content description because the caption below already names the option.
        Image(painter = painterResource(id = icon), contentDescription = null,
            modifier = Modifier.size(25.dp))

        Text(text = title,
            color = colorGray,
            style = AppTypography().caption,
            modifier = Modifier.padding(top = 8.dp)
        )

    }
}


/**
 * Shows or hides the option strip under a call row with a vertical expand/fade animation driven by
 * expanded. It builds the option list and maps the tapped cell back to an OptionsType.
 */
@Composable
private fun ExpandItems(
    expanded: Boolean,
    sharedPreferencesManager: SharedPreferencesManager,
    itemRecentCall: RecentCallHistoryInfo,
    optionItemClicked: (optionTypes: OptionsType, itemRecentCall: RecentCallHistoryInfo) -> Unit,
) {
    val context = LocalContext.current
    // Both transitions are wrapped in remember without keys, so each is built once per composition
    // slot and reused on later recompositions.
    AnimatedVisibility(
        visible = expanded,
        enter = remember {
            // Grows downward from the top edge while fading in from alpha 0.3. The two effects run
            // together because they are combined with plus.
            expandVertically(
                animationSpec = tween(),
                expandFrom = Alignment.Top
            ).plus(
                fadeIn(
                    animationSpec = tween(),
                    initialAlpha = 0.3f,
                )
            )
        },
        exit = remember {
            // Mirrors the enter animation: it collapses toward the top edge while fading out to
            // zero.
            shrinkVertically(
                animationSpec = tween(),
                shrinkTowards = Alignment.Top
            ).plus(
                fadeOut(
                    animationSpec = tween(),
                )
            )
        }

    ) {
        Card(modifier = Modifier
            .padding(2.dp)
            .background(Color.White, RectangleShape)) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.White),
                verticalArrangement = Arrangement.Top
            ) {

                Divider(
                    thickness = 1.dp,
                    color = colorListDivider,
                    modifier = Modifier.padding(
                        start = 12.dp,
                        end = 20.dp,
                        top = 13.dp
                    )
                )

                // The list is rebuilt each time this content recomposes. Its order sets the cell
                // order in the row: call and meet (only when the user is not an AOR lawyer), then
                // chat, then info. The row therefore has either four cells or two.
                val expandItems = ArrayList<ExpandItemsData>()

                // Call and meet options are not offered to AOR lawyer users
                if (!sharedPreferencesManager.getIsAORLawyerUser)
                {
                    context.getString(R.string.recent_option_call).run {
                        expandItems.add(ExpandItemsData(R.drawable.ic_call, this))
                    }

                    context.getString(R.string.recent_option_meet_call).run {
                        expandItems.add(ExpandItemsData(R.drawable.ic_meet, this))
                    }
                }


                 context.getString(R.string.recent_option_chat).run {
                    expandItems.add(ExpandItemsData(R.drawable.ic_chat, this))
                }

                 context.getString(R.string.recent_option_info).run {
                    expandItems.add(ExpandItemsData(R.drawable.ic_contact_info, this))
                }


                LazyRow(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            start = 21.dp,
                            end = 16.dp,
                            top = 10.dp
                        ),
                    horizontalArrangement = Arrangement.spacedBy(
                        space = 18.dp
                    )
                ) {
                    // Cells are addressed by index, so expandItems[item] gives the icon and title
                    // for the same position.
                    items(expandItems.size) { item ->

                      ExpandItemCell(
                           modifier = Modifier.weight(1f),
                            itemRecentCall = itemRecentCall,
                          {
                              // Active calls produce no option event, which matches the disabled
                              // clickable in ExpandItemCell.
                              if (!itemRecentCall.isActive) {
                                  // The option type is derived from the cell's icon
                                  val type = when (expandItems[item].icon) {

                                      // The drawable id decides the type. ic_contact_info and any
                                      // icon not listed here fall through to INFO_BUTTON.
                                      R.drawable.ic_call -> OptionsType.AUDIO_CALL

                                      R.drawable.ic_meet -> OptionsType.MEET_CALL

                                      R.drawable.ic_chat -> OptionsType.CHAT_BUTTON

                                      else -> OptionsType.INFO_BUTTON
                                  }
                                // The call record that owns this strip is passed back with the
                                // type, so the caller knows which entry was acted on.
                                optionItemClicked(
                                    type,
                                    itemRecentCall
                                )
                                }
                            }, expandItems[item].icon, expandItems[item].title)

                    }
                }


            }
        }
    }
}


/**
 * Top-level list for recent calls. It only reads expandedId to decide which rows are expanded;
 * changing that list is left to the caller through onCardArrowClick.
 */
@Composable
fun RecentCallHistory(
    recentCallsData: RecentCallsData,
    onLoadNextItems: () -> Unit,
    optionItemClicked: (optionTypes: OptionsType, itemRecentCall: RecentCallHistoryInfo) -> Unit,
    sharedPreferencesManager: SharedPreferencesManager,
    globalSearch:() ->Unit,
    onCardArrowClick: (id:String) -> Unit,
    expandedId: MutableList<String>,
) {
    Column(
        modifier = Modifier.fillMaxSize(), verticalArrangement = Arrangement.Top
    ) {

        // The full-screen spinner appears only while page 0 loads. Loading later pages keeps the
        // existing list on screen.
        if (recentCallsData.loading && recentCallsData.page == 0) {

            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center
            ) {
                CircularProgressIndicator(
                    modifier = Modifier
                        .padding(16.dp),
                    color = colorPrimaryVariant
                )
            }

        } else {
            if (recentCallsData.items.isNotEmpty()) {
                LazyColumn(
                    modifier = Modifier.fillMaxSize()
                ) {

                    // Items are iterated by index so each row can be given its predecessor for the
                    // date-header comparison.
                    items(recentCallsData.items.size) { i ->
                        val item = recentCallsData.items[i]

                        // The first row gets null as its previous call, so its date header always
                        // appears.
                        RecentHistoryCallItem(
                            item, if (i == 0) null else recentCallsData.items[i - 1],
                            optionItemClicked, sharedPreferencesManager,
                            expanded = expandedId.contains(item.id),
                            onCardArrowClick = onCardArrowClick
                        )

                        // Request the next page once the last item is shown
                        if (i >= recentCallsData.items.size - 1 && !recentCallsData.endReached &&
                            !recentCallsData.loading
                        ) {
                            // This call happens during composition. The loading and endReached
                            // checks keep it from firing again on recomposition once the caller
                            // marks a load in progress or the end reached. For example, with 20
                            // items it fires when i reaches 19.
                            onLoadNextItems()
                        }
                    }

                }
            } else {
                // The empty view appears only when no items exist and nothing is loading. With an
                // empty list and a later page loading, the area stays blank.
                if (!recentCallsData.loading)
                    EmptyRecentCallView(globalSearch)
            }
        }
    }
}

/**
 * One call row: an optional date header, then a clickable row with picture, name, status text and
 * arrow, then the animated option strip. The row does not toggle its own expansion; it reports its
 * id and receives expanded from the caller.
 */
@Composable
fun RecentHistoryCallItem(
    itemRecentCall: RecentCallHistoryInfo,
    prevRecentCall: RecentCallHistoryInfo? = null,
    optionItemClicked: (optionTypes: OptionsType,  itemRecentCall: RecentCallHistoryInfo) -> Unit,
    sharedPreferencesManager: SharedPreferencesManager,
    expanded:Boolean,
    onCardArrowClick: (id:String) -> Unit,
) {
    val context = LocalContext.current

    Column(
        modifier = Modifier
            .fillMaxWidth().padding(14.dp).enableTestTag(),
        verticalArrangement = Arrangement.Top
    ) {
        // createdDate is formatted as "dd MMM, yyyy", and getHeader turns that text into a string
        // resource id for the header category.
        val dateNeedToShow =
            DateTimeUtility.getChatMessageTimeStamp(itemRecentCall.createdDate, "dd MMM, yyyy")
                .let(RecentCallHistoryHelperKt::getHeader)

        // This flag changes how the time is shown further down: older calls show a full date-time
        // instead of just the time.
        val isOlderCall = dateNeedToShow == R.string.older_calls

        val dateToShowOnScreen = context.resources.getString(dateNeedToShow)

        // The date header is shown only when it differs from the previous item's header
        if (prevRecentCall == null) {

            Text(
                text = dateToShowOnScreen, color = colorGray, style = AppTypography().caption,
                fontSize = 16.sp
            )
        } else {
            // The previous call's header is resolved the same way. The resolved strings are
            // compared, so a run of calls under the same header shows that header only once.
            val dataNeedToShowOnPrevCall =
                DateTimeUtility.getChatMessageTimeStamp(prevRecentCall.createdDate, "dd MMM, yyyy")
                    .let(RecentCallHistoryHelperKt::getHeader)

            val dateToShowOnScreenPrevCall = context.resources.getString(dataNeedToShowOnPrevCall)

            if (dateToShowOnScreenPrevCall != dateToShowOnScreen) {

                Text(
                    text = dateToShowOnScreen, color = colorGray, style = AppTypography().caption,
                    fontSize = 16.sp
                )
            }
        }

        Spacer(modifier = Modifier.height(5.dp))

        // Tapping anywhere in the row passes the call id to onCardArrowClick. Whether the row
        // expands depends on what the caller then puts in expandedId.
        Row(modifier = Modifier
            .fillMaxSize()
            .clickable {
                onCardArrowClick(itemRecentCall.id)
            }, horizontalArrangement = Arrangement.Start)
        {

            // remember is keyed on itemRecentCall. The profile data is computed when this slot is
            // first composed and is recomputed whenever itemRecentCall changes.
            val profileData = remember(itemRecentCall) {
                // Pair-like profile data (first and second) feeds ProfilePictureData below, and it
                // is recomputed only when the call item changes.
                mutableStateOf(DashboardUiHelper.getProfileData(itemRecentCall, context))
            }
            // These are declared without a value, so Kotlin requires every branch below to assign
            // both before they are read.
            val userName: String
            val callStatus: String

            // typeOfCall is matched against the lowercased CallType name, so the stored type must
            // be in lowercase to match.
            if (itemRecentCall.typeOfCall == CallType.ONE_TO_ONE_CALL.toString().lowercase()) {
                when (itemRecentCall.status) {
                    RecentCallStatus.OUTGOING -> {
                        // For one-to-one calls the name comes from the local synced contact and
                        // the participant chosen from members, using the shared preferences.
                        userName = RecentCallHistoryHelperKt.getUserName(context ,itemRecentCall.localSyncContact,
                            RecentCallHistoryHelperKt.getParticipantFromMemberList(itemRecentCall.members, sharedPreferencesManager))
                        callStatus =
                            context.resources.getString(R.string.recent_call_status_outgoing)
                    }

                    RecentCallStatus.INCOMING -> {
                        userName = RecentCallHistoryHelperKt.getUserName(context, itemRecentCall.localSyncContact,
                            RecentCallHistoryHelperKt.getParticipantFromMemberList(itemRecentCall.members, sharedPreferencesManager))
                        callStatus =
                            context.resources.getString(R.string.recent_call_status_incoming)
                    }

                    RecentCallStatus.MISSED -> {
                        userName = RecentCallHistoryHelperKt.getUserName(context, itemRecentCall.localSyncContact,
                            RecentCallHistoryHelperKt.getParticipantFromMemberList(itemRecentCall.members, sharedPreferencesManager))
                        callStatus = context.resources.getString(R.string.recent_call_status_missed)
                    }

                    else -> {
                        userName = ""
                        callStatus = ""
                    }
                }
            }
            else if (itemRecentCall.typeOfCall == CallType.GROUP_CALL.toString().lowercase())  {
                when (itemRecentCall.status) {
                    RecentCallStatus.OUTGOING -> {
                        // Group calls show the call title, or an empty string when the title is
                        // null.
                        userName = itemRecentCall.title ?: ""
                        callStatus =
                            context.resources.getString(R.string.recent_call_status_outgoing)
                    }

                    RecentCallStatus.INCOMING -> {
                        userName = itemRecentCall.title ?: ""
                        callStatus =
                            context.resources.getString(R.string.recent_call_status_incoming)
                    }

                    RecentCallStatus.MISSED -> {
                        userName = itemRecentCall.title ?: ""
                        callStatus = context.resources.getString(R.string.recent_call_status_missed)
                    }
                }
            }
            else {
                // A call type matching neither CallType leaves the name and status blank.
                userName = ""
                callStatus = ""
            }

            // Older calls show a date and time from getDateTimeFromISTTime, while recent calls
            // show only the time, because the header already gives the day.
            val datToShow = if (isOlderCall)
                DateTimeUtility.getDateTimeFromISTTime(itemRecentCall.createdDate) else
                DateTimeUtility.getTime(itemRecentCall.createdDate)

                // The recent_call_status format resource combines the status word and the time
                // into one line.
                val status =
                    context.resources.getString(
                        R.string.recent_call_status, callStatus,
                        datToShow
                    )

            ProfilePicture(LocalContext.current,
                modifier = Modifier.size(50.dp),
                data =
                ProfilePictureData(
                    profileData.value.first, profileData.value.second,
                    AppTypography().initials
                )
            )

            Column(
                modifier = Modifier
                    .padding(
                        start = 16.dp,
                        end = 12.dp
                    )
                    .weight(5f)
                    .testId("textUserName"), verticalArrangement = Arrangement.Top
            ) {

                Text(
                    text = userName, color = colorGray, style = AppTypography().caption,
                    fontSize = 16.sp
                )

                // The missed-call color is chosen by comparing the resolved status text with the
                // missed string, not by checking the status enum.
                Text(
                    text = status, color = if (callStatus == context.resources.getString(R.string.recent_call_status_missed))
                        colorMissedCallHistory else colorGray, style = AppTypography().caption,
                    )
            }

            // The arrow points up when expanded and down otherwise. Its weight of 1 against the
            // text column's 5 gives it about a sixth of the row width left after the picture.
            Image(painter = painterResource(id = if (expanded)R.drawable.ic_arrow_up else R.drawable.ic_arrow_down),
                contentDescription = null,
                modifier = Modifier
                    .padding(top = 30.dp)
                    .weight(1f)
                    .testId("arrowButton")
                    )
        }

        // The option strip sits below the row inside the same column and gets the same call and
        // expanded flag.
        ExpandItems(
            expanded = expanded,
            sharedPreferencesManager = sharedPreferencesManager,
            itemRecentCall = itemRecentCall,
            optionItemClicked = optionItemClicked
        )
    }
}

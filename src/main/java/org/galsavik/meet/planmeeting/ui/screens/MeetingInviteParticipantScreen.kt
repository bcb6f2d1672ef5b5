/*
 * Builds the Compose screens for picking meeting invitees and for picking a host to schedule on
 * behalf of. LaunchMeetingInviteParticipantScreen connects a MeetingInviteParticipantViewModel and
 * the search, favourites and recent-call view models to a stateless screen through a
 * MeetingInviteParticipantActionListener. onInitialize starts the data loads and LiveData
 * observers each time the arguments value changes. The screen shows chips for added people, then
 * one of three things: an invite-by-email-or-phone row, search results, or favourites followed by
 * recent calls, with every row drawn by ParticipantShortView. LaunchMeetingAddHostScreen reuses
 * the toolbar and row views over the view model's scheduleOnBehalf list, and both launchers report
 * through onSave, where null means the user backed out.
 */
package org.galsavik.meet.planmeeting.ui.screens

import android.content.Context
import android.text.TextUtils
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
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
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import coil.compose.AsyncImagePainter
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import com.google.gson.reflect.TypeToken
import com.galsavik.meet.lite.R
import com.google.gson.Gson
import org.galsavik.meet.common.customview.CustomView
import org.galsavik.meet.common.extensions.isValidAndNotEmpty
import org.galsavik.meet.common.extensions.isValidEmailId
import org.galsavik.meet.common.extensions.isValidPhoneNumber
import org.galsavik.meet.common.utilities.HelperUtility
import org.galsavik.meet.contacts.model.GroupListModel
import org.galsavik.meet.contacts.ui.viewmodel.RecentCallHistoryViewModel
import org.galsavik.meet.favourites.FavouritesViewModel
import org.galsavik.meet.libraries.compose_core_ui.AppTypography
import org.galsavik.meet.libraries.compose_core_ui.blueButtonColor
import org.galsavik.meet.libraries.compose_core_ui.colorGray
import org.galsavik.meet.libraries.compose_core_ui.colorNavigationDivider
import org.galsavik.meet.libraries.compose_core_ui.colorOnPrimary
import org.galsavik.meet.libraries.compose_core_ui.colorOrange
import org.galsavik.meet.libraries.compose_core_ui.galleryTileBgList
import org.galsavik.meet.libraries.compose_core_ui.compose.enableTestTag
import org.galsavik.meet.libraries.compose_core_ui.compose.testId
import org.galsavik.meet.libraries.compose_core_ui.compose.event.EventEffect
import org.galsavik.meet.libraries.compose_core_ui.compose.screen.CenterText
import org.galsavik.meet.libraries.compose_core_ui.compose.screen.ChipData
import org.galsavik.meet.libraries.compose_core_ui.compose.screen.ChipGroup
import org.galsavik.meet.libraries.compose_core_ui.compose.screen.HorizontalSpace
import org.galsavik.meet.libraries.compose_core_ui.compose.screen.LorlaNiaScreen
import org.galsavik.meet.libraries.compose_core_ui.compose.screen.ProfileCircleText
import org.galsavik.meet.libraries.compose_core_ui.compose.screen.SearchView
import org.galsavik.meet.libraries.compose_core_ui.compose.screen.ToolbarIcon
import org.galsavik.meet.libraries.compose_core_ui.compose.screen.VerticalSpace
import org.galsavik.meet.network.models.UserInfo
import org.galsavik.meet.planmeeting.ui.helper.createContactOfAdmin
import org.galsavik.meet.planmeeting.ui.helper.getChipDataFromSelectedContacts
import org.galsavik.meet.planmeeting.ui.helper.getFavourites
import org.galsavik.meet.planmeeting.ui.helper.getParticipantViewDataFromContact
import org.galsavik.meet.planmeeting.ui.helper.getParticipantViewDataFromGroup
import org.galsavik.meet.planmeeting.ui.helper.getParticipantViewDataFromScheduleOnBehalf
import org.galsavik.meet.planmeeting.ui.helper.getRecentCalls
import org.galsavik.meet.planmeeting.ui.helper.getTitleFromContact
import org.galsavik.meet.planmeeting.ui.helper.isInvalidSearchEmail
import org.galsavik.meet.planmeeting.ui.helper.toContact
import org.galsavik.meet.planmeeting.ui.helper.toLocalSyncContact
import org.galsavik.meet.planmeeting.ui.listeners.MeetingInviteParticipantActionListener
import org.galsavik.meet.planmeeting.ui.model.MeetingInviteParticipant
import org.galsavik.meet.planmeeting.ui.model.MeetingInviteParticipantArgs
import org.galsavik.meet.planmeeting.ui.model.ParticipantViewData
import org.galsavik.meet.planmeeting.util.MeetingHelper
import org.galsavik.meet.planmeeting.util.ValidParticipantHelper
import org.galsavik.meet.planmeeting.viewModel.MeetingInviteParticipantErrorMessage
import org.galsavik.meet.planmeeting.viewModel.MeetingInviteParticipantUiState
import org.galsavik.meet.planmeeting.viewModel.MeetingInviteParticipantViewModel
import org.galsavik.meet.search.models.Contact
import org.galsavik.meet.search.models.LocalSearchModel
import org.galsavik.meet.search.viewmodel.SearchViewModel

/**
 * Stateless shell of the invite screen: everything it shows comes from state, and every user
 * action goes out through onBack, onDone or listener, so it can be previewed with a default state
 * and no-op callbacks.
 */
@Composable
private fun MeetingInviteParticipantScreen(
    context: Context,
    state: MeetingInviteParticipantUiState,
    onBack: () -> Unit,
    onDone: () -> Unit,
    listener: MeetingInviteParticipantActionListener
) {
    // System back runs the same onBack as the toolbar arrow, so both exits take one path (in the
    // launcher, onSave(null)).
    BackHandler(onBack = onBack)

    LorlaNiaScreen(
        topBar = {
            SearchToolbar(
                searchText = state.searchText,
                onSearch = listener::onSearch,
                navigationClick = onBack,
                onDone = onDone
            )
        }
    ) {

        // The search toolbar feeds listener.onSearch, which updates state.searchText; that text
        // then decides which branch of the content is shown below.
        MeetingInviteParticipantContent(context, state, listener)
    }
}

/**
 * Picks what goes under the toolbar from state alone. The chip row appears first when anything has
 * been added. After it comes either the email/phone validation view or one scrolling list, which
 * holds search results when searchText is non-empty and favourites plus recent calls otherwise.
 */
@Composable
private fun MeetingInviteParticipantContent(
    context: Context,
    state: MeetingInviteParticipantUiState,
    listener: MeetingInviteParticipantActionListener
) {

    Column(
        modifier = Modifier
            .fillMaxSize()
    ) {
        // Chips are only laid out once at least one participant has been added; removing a chip
        // goes through listener.onRemoveParticipant, which the launcher may ignore for the
        // selected host.
        if (state.addedContacts.isNotEmpty()) {
            ChipGroup(state.addedContacts, listener::onRemoveParticipant)
            HorizontalDivider(thickness = 1.dp, color = colorNavigationDivider)
            VerticalSpace(4)
        }

        when{
            // isInvalidSearchEmail decides from the whole state when the typed text should be
            // handled as a direct email or phone invite instead of a result list.
            isInvalidSearchEmail(state)->{
                EmailValidationErrorView(state,context,listener)
            }

            else ->{
                // weight(1f) makes the list take the height left after the chips, so it scrolls
                // within the rest of the screen.
                LazyColumn(modifier = Modifier.fillMaxWidth().weight(1f)) {
                    // All rows are emitted inside this single item, so the whole list is composed
                    // together rather than row by row.
                    item {
                        if (state.searchText.isNotEmpty()) {
                            SearchParticipantListView(context, state.searchParticipants, listener)
                        } else {
                            FavouriteAndRecentCallParticipantListView(
                                context,
                                state.favouriteParticipants,
                                state.recentCallParticipants,
                                listener
                            )
                        }
                    }
                }
            }
        }
    }
    // Emitted after the column, so the spinner is drawn only while state.isLoading is true and
    // adds nothing otherwise.
    ProgressBar(isLoading = state.isLoading)
}

/**
 * Avatar for one row: initials on a coloured circle, swapped for the downloaded picture only once
 * Coil reports success.
 */
@Composable
private fun ParticipantProfileView(
    context: Context,
    name: String,
    imageUrl: String,
) {
    // Keyed on name, so a row keeps the same random tile colour across recompositions and only
    // picks a new one when the name changes or the composable re-enters composition.
    val color = remember(name) { galleryTileBgList.random() }
    // An empty URL skips the image request entirely and shows initials straight away.
    if (imageUrl.isEmpty()) {
        ProfileCircleText(
            modifier = Modifier.testId("peopleText"),
            containerColor = color,
            text = HelperUtility.contactNameInitials(name, context)
        )
    } else {
        // Requests the image at 50x50 pixels; the displayed size is set separately to 50.dp on the
        // Image below.
        val request = ImageRequest.Builder(context)
            .data(imageUrl)
            .size(50, 50)
            .build()
        val painter = rememberAsyncImagePainter(model = request, contentScale = ContentScale.FillBounds)
        // While the painter is empty, loading or has failed, the initials circle stays visible, so
        // a broken URL looks the same as no URL.
        when (painter.state) {
            AsyncImagePainter.State.Empty,
            is AsyncImagePainter.State.Loading,
            is AsyncImagePainter.State.Error -> {
                ProfileCircleText(
                    modifier = Modifier.testId("peopleText"),
                    containerColor = color,
                    text = HelperUtility.contactNameInitials(name, context)
                )
            }

            is AsyncImagePainter.State.Success -> {
                Image(
                    painter = painter,
                    contentDescription = name,
                    modifier = Modifier
                        .size(50.dp)
                        .clip(CircleShape)
                        .testId("profileImage"),
                    contentScale = ContentScale.FillBounds,
                )
            }
        }
    }
}

/**
 * One tappable participant row: avatar, title with optional favourite star and selected tick,
 * subtitle and a divider. The whole row, padding included, fires onClick.
 */
@Composable
private fun ParticipantShortView(
    context: Context,
    data: ParticipantViewData,
    onClick: () -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(start = 16.dp, top = 10.dp)
            .enableTestTag()
            .testId("cl_itemLayout")
    ) {
        // The title doubles as the name for initials and the image content description.
        ParticipantProfileView(context, data.title, data.imageUrl)
        // weight(1f, fill = true) lets the text column take the width left after the avatar, so
        // long titles are cut at one line instead of pushing the row.
        Column(
            modifier = Modifier
                .weight(1.0f, true)
                .padding(start = 16.dp),
            verticalArrangement = Arrangement.Top
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    modifier = Modifier.testId("textTitle"),
                    text = data.title,
                    maxLines = 1,
                    style = AppTypography().subtitle1.copy(color = Color.Black)
                )
                // The star and tick are independent, so a row can show both, each preceded by 16
                // of spacing.
                if (data.isFavourite){
                    HorizontalSpace(16)
                    Icon(
                        painter = painterResource(id = R.drawable.ic_icon_star),
                        contentDescription = "Favourite",
                        modifier =  Modifier.size(20.dp),
                        tint = colorOrange
                    )
                }

                if (data.isSelected){
                    HorizontalSpace(16)
                    Icon(
                        painter = painterResource(id = R.drawable.ic_tick),
                        contentDescription = "Selected",
                        modifier =  Modifier.size(20.dp),
                        tint = Color.Blue
                    )
                }
            }
            Text(
                modifier = Modifier.testId("textSubtitle"),
                text = data.subTitle,
                maxLines = 1,
                style = AppTypography().caption.copy(color = colorGray)
            )
            // The divider sits inside the text column, so it starts after the avatar rather than
            // spanning the full width.
            VerticalSpace(10)
            HorizontalDivider(thickness = 1.dp, color = colorNavigationDivider)
        }
    }
}

/**
 * Renders the screen with a default MeetingInviteParticipantUiState and a listener whose methods
 * do nothing.
 */
@Preview
@Composable
private fun Preview() {
    MeetingInviteParticipantScreen(
        context = LocalContext.current,
        state = MeetingInviteParticipantUiState(),
        {},
        {},
        object : MeetingInviteParticipantActionListener {
            override fun onRemoveParticipant(chipData: ChipData) {}

            override fun onSearch(searchText: String) {}

            override fun onSelectGroup(data: Any) {}

            override fun onSelectParticipant(data: Any, title: String) {}
        })
}

/**
 * Shown in place of the lists when the typed text should be judged as a raw email or phone number.
 * It builds a Contact from the text and lets a tap invite it directly.
 */
@Composable
private fun EmailValidationErrorView(
    state: MeetingInviteParticipantUiState,
    context: Context,
    listener: MeetingInviteParticipantActionListener
) {

    // Resolves the view model through Hilt only to read preferencesManager for the logged-in
    // email.
    val vm: MeetingInviteParticipantViewModel = hiltViewModel()
    // Validity checks use the trimmed text, while the digit checks below use the untrimmed text;
    // so " 12345" counts as not digits-only and is judged by the email rule.
    val isValidPhoneNumber = state.searchText.trim().isValidPhoneNumber()
    // The logged-in user's own e-mail can't be invited
    val isValidEmail = state.searchText.trim().isValidEmailId() && vm.preferencesManager.getLoginEmail?.equals(state.searchText.trim(), true) == false

    // Filled by the when below during composition, so by the time the click lambda runs it already
    // carries the phone number or email.
    val contact = Contact()

    // Branch order matters: digits-only text is judged only as a phone number, and anything else
    // only as an email. For example, a digits-only string that fails isValidPhoneNumber gets the
    // valid_mobile_number prompt. A valid email other than the user's own gets the invite text
    // with that email.
    val message = when {
        (TextUtils.isDigitsOnly(state.searchText) && isValidPhoneNumber.not()) -> {
            stringResource(id = R.string.valid_mobile_number)
        }

        (TextUtils.isDigitsOnly(state.searchText) && isValidPhoneNumber) -> {
            // The phone number is stored as typed, without trimming.
            contact._phoneNo = state.searchText
            val phoneNumber  =  state.searchText
            context.getString(R.string.invite_random_participant,phoneNumber)
        }

        (TextUtils.isDigitsOnly(state.searchText).not() && isValidEmail)-> {
            contact._email = state.searchText
            val email = state.searchText
            context.getString(R.string.invite_random_participant,email)
        }

        else -> {
            // Covers non-digit text that is not a valid email, including the user's own login
            // email.
            stringResource(id = R.string.email_valid)
        }
    }
    // The tap is forwarded only when one of the two checks passed. The contact goes out with the
    // raw search text as its title, through the same listener path as a picked search result.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = {
                if (isValidEmail || isValidPhoneNumber) {
                    listener.onSelectParticipant(contact,state.searchText)
                }
            })

    ) {
        CenterText(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 10.dp)
                .testId("invite_random"),
            text = message,
            style = AppTypography().body1.copy(color = Color.Black),
            maxLines = 1,
            )

        HorizontalDivider(thickness = 1.dp, color = colorNavigationDivider)
    }
}

/**
 * Entry point for inviting participants. It collects the view model's state, parses the locally
 * cached search history, runs onInitialize once per arguments value and maps every listener call
 * onto the view models. onSave receives null on back and the selected participant map on a valid
 * Done.
 */
@Composable
fun LaunchMeetingInviteParticipantScreen(
    selectedHostId: String? = "",
    arguments: MeetingInviteParticipantArgs,
    meetingInviteParticipantViewModel: MeetingInviteParticipantViewModel = hiltViewModel(),
    favouritesViewModel: FavouritesViewModel = hiltViewModel(),
    recentCallHistoryViewModel: RecentCallHistoryViewModel = hiltViewModel(),
    searchViewModel: SearchViewModel = hiltViewModel(),
    onSave: (LinkedHashMap<String, Any>?) -> Unit
) {
    // collectAsStateWithLifecycle recomposes this function on each new state and stops collecting
    // while the lifecycle is below the started state.
    val state = meetingInviteParticipantViewModel.uiState.collectAsStateWithLifecycle().value
    val context = LocalContext.current
    val lifeCycleOwner = LocalLifecycleOwner.current
    // Re-read and re-parsed on every recomposition; when the stored JSON is missing or not valid,
    // the history falls back to an empty list. The as? cast can still yield null, in which case
    // the history-saving steps in the select handlers are skipped.
    val localSearchedResults : List<LocalSearchModel>? =
        if (meetingInviteParticipantViewModel.preferencesManager.getLocalCachedSearch.isValidAndNotEmpty()) {
            // The TypeToken subclass carries the generic List<LocalSearchModel> type to Gson,
            // which a plain class literal cannot.
            Gson().fromJson(meetingInviteParticipantViewModel.preferencesManager.getLocalCachedSearch, object : TypeToken<List<LocalSearchModel>>() {}.type) as? List<LocalSearchModel>
        } else {
            ArrayList()
        }

    // Keyed on arguments, so initialization and observer registration happen on first composition
    // and again only when a different arguments value arrives.
    LaunchedEffect (key1 = arguments) {
        onInitialize(context, lifeCycleOwner, arguments, meetingInviteParticipantViewModel, recentCallHistoryViewModel, favouritesViewModel, searchViewModel)
    }
    MeetingInviteParticipantScreen(
        context = context,
        state = state,
        {
            // Back always reports null, whatever has been selected so far.
            onSave.invoke(null)
        },
        {
            // Done reports the selection only when ValidParticipantHelper accepts it for the
            // organisation restriction and the add-host mode; otherwise this lambda calls nothing.
            if (ValidParticipantHelper.checkInvitedParticipantValid(context, meetingInviteParticipantViewModel.preferencesManager,arguments.allowParticipantsOnlyFromMyOrganisation, meetingInviteParticipantViewModel.selectedParticipantList, arguments.isAddHost)) {
                onSave.invoke(meetingInviteParticipantViewModel.selectedParticipantList)
            }
        },
        object : MeetingInviteParticipantActionListener {
            override fun onRemoveParticipant(chipData: ChipData) {
                // The chip whose key equals selectedHostId is never removed. With the default ""
                // this only blocks a chip whose key is empty.
                if (selectedHostId != chipData.key)
                {
                    meetingInviteParticipantViewModel.onRemoveParticipant(chipData)
                }
            }

            // Every keystroke updates the view model's text first. Non-blank text then starts both
            // a local and a remote search with the trimmed, lowercased query, so "  Ana " searches
            // for "ana". Blank text clears results instead of searching.
            override fun onSearch(searchText: String) {
                meetingInviteParticipantViewModel.onSearch(searchText)
                if (searchText.trim().isNotEmpty()){
                    searchViewModel.getLocalSearchResults(query = searchText.trim().lowercase())
                    searchViewModel.getSearchResult(searchText.trim().lowercase(), "", true)
                }else{
                    meetingInviteParticipantViewModel.onSearchClear()
                }
            }

            // Choosing a group adds a contact built by createContactOfAdmin from the group, then
            // each member in turn. contactCanBeAdded gates every one of them, so a rejected
            // contact is skipped without stopping the rest.
            override fun onSelectGroup(data: Any) {
                // Only group rows call this, so data is cast straight to GroupListModel; any other
                // type would throw ClassCastException.
                val group = data as GroupListModel

                val contact = createContactOfAdmin(group)

                // Passes a mutable copy of the cached history together with the picked group to
                // saveSearchResult.
                localSearchedResults?.let{
                    searchViewModel.saveSearchResult(group,localSearchedResults.toMutableList())
                }

                if (meetingInviteParticipantViewModel.contactCanBeAdded(contact)) {
                    val title = getTitleFromContact(context, contact)
                    meetingInviteParticipantViewModel.onSelectParticipant(contact, title)
                }

                // A group with null members adds only the admin contact.
                for (localMember in group.members ?: listOf()) {
                    val groupMember = localMember.toContact()
                    if (meetingInviteParticipantViewModel.contactCanBeAdded(groupMember)) {
                        meetingInviteParticipantViewModel.onSelectParticipant(groupMember, getTitleFromContact(context, groupMember))
                    }
                }
            }

            // Records the picked contact in the search history, converted with toLocalSyncContact,
            // and then hands the original data and title to the view model.
            override fun onSelectParticipant(data: Any, title: String) {
                val contact = data as Contact

                localSearchedResults?.let{
                    searchViewModel.saveSearchResult(contact.toLocalSyncContact(),localSearchedResults.toMutableList())
                }

                meetingInviteParticipantViewModel.onSelectParticipant(data, title)
            }
        })
    // Each message in state is shown once as a toast; onConsumed tells the view model to clear it
    // so it is not shown again on recomposition.
    EventEffect(state.message, onConsumed = {
        meetingInviteParticipantViewModel.onMessageConsumed()
    }, action = { message -> messageAction(context, message) })
}

/**
 * Lists search results with all contacts first and then all groups; a null list on either side
 * yields no rows for it.
 */
@Composable
internal fun SearchParticipantListView(
    context: Context,
    searchParticipantList: MeetingInviteParticipant,
    listener: MeetingInviteParticipantActionListener
) {

    for (contact in searchParticipantList.contacts ?: listOf()) {
        // The third argument is false here and in the recent-call loops, and true only for the
        // favourites rows.
        val participant = getParticipantViewDataFromContact(context, contact, false)
        ParticipantShortView(context, participant) {
            listener.onSelectParticipant(
                contact, participant.title
            )
        }
    }

    for (group in searchParticipantList.groups ?: listOf()) {
        val name = getParticipantViewDataFromGroup(context, group, false)
        // Group rows route to onSelectGroup, so a tap adds the group's people rather than a single
        // contact.
        ParticipantShortView(context, name) { listener.onSelectGroup(group) }
    }

}

/**
 * Default list when nothing is typed. It shows favourite contacts, favourite groups, recent-call
 * contacts and recent-call groups, in that fixed order and without merging duplicates between the
 * two sources.
 */
@Composable
internal fun FavouriteAndRecentCallParticipantListView(
    context: Context,
    favouritesList: MeetingInviteParticipant,
    recentCalls: MeetingInviteParticipant,
    listener: MeetingInviteParticipantActionListener) {

    for (contact in favouritesList.contacts ?: listOf()) {
        val participant = getParticipantViewDataFromContact(context, contact, true)
        ParticipantShortView(context, participant) {
            listener.onSelectParticipant(
                contact, participant.title
            )
        }
    }

    for (group in favouritesList.groups ?: listOf()) {
        val name = getParticipantViewDataFromGroup(context, group, true)
        ParticipantShortView(context, name) { listener.onSelectGroup(group) }
    }

    for (contact in recentCalls.contacts ?: listOf()) {
        val participant = getParticipantViewDataFromContact(context, contact, false)
        ParticipantShortView(context, participant) {
            listener.onSelectParticipant(
                contact, participant.title
            )
        }
    }

    for (group in recentCalls.groups ?: listOf()) {
        val name = getParticipantViewDataFromGroup(context, group, false)
        ParticipantShortView(context, name) { listener.onSelectGroup(group) }
    }

}
/**
 * Host picker. It lists the view model's scheduleOnBehalf users, filters them by the toolbar text
 * and returns the chosen host as a list, or null on back.
 */
@Composable
fun LaunchMeetingAddHostScreen(
    meetingInviteParticipantViewModel: MeetingInviteParticipantViewModel = hiltViewModel(),
    onSave: (List<UserInfo>?) -> Unit,
    selectedHostId: String? = "",
) {
    // uiState is read afresh on each recomposition; the toolbar lambdas below use whichever value
    // was current when they were created.
    val uiState = meetingInviteParticipantViewModel.uiState.collectAsStateWithLifecycle().value
    val context = LocalContext.current
    // Holds the last filter result across recompositions; it is only recomputed when the search
    // text changes.
    var filteredResult by remember{
        mutableStateOf(emptyList<UserInfo>())
    }
    // Copies selectedHostId into the state object on every recomposition, so Done and row
    // selection can fall back to it before the user picks someone.
    uiState.selectedHostUserId = selectedHostId.orEmpty()

    // Starts observing the schedule-on-behalf data on first composition and again whenever
    // selectedHostId changes.
    LaunchedEffect(selectedHostId) {
        meetingInviteParticipantViewModel.observeScheduleOnBehalfInfoResponse()
    }

    LorlaNiaScreen(
        topBar = {
            SearchToolbar(
                searchText = uiState.searchText,
                onSearch = { searchText ->
                    meetingInviteParticipantViewModel.onSearch(searchText)
                    // Narrows the available hosts down to those whose title matches the search text
                    filteredResult = uiState.scheduleOnBehalf.filter { host ->
                        getParticipantViewDataFromScheduleOnBehalf(host, false, false).title
                            .contains(searchText.trim(), ignoreCase = true)
                    }
                },
                navigationClick = {
                    onSave.invoke(null)
                },
                onDone = {
                    val hostId = uiState.selectedOnBehalfHostId.ifEmpty { uiState.selectedHostUserId }
                    onSave.invoke(uiState.scheduleOnBehalf.filter { it._id == hostId })
                }
            )
        }
    ) {

        // Only onSelectParticipant does anything here; the chip, search and group callbacks are
        // empty because this screen has no chips or groups.
        MeetingAddHostContent(context, uiState, filteredResult, uiState.selectedHostUserId,
            object : MeetingInviteParticipantActionListener {
                override fun onRemoveParticipant(chipData: ChipData) {}

                override fun onSearch(searchText: String) {}

                override fun onSelectGroup(data: Any) {}

                override fun onSelectParticipant(data: Any, title: String) {
                    meetingInviteParticipantViewModel.onSelectParticipant(data, title)
                }
            })
    }

}


/**
 * Draws the host rows or an empty-state message. The full list is shown while the search text is
 * empty, and the filtered list otherwise.
 */
@Composable
private fun MeetingAddHostContent(
    context: Context,
    state: MeetingInviteParticipantUiState,
    filteredResult: List<UserInfo>,
    selectedHostId: String? = "",
    listener: MeetingInviteParticipantActionListener,
    favouritesViewModel: FavouritesViewModel = hiltViewModel()
) {
    val userInfo = if (state.searchText.isEmpty()) {
        state.scheduleOnBehalf
    } else {
        filteredResult
    }
    Column(
        modifier = Modifier
            .fillMaxSize()
    ) {
        if (userInfo.isNotEmpty()) {
            userInfo.forEach { info ->
                val isSelected =  if (state.selectedOnBehalfHostId.isEmpty()) (selectedHostId == info._id) else state.selectedOnBehalfHostId == info._id
                // The same favouritesViewModel.isFavourite value is passed for every row.
                val participant = getParticipantViewDataFromScheduleOnBehalf(info,favouritesViewModel.isFavourite.value,isSelected)
                ParticipantShortView(context, participant) { listener.onSelectParticipant(info, participant.title) }
            }
        }
        else {
            // Shown both when no hosts were loaded and when the search text matches none of them.
            Column(
                modifier = Modifier
                    .padding(16.dp)
                    .fillMaxSize(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {

                Text(
                    text = stringResource(id = R.string.no_host_available),
                    style = AppTypography().body1.copy(color = Color.Black, textAlign = TextAlign.Center)
                )
            }
        }
    }
    ProgressBar(isLoading = state.isLoading)
}

/**
 * Draws a 60dp orange spinner centred in a full-size box only while loading, and nothing
 * otherwise.
 */
@Composable
private fun ProgressBar(
    isLoading : Boolean
){
    if (isLoading) {
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            CircularProgressIndicator(
                modifier = Modifier.size(60.dp),
                color = colorOrange,
                strokeWidth = 5.dp
            )
        }
    }
}

/**
 * Shared 56dp toolbar for both screens: a back arrow, a search field that takes the remaining
 * width, and a Done label. It holds no state; the caller owns searchText and reacts to onSearch.
 */
@Composable
fun SearchToolbar(
    searchText: String,
    onSearch: (String) -> Unit,
    navigationClick: () -> Unit,
    onDone: () -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(56.dp)
            .background(colorOnPrimary)
            .padding(end = 16.dp)
            .enableTestTag()
            .testId("toolbar"),
        verticalAlignment = Alignment.CenterVertically
    ) {
        ToolbarIcon(R.drawable.ic_blue_back_arrow, blueButtonColor, navigationClick)
        // The field shows the searchText it is given and reports edits through onSearch, so typing
        // only shows up once the caller's state changes.
        SearchView(
            Modifier
                .weight(1f, true)
                .testId("inputSearch"),
            searchText,
            stringResource(id = R.string.invite_participant),
            onSearch
        )
        HorizontalSpace(2)
        Text(
            text = stringResource(id = R.string.done),
            modifier = Modifier.clickable { onDone() },
            style = AppTypography().h7.copy(color = blueButtonColor)
        )
    }
}

/**
 * Turns each error message into its string and shows it as a short toast. Because the when has no
 * else branch, every message subtype must have a branch here.
 */
private fun messageAction(context: Context, message: MeetingInviteParticipantErrorMessage) {
    val text = when (message) {
        is MeetingInviteParticipantErrorMessage.ShowCoHostLimitMessage -> context.getString(
            R.string.cohost_added_failure_des, message.coHostLimit.toString()
        )

        is MeetingInviteParticipantErrorMessage.ShowHostLimitMessage -> context.getString(
            R.string.host_added_failure_des, message.hostLimit.toString()
        )

        is MeetingInviteParticipantErrorMessage.ShowAlreadyAddedParticipantMessage -> MeetingHelper.getAlreadyAddedMessage(
            context, message.isAddCoHost, message.isAddHost
        )

        is MeetingInviteParticipantErrorMessage.RestrictedMeetingMessage -> context.getString(R.string.invite_participants)
    }
    CustomView.ShowShortToast(context, text)
}

/**
 * Sets up the invite screen. It first gives the view model the arguments and chips for the already
 * selected contacts, then starts loading recent calls and favourites. It then attaches two search
 * observers, which stay tied to lifeCycleOwner.
 */
private fun onInitialize(
    context: Context,
    lifeCycleOwner: LifecycleOwner,
    args: MeetingInviteParticipantArgs,
    viewModel: MeetingInviteParticipantViewModel,
    recentCallHistoryViewModel: RecentCallHistoryViewModel,
    favouritesViewModel: FavouritesViewModel,
    searchViewModel: SearchViewModel
) {
    // Must run before the loaders so the pre-selected chips are in place when their results
    // arrive.
    viewModel.initialize(
        arguments = args, selectedChipList = getChipDataFromSelectedContacts(context, args.selectedContactList).toMutableList()
    )
    getRecentCalls(context, lifeCycleOwner, recentCallHistoryViewModel, viewModel)
    getFavourites(lifeCycleOwner, favouritesViewModel, viewModel)

    // Every non-null search result replaces the shown results. When a search returns nothing, or
    // the view model's isSearchContactWithEmailOrPhoneNo flag is set, and the typed text is a
    // valid phone number or email, a second lookup by that key follows.
    searchViewModel.searchResponse.observe(lifeCycleOwner) { contactSearchResults ->
        if (contactSearchResults != null) {
            viewModel.setSearchParticipantResult(contactSearchResults)
            if (contactSearchResults.isEmpty() || viewModel.isSearchContactWithEmailOrPhoneNo) {
                // The cast assumes uiState holds a MeetingInviteParticipantUiState, which is the
                // state this screen renders.
                val searchText = (viewModel.uiState.value as MeetingInviteParticipantUiState).searchText
                if (searchText.isValidPhoneNumber() || searchText.isValidEmailId()){
                    // The lookup key is trimmed and lowercased, while the validity check above
                    // runs on the text as stored.
                    searchViewModel.searchContactWithEmailOrPhoneNo(searchKey = searchText.trim().lowercase())
                }
            }
        }
    }

    // Results of the email/phone lookup go through the same setter as ordinary search results, so
    // they show up in the same search list.
    searchViewModel.contactSearchResponse.observe(lifeCycleOwner) { contactSearchResults ->
        if(contactSearchResults != null){
            viewModel.setSearchParticipantResult(contactSearchResults)
            if (contactSearchResults.isNotEmpty()){
                viewModel.isSearchContactWithEmailOrPhoneNo
            }
        }
    }

}

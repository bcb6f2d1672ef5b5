/*
 * Draws the add-participant dialog straight from the AddParticipantUiState it is given and passes
 * every user action on to the AddParticipantDialogListener, keeping no state of its own. From top
 * to bottom it shows either the search bar or the plain toolbar, then chips for the contacts
 * already added, then a list that takes the remaining height, and last the proceed area. The
 * search and suggestion list views are thin wrappers over one shared ParticipantListView, so any
 * change to how rows look or react belongs there.
 */
package org.galsavik.meet.chat.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.galsavik.meet.lite.R
import org.galsavik.meet.chat.listener.AddParticipantDialogListener
import org.galsavik.meet.chat.ui.recentContactView
import org.galsavik.meet.chat.viewmodel.AddParticipantUiState
import org.galsavik.meet.common.utilities.HelperUtility
import org.galsavik.meet.contacts.model.LocalSyncContacts
import org.galsavik.meet.libraries.compose_core_ui.AppTypography
import org.galsavik.meet.libraries.compose_core_ui.blueButtonColor
import org.galsavik.meet.libraries.compose_core_ui.colorOnPrimary
import org.galsavik.meet.libraries.compose_core_ui.colorPrimaryVariant
import org.galsavik.meet.libraries.compose_core_ui.compose.screen.ChipGroup
import org.galsavik.meet.libraries.compose_core_ui.compose.screen.ToolbarIcon
import org.galsavik.meet.libraries.compose_core_ui.compose.testId
import org.galsavik.meet.planmeeting.ui.screens.SearchToolbar

/**
 * Add participants to a new or existing group chat: a toolbar (or the search bar), the chips of
 * the picked people, the suggestions or search results, and the proceed button.
 */
@Composable
fun LaunchAddParticipantDialogScreen(
    addParticipantUiDetailsState: AddParticipantUiState,
    onCancelClick: () -> Unit,
    interactionListener: AddParticipantDialogListener
) {
    val uiState = addParticipantUiDetailsState
    Column(modifier = Modifier.fillMaxSize().background(Color.White)) {
        // The search bar and the toolbar replace each other. The search bar's back navigation and
        // its done action both use AddParticipantHideSearchBarAction, so either one returns to the
        // toolbar.
        if (uiState.isShowingSearchToolbar) {
            SearchToolbar(
                searchText = uiState.searchText,
                onSearch = AddParticipantSearchAction(interactionListener),
                navigationClick = AddParticipantHideSearchBarAction(interactionListener),
                onDone = AddParticipantHideSearchBarAction(interactionListener)
            )
        } else {
            Row(
                modifier = Modifier.fillMaxWidth().height(56.dp).background(colorOnPrimary).testId("toolbar"),
                verticalAlignment = Alignment.CenterVertically
            ) {
                ToolbarIcon(R.drawable.ic_close_cross_grey, blueButtonColor, onCancelClick)
                // An empty groupName falls back to the add_participants string as the title, which
                // happens for a group that has no name yet.
                Text(
                    text = uiState.groupName.ifEmpty { stringResource(R.string.add_participants) },
                    modifier = Modifier.weight(1f).testId("textTitle"),
                    style = AppTypography().h6
                )
                ToolbarIcon(R.drawable.ic_search, blueButtonColor, AddParticipantShowSearchBarAction(interactionListener))
            }
        }
        // Chips appear only once at least one contact has been added, and removing a chip goes
        // straight to onRemoveParticipant.
        if (uiState.addedContacts.isNotEmpty()) {
            ChipGroup(chipDataList = uiState.addedContacts, onRemoveClick = { interactionListener.onRemoveParticipant(it) })
        }
        // weight(1f) gives the list whatever height the bars and the button leave, which keeps the
        // button pinned to the bottom. The list holds one item, so all its rows are composed
        // together rather than lazily one by one.
        LazyColumn(modifier = Modifier.weight(1f).testId("participantList")) {
            item(content = AddParticipantItemContent(uiState, interactionListener))
        }
        Box(modifier = Modifier.fillMaxWidth().padding(16.dp), contentAlignment = Alignment.Center) {
            // While saving, the spinner takes the button's place, so the button cannot be pressed
            // again until isSavingLoaderShown clears.
            if (uiState.isSavingLoaderShown) {
                CircularProgressIndicator(color = colorPrimaryVariant)
            } else {
                // The button is enabled by isButtonEnabled, or in add mode as soon as one contact
                // is picked. For example, with isFromAdd true, one chip and isButtonEnabled false,
                // it is still enabled.
                Button(
                    onClick = { interactionListener.onButtonClicked() },
                    enabled = uiState.isButtonEnabled || (uiState.isFromAdd && uiState.addedContacts.isNotEmpty()),
                    modifier = Modifier.fillMaxWidth().testId("buttonProceed")
                ) {
                    // Add mode labels the button Add, and any other mode labels it Next.
                    Text(text = stringResource(if (uiState.isFromAdd) R.string.add else R.string.next))
                }
            }
        }
    }
}

@Composable
internal fun SearchParticipantListView(
    searchedParticipantList: List<LocalSyncContacts>,
    actionListener: AddParticipantDialogListener
) {
    ParticipantListView(searchedParticipantList, actionListener)
}

@Composable
internal fun SuggestedParticipantListView(
    suggestedParticipantList: List<LocalSyncContacts>,
    actionListener: AddParticipantDialogListener
) {
    ParticipantListView(suggestedParticipantList, actionListener)
}

@Composable
private fun ParticipantListView(list: List<LocalSyncContacts>, actionListener: AddParticipantDialogListener) {
    val context = LocalContext.current
    Column {
        for (contact in list) {
            // A null contact from the row callback is ignored. Otherwise the title is the full
            // name built from name and lname, and it is sent along with the contact to
            // onSelectParticipant.
            recentContactView(contact) { data ->
                data?.let {
                    val title = HelperUtility.getFullNameOfLocalSyncContact(it.name, it.lname, context)
                    actionListener.onSelectParticipant(it, title)
                }
            }
        }
    }
}

@Composable
internal fun EmptyListTextView(modifier: Modifier, searchText: String) {
    // searchText is formatted into the no_result_search string, so the message names the query
    // that found nothing.
    Text(
        text = stringResource(R.string.no_result_search, searchText),
        modifier = modifier.padding(24.dp).testId("textEmpty"),
        textAlign = TextAlign.Center,
        style = AppTypography().subtitle1
    )
}

/*
 * Shows a full-screen screen for starting a conversation: a toolbar with a search action, a row
 * that opens group creation, and a suggested list of recent contacts. The list comes from the
 * fragment-scoped ContactsViewModel, whose recentContactData is collected as Compose state and
 * loaded once when the content first composes. Tapping the group row shows
 * GroupEditInfoDialogFragment and closes this screen half a second later. Tapping a contact builds
 * ChatParams with that contact and the owner as members, starts the chat and then dismisses this
 * screen.
 */
package org.galsavik.meet.chat.ui

import android.os.Handler
import android.os.Looper
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.viewModels
import com.galsavik.meet.lite.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import org.galsavik.meet.analytics.utils.DiagnosticsUtility
import org.galsavik.meet.chat.ChatParams
import org.galsavik.meet.chat.util.ChatUtil
import org.galsavik.meet.common.extensions.Extensions
import org.galsavik.meet.common.utilities.HelperUtility
import org.galsavik.meet.contacts.model.LocalSyncContacts
import org.galsavik.meet.contacts.ui.viewmodel.ContactsViewModel
import org.galsavik.meet.dashboard.ui.GlobalSearchDialogFragment
import org.galsavik.meet.libraries.compose_core_ui.AppTheme
import org.galsavik.meet.libraries.compose_core_ui.AppTypography
import org.galsavik.meet.libraries.compose_core_ui.colorPrimary
import org.galsavik.meet.libraries.compose_core_ui.colorPrimaryVariant
import org.galsavik.meet.libraries.compose_core_ui.compose.screen.LorlaNiaWhiteToolbarScreen
import org.galsavik.meet.libraries.compose_core_ui.compose.testId
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager

@AndroidEntryPoint
class NewMessageFragment : Hilt_NewMessageFragment() {

    /**
     * Scoped to this fragment by viewModels(), so the loaded recent contacts survive recomposition
     * and configuration change but not dismissal.
     */
    private val viewModel: ContactsViewModel by viewModels()

    /**
     * Used here only to record the create-group button click.
     */
    @Inject
    lateinit var diagnosticsRepository: DiagnosticsUtility

    /**
     * Supplies the owner id for chat members and is also handed to the view model's recent-contact
     * query.
     */
    @Inject
    lateinit var sharedPreferencesManager: SharedPreferencesManager

    /**
     * The dialog is shown on the activity's fragment manager rather than this fragment's child
     * manager, so dismissing this fragment does not take the dialog with it.
     */
    private fun onCreateNewGroup() {
        val dialog = GroupEditInfoDialogFragment.newInstance("", true, null)
        dialog.show(requireActivity().supportFragmentManager, "group_edit_fragment")
        // The dismiss is posted 500 ms later on the main looper instead of run now, and the
        // tracking call below runs before it fires.
        Handler(Looper.getMainLooper()).postDelayed({ `dismissFragment$lambda$5`(this) }, 500)
        ChatUtil.trackSuccessEvent(
            diagnosticsRepository,
            "button_click",
            "create_a_group"
        )
    }

    private fun startChatActivity(contact: LocalSyncContacts) {
        // The list always starts with the contact, and the owner is appended only when known. For
        // example, contact "u1" with owner "me" gives [u1, me], and a missing owner leaves just
        // [u1].
        val membersList = arrayListOf(contact.userId)
        val loggedInUserId: String? = sharedPreferencesManager.getOwnerId
        if (loggedInUserId != null) {
            membersList.add(loggedInUserId)
        }
        val userName =
            HelperUtility.getFullNameOfLocalSyncContact(
                contact.name,
                contact.lname,
                requireContext()
            )
        val params = ChatParams.Params().apply {
            // A null phone number becomes an empty description, and a null owner id below likewise
            // becomes an empty string, so params never carry null here.
            chatDescription = contact.phoneNo ?: ""
            context = contact.userId
            userModel = contact
            members = membersList
            ownerId = sharedPreferencesManager.getOwnerId ?: ""
            name = userName
        }
        // If the fragment is no longer attached, activity is null and no chat starts, but the
        // delayed dismiss is still requested.
        activity?.let { ChatParams.start(it, params) }
        Extensions.dismissWithDelay(this)
    }

    /**
     * Navigation closes this fragment, while the search icon opens GlobalSearchDialogFragment on
     * the activity's fragment manager.
     */
    @Composable
    override fun ComposeContentView() {
        AppTheme {
            LorlaNiaWhiteToolbarScreen(
                title = R.string.new_message,
                navigationClick = { this.dismiss() },
                actionIconTint = Color(0xFF5D5D5D),
                actionIcon = R.drawable.ic_search,
                actionIconClick = {
                    GlobalSearchDialogFragment().show(
                        requireActivity().supportFragmentManager,
                        "GlobalSearchDialogFragment"
                    )
                },
                content = {
                    NewMessageContent()
                }
            )
        }
    }

    @Composable
    fun NewMessageContent() {
        // Reading .value below subscribes this composable, so any new state from the view model
        // recomposes the loading, empty or list branch.
        val recentContactsState = viewModel.recentContactData.collectAsState()
        // The constant key makes the load run once when this content enters composition, not on
        // every recomposition. It asks for the first page, offset 0, of up to 20 contacts.
        LaunchedEffect(true) {
            viewModel.getRecentContact(0, limit = 20, sharedPreferencesManager = sharedPreferencesManager)
        }
        Column(verticalArrangement = Arrangement.Top) {
            Row(verticalAlignment = Alignment.CenterVertically, modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 8.dp)
                .padding(top = 4.dp)
                .testId("layoutNewGroup")
                .clickable {
                    onCreateNewGroup()
                }) {
                Image(
                    painter = painterResource(id = R.drawable.ic_create_group_new),
                    contentDescription = "",
                    modifier = Modifier.testId("imageNewGroup").width(40.dp)
                )
                Text(
                    text = stringResource(id = R.string.create_new_group),
                    color = Color.Black,
                    style = AppTypography().subtitle1,
                    modifier = Modifier
                        .testId("textCreateGroup")
                        .padding(start = 16.dp)
                        .fillMaxWidth()
                        .wrapContentHeight()
                )
            }
            Text(
                text = stringResource(id = R.string.suggested),
                color = colorPrimary,
                style = AppTypography().body2,
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(start = 16.dp, top = 16.dp)
                    .testId("textRecent"),
            )
            // Branches are checked in order, so the spinner wins while loading even if an older
            // list is present, and the empty message shows only after loading ends with no
            // contacts.
            when {
                recentContactsState.value.loading -> Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center
                ) {
                    CircularProgressIndicator(
                        color = colorPrimaryVariant,
                        modifier = Modifier.padding(16.dp)
                    )
                }

                recentContactsState.value.recentContactList.isEmpty() -> Box(
                    modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = stringResource(id = R.string.no_suggestion_contact_found),
                        color = Color.Black,
                        style = AppTypography().body1,
                        modifier = Modifier
                            .testId("noHistory")
                    )
                }

                else -> LazyColumn(
                    modifier = Modifier
                        .fillMaxSize()
                        .testId("recyclerRecentContacts")
                ) {
                    // Each contact row gets a click callback that opens the chat for that contact
                    // and then closes this screen.
                    items(recentContactsState.value.recentContactList) { item ->
                        recentContactView(item) { contact ->
                            startChatActivity(
                                contact
                            )
                        }
                    }
                }
            }
        }
    }

    companion object {
        // The handler of the delayed dismiss in onCreateNewGroup, which DialogRunnable names.
        @JvmStatic
        fun `dismissFragment$lambda$5`(fragment: NewMessageFragment): Unit = with(fragment) {
            // Closes the fragment that was passed in, which is this screen after a group dialog
            // has been opened.
            dismiss()
        }
    }
}

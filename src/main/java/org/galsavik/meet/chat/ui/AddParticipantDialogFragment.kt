/*
 * Runs a dialog where the user picks contacts and then either creates a new group from them or
 * sets them as the members of an existing group. When the view is created, the participant view
 * model reads the fragment arguments. LiveData observers then feed recent contacts, search results
 * and loader flags into that view model's UI state, which the Compose screen collects and renders.
 * User actions from the screen go back through a listener object into the view models, and the
 * proceed action checks connectivity and branches on the state's isFromAdd flag. Group create and
 * update calls return LiveData whose results drive a saving loader, toasts, a dashboard refresh
 * flag and dismissal, and a newly created group is opened in chat through ChatParams.
 */
package org.galsavik.meet.chat.ui

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.compose.runtime.Composable
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.galsavik.meet.lite.R
import dagger.hilt.android.AndroidEntryPoint
import org.galsavik.meet.common.extensions.ResultErrorHandler
import javax.inject.Inject
import org.galsavik.meet.analytics.utils.DiagnosticsUtility
import org.galsavik.meet.chat.ChatParams
import org.galsavik.meet.chat.listener.AddParticipantDialogListener
import org.galsavik.meet.chat.screens.LaunchAddParticipantDialogScreen
import org.galsavik.meet.chat.util.ChatUtil
import org.galsavik.meet.chat.viewmodel.AddParticipantViewModel
import org.galsavik.meet.common.customview.CustomView
import org.galsavik.meet.common.extensions.Extensions
import org.galsavik.meet.common.extensions.ValidationExtensions
import org.galsavik.meet.common.extensions.isValidAndNotEmpty
import org.galsavik.meet.common.utilities.Log
import org.galsavik.meet.contacts.data.source.mapper.RecentCallHistoryMapper
import org.galsavik.meet.contacts.model.GroupListModel
import org.galsavik.meet.contacts.model.LocalSyncContacts
import org.galsavik.meet.contacts.ui.viewmodel.ContactsViewModel
import org.galsavik.meet.contacts.utils.ContactsUtility
import org.galsavik.meet.contacts.utils.UtilMethods
import org.galsavik.meet.dashboard.view.activity.repository.DashboardTabsRefreshStatus
import org.galsavik.meet.group.GroupViewModel
import org.galsavik.meet.group.data.source.remote.entity.BaseGroupResponse
import org.galsavik.meet.libraries.compose_core_ui.AppTheme
import org.galsavik.meet.libraries.compose_core_ui.compose.event.EventEffect
import org.galsavik.meet.libraries.compose_core_ui.compose.screen.ChipData
import org.galsavik.meet.network.data.Result
import org.galsavik.meet.network.models.ProfilePicMetaData
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager
import org.galsavik.meet.search.viewmodel.SearchViewModel

/**
 * Fragment for adding participants to a group.
 *
 * This fragment displays a searchable list of contacts and allows the user to select
 * participants to add to a new or existing group. It handles group creation, member
 * addition/updates, and provides a search interface for finding contacts.
 *
 * @see GroupViewModel for group creation/updates
 * @see SearchViewModel for contact searching
 * @see ContactsViewModel for recent contacts
 * @see AddParticipantViewModel for UI state management
 */
@AndroidEntryPoint
class AddParticipantDialogFragment : Hilt_AddParticipantDialogFragment() {
    /**
     * Each view model comes from viewModels(), so it is scoped to this fragment: it survives
     * configuration changes but is cleared with the fragment.
     */
    private val groupViewModel: GroupViewModel by viewModels()
    private val searchViewModel: SearchViewModel by viewModels()
    private val contactViewModel: ContactsViewModel by viewModels()
    private val addParticipantViewModel: AddParticipantViewModel by viewModels()

    /**
     * Injected by Hilt. It supplies the owner id for argument reading and the corporate-user flag
     * for search types, and it is passed to the contact cache loader and the recent-contact
     * mapper.
     */
    @Inject
    lateinit var sharedPreferencesManager: SharedPreferencesManager

    @Inject
    lateinit var diagnosticsRepository: DiagnosticsUtility

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireArguments throws if the fragment was created without an arguments bundle. This
        // runs before setUpObserver, so the state is initialised from the arguments before any
        // observer callback copies it.
        addParticipantViewModel.readArguments(
            args =  requireArguments(),
            currentUserId =  sharedPreferencesManager.getOwnerId,
            context = requireContext()
        )
        setUpObserver()
    }

    /**
     * Starts the contact loads and registers four LiveData observers bound to viewLifecycleOwner.
     * They stop delivering when the view is destroyed and are registered again if the view is
     * recreated.
     */
    private fun setUpObserver() {
        contactViewModel.getLocalCacheContactsList(sharedPreferencesManager = sharedPreferencesManager)
        // Requests the first 30 recent contacts, starting at offset 0.
        contactViewModel.getRecentContact(
            RECENT_CONTACT_OFFSET,
            limit = RECENT_CONTACT_LIMIT
        ).observe(viewLifecycleOwner) { result ->
            when (result) {
                is Result.Success -> {
                    addParticipantViewModel.updateLoading(false)
                    // The snapshot is read after the loading update so the copy starts from the
                    // latest state, and copy then replaces only suggestedParticipantList.
                    val state = addParticipantViewModel.addParticipantUiState.value
                    // A null response or null recentContacts collapses to an empty list.
                    val participantList = result.data
                        ?.recentContacts
                        ?.let { recentContactList ->
                            with(RecentCallHistoryMapper) {
                                // fromConferenceHistoryModelToLocalContact is an extension
                                // declared inside RecentCallHistoryMapper, so the with block is
                                // what brings it into scope.
                                recentContactList.fromConferenceHistoryModelToLocalContact(
                                sharedPreferencesManager
                            ) }
                        } ?: emptyList()

                    // An empty result leaves any suggestions already in the state untouched
                    // instead of clearing them.
                    if (participantList.isNotEmpty())
                        addParticipantViewModel.updateUiState(
                            state.copy(suggestedParticipantList = participantList.toMutableList())
                        )
                }

                is Result.Loading -> addParticipantViewModel.updateLoading(true)

                is Result.Failure -> {
                    addParticipantViewModel.updateLoading(false)
                    // Failures are only logged, so the user sees no toast for a failed
                    // recent-contacts load.
                    ResultErrorHandler.logFailure(result, TAG)
                }
            }
        }

        // A null value is ignored, and true or false maps straight onto the loading flag.
        searchViewModel.showLoader.observe(viewLifecycleOwner) { showLoader ->
            showLoader?.let { isShowing ->
                if (isShowing)
                    addParticipantViewModel.updateLoading(true)
                else addParticipantViewModel.updateLoading(false)
            }
        }

        // Handles local search results. Items that are not LocalSyncContacts are dropped and the
        // rest replace searchedParticipantList. If nothing matched but the typed text is a valid
        // phone number or email, a second lookup by that key starts, and its answer arrives on
        // contactSearchResponse.
        searchViewModel.searchResponse.observe(viewLifecycleOwner) { searchResult ->
            searchResult?.let { liveList ->
                val state = addParticipantViewModel.addParticipantUiState.value
                addParticipantViewModel.updateLoading(false)
                val contactList = liveList.filterIsInstance<LocalSyncContacts>()
                updateSearchResults(searchResult = contactList)
                if (contactList.isEmpty() &&
                    (ValidationExtensions.isValidPhoneNumber(state.searchText) ||
                        ValidationExtensions.isValidEmailId(state.searchText))
                ) {
                    // The key is lowercased, matching the lowercase key used for the first search.
                    searchViewModel.searchContactWithEmailOrPhoneNo(searchKey = state.searchText.lowercase())
                }
            }
        }

        // Results of the phone or email lookup replace the searched list in the same way as local
        // results, but they never trigger a further lookup.
        searchViewModel.contactSearchResponse.observe(viewLifecycleOwner) { searchResult ->
            searchResult?.let { liveList ->
                addParticipantViewModel.updateLoading(false)
                val contactList = liveList.filterIsInstance<LocalSyncContacts>()
                updateSearchResults(searchResult = contactList)
            }
        }
    }

    /**
     * Replaces rather than appends, so each response overwrites the previous results and an empty
     * list clears them.
     */
    private fun updateSearchResults(searchResult: List<LocalSyncContacts>) {
        val state = addParticipantViewModel.addParticipantUiState.value
        addParticipantViewModel.updateUiState(
            state.copy(
                searchedParticipantList = searchResult.toMutableList()
            )
        )
    }

    /**
     * Returns the comma-separated type list sent with every search; only corporate users also
     * search "users".
     */
    private fun getSearchTypes(): String {
        return if (sharedPreferencesManager.getIsCorporateUser) {
            "users,contacts,contacts_ex"
        } else {
            "contacts,contacts_ex"
        }
    }

    @Composable
    override fun ComposeContentView() {
        // collectAsStateWithLifecycle recomposes on each state emission and pauses collection
        // while the lifecycle is below STARTED.
        val state = addParticipantViewModel.addParticipantUiState.collectAsStateWithLifecycle().value
        AppTheme {
            // The listener holds no state of its own; each method forwards to a view model, so
            // selection and search text live in AddParticipantViewModel.
            LaunchAddParticipantDialogScreen(
                addParticipantUiDetailsState = state,
                onCancelClick = { dismiss() },
                interactionListener = object : AddParticipantDialogListener {
                    override fun onSelectParticipant(data: LocalSyncContacts, title: String) {
                        addParticipantViewModel.onSelectParticipant(data = data, title = title)
                    }

                    override fun isParticipantAlreadySelected(id: String): Boolean {
                        return addParticipantViewModel.isParticipantAlreadySelected(id)
                    }

                    // The text is trimmed before it is stored and searched, and the search key is
                    // also lowercased. For example, "  Ab " is stored as "Ab" and searched as
                    // "ab". Whitespace-only input updates the stored text but starts no search.
                    override fun onSearch(searchText: String) {
                        addParticipantViewModel.onSearch(searchText = searchText.trim())
                        if (searchText.trim().isNotEmpty()) {
                            searchViewModel.getSearchResult(
                                searchText.trim().lowercase(),
                                getSearchTypes()
                            )
                        }
                    }

                    override fun onButtonClicked() {
                        onProceedButtonClicked()
                    }

                    override fun onRemoveParticipant(participant: ChipData) {
                        addParticipantViewModel.onRemoveParticipant(chipData = participant)
                    }

                    override fun showSearchBar(isVisible: Boolean) {
                        addParticipantViewModel.switchToolBar(isVisible)
                    }
                },
            )
        }

        // EventEffect gets onMessageConsumed as its consume callback, so the message event is
        // handed back to the view model after the toast block runs.
        EventEffect(
            event = state.message,
            onConsumed = addParticipantViewModel::onMessageConsumed
        ) {
            messageAction()
        }
    }

    /**
     * The toast always shows the already-added text, whatever event triggered it.
     */
    private fun messageAction() {
        CustomView.ShowShortToast(context, getString(R.string.already_added))
    }

    /**
     * Handles the proceed button click, either creating a new group or updating an existing one.
     *
     * Validates network connectivity before proceeding with the operation.
     */
    fun onProceedButtonClicked() {
        val state = addParticipantViewModel.addParticipantUiState.value
        // Offline, it returns before either branch, so no request is sent and the dialog stays
        // open.
        if (!Extensions.isInternetAvailable(requireContext())) {
            CustomView.showNetworkErrorToast(requireContext())
            return
        }
        // isFromAdd chooses between updating the group in state.groupModel and creating a new
        // group. The analytics event is recorded as soon as the update request is started, not
        // when it succeeds.
        if (state.isFromAdd) {
            updateMembers(state.groupModel, getSelectedList())
            UtilMethods.trackSuccessContactGAEvents(
                diagnosticsRepository, "button_click", "contacts", "add_participants"
            )
        } else {
            createGroup(getSelectedList())
        }
    }

    /**
     * Creates a new group with the selected participants.
     *
     * @param memberList List of user IDs to include in the group
     */
    private fun createGroup(memberList: List<String>) {
        // An empty selection shows a "please add members" toast instead of calling the API.
        if (memberList.isNotEmpty()) {
            val state = addParticipantViewModel.addParticipantUiState.value
            // The group name is trimmed, and toSet().toList() drops duplicate ids while keeping
            // first-seen order; the third argument is sent as an empty string.
            val groupCreateLiveData = groupViewModel.createGroup(
                state.groupName.trim().toString(),
                memberList.toSet().toList(),
                ""
            )
            // Loading shows the saving loader, and both success and failure hide it again.
            groupCreateLiveData.observe(viewLifecycleOwner) { result ->
                when (result) {
                    is Result.Loading -> addParticipantViewModel.updateSavingLoader(true)

                    is Result.Success -> {
                        addParticipantViewModel.updateSavingLoader(false)
                        // Setting the shared refresh flag to true lets observers of
                        // groupListChangeMutableLiveData reload group lists; setting .value needs
                        // the main thread, where LiveData observers run.
                        DashboardTabsRefreshStatus.getInstance().groupListChangeMutableLiveData.value =
                            true
                        CustomView.showToastAtPosition(
                            LayoutInflater.from(requireContext()),
                            requireContext(),
                            getString(R.string.channel_created_successfully),
                            Gravity.BOTTOM,
                            false,
                            ContextCompat.getColor(requireContext(), R.color.positive_green)
                        )
                        // The chat screen for the new group opens only when the response carries
                        // data.
                        result.data?.let { data ->
                            onOpenChannel(data)
                            Handler(Looper.getMainLooper()).postDelayed({ `dismissFragment$lambda$0`(this) }, 500)
                        }
                        // dismissAllowingStateLoss closes the dialog even after the host has saved
                        // its state, where dismiss would throw.
                        dismissAllowingStateLoss()
                        ChatUtil.trackSuccessEvent(diagnosticsRepository, "create_group", "")
                    }

                    is Result.Failure -> {
                        addParticipantViewModel.updateSavingLoader(false)
                        // On failure the dialog stays open with the error toast, so the user can
                        // retry.
                        ResultErrorHandler.showFailureToast(result, CustomView, requireContext())
                    }
                }
            }
        } else CustomView.ShowToast(
            requireContext(),
            getString(R.string.please_add_members_first)
        )
    }

    /**
     * The selected ids are the keys of the view model's selectedParticipantList map, copied in
     * that map's iteration order.
     */
    private fun getSelectedList(): List<String> {
        val selectedParticipantList = ArrayList<String>()
        addParticipantViewModel.selectedParticipantList.keys.forEach {
            selectedParticipantList.add(it)
        }
        return selectedParticipantList
    }

    /**
     * Builds chat launch parameters from the create response. The owner goes first in both the id
     * list and the contact list, followed by every member.
     */
    private fun onOpenChannel(group: BaseGroupResponse) {
        Log.i(TAG, "onChannelCLik")
        val users = ArrayList<String>()
        val groupListModel = GroupListModel()
        val groupUsers = arrayListOf<LocalSyncContacts>()

        users.add(group.userId)
        groupUsers.add(
            LocalSyncContacts(
                id = group.userId,
                name = group.ownerName,
                lname = group.ownerLName,
                emailid = group.ownerEmailId,
                phoneNo = group.ownerPhoneNo
            )
        )

        // Ids are de-duplicated in users, but groupUsers gets one entry per member, so an owner
        // also listed as a member appears twice there.
        for (member in group.members) {
            if (!users.contains(member.userId)) {
                users.add(member.userId)
            }
            val phoneNo = member.phoneNo ?: ""
            // A member whose phone number is in the device contacts and who has no valid email
            // gets the device contact name; otherwise the server name is used. A null phone
            // becomes an empty string for the lookup.
            if (ContactsUtility.contactExists(activity, phoneNo) && !member.email.isValidAndNotEmpty()) {
                val contact = LocalSyncContacts(
                    member.userId,
                    ContactsUtility.getContactName(activity, member.phoneNo ?: ""),
                    member.lname ?: "",
                    null as ProfilePicMetaData?,
                    member.email ?: "",
                    member.phoneNo ?: ""
                )
                groupUsers.add(contact)
            } else {
                val contact = LocalSyncContacts(
                    member.userId,
                    member.name ?: "",
                    member.lname ?: "",
                    null as ProfilePicMetaData?,
                    member.email ?: "",
                    member.phoneNo ?: ""
                )
                groupUsers.add(contact)
            }
        }
        val fullGroupUsers = groupUsers.toMutableList()
        groupListModel.members = fullGroupUsers
        groupListModel.title = group.title
        groupListModel.userId = group.userId
        groupListModel.id = group.id
        groupListModel.meetingDate = group.title

        // context carries the group id, members carries the de-duplicated id list, and
        // groupUsersData carries the full contact list.
        val params = ChatParams.Params()
        params.ownerId = group.userId
        params.context = group.id
        params.name = group.title
        params.chatDescription = ""
        params.members = users
        params.groupModel = (groupListModel)
        params.groupUsersData = groupUsers
        // If the fragment is detached, activity is null and the chat screen is not opened.
        activity?.let {
            ChatParams.start(it, params)
        }
    }

    /**
     * Updates the members of an existing group.
     *
     * @param groupListModel The group to update
     * @param memberList List of user IDs to set as group members
     */
    private fun updateMembers(groupListModel: GroupListModel?, memberList: List<String>) {
        // With an empty selection or no group model, nothing happens, not even a toast.
        if (memberList.isNotEmpty() && groupListModel != null) {
            // memberList is sent as given, without the de-duplication applied on create.
            val groupUpdateLiveData = groupViewModel.updateGroup(
                groupListModel.id,
                groupListModel.title,
                "",
                memberList,
                ""
            )
            groupUpdateLiveData.observe(viewLifecycleOwner) { result ->
                when (result) {
                    is Result.Loading -> addParticipantViewModel.updateSavingLoader(true)
                    is Result.Success -> {
                        addParticipantViewModel.updateSavingLoader(false)
                        DashboardTabsRefreshStatus.getInstance().groupListChangeMutableLiveData.value =
                            true
                        CustomView.showToastAtPosition(
                            LayoutInflater.from(requireContext()),
                            requireContext(),
                            requireContext().getString(R.string.group_updated_success),
                            Gravity.BOTTOM,
                            false,
                            ContextCompat.getColor(requireContext(), R.color.positive_green)
                        )
                        // The dialog closes only on success; on failure it stays open.
                        dismiss()
                    }

                    is Result.Failure -> {
                        // Shows the server's error text with the negative colour, then hides the
                        // saving loader.
                        CustomView.showToastAtPosition(
                            LayoutInflater.from(requireContext()),
                            requireContext(),
                            result.networkError.errorMessage,
                            Gravity.BOTTOM,
                            false,
                            ContextCompat.getColor(requireContext(), R.color.negative_toast_color)
                        )
                        addParticipantViewModel.updateSavingLoader(false)
                    }
                }
            }
        }
    }

    companion object {
        const val TAG = "AddParticipantDialogFragment"
        const val GROUP_MODEL = "GROUP_MODEL"
        const val IS_FOR_ADD = "IS_FOR_ADD"
        const val ALREADY_IN_GROUP = "ALREADY_IN_GROUP"
        const val GROUP_NAME = "GROUP_NAME"
        /**
         * Offset and limit for the recent-contacts request in setUpObserver.
         */
        const val RECENT_CONTACT_OFFSET = 0
        const val RECENT_CONTACT_LIMIT = 30
        const val MINIMUM_PARTICIPANT_FOR_GROUP = 2

        // The handler of the delayed dismiss in createGroup, which DialogRunnable names.
        @JvmStatic
        fun `dismissFragment$lambda$0`(fragment: AddParticipantDialogFragment): Unit = with(fragment) {
            dismiss()
        }
    }
}

/*
 * Backs the participant-invite screen by keeping a map of selected participants next to the chip
 * list and the favourite, recent and search result lists held in a StateFlow UI state. initialize
 * must run first, because the limit checks, the restricted-meeting rule and the co-host filtering
 * all read the stored arguments. Each selection path turns a Contact, GroupListModel or UserInfo
 * into a map key. It then blocks duplicates and over-limit additions with one-shot toast messages.
 * setRecentCalls reads the favourites already in the UI state, so setFavouritesList has to run
 * before it for favourites to be left out of the recent list.
 */
package org.galsavik.meet.planmeeting.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.util.TreeSet
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import org.galsavik.meet.common.extensions.isValidAndNotEmpty
import org.galsavik.meet.common.extensions.launchOnIO
import org.galsavik.meet.common.utilities.HelperUtility
import org.galsavik.meet.contacts.model.GroupListModel
import org.galsavik.meet.contacts.model.LocalSyncContacts
import org.galsavik.meet.contactsutil.ContactsWrapper
import org.galsavik.meet.dashboard.view.activity.model.GetAllFavouritesModelResponse
import org.galsavik.meet.libraries.compose_core_ui.compose.event.consumed
import org.galsavik.meet.libraries.compose_core_ui.compose.event.triggered
import org.galsavik.meet.libraries.compose_core_ui.compose.screen.ChipData
import org.galsavik.meet.network.data.Result
import org.galsavik.meet.network.models.UserInfo
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager
import org.galsavik.meet.planmeeting.data.repository.PlanMeetingRepository
import org.galsavik.meet.planmeeting.ui.helper.toContact
import org.galsavik.meet.planmeeting.ui.model.MeetingInviteParticipant
import org.galsavik.meet.planmeeting.ui.model.MeetingInviteParticipantArgs
import org.galsavik.meet.search.models.Contact
import org.galsavik.meet.search.models.LocalSearchModel

class MeetingInviteParticipantViewModel @Inject constructor(
    private val repository: PlanMeetingRepository,
    val preferencesManager: SharedPreferencesManager,
    val contactsWrapper: ContactsWrapper
) : ViewModel() {

    /**
     * Stays null until initialize runs, and every check compares it with true so a null counts as
     * false.
     */
    private var arguments: MeetingInviteParticipantArgs? = null
    /**
     * Set from each search result: true when every item was a GroupListModel. For example, three
     * groups give true and two groups plus one contact give false. An empty list also gives true,
     * because 0 equals 0.
     */
    var isSearchContactWithEmailOrPhoneNo: Boolean = false
        private set(value) {
            arguments?.isAddCoHost
            field = value
        }
    private val _uiState =
        MutableStateFlow(value = MeetingInviteParticipantUiState())
    val uiState: StateFlow<MeetingInviteParticipantUiState> = _uiState.asStateFlow()
    /**
     * Keys are userId, or phone then email when userId is empty, and values are the selected
     * objects. Insertion order is kept, and the size feeds the co-host, host and
     * restricted-meeting checks.
     */
    val selectedParticipantList = LinkedHashMap<String, Any>()

    /**
     * The id and user id fall back to each other, so id "" with userId "u1" gives "u1" for both. A
     * null email or phone becomes "".
     */
    private fun createContactInstance(refer: LocalSyncContacts, category: String): Contact {
        return Contact(
            _name = refer.name,
            _lName = refer.lname,
            _email = refer.emailid ?: "",
            _phoneNo = refer.phoneNo ?: "",
            _tenantId = refer.tenantId,
            _id = refer.id.ifEmpty { refer.userId },
            _userId = refer.userId.ifEmpty { refer.id },
            _type = category,
            profileImage = refer.imageMeta
        )
    }

    /**
     * Applies only when adding co-hosts, not hosts, and blocks once the map already holds
     * cohostLimit entries. With a limit of 5 and 5 selected, a sixth is refused.
     */
    private fun isCoHostLimitExceed() =
        arguments?.isAddCoHost == true && arguments?.isAddHost == false && selectedParticipantList.size >= preferencesManager.cohostLimit

    /**
     * In host mode the cap is a fixed 20 entries, counted the same way as the co-host limit.
     */
    private fun isHostLimitExceed() =
        arguments?.isAddCoHost == true && arguments?.isAddHost == true && selectedParticipantList.size >= 20

    /**
     * Removes the entry from both the map and the chip list so the two stay matched. The chip list
     * is changed in place and the same instance is passed back to copy.
     */
    private fun removeParticipant(chipData: ChipData) {
        selectedParticipantList.remove(chipData.key)
        _uiState.update { uiState ->
            uiState.copy(addedContacts = uiState.addedContacts.apply {
                remove(chipData)
            })
        }
    }

    private fun showToastMessage(errorMessage: MeetingInviteParticipantErrorMessage) {
        _uiState.update { uiState ->
            uiState.copy(message = triggered(content = errorMessage))
        }
    }

    /**
     * Builds the key the same way onSelectParticipant does. The owner is refused by userId, and
     * anything whose key is already in the map is refused too.
     */
    fun contactCanBeAdded(contact: Contact) =
        (contact.userId.ifEmpty { contact.phoneNo.ifEmpty { contact.email } }
            .let { id ->
                (contact.userId != preferencesManager.getOwnerId && !selectedParticipantList.containsKey(id))
            })

    fun hideProgressDialog() {
        _uiState.update { uiState ->
            uiState.copy(isLoading = false)
        }
    }

    /**
     * Resets the UI state, but the map is only added to here; it is cleared only when the argument
     * list is empty, and left as it is when arguments is null.
     */
    fun initialize(arguments: MeetingInviteParticipantArgs?, selectedChipList: MutableList<ChipData>) {
        _uiState.value = MeetingInviteParticipantUiState()
        this.arguments = arguments
        if (arguments != null) {
            if (arguments.selectedContactList.isNotEmpty()) {
                selectedParticipantList.putAll(arguments.selectedContactList)
                // Loops over a copy made by toMap so that removing declined users from
                // selectedContactList during the loop does not change the collection being looped
                // over.
                arguments.selectedContactList.toMap().forEach {
                    // The owner's chip is dropped from the shown chips, while the owner's map
                    // entry stays.
                    if (it.key == preferencesManager.getOwnerId) {
                        val removeIndex = selectedChipList.indexOfFirst { chip ->
                            chip.key == it.key
                        }
                        selectedChipList.removeAt(removeIndex)
                    }
                    if (arguments.declinedUserIdList.contains(it.key)) {
                        val removeIndex = selectedChipList.indexOfFirst { chip ->
                            chip.key == it.key
                        }
                        selectedChipList.removeAt(removeIndex)
                        arguments.selectedContactList.remove(it.key)
                    }
                }
                // Replaces the chips with the trimmed list, so the owner and declined users are
                // not shown.
                _uiState.update { uiState ->
                    uiState.copy(addedContacts = uiState.addedContacts.apply {
                        this.clear()
                        this.addAll(selectedChipList)
                    })
                }
            } else {
                selectedParticipantList.clear()
            }
        }
    }

    /**
     * Runs the request on the IO dispatcher. A Success whose data is null leaves the state
     * untouched, including isLoading.
     */
    fun observeScheduleOnBehalfInfoResponse() {
        viewModelScope.launchOnIO {
            val response = repository.scheduleOnBehalfInfo()
            when (response) {
                is Result.Failure -> {
                    _uiState.update {
                        it.copy(isLoading = false, errorMessage = response.networkError.errorMessage)
                    }
                }

                is Result.Loading -> {
                    _uiState.update { it.copy(isLoading = true) }
                }

                is Result.Success -> {
                    response.data?.let { scheduleOnBehalfInfo ->
                        _uiState.update {
                            it.copy(
                                isLoading = false,
                                scheduleOnBehalf = scheduleOnBehalfInfo.scheduleOnBehalf
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Marks the one-shot message as handled so it is not shown again when the state is collected
     * again.
     */
    fun onMessageConsumed() {
        _uiState.update { it.copy(message = consumed()) }
    }

    /**
     * In a restricted meeting a removal is allowed only while more than two participants are
     * selected. With 3 selected the chip is removed, and with 2 a toast is shown instead.
     */
    fun onRemoveParticipant(chipData: ChipData) {
        if (arguments?.isRestrictedMeeting == true) {
            if (selectedParticipantList.size > 2) {
                removeParticipant(chipData)
            } else {
                showToastMessage(MeetingInviteParticipantErrorMessage.RestrictedMeetingMessage)
            }
        } else {
            removeParticipant(chipData)
        }
    }

    fun onSearch(searchText: String) {
        _uiState.update { it.copy(searchText = searchText) }
    }

    /**
     * Empties the existing search lists in place rather than creating new ones.
     */
    fun onSearchClear() {
        _uiState.update { uiState ->
            uiState.copy(
                searchParticipants = uiState.searchParticipants.apply {
                    this.contacts.clear()
                    this.groups.clear()
                }
            )
        }
    }

    /**
     * data must be a UserInfo. Picking the current host again does nothing, and selectedHostList
     * is replaced by a one-entry map. This method does not remove earlier entries from the map or
     * the chips.
     */
    fun onSelectHost(data: Any, title: String) {
        val contact = (data as UserInfo).toContact()
        if (uiState.value.selectedHostList.containsKey(contact.userId)) return
        selectedParticipantList[contact.userId] = contact
        _uiState.update { uiState ->
            uiState.copy(addedContacts = uiState.addedContacts.apply {
                this.add(
                    ChipData(
                        contact.userId,
                        chipText = title
                    )
                )
            },
                selectedHostList = linkedMapOf(
                    Pair(contact.userId, contact)
                ), isTickVisible = true, selectedOnBehalfHostId = contact._id, selectedHostUserId = contact.userId
            )
        }
    }

    /**
     * The limits are checked before the key is worked out, so an over-limit attempt shows a toast
     * even for a participant who is already added.
     */
    fun onSelectParticipant(data: Any, title: String) {
        when {
            isCoHostLimitExceed() -> showToastMessage(
                MeetingInviteParticipantErrorMessage.ShowCoHostLimitMessage(
                    coHostLimit = preferencesManager.cohostLimit
                )
            )

            isHostLimitExceed() -> showToastMessage(
                MeetingInviteParticipantErrorMessage.ShowHostLimitMessage(
                    hostLimit = 20
                )
            )

            else -> {
                // Key resolution: a Contact with an empty userId and phone but email "a@b" gets
                // the key "a@b". A GroupListModel with an empty userId, or any other type, makes
                // the method return without any change or message.
                val id = when (data) {
                    is Contact -> data.userId
                    is GroupListModel -> data.userId
                    else -> ""
                }.ifEmpty {
                    (data as? Contact)?.let { it.phoneNo.ifEmpty { it.email } } ?: return
                }

                if (selectedParticipantList.containsKey(id)) {
                    showToastMessage(
                        MeetingInviteParticipantErrorMessage.ShowAlreadyAddedParticipantMessage(
                            isAddCoHost = arguments?.isAddCoHost ?: false,
                            isAddHost = arguments?.isAddHost ?: false
                        )
                    )
                } else {
                    selectedParticipantList[id] = data
                    _uiState.update { uiState ->
                        uiState.copy(
                            addedContacts = uiState.addedContacts.apply {
                                add(
                                    ChipData(
                                        key = id,
                                        chipText = title
                                    )
                                )
                            }
                        ).run {
                            // After an addition the search text and results are reset, but only if
                            // a search was active.
                            if (uiState.searchText.isNotBlank()) {
                                copy(
                                    searchText = "",
                                    searchParticipants = MeetingInviteParticipant()
                                )
                            } else {
                                this
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * When there are no favourite contacts nothing is updated, including the groups. The TreeSet
     * orders and removes duplicates using Contact's own comparison.
     */
    fun setFavouritesList(response: GetAllFavouritesModelResponse) {
        if (response.contacts.isNotEmpty()) {
            val favContacts = response.contacts
                .filter { !selectedParticipantList.keys.contains(it.userId) } // Exclude already selected participants
                .map {
                    createContactInstance(it, "").apply {
                        isActivated = it.isRegistered
                    }
                }
                .filterNot { HelperUtility.isSelfContact(it, preferencesManager) } // Remove self-contact
                .toCollection(TreeSet()) // Use TreeSet for automatic sorting and uniqueness

            val participants = MeetingInviteParticipant().apply {
                contacts.clear()
                contacts.addAll(favContacts) // Add sorted unique contacts
                // If it's not a co-host scenario, add all groups
                if (arguments?.isAddCoHost != true) {
                    groups.clear()
                    groups.addAll(response.groups)
                }
            }

            // Update the UI state with the favourite participants
            _uiState.update { it.copy(favouriteParticipants = participants) }
        }
    }

    /**
     * Merges contacts from the locally cached search JSON and from contacts, in that order, into
     * one insertion-ordered set. Entries already selected or already listed as favourites are
     * skipped in both sources.
     */
    fun setRecentCalls(contacts: List<LocalSyncContacts>, groups: List<GroupListModel>) {
        val uniqueRecentContacts = mutableSetOf<Contact>() // Using Set to ensure uniqueness
        val localSearches = ArrayList<LocalSyncContacts>()
        val favouriteParticipants = uiState.value.favouriteParticipants

        // The cached search is parsed only when the stored string passes isValidAndNotEmpty, and
        // cached entries without localSyncContacts are skipped.
        if (preferencesManager.getLocalCachedSearch.isValidAndNotEmpty()) {
            (Gson().fromJson<List<LocalSearchModel>>(
                preferencesManager.getLocalCachedSearch, object : TypeToken<List<LocalSearchModel>>() {}
                    .type
            ) as MutableList<LocalSearchModel>)
                .forEach { localSearch ->
                    localSearch.localSyncContacts?.let { localSyncContacts ->
                        val contact = createContactInstance(localSyncContacts, "").apply {
                            isActivated = localSyncContacts.isRegistered
                        }
                        if (!selectedParticipantList.keys.contains(localSyncContacts.userId) &&
                            !favouriteParticipants.contacts.contains(contact)
                        ) {
                            uniqueRecentContacts.add(contact)
                        }
                    }
                }
        }
        // Only this second source is also filtered for the user's own contact, via
        // HelperUtility.isSelfContact.
        uniqueRecentContacts.addAll(
            contacts
                .filterNot { selectedParticipantList.keys.contains(it.userId) }
                .map { sparkSearch ->
                    createContactInstance(sparkSearch, "").apply { isActivated = sparkSearch.isRegistered }
                }
                .filterNot {
                    HelperUtility.isSelfContact(
                        contact = it,
                        sharedPreferencesManager = preferencesManager
                    ) || favouriteParticipants.contacts.contains(it)
                }
        )

        val participants = MeetingInviteParticipant().apply {
            this.contacts.clear()
            this.contacts.addAll(uniqueRecentContacts)
        }
        // Groups are offered only outside co-host mode, minus those already in the favourites.
        val recentGroups = ArrayList<GroupListModel>().apply {
            if (arguments?.isAddCoHost != true) {
                groups.filterNot {
                    favouriteParticipants.groups.contains(it)
                }.forEach { add(it) } // Groups not already in favourites, unless adding co-hosts
            }
        }
        participants.groups.clear()
        participants.groups.addAll(recentGroups)
        _uiState.update { it.copy(recentCallParticipants = participants) }
    }

    /**
     * Splits the mixed result list by type. Items that are neither LocalSyncContacts nor
     * GroupListModel are dropped, and contacts are created with the "corporate" category.
     */
    fun setSearchParticipantResult(list: List<Any>) {
        val searchResults = ArrayList<LocalSyncContacts>()
        list.forEach {
            if (it is LocalSyncContacts) {
                searchResults.add(it)
            }
        }
        val recentCallers = searchResults.map { createContactInstance(it, "corporate") }
        val groupResults = ArrayList<GroupListModel>().apply {
            list.forEach {
                if (it is GroupListModel) {
                    add(it)
                }
            }
        }
        isSearchContactWithEmailOrPhoneNo = groupResults.size == list.size
        // Refills the existing search lists in place, so the previous results are fully replaced.
        _uiState.update { it.copy(searchParticipants = it.searchParticipants.apply {
            contacts.clear()
            contacts.addAll(recentCallers)
            groups.clear()
            groups.addAll(groupResults)
        }) }
    }

    /**
     * Only sets the loading flag; hideProgressDialog and the response handlers clear it.
     */
    fun showProgressDialog() {
        _uiState.update { it.copy(isLoading = true) }
    }
}

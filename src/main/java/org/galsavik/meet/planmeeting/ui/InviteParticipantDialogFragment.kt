/*
 * Shows a full-screen dialog where the user picks meeting invitees or co-hosts from live search
 * results, favourites and recent calls, and shows each pick as a removable chip. onViewCreated
 * builds the three list adapters, then reads the preselected participants and flags from the
 * arguments, then wires the debounced search box, the click handlers and the LiveData observers.
 * The adapters report taps through the ContactSelection callbacks, which merge the pick into
 * selectedContactList and add a chip. selectedKeyNameMap maps each key to its chip title so that a
 * closed chip can be traced back to its entry. The Done item validates the map and hands it to
 * onInviteChildDismiss, while back and navigation restore the selection from the
 * oldselectedContactList snapshot.
 */
package org.galsavik.meet.planmeeting.ui

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.widget.ProgressBar
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import databinding.InviteParticipantDialogBinding
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.galsavik.meet.lite.R
import dagger.hilt.android.AndroidEntryPoint
import org.galsavik.meet.common.extensions.ResultErrorHandler
import kotlinx.coroutines.launch
import org.galsavik.meet.common.customview.CustomView
import org.galsavik.meet.common.extensions.Extensions
import org.galsavik.meet.common.extensions.ValidationExtensions.isDigitWithPrefixPlus
import org.galsavik.meet.common.extensions.ValidationExtensions.isValidEmailId
import org.galsavik.meet.common.extensions.isValidPhoneNumber
import org.galsavik.meet.common.extensions.setOnSingleClickListener
import org.galsavik.meet.common.utilities.HelperUtility
import org.galsavik.meet.common.utilities.HelperUtility.isSelfContact
import org.galsavik.meet.contacts.model.GroupListModel
import org.galsavik.meet.contacts.model.LocalSyncContacts
import org.galsavik.meet.contacts.model.RecentCallHistoryInfo
import org.galsavik.meet.contacts.ui.viewmodel.RecentCallHistoryViewModel
import org.galsavik.meet.contacts.utils.CallType
import org.galsavik.meet.contacts.utils.ContactsUtility.contactExists
import org.galsavik.meet.contacts.utils.ContactsUtility.getContactName
import org.galsavik.meet.contactsutil.ContactsWrapper
import org.galsavik.meet.dashboard.view.activity.adapter.InviteParticipantAdapter
import org.galsavik.meet.dashboard.view.activity.presenter.intractor.ContactSelection
import org.galsavik.meet.favourites.FavouritesViewModel
import org.galsavik.meet.libraries.logs.Logger
import org.galsavik.meet.network.data.Result
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager
import org.galsavik.meet.planmeeting.util.DebouncingQueryTextListener
import org.galsavik.meet.planmeeting.util.InviteListType
import org.galsavik.meet.planmeeting.util.MeetingHelper
import org.galsavik.meet.planmeeting.util.ValidParticipantHelper
import org.galsavik.meet.planmeeting.widget.NameInitialDrawable
import org.galsavik.meet.schedule.model.Participants
import org.galsavik.meet.search.models.Contact
import org.galsavik.meet.search.viewmodel.SearchViewModel
import java.util.Locale
import java.util.TreeSet
import javax.inject.Inject

/**
 * Takes its result callback as a constructor argument and implements ContactSelection, so each of
 * its three adapters reports selections back to this fragment.
 */
@AndroidEntryPoint
class InviteParticipantDialogFragment(private val onInviteChildDismiss: OnInviteChildDismiss) :
    Hilt_InviteParticipantDialogFragment<InviteParticipantDialogBinding>(),
    ContactSelection {
    /**
     * The three view models are scoped to this fragment by viewModels, so their data lasts only as
     * long as the dialog does.
     */
    private val searchViewModel by viewModels<SearchViewModel>()
    private val favouritesViewModel by viewModels<FavouritesViewModel>()
    private val recentCallHistoryViewModel by viewModels<RecentCallHistoryViewModel>()
    /**
     * Contacts from the latest search response, converted from LocalSyncContacts in
     * mapListForAdapter.
     */
    private var contactArrayList: List<Contact> = ArrayList()
    /**
     * Groups from the latest search response; the cohost check in the search observers also
     * compares against its size.
     */
    private var groupSearchResultList: List<GroupListModel> = ArrayList()
    /**
     * Favourite contacts already shown; handleRecentResponse leaves these out of the recent list.
     */
    private val favList: MutableList<Contact> = mutableListOf()
    /**
     * Favourite groups, filled only outside co-host mode; recent groups found here are left out.
     */
    private val favGroupList: MutableList<GroupListModel> = mutableListOf()
    private val recentList: MutableList<Contact> = mutableListOf()
    internal var listConferenceHistory: ArrayList<RecentCallHistoryInfo> =
        ArrayList<RecentCallHistoryInfo>()
    /**
     * The adapters are nullable because initView creates them only while an activity is attached.
     */
    private var inviteParticipantAdapter: InviteParticipantAdapter? = null
    private var inviteFavouriteListAdapter: InviteParticipantAdapter? = null
    private var inviteRecentListAdapter: InviteParticipantAdapter? = null
    /**
     * The current selection, keyed by id, with values of type Contact, GroupListModel or
     * Participants; insertion order decides chip order.
     */
    private var selectedContactList: LinkedHashMap<String, Any> = LinkedHashMap()
    /**
     * Snapshot of the selection taken in readBundle; Done only acts when the selection differs
     * from it, and cancel or back restores it.
     */
    private var oldselectedContactList: LinkedHashMap<String, Any> = LinkedHashMap()
    /**
     * Set to the selection size after each successful add.
     */
    private var listCount = 0
    /**
     * When true, a chip can only be closed while more than two entries are selected.
     */
    private var isRestrictedMeeting = false
    /**
     * Switches the result callback, hides groups from the lists and turns on the co-host limit.
     */
    private var isAddCohost = false
    /**
     * The trimmed text of the latest debounced query; the invite-random row builds its contact
     * from it.
     */
    private var searchQuery = ""
    private var allowParticipantsOnlyFromMyOrganisation = false
    /**
     * Maps each selection key to the title shown on its chip, so removeSelectedUser can go from a
     * chip title back to a key.
     */
    private val selectedKeyNameMap = HashMap<String, Any>()

    @Inject
    lateinit var contactsWrapper: ContactsWrapper

    @Inject
    lateinit var sharedPreferencesManager: SharedPreferencesManager

    /**
     * Looks up each required child view by id. missingId is updated before every lookup, so if one
     * is absent the run block exits early and the exception names that id.
     */
    override fun provideBinding(inflater: LayoutInflater): InviteParticipantDialogBinding {
        val view = inflater.inflate(R.layout.dialog_invite_participant, null, false)
        // Id of the view currently looked up, reported if it is missing
        var missingId = R.id.appBarLayout
        run {
            if (ViewBindings.findChildViewById<AppBarLayout>(view, R.id.appBarLayout) == null) return@run
            missingId = R.id.chipGroup
            val chipGroup = ViewBindings.findChildViewById<ChipGroup>(view, R.id.chipGroup) ?: return@run
            missingId = R.id.divider
            val divider = ViewBindings.findChildViewById<View>(view, R.id.divider) ?: return@run
            missingId = R.id.divider_below_random_participant
            val dividerBelowRandomParticipant =
                ViewBindings.findChildViewById<View>(view, R.id.divider_below_random_participant) ?: return@run
            missingId = R.id.inputSearch
            val inputSearch = ViewBindings.findChildViewById<SearchView>(view, R.id.inputSearch) ?: return@run
            missingId = R.id.invite_random
            val inviteRandom = ViewBindings.findChildViewById<TextView>(view, R.id.invite_random) ?: return@run
            missingId = R.id.listFavourite
            val listFavourite =
                ViewBindings.findChildViewById<RecyclerView>(view, R.id.listFavourite) ?: return@run
            missingId = R.id.listInvite
            val listInvite = ViewBindings.findChildViewById<RecyclerView>(view, R.id.listInvite) ?: return@run
            missingId = R.id.listRecent
            val listRecent = ViewBindings.findChildViewById<RecyclerView>(view, R.id.listRecent) ?: return@run
            missingId = R.id.nestedSuggestion
            val nestedSuggestion =
                ViewBindings.findChildViewById<NestedScrollView>(view, R.id.nestedSuggestion) ?: return@run
            missingId = R.id.scrollView
            val scrollView = ViewBindings.findChildViewById<ScrollView>(view, R.id.scrollView) ?: return@run
            missingId = R.id.searchInProgress
            val searchInProgress =
                ViewBindings.findChildViewById<ProgressBar>(view, R.id.searchInProgress) ?: return@run
            missingId = R.id.toolbar
            val toolbar = ViewBindings.findChildViewById<MaterialToolbar>(view, R.id.toolbar) ?: return@run
            // Reached only when every view was found; the root of the layout must be a
            // ConstraintLayout or the cast fails.
            return InviteParticipantDialogBinding(
                view as ConstraintLayout,
                chipGroup,
                divider,
                dividerBelowRandomParticipant,
                inputSearch,
                inviteRandom,
                listFavourite,
                listInvite,
                listRecent,
                nestedSuggestion,
                scrollView,
                searchInProgress,
                toolbar
            )
        }
        throw NullPointerException(
            "Missing required view with ID: ".plus(view.resources.getResourceName(missingId))
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate because a DialogFragment's style must be chosen before its dialog is
        // created.
        setStyle(STYLE_NORMAL, R.style.Theme_App_NewUi);
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView must run before readBundle: it disables Done, and readBundle re-enables it and
        // fills the adapter selection when arguments carry a preselection. Reversing them would
        // leave Done disabled and the adapter state unset.
        initView()
        readBundle()
        queryListener()
        setUpClicks()
        setUpObserver()
    }

    fun showLoader() {
        Extensions.visible(binding.searchInProgress)
    }

    fun hideLoader() {
        Extensions.gone(binding.searchInProgress)
    }

    /**
     * Labels longer than 11 characters are cut, e.g. "abcdefghijklmno" (15) becomes "abcdefghijk"
     * formatted through chip_ellipsize. The initials icon still uses the full value.
     */
    private fun addChip(value: String, type: InviteListType) {
        val chipFinalValue = if (value.length > 11) {
            getString(R.string.chip_ellipsize, value.substring(0, 11))
        } else value

        val chip = Chip(requireContext())
        chip.text = chipFinalValue

        chip.chipIcon = NameInitialDrawable(
            HelperUtility.contactNameInitials(value, requireActivity()), requireContext()
        )
        // Closing uses the full value and the source list type, so removal finds the right key and
        // clears the tick in the matching adapter. When removal is not allowed the chip stays and
        // a message is shown.
        chip.setOnCloseIconClickListener {
            if (canRemoveParticipant()) {
                binding.chipGroup.removeView(chip)
                removeSelectedUser(value, type)
            } else
                CustomView.showMessage(
                    requireContext(),
                    getString(R.string.invite_participants)
                ).show()
        }
        binding.chipGroup.addView(chip)
        Extensions.visible(binding.chipGroup)
        // The scroll is delayed by 200 ms so the new chip is laid out before the view scrolls to
        // the bottom.
        binding.scrollView.postDelayed(Runnable { scrollChipsToBottom() }, 200)
    }

    private fun scrollChipsToBottom() {
        binding.scrollView.fullScroll(View.FOCUS_DOWN)
    }

    private fun enableSubmitButton() {
        // Assumes the Done action is the first item of the toolbar menu.
        binding.toolbar.menu.getItem(0).isEnabled = true
        Extensions.visible(binding.divider)
    }

    /**
     * Each adapter is given its own InviteListType, so selection callbacks can tell which list a
     * tap came from and undo it there.
     */
    private fun initView() {
        binding.inputSearch.requestFocus()
        disableSubmitButton()
        inviteParticipantAdapter =
            activity?.let {
                InviteParticipantAdapter(it, this, InviteListType.SEARCH, sharedPreferencesManager)
            }
        binding.listInvite.adapter = inviteParticipantAdapter
        inviteParticipantAdapter?.isFavourite = false

        inviteFavouriteListAdapter =
            activity?.let {
                InviteParticipantAdapter(
                    it,
                    this,
                    InviteListType.FAVOURITE,
                    sharedPreferencesManager
                )
            }
        binding.listFavourite.adapter = inviteFavouriteListAdapter

        inviteRecentListAdapter =
            activity?.let {
                InviteParticipantAdapter(it, this, InviteListType.RECENT, sharedPreferencesManager)
            }
        binding.listRecent.adapter = inviteRecentListAdapter
        inviteRecentListAdapter?.isFavourite = false
    }

    private fun setUpClicks() {
        // Navigation restores the snapshot before dismissing, so picks made in this session are
        // dropped.
        binding.toolbar.setNavigationOnClickListener {
            Extensions.hideKeyboard(this)
            clearSelectedContacts()
            this.dismiss()
        }
        // Returning true consumes the close event, so SearchView's default clearing and collapsing
        // do not happen and only the keyboard is hidden.
        binding.inputSearch.setOnCloseListener {
            Extensions.hideKeyboard(requireActivity())
            true
        }

        binding.toolbar.setOnMenuItemClickListener {
            // Map equality compares entries, so Done does nothing unless the selection changed
            // since readBundle; the handler always returns true.
            if (it.itemId == R.id.menuItemDone && oldselectedContactList != selectedContactList) {
                // The same map object is passed on, not a copy.
                val selectedlist: LinkedHashMap<String, Any> = selectedContactList
                if (ValidParticipantHelper.checkInvitedParticipantValid(
                        requireContext(),
                        sharedPreferencesManager,
                        allowParticipantsOnlyFromMyOrganisation,
                        selectedlist
                    )
                ) {
                    sendSelectedContactBack(selectedlist)
                    Extensions.hideKeyboard(requireActivity())
                    this.dialog?.dismiss()
                }
            }
            true
        }

        // Inviting the raw query builds a Contact that uses the query as name, email, phone, id
        // and user id, so the query is also its selection key. The co-host limit is checked first,
        // and a repeated query only shows the already-added toast.
        binding.inviteRandom.setOnSingleClickListener {
            if (isCohostLimitExceed()) showCohostLimitToast()
            else {
                val siteData = Contact(
                    searchQuery, null, searchQuery, searchQuery,
                    _tenantId = null,
                    _id = searchQuery,
                    _userId = searchQuery
                )
                if (!selectedContactList.containsKey(searchQuery))
                    selectedAnyListChange(linkedMapOf(searchQuery to siteData))
                else
                    CustomView.ShowShortToast(
                        requireActivity(),
                        MeetingHelper.getAlreadyAddedMessage(requireContext(), isAddCohost)
                    )
            }
        }
    }

    /**
     * Looks up the key through the chip title. ValidParticipantHelper.getKey's result is nullable
     * here, hence orEmpty when clearing the adapter tick.
     */
    private fun removeSelectedUser(value: String, type: InviteListType) {
        if (selectedKeyNameMap.containsValue(value)) {
            val key = ValidParticipantHelper.getKey(selectedKeyNameMap, value)
            if (selectedContactList.containsKey(key)) {
                selectedContactList.remove(key)
                when (type) {
                    InviteListType.SEARCH -> inviteParticipantAdapter?.removeFromSelection(key.orEmpty())
                    InviteListType.FAVOURITE -> inviteFavouriteListAdapter?.removeFromSelection(key.orEmpty())
                    InviteListType.RECENT -> inviteRecentListAdapter?.removeFromSelection(key.orEmpty())
                }
                // The chip group is hidden once the last selection is removed.
                if (selectedContactList.size == 0) {
                    Extensions.gone(
                        binding.chipGroup
                    )
                }
            }
        }
    }

    private fun disableSubmitButton() {
        binding.toolbar.menu.getItem(0).isEnabled = false
        Extensions.gone(binding.divider)
    }

    /**
     * The listener is tied to the activity lifecycle and called with debounced query text. Each
     * call hides the invite-random row first; it comes back only when a search finds nothing.
     */
    private fun queryListener() {
        binding.inputSearch.setOnQueryTextListener(
            DebouncingQueryTextListener(
                requireActivity().lifecycle
            ) { query ->
                searchQuery = query.toString().trim()
                Extensions.gone(binding.inviteRandom)
                Extensions.gone(binding.dividerBelowRandomParticipant)
                // The emptiness check uses the untrimmed text, so a query of only spaces still
                // searches, with the empty string.
                if (query.isNullOrEmpty()) {
                    Extensions.gone(binding.listInvite)
                    Extensions.visible(binding.nestedSuggestion)
                } else {
                    Extensions.visible(binding.listInvite)
                    Extensions.gone(binding.nestedSuggestion)
                    // A non-empty query swaps the suggestion panel (favourites and recent) for the
                    // search list.
                    getSearchResults(query.toString().trim())
                }

            }
        )
    }

    private fun getSearchResults(query: String) {
        Logger.debug(TAG, "Query: $query")
        // Locale.ROOT keeps the lowercase form the same whatever the device language is.
        searchViewModel.getSearchResult(query.lowercase(Locale.ROOT), "", true)
    }

    /**
     * Splits a mixed response by type; elements that are neither LocalSyncContacts nor
     * GroupListModel are dropped. id and userId fill in for each other, e.g. id "" and userId "u1"
     * give _id "u1" and _userId "u1".
     */
    private fun mapListForAdapter(list: List<Any>) {
        contactArrayList = list.filterIsInstance<LocalSyncContacts>()
            .map { contact ->
                Contact(
                    contact.name,
                    contact.lname,
                    contact.emailid ?: "",
                    contact.phoneNo ?: "",
                    _tenantId = contact.tenantId,
                    _id = contact.id.ifEmpty { contact.userId },
                    _userId = contact.userId.ifEmpty { contact.id },
                    false,
                    "corporate",
                    profileImage = contact.imageMeta
                )
            }.toList()
        groupSearchResultList = list.filterIsInstance<GroupListModel>().toList()
        updateSearchResults()
    }

    private fun setUpObserver() {
        // All observers use viewLifecycleOwner, so they stop when the dialog's view is destroyed.
        searchViewModel.showLoader.observe(viewLifecycleOwner, Observer {
            it?.let {
                if (it) showLoader() else hideLoader()
            }
        })

        searchViewModel.searchResponse.observe(viewLifecycleOwner, Observer { list ->
            if (list != null) {
                hideLoader()
                // mapListForAdapter must run before the check below because it refreshes
                // groupSearchResultList.
                mapListForAdapter(list)
                // Falls back when nothing matched, or in co-host mode when every result is a
                // group, since groups are hidden there. E.g. co-host mode with 3 results, all
                // groups: 3 == 3, so the fallback runs.
                if ((list.isEmpty()) || (isAddCohost && list.size == groupSearchResultList.size)) {
                    // A query that is neither a phone number nor an email goes straight to the
                    // invite row. Otherwise a second lookup by email or phone is tried, and its
                    // result arrives in contactSearchResponse.
                    if (!searchQuery.isValidPhoneNumber() && !isValidEmailId(searchQuery)) {
                        showInviteView()
                    } else {
                        searchViewModel.searchContactWithEmailOrPhoneNo(
                            searchKey = searchQuery.lowercase(Locale.ROOT)
                        )
                    }
                }
            }
        })

        searchViewModel.contactSearchResponse.observe(viewLifecycleOwner, Observer { list ->
            if (list != null) {
                hideLoader()
                mapListForAdapter(list)
                // Same check as above but without another lookup: an empty second search shows the
                // invite row.
                if ((list.isEmpty()) || (isAddCohost && list.size == groupSearchResultList.size)) {
                    showInviteView()
                }
            }
        })

        // Asks for recent calls of both call types, passed as their lowercased names joined by a
        // comma.
        recentCallHistoryViewModel.getRecentCalls(
            "${
                CallType.ONE_TO_ONE_CALL.toString().lowercase(Locale.ROOT)
            },${
                CallType.GROUP_CALL.toString().lowercase(Locale.ROOT)
            }"
        ).observe(viewLifecycleOwner, Observer { result ->
            when (result) {
                is Result.Success -> {
                    hideLoader()
                    // The history is processed in a coroutine on the fragment's lifecycleScope,
                    // not the view's.
                    lifecycleScope.launch {
                        this@InviteParticipantDialogFragment.handleConferenceHistory(result)
                    }
                }

                is Result.Loading -> showLoader()
                is Result.Failure -> {
                    hideLoader()
                    ResultErrorHandler.handleFailure(
                        result,
                        TAG
                    )
                }
            }
        })

        // Favourites show no loader while loading, and failures are only passed to the error
        // handler.
        favouritesViewModel.getFavourites().observe(viewLifecycleOwner, Observer { result ->
            when (result) {
                is Result.Success -> result.data?.let {
                    handleFavouritesResponse(
                        it.contacts,
                        it.groups
                    )
                }

                is Result.Loading -> Unit
                is Result.Failure -> ResultErrorHandler.handleFailure(
                    result,
                    TAG
                )
            }
        })
    }

    /**
     * Shows the invite row for the current query. HelperUtility.isValidQuery decides whether it is
     * enabled and black with the query in its text, or disabled and greyed with a hint.
     */
    private fun showInviteView() {
        val data = Contact(
            searchQuery, null, searchQuery, searchQuery,
            _tenantId = null,
            _id = searchQuery,
            _userId = searchQuery
        )
        Extensions.visible(binding.inviteRandom)
        Extensions.visible(binding.dividerBelowRandomParticipant)
        val isValidQuery = HelperUtility.isValidQuery(searchQuery, data, sharedPreferencesManager)
        if (isValidQuery) {
            binding.inviteRandom.isClickable = true
            binding.inviteRandom.isEnabled = true
            binding.inviteRandom.setTextColor(
                ContextCompat.getColor(
                    requireContext(), R.color.black
                )
            )
            binding.inviteRandom.text = requireActivity().resources.getString(
                R.string.invite_random_participant, searchQuery
            )
        } else {
            binding.inviteRandom.isClickable = false
            binding.inviteRandom.isEnabled = false
            binding.inviteRandom.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.empty_result_for_invitation
                )
            )
            // The hint depends on the query's form: a plus-prefixed digit string gets the mobile
            // number message, anything else gets the email message.
            if (isDigitWithPrefixPlus(searchQuery)) {
                binding.inviteRandom.text = getString(R.string.valid_mobile_number)
            } else {
                binding.inviteRandom.text = getString(R.string.email_valid)
            }
        }
    }

    /**
     * Contacts are always set, but groups only outside co-host mode; the whole list is refreshed
     * and scrolled back to the top.
     */
    private fun updateSearchResults() {
        hideLoader()
        Extensions.visible(binding.listInvite)
        inviteParticipantAdapter?.setContactListData(contactArrayList)
        if (!isAddCohost) {
            inviteParticipantAdapter?.setGroupListData(groupSearchResultList)
        }
        inviteParticipantAdapter?.notifyDataSetChanged()
        binding.listInvite.smoothScrollToPosition(0)
    }

    /**
     * Called by the adapters when an item is picked. If the key chosen by
     * ValidParticipantHelper.getLastKey is already selected, a toast is shown and the tick is
     * cleared in the adapter the pick came from, then the method returns without adding a chip.
     */
    override fun selectedAnyListChange(list: LinkedHashMap<String, Any>, type: InviteListType) {
        if (selectedContactList.containsKey(ValidParticipantHelper.getLastKey(list))) {
            CustomView.ShowShortToast(
                requireContext(), MeetingHelper.getAlreadyAddedMessage(requireContext(), isAddCohost)
            )
            when (type) {
                InviteListType.SEARCH -> inviteParticipantAdapter?.removeFromSelection(
                    ValidParticipantHelper.getLastKey(list)
                )
                InviteListType.FAVOURITE -> inviteFavouriteListAdapter?.removeFromSelection(
                    ValidParticipantHelper.getLastKey(list)
                )
                InviteListType.RECENT -> inviteRecentListAdapter?.removeFromSelection(
                    ValidParticipantHelper.getLastKey(list)
                )
            }
            return
        }

        // Any new pick enables Done, even when the result matches the snapshot again.
        enableSubmitButton()
        if (!selectedContactList.entries.containsAll(list.entries)) {
            selectedContactList.putAll(list)
        } else
            selectedContactList = list

        // The chip is built from the entry chosen by ValidParticipantHelper, and its key is
        // recorded against the chip title.
        var siteData = ValidParticipantHelper.getLastValue(list)

        getDataForChip(ValidParticipantHelper.getLastKey(list), siteData, type)
        listCount = selectedContactList.size
        // The search text is cleared without submitting.
        binding.inputSearch.setQuery("", false)

    }

    /**
     * Restores the map in place rather than replacing it, so any code holding this same map object
     * sees the restored selection.
     */
    fun clearSelectedContacts() {
        selectedContactList.clear()
        selectedContactList.putAll(oldselectedContactList)
    }

    /**
     * Co-host mode and invite mode report through different callbacks on onInviteChildDismiss.
     */
    private fun sendSelectedContactBack(selectedList: LinkedHashMap<String, Any>) {
        if (isAddCohost) {
            onInviteChildDismiss.getAddedCohostDetails(selectedList)
        } else {
            onInviteChildDismiss.getInviteContactDetails(selectedList)
        }
    }

    /**
     * The chip title comes from the device contact name when a device contact with that phone
     * number exists, and otherwise from the stored first and last names. Null data, or a type not
     * listed, gives an empty title.
     */
    private fun getDataForChip(key: String?, data: Any?, type: InviteListType) {
        var title = ""
        data?.let {
            when (it) {
                is Contact -> title = if (contactExists(requireActivity(), it.phoneNo))
                    getContactName(requireActivity(), it.phoneNo)
                else
                    HelperUtility.getFullNameOfLocalSyncContact(it.name, it.lName, requireActivity())

                is GroupListModel -> title = it.title
                is Participants -> {
                    title = if (contactExists(requireActivity(), it.phoneNo))
                        getContactName(requireActivity(), it.phoneNo)
                    else HelperUtility.getFullNameOfLocalSyncContact(it.name, it.lname, requireActivity())
                }
            }

        }
        addChip(title, type)
        key?.let { selectedKeyNameMap[it] = title }
    }

    /**
     * Outside co-host mode this is always false. With a limit of 3, three selections already give
     * true and block a fourth.
     */
    override fun isCohostLimitExceed(): Boolean {
        if (isAddCohost && selectedContactList.size >= sharedPreferencesManager.cohostLimit)
            return true
        return false
    }

    /**
     * In a restricted meeting with 2 selected, 2 > 2 is false and removal is blocked; with 3 it is
     * allowed.
     */
    private fun canRemoveParticipant(): Boolean {
        return !isRestrictedMeeting || selectedContactList.size > 2
    }

    /**
     * Does nothing when both lists are empty, so the favourites adapter keeps its previous data.
     * Contacts whose userId is already selected, and the user's own contact, are skipped.
     */
    private fun handleFavouritesResponse(
        contacts: List<LocalSyncContacts>?,
        groups: List<GroupListModel>
    ) {
        try {
            if (!contacts.isNullOrEmpty() || groups.isNotEmpty()) {
                val contactArrList: MutableList<Contact> = mutableListOf()
                // The TreeSet sorts and removes duplicates by Contact's natural ordering. Any
                // exception here, or below, is logged instead of thrown.
                val hashSet = TreeSet <Contact>()
                contacts.orEmpty().forEach {
                    if (!selectedContactList.containsKey(it.userId)) {
                        val contact = Contact(
                            it.name, it.lname, it.emailid ?: "", it.phoneNo ?: "",
                            it.tenantId,
                            it.id.ifEmpty { it.userId },
                            it.userId,
                            it.isRegistered,
                            "",
                            it.imageMeta
                        )
                        if (!isSelfContact(contact, sharedPreferencesManager)) hashSet.add(contact)
                    }
                }
                contactArrList.addAll(hashSet)
                favList.clear()
                favList.addAll(contactArrList)
                // Groups are stored and shown only outside co-host mode.
                if (!isAddCohost) {
                    favGroupList.clear()
                    favGroupList.addAll(groups)
                }
                inviteFavouriteListAdapter?.setContactListData(favList)
                if (!isAddCohost) {
                    inviteFavouriteListAdapter?.setGroupListData(favGroupList)
                }
                inviteFavouriteListAdapter?.notifyDataSetChanged()
            }
        } catch (exp: Exception) {
            Logger.error(TAG, "Failed to handle favourites response!", exp)
        }
    }

    /**
     * Builds the recent list the same way as favourites, also leaving out any contact or group
     * already in the favourite lists. This exclusion only covers favourites that have already
     * arrived.
     */
    internal fun handleRecentResponse(
        contacts: List<LocalSyncContacts>?,
        groups: List<GroupListModel>
    ) {
        try {
            if (!contacts.isNullOrEmpty() || groups.isNotEmpty()) {
                val hashSet = TreeSet<Contact>()
                contacts.orEmpty().forEach {
                    if (!selectedContactList.containsKey(it.userId)) {
                        val contact = Contact(
                            it.name, it.lname, it.emailid ?: "", it.phoneNo ?: "",
                            it.tenantId,
                            it.id.ifEmpty { it.userId },
                            it.userId,
                            it.isRegistered,
                            "",
                            it.imageMeta
                        )
                        // Favourites are already listed, so they are left out of the recent list
                        if (!isSelfContact(contact, sharedPreferencesManager) && !favList.contains(contact)) {
                            hashSet.add(contact)
                        }
                    }
                }
                recentList.clear()
                recentList.addAll(hashSet)
                inviteRecentListAdapter?.setContactListData(recentList)
                val recentGroups: MutableList<GroupListModel> = ArrayList()
                // In co-host mode favGroupList stays empty, so no group is excluded, but the
                // groups are not shown.
                groups.forEach {
                    if (!favGroupList.contains(it)) recentGroups.add(it)
                }
                if (!isAddCohost) {
                    inviteRecentListAdapter?.setGroupListData(recentGroups)
                }
                inviteRecentListAdapter?.notifyDataSetChanged()
            }
        } catch (exp: Exception) {
            Logger.error(TAG, "Failed to handle favourites response!", exp)
        }
    }

    /**
     * Reads the preselection only when it is a LinkedHashMap. The organisation and
     * restricted-meeting flags are read only in that case too; otherwise they keep their false
     * defaults.
     */
    private fun readBundle() {
        arguments?.let {
            isAddCohost = it.getBoolean(IS_ADD_CO_HOST)
            if (it.getSerializable(selectedList) != null) {
                if (it.getSerializable(selectedList) == null || it.getSerializable(selectedList) is LinkedHashMap<*, *>) {
                    selectedContactList =
                        it.getSerializable(selectedList) as LinkedHashMap<String, Any>

                    val declinedParticipants: ArrayList<String>? =
                        it.getStringArrayList(EXTRA_DECLINED_LIST)
                    if (selectedContactList.isNotEmpty()) {
                        enableSubmitButton()
                        // An explicit iterator is used so declined participants can be dropped
                        // while looping over the map without a ConcurrentModificationException.
                        val iterator: MutableIterator<MutableMap.MutableEntry<String, Any>> =
                            selectedContactList.entries.iterator()
                        while (iterator.hasNext()) {
                            val entry: MutableMap.MutableEntry<String, Any> = iterator.next()
                            val key = entry.key
                            val siteData: Any = entry.value
                            // The owner's own entry stays in the map but gets no chip, so it
                            // cannot be closed.
                            if (key != sharedPreferencesManager.getOwnerId) {
                                if (declinedParticipants != null) {
                                    if (!declinedParticipants.contains(key)) {
                                        getDataForChip(key, siteData, InviteListType.SEARCH)
                                    } else {
                                        iterator.remove()
                                    }
                                } else {
                                    getDataForChip(key, siteData, InviteListType.SEARCH)
                                }
                            }
                        }
                        // The snapshot is taken after declined entries are removed, so Done
                        // compares against the trimmed preselection. The adapter receives a copy,
                        // not the map itself.
                        oldselectedContactList.putAll(selectedContactList)
                        inviteParticipantAdapter?.selectedList = LinkedHashMap(selectedContactList)
                        inviteRecentListAdapter?.isAddCohost = isAddCohost
                    }
                    allowParticipantsOnlyFromMyOrganisation =
                        it.getBoolean(EXTRA_ALLOW_ONLY_MY_ORG_PARTICIPANTS)
                    isRestrictedMeeting = it.getBoolean(EXTRA_IS_RESTRICTED_MEETING)
                }
            }
        }
    }

    override fun showCohostLimitToast() {
        CustomView.ShowShortToast(
            requireContext(),
            getString(
                R.string.cohost_added_failure_des,
                (sharedPreferencesManager.cohostLimit).toString()
            )
        )
    }

    override fun onResume() {
        super.onResume()
        view?.isFocusableInTouchMode = true
        view?.requestFocus()
        // Back restores the snapshot. Returning false lets the dialog still handle the key, and
        // since both the down and up events arrive here, the restore can run twice without harm.
        view?.setOnKeyListener { v, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK)
                clearSelectedContacts()
            false
        }
    }

    /**
     * Argument keys that readBundle reads, plus the log tag.
     */
    companion object {
        const val EXTRA_DECLINED_LIST = "EXTRA_DECLINED_LIST"
        const val EXTRA_ALLOW_ONLY_MY_ORG_PARTICIPANTS = "EXTRA_ALLOW_ONLY_MY_ORG_PARTICIPANTS"
        const val EXTRA_IS_RESTRICTED_MEETING = "EXTRA_IS_RESTRICTED_MEETING"
        const val TAG = "InviteParticipantDialogFragment"
        const val IS_ADD_CO_HOST = "IS_ADD_CO_HOST"
        const val selectedList = "selectedList"
    }
}

/*
 * Lets the user pick people from a search or from their favourites, pick a video conference room,
 * or enter a VTC address, and then calls them into the running meeting. When the view is created
 * it takes a one-time snapshot of the participants, connects three lists and the search box, and
 * feeds each query and its results through the shown handlers. Picks build up in selectedContacts,
 * selectedVc and the VTC fields until startConference gathers them. startConference fills the
 * shared VideoCallAdapter.mUserIdList, starts the call, records the invitees in the
 * activity-scoped InviteParticipantViewModel and closes the dialog.
 */
package org.galsavik.meet.conference.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding2.BaseSearchBinding
import com.galsavik.meet.lite.R
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import java.util.Timer
import javax.inject.Inject
import org.galsavik.meet.analytics.utils.DiagnosticsUtility
import org.galsavik.meet.common.extensions.removeWithCondition
import org.galsavik.meet.common.utilities.VideoCallAdapter
import org.galsavik.meet.conference.model.CallUser
import org.galsavik.meet.conference.model.JioParticipant
import org.galsavik.meet.conference.persenter.intractor.ItemSelectedCallBacks
import org.galsavik.meet.conference.view.activity.JioConferenceActivity
import org.galsavik.meet.conference.view.adapter.FavouriteListAdapter
import org.galsavik.meet.conference.view.adapter.SearchListAdapter
import org.galsavik.meet.conference.view.adapter.SearchVcListAdapter
import org.galsavik.meet.conference.view.utils.ParticipantPanelAnalytics
import org.galsavik.meet.conference.view.viewmodel.ParticipantsViewModel
import org.galsavik.meet.contacts.model.LocalSyncContacts
import org.galsavik.meet.contacts.model.VideoConferenceRoomModel
import org.galsavik.meet.contacts.ui.fragment.DialOutVCRoomDialogFragment
import org.galsavik.meet.dashboard.view.activity.model.GetAllFavouritesModelResponse
import org.galsavik.meet.favourites.FavouritesViewModel
import org.galsavik.meet.network.data.Result
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager
import org.galsavik.meet.participants.InviteParticipantViewModel
import org.galsavik.meet.planmeeting.ui.helper.toContact
import org.galsavik.meet.search.models.Contact
import org.galsavik.meet.search.viewmodel.SearchViewModel
import org.galsavik.meet.socket.persenter.intractor.WebSocketManager
import org.galsavik.meet.socket.socket.SocketApiAdapter
import org.json.JSONArray

/**
 * Invite during the call: search people, VC rooms or an interoperable VTC address and call them
 * into the running meeting. Results leave out whoever is already in the call.
 */
@AndroidEntryPoint
class ContactInviteDialogFragment : Hilt_ContactInviteDialogFragment<BaseSearchBinding>(),
    ItemSelectedCallBacks, SearchListAdapter.ISearchItemClicked {

    @Inject lateinit var sharedPreferencesManager: SharedPreferencesManager
    @Inject lateinit var diagnosticsRepository: DiagnosticsUtility
    @Inject lateinit var socketApiAdapter: SocketApiAdapter
    @Inject lateinit var participantPanelAnalytics: ParticipantPanelAnalytics
    @Inject lateinit var webSocketManager: WebSocketManager

    private val searchViewModel: SearchViewModel by viewModels()
    private val favouritesViewModel: FavouritesViewModel by viewModels()
    private val participantsViewModel: ParticipantsViewModel by activityViewModels()
    private val inviteParticipantViewModel: InviteParticipantViewModel by activityViewModels()

    /**
     * Handed to SearchListAdapter when the view is created; reassigning this var later does not
     * change the list object that the adapter already holds.
     */
    var mSearchList: ArrayList<Contact> = arrayListOf()
    val mSearchContacts: ArrayList<Contact> = arrayListOf()
    val mVCList: ArrayList<VideoConferenceRoomModel> = arrayListOf()
    /**
     * A LinkedHashSet drops a repeated pick by Contact equality and keeps pick order, and that
     * order becomes the order of contacts sent to the call.
     */
    private val selectedContacts = LinkedHashSet<Contact>()
    /**
     * Holds only one room; a tap on a room sets it and starts the call at once.
     */
    private var selectedVc: VideoConferenceRoomModel? = null
    var participantsList: List<JioParticipant> = emptyList()
    var searchContactsAdapter: SearchListAdapter? = null
    var mSearchVCAdapter: SearchVcListAdapter? = null
    /**
     * Cancelled and cleared when the view is destroyed, which discards any task still scheduled on
     * it.
     */
    var timer: Timer? = null
    /**
     * Used only together with isVtcCalling: a VTC room is added only when the flag is true and
     * this address is non-empty.
     */
    var confAddress: String? = null
    var isVtcCalling = false

    override fun provideBinding(inflater: LayoutInflater): BaseSearchBinding =
        DataBindingUtil.inflate(inflater, R.layout.dialog_contact_invite, null, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Taken once, so people who join after the dialog opens are neither filtered out of
        // favourites nor passed to the invite. It is set before the favourites observer is
        // registered, so that filter always has it.
        participantsList = participantsViewModel.participantListLiveData.value.orEmpty()
        searchContactsAdapter = SearchListAdapter(
            requireActivity() as AppCompatActivity, mSearchList, this, this, true, sharedPreferencesManager
        )
        val favouriteListAdapter = FavouriteListAdapter(requireContext(), this, sharedPreferencesManager)
        // A room tap calls that room together with any contacts already selected.
        mSearchVCAdapter = SearchVcListAdapter { vc ->
            selectedVc = vc
            startConference()
        }
        with(binding) {
            recyclerSearch.layoutManager = LinearLayoutManager(requireContext())
            recyclerSearch.adapter = searchContactsAdapter
            recyclerVc.layoutManager = LinearLayoutManager(requireContext())
            recyclerVc.adapter = mSearchVCAdapter
            recyclerFavourite.layoutManager = LinearLayoutManager(requireContext())
            recyclerFavourite.adapter = favouriteListAdapter
            searchInput.addTextChangedListener(ContactSearchTextWatcher(this, this@ContactInviteDialogFragment))
            imageClearSearch.setOnClickListener { searchInput.setText("") }
            buttonBack.setOnClickListener { DismissFragmentAction(this@ContactInviteDialogFragment).invoke() }
            cardAddInteroperable.setOnClickListener { showAddInteroperableVtc() }
            cardDialOutVcRoom.setOnClickListener { showDialOutVcRoom() }
        }
        // filterIsInstance drops items that are not Contact; a null list reaches the observer as
        // null.
        searchViewModel.contactSearchResponse.observe(viewLifecycleOwner) { list ->
            SearchResultsObserver(this).invoke(list?.filterIsInstance<Contact>())
        }
        // The user's favourites, less whoever is already in the call.
        favouritesViewModel.refreshFavourites().observe(viewLifecycleOwner, ContactInviteObserver { result ->
            val favourites = (result as? Result.Success<GetAllFavouritesModelResponse>)?.data?.contacts?.map { it.toContact() }?.toMutableList()
                ?: return@ContactInviteObserver
            // Reached only when the result is a Success with contacts; any other result leaves the
            // favourites list as it was. For each participant, the favourites matched by
            // FavouritesContactFilter are removed.
            participantsList.forEach { favourites.removeWithCondition(FavouritesContactFilter(it)) }
            favouriteListAdapter.submitList(favourites)
        })
    }

    override fun onDestroyView() {
        timer?.cancel()
        timer = null
        super.onDestroyView()
    }

    /** Runs the search the text watcher settled on. */
    fun onUserEnteredSearchedQuery(query: String) {
        // An empty query is ignored, so clearing the box runs no search. The isAdded check stops a
        // late watcher callback from touching viewLifecycleOwner after the fragment has left. Each
        // query observes its own returned LiveData.
        if (query.isEmpty() || !isAdded) return
        searchViewModel.getGlobalSearchResultV1(query, SEARCH_TYPE).observe(viewLifecycleOwner) {
            it?.let { result -> SearchResultHandler(this).invoke(result) }
        }
    }

    /** No one found by name: look the text up as an email or phone number. */
    fun searchWithEmailPhone() {
        val query = binding.searchInput.text.toString().trim()
        if (query.isNotEmpty()) {
            // Locale.ROOT makes lowercasing the same on every device locale, so an address typed
            // with capitals matches in the same way everywhere.
            searchViewModel.searchContactWithEmailOrPhoneNo(searchKey = query.lowercase(Locale.ROOT))
        }
    }

    fun showEmptyView() {
        binding.textNoResult.visibility = View.VISIBLE
        binding.textNoResult.text = getString(R.string.no_result_search, binding.searchInput.text.toString())
    }

    private fun showAddInteroperableVtc() {
        val dialog = AddInteroperableVTCDialogFragment()
        // The listener receives this fragment, so an address entered there can come back to the
        // VTC fields.
        dialog.setData(VtcAddListener(this))
        dialog.show(parentFragmentManager, AddInteroperableVTCDialogFragment::class.java.simpleName)
    }

    private fun showDialOutVcRoom() {
        val dialog = DialOutVCRoomDialogFragment()
        dialog.isFromContactInvite = true
        // Gives the dial-out dialog the current room id, so the room it connects is tied to this
        // meeting.
        dialog.invitedRoomId = sharedPreferencesManager.getRoomId
        dialog.onDialOutConnected = DialOutDismissAction(dialog, this)
        dialog.show(parentFragmentManager, DialOutVCRoomDialogFragment.TAG)
    }

    /**
     * Calls the chosen people, room or VTC address into the running meeting over the socket, and
     * lists them as being called in the participants panel.
     */
    fun startConference() {
        val contacts = selectedContacts.map { it.toLocalSyncContact() }
        val rooms = ArrayList<VideoConferenceRoomModel>()
        selectedVc?.let { rooms.add(it) }
        // For example, with isVtcCalling true and confAddress "x", one room is added whose name
        // and ipaddress are both "x" and whose type is VTC_TYPE.
        if (isVtcCalling && !confAddress.isNullOrEmpty()) {
            rooms.add(VideoConferenceRoomModel().apply {
                name = confAddress.orEmpty()
                ipaddress = confAddress.orEmpty()
                type = VTC_TYPE
            })
        }
        // With nothing chosen it returns without calling anyone, and the dialog stays open.
        if (contacts.isEmpty() && rooms.isEmpty()) return
        // A non-empty list makes VideoCallAdapter send the call over the socket into this meeting.
        VideoCallAdapter.mUserIdList.clear()
        VideoCallAdapter.mUserIdList.addAll(contacts.map { it.userId })
        if (VideoCallAdapter.mUserIdList.isEmpty()) VideoCallAdapter.mUserIdList.add(sharedPreferencesManager.getOwnerId.orEmpty())
        // If the host is not JioConferenceActivity, params is null: the meeting id comes from
        // preferences, the room pin is empty and video counts as enabled.
        val params = (activity as? JioConferenceActivity)?.conferenceParams
        VideoCallAdapter(requireActivity() as AppCompatActivity, requireContext(), sharedPreferencesManager, socketApiAdapter)
            .startCorporateVideoCall(
                rooms, contacts, params?.meetingId ?: sharedPreferencesManager.getMeetingId, params?.meetingPin,
                params?.roomPin.orEmpty(), params?.isVideoEnabled ?: true, params?.profilePicMetaData
            )
        val users = contacts.map { CallUser(it.name, it.userId, true) }
        // Each userId maps to a one-element JSONArray of itself; contacts that share a userId
        // collapse to one entry.
        val mappings = contacts.associate { it.userId to JSONArray().put(it.userId) }
        inviteParticipantViewModel.inviteParticipants(participantsList, users, mappings)
        participantPanelAnalytics.trackGAEvents("Invite participants")
        dismiss()
    }

    /**
     * userId falls back to _id when _userId is null or empty; for example _userId null and _id "a"
     * give userId "a".
     */
    private fun Contact.toLocalSyncContact() = LocalSyncContacts(
        id = _id,
        userId = _userId.orEmpty().ifEmpty { _id },
        name = _name,
        lname = _lName,
        phoneNo = _phoneNo,
        emailid = _email,
        tenantId = _tenantId.orEmpty(),
    )

    override fun onItemClicked(contact: Contact) {
        // The toggle's result is not used here; a click just flips selection.
        onItemSelected(contact)
    }

    /**
     * Toggles membership and returns true when the contact is now selected, using Contact equality
     * and hashing.
     */
    override fun onItemSelected(contact: Contact): Boolean {
        val selected = if (selectedContacts.contains(contact)) {
            selectedContacts.remove(contact)
            false
        } else {
            selectedContacts.add(contact)
            true
        }
        return selected
    }

    override fun presentInSelection(contact: Contact): Boolean = selectedContacts.contains(contact)

    override fun onInviteClicked(contact: Contact) {
        // Adding a contact that is already picked changes nothing; the call then includes every
        // picked contact and any chosen room or VTC address.
        selectedContacts.add(contact)
        startConference()
    }

    companion object {
        const val TAG = "ContactInviteDialogFragment"
        /**
         * Comma-separated kinds passed to the global search, which is why rooms can come back
         * beside people.
         */
        private const val SEARCH_TYPE = "users,contacts,vcs"
        private const val VTC_TYPE = "h323"
    }
}

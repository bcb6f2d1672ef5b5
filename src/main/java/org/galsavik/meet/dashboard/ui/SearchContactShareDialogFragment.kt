package org.galsavik.meet.dashboard.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.galsavik.meet.lite.R
import dagger.hilt.android.AndroidEntryPoint
import app.databinding2.GlobalSearchDialogBinding
import org.galsavik.meet.common.extensions.ResultErrorHandler
import javax.inject.Inject
import org.galsavik.meet.analytics.utils.DiagnosticsUtility
import org.galsavik.meet.chat.ChatParams
import org.galsavik.meet.common.customview.CustomView
import org.galsavik.meet.common.extensions.ValidationExtensions
import org.galsavik.meet.common.extensions.dismissWithDelay
import org.galsavik.meet.common.extensions.gone
import org.galsavik.meet.common.extensions.isValidAndNotEmpty
import org.galsavik.meet.common.extensions.setVisibility
import org.galsavik.meet.common.extensions.visible
import org.galsavik.meet.common.util.JioSnackBar
import org.galsavik.meet.common.util.afterTextChangedDebounce
import org.galsavik.meet.common.utilities.HelperUtility
import org.galsavik.meet.conference.util.ConnectivityManager
import org.galsavik.meet.contacts.data.source.mapper.RecentCallHistoryMapper
import org.galsavik.meet.contacts.model.GroupListModel
import org.galsavik.meet.contacts.model.LocalSyncContacts
import org.galsavik.meet.contacts.ui.viewmodel.ContactsViewModel
import org.galsavik.meet.contacts.utils.ContactsUtility
import org.galsavik.meet.dashboard.ui.adapter.SearchContactShareAdapter
import org.galsavik.meet.dashboard.ui.adapter.SuggestionContactShareAdapter
import org.galsavik.meet.libraries.logs.Logger
import org.galsavik.meet.network.data.Result
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager
import org.galsavik.meet.search.viewmodel.SearchViewModel

/**
 * A full-screen dialog fragment that allows users to search for contacts, groups and users
 * to share content with.
 *
 * This fragment:
 * - Provides a search interface to find contacts and groups to share content with.
 * - Displays search results in a RecyclerView.
 * - Handles the sharing of selected content to the chosen contact or group.
 */
@AndroidEntryPoint
class SearchContactShareDialogFragment
    : Hilt_SearchContactShareDialogFragment<GlobalSearchDialogBinding>() {

    // Adapter to manage and display search results in the RecyclerView.
    @Inject lateinit var searchContactShareAdapter: SearchContactShareAdapter

    @Inject lateinit var suggestionContactShareAdapter: SuggestionContactShareAdapter

    // Connectivity manager to monitor network availability.
    @Inject lateinit var connectivityManager: ConnectivityManager

    @Inject lateinit var sharedPreferencesManager: SharedPreferencesManager

    // MIME type of the content to be shared.
    private var mimeType: String? = null

    @Inject
    lateinit var jioSnackBar: JioSnackBar

    // URI or path of the content to be shared.
    private var sharedContent: String? = null

    @Inject lateinit var diagnosticsRepository: DiagnosticsUtility

    private lateinit var concatAdapter: ConcatAdapter

    private var linearLayoutManager: LinearLayoutManager? = null

    private var searchQuery: String = ""

    private val searchViewModel by viewModels<SearchViewModel>()

    private val contactsViewModel by viewModels<ContactsViewModel>()

    /**
     * Adds the given adapter to the ConcatAdapter if it is not already present.
     * @param adapter The adapter to add.
     */
    private fun addAdapter(adapter: RecyclerView.Adapter<RecyclerView.ViewHolder>) {
        // Until setUpAdapter has built concatAdapter this does nothing. The contains check keeps
        // the same adapter from appearing twice in the list.
        if (::concatAdapter.isInitialized) {
            if (!concatAdapter.adapters.contains(adapter)) {
                concatAdapter.addAdapter(adapter)
            }
        }
    }

    /**
     * Removes the given adapter from the ConcatAdapter if it is present.
     * @param adapter The adapter to remove.
     */
    private fun removeAdapter(adapter: RecyclerView.Adapter<RecyclerView.ViewHolder>) {
        // Like addAdapter, this does nothing before setUpAdapter runs, and it only removes an
        // adapter that is present.
        if (::concatAdapter.isInitialized) {
            if (concatAdapter.adapters.contains(adapter)) {
                concatAdapter.removeAdapter(adapter)
            }
        }
    }

    /**
     * Checks and retrieves a valid user ID from the provided `LocalSyncContacts` instance.
     * If the ID of the model does not start with the prefix `"c-"` and is not empty,
     * this ID is returned. Otherwise, the `userId` of the model is returned.
     *
     * @param model The `LocalSyncContacts` instance containing user information.
     * @return The valid user ID as a string, or `null` if the input model is `null`.
     */
    private fun checkForValidUserId(model: LocalSyncContacts?): String? {
        // An empty id or one starting with "c-" falls back to userId. For example, id "c-12"
        // returns userId, while id "u9" returns "u9". A null model returns null, so
        // startChatActivity then adds no contact id to members.
        return model?.let {
            if (it.id.isNotEmpty() && !it.id.startsWith("c-")) {
                it.id
            } else {
                it.userId
            }
        }
    }

    /**
     * Checks if the search query matches a valid email or phone format.
     * Shows a hint when a longer query matches neither.
     *
     * @return supply search or not.
     */
    private fun checkRegexForSearch() : Boolean {
        // This reads the trimmed searchQuery that produced the results, not the current field
        // text. It returns true only when that query is a valid email or phone number.
        val query = searchQuery
        val checkEmail = ValidationExtensions.isValidEmailId(query)
        val checkPhoneNo = ValidationExtensions.isValidPhoneNumber(query)
        if (!checkEmail && !checkPhoneNo) {
            // The hint appears only for input of 5 or more characters that is neither an email nor
            // a phone number, so short partial input gives no snackbar. The result is false either
            // way.
            if (query.isValidAndNotEmpty() && query.length > 4){
                if ((!checkEmail || !checkPhoneNo)){
                    jioSnackBar.show(binding.appBar,
                        getString(R.string.invalid_email_phone_search),
                        -1,
                        color = R.color.timer_last)
                }
            }
            // False stops the observer from starting the email/phone fallback search.
            return false
        } else return true
    }

    /**
     * Configures and initializes the adapter for the RecyclerView.
     */
    private fun setUpAdapter() {
        // Build and set up the ConcatAdapter with the configured adapters
        concatAdapter =
            ConcatAdapter(
                ConcatAdapter
                    .Config
                    .Builder()
                    .setIsolateViewTypes(true)
                    .build(),
                searchContactShareAdapter,
                suggestionContactShareAdapter
            )

        // Set up the RecyclerView with the ConcatAdapter and LinearLayoutManager
        linearLayoutManager = LinearLayoutManager(requireContext())
        // Change animations are turned off so that replacing the list redraws rows instead of
        // cross-fading them. Each child adapter keeps its own view types because isolateViewTypes
        // is true.
        with(binding.resultsList) {
            layoutManager = linearLayoutManager
            setHasFixedSize(true)
            adapter = concatAdapter
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        }

        // Setup adapter click callback
        setUpAdapterCallBack()
    }

    /**
     * Configures the adapter's click listeners for contact selection and group chats.
     */
    private fun setUpAdapterCallBack() {
        // Set click listener for groups
        searchContactShareAdapter.onGroupChatCallClick = { _model ->
            // Open the group chat for the selected group
            onOpenGroupChat(_model)
        }

        // Contact taps from search results and taps on suggestions both go through
        // startChatActivity, so both carry the shared content.
        searchContactShareAdapter.onContactChatCallClick = { _model ->
            // Start chat activity
            startChatActivity(model = _model)
        }

        // Set click listener for contact selection
        suggestionContactShareAdapter.onContactClicked = { model ->
            // Start chat activity
            startChatActivity(model = model)
        }
    }

    /**
     * Sets up the search functionality with debouncing.
     */
    private fun setUpSearchView() {
        // Apply text change listener with debounce logic
        binding.editSearch.afterTextChangedDebounce(500) { query ->
            if (query.isNotEmpty()) {
                // Update search query and perform search
                searchQuery = query.trim().toString()
                // searchQuery is stored before the request because the fallback search reads it
                // when results come back empty. The search only fires after the text has been idle
                // for 500 ms.
                getSearchResults(query.trim().toString())
                // Show contacts and remove recent calls and suggestions
                removeAdapter(suggestionContactShareAdapter)
            } else {
                // Clear search query and reset UI
                searchQuery = ""
                // When the field is emptied, the results are cleared and the "no result" text is
                // hidden. The suggestions then show again after the now empty search adapter.
                searchContactShareAdapter.clearList()
                binding.textNoResult.gone()
                // Show recent calls and suggestions
                addAdapter(suggestionContactShareAdapter)
            }
        }
    }

    /**
     * Starts a chat with the specified contact and passes along the content to be shared.
     *
     * @param model The contact to start the chat with.
     */
    private fun startChatActivity(model: LocalSyncContacts?) {
        // This event is tracked before anything is checked, so it fires even for a null model.
        diagnosticsRepository.trackEvent(
            "Search Contact",
            "chat",
            "succeeded",
            "app_event",
            "",
            "",
            emptyArray()
        )

        // Create a list to store members of the chat, including the current user and the selected contact
        val members: ArrayList<String> = arrayListOf()

        // Add the selected contact's ID if available and add the current user's ID
        checkForValidUserId(model)?.let { members.add(it) }
        // The owner id is added after the contact id, and is an empty string when none is stored.
        // With a null model, members holds only the owner entry.
        members.add(sharedPreferencesManager.getOwnerId ?: "")

        // Determine the recipient ID, either email or phone number
        val recipientId = if (model?.emailid.isValidAndNotEmpty())
            // A valid email is preferred. Otherwise the phone number is used, and an empty string
            // when the model is null.
            model?.emailid ?: ""
        else
            model?.phoneNo ?: ""

        // Create the user full name using a utility helper
        var userFullName = HelperUtility.getFullNameOfLocalSyncContact(
            model?.name,
            model?.lname,
            requireContext()
        )

        // Shared content and MIME type become empty strings when setShareContent was never called.
        val params = ChatParams.Params()
            .apply {
                chatDescription = recipientId
                context = checkForValidUserId(model).toString()
                userModel = model
                this.members = members
                ownerId = sharedPreferencesManager.getOwnerId ?: ""
                name = userFullName
                recipientName = model?.emailid ?: ""
                sharedContent = this@SearchContactShareDialogFragment.sharedContent ?: ""
                sharedMimeType = this@SearchContactShareDialogFragment.mimeType ?: ""
            }

        // Proceed to start the chat activity
        activity?.let { ChatParams.start(it, params) }

        // Dismiss the current fragment (if applicable)
        dismissWithDelay()
    }

    /**
     * Observes changes in search results and UI states.
     */
    private fun observeSearchResponse() {
        // Observe recent contacts

        val getRecentContactRequest = contactsViewModel.getRecentContact(0, null, 20)
        // This observer only fills the suggestions. An empty mapped list leaves the suggestion
        // adapter as it was rather than clearing it.
        getRecentContactRequest.observe(viewLifecycleOwner) { response ->
            when (response) {
                is Result.Success -> {
                    hideLoader()
                    val recentContactModel = response.data
                    val getAllValidRecentContacts: List<LocalSyncContacts> =
                        recentContactModel?.recentContacts?.let { recentContacts ->
                            with(RecentCallHistoryMapper) { recentContacts.fromConferenceHistoryModelToLocalContact(
                                sharedPreferencesManager
                            ) }
                        } ?: arrayListOf()

                    // The update is skipped for an empty list, so earlier suggestions stay
                    // visible.
                    if (getAllValidRecentContacts.isNotEmpty()) {
                        suggestionContactShareAdapter.updateList(getAllValidRecentContacts)
                    }
                }

                is Result.Loading -> {
                    showLoader()
                }

                is Result.Failure -> {
                    hideLoader()
                    ResultErrorHandler.handleFailure(response, "AddParticipantDialogFragment")
                }
            }
        }

        // Observe search results
        searchViewModel.searchResponse.observe(viewLifecycleOwner) { info ->
            info?.let {
                hideLoader()
                updateUIWithSearchResults(it.toList())
                // The empty result is shown first, with the "no result" text visible. If the field
                // then holds a valid email or phone number, a second search runs with the
                // lowercased query. Its results arrive through contactSearchResponse and replace
                // the list.
                if (it.isEmpty() && checkRegexForSearch()) {
                    searchViewModel.searchContactWithEmailOrPhoneNo(
                        0, searchQuery.lowercase(), 0
                    )
                }
            }
        }

        // Both search observers write to the same adapter, so whichever response arrives last
        // decides what is shown.
        searchViewModel.contactSearchResponse.observe(viewLifecycleOwner) {
            it?.let {
                hideLoader()
                updateUIWithSearchResults(it.toList())
            }
        }
        // Observe loader state
        searchViewModel.showLoader.observe(viewLifecycleOwner) { show ->
            show?.let { showLoader -> if (showLoader) showLoader() else hideLoader() }
        }

        // Observe error messages
        searchViewModel.errorMessageLiveData.observe(viewLifecycleOwner) { error ->
            error?.let {
                CustomView.ShowToast(requireContext(), it.errorMessage)
            }
        }
    }

    /**
     * Opens the chat of the selected group and shares the content there.
     *
     * @param model The group to open the chat for.
     */
    private fun onOpenGroupChat(model: GroupListModel?) {
        val params = ChatParams.Params()
            .apply {
                // A null model leaves params unset. Starting the chat is then skipped below, but
                // the dialog is still dismissed.
                model?.let {
                    ownerId =  it.userId
                    context = it.id
                    name = it.title
                    chatDescription = ""

                    // Store member IDs and local contacts
                    val members: ArrayList<String> = arrayListOf()
                    val contacts: ArrayList<LocalSyncContacts> = arrayListOf()

                    // The group owner is always added first, to both members and contacts, with
                    // empty strings for a missing first or last name.
                    members.add(it.userId)
                    contacts.add(
                        LocalSyncContacts(
                            it.userId,
                            it.ownerName ?: "",
                            it.ownerLName ?: "",
                            it.imageMeta
                        )
                    )
                    // members is de-duplicated by userId, but contacts gets one entry per member
                    // regardless.
                    it.members.forEach { model ->
                        if (members.contains(model.userId).not()) {
                            members.add(model.userId)
                        }
                        // Check if the contact exists in the device contacts
                        val contactExists =
                            ContactsUtility.contactExists(requireContext(), model.phoneNo)
                        // The device contact name is used only when the phone number matches a
                        // device contact and the member has an email. Otherwise the member's own
                        // name is kept.
                        if (contactExists && model.emailid.isNullOrEmpty().not()) {
                            contacts.add(
                                LocalSyncContacts(
                                    model.userId,
                                    ContactsUtility.getContactName(requireContext(), model.phoneNo),
                                    model.lname,
                                    model.imageMeta
                                )
                            )
                        } else {
                            contacts.add(
                                LocalSyncContacts(
                                    model.userId,
                                    model.name,
                                    model.lname,
                                    model.imageMeta
                                )
                            )
                        }
                    }
                    this.members = members
                    sharedContent = this@SearchContactShareDialogFragment.sharedContent ?: ""
                    sharedMimeType = this@SearchContactShareDialogFragment.mimeType ?: ""
                }
            }

        if (model != null) {
            activity?.let { ChatParams.start(it, params) }
        }
        // Dismiss the dialog after a delay
        dismissWithDelay()
    }

    /**
     * Fetches search results based on the given query.
     *
     * @param query The search query entered by the user.
     */
    private fun getSearchResults(query: String) {
        showLoader()
        Logger.debug(TAG, "Query: $query")

        // For example, a corporate user with phone contact sync searches
        // "users,users_un,groups,vcs,contacts,contacts_ex".
        var searchString = "users,users_un,groups"

        // Append "vcs" if user is a corporate user.
        if (sharedPreferencesManager.getIsCorporateUser) {
            searchString += ",vcs"
        }

        if (sharedPreferencesManager.getPhoneContactsSync) {
            searchString += ",contacts,contacts_ex"
        }

        // Perform search request with dynamic search type
        searchViewModel.getSearchResult(query, searchString)
    }

    /**
     * Updates the UI with the latest search results.
     *
     * @param list Updated list of search results.
     */
    private fun updateUIWithSearchResults(list: List<Any>) {
        // Update adapter with new search results
        searchContactShareAdapter.updateList(list)

        // Show/hide "No Results" message based on the rows the adapter kept
        if (searchContactShareAdapter.itemCount == 0) {
            binding.textNoResult.visible()
        } else {
            binding.textNoResult.gone()
        }
    }

    /**
     * Shows the custom loader (progress bar).
     */
    fun showLoader() {
        binding.progressSpinner.visible() // Make progress bar visible
    }

    /**
     * Hides the custom loader (progress bar).
     */
    fun hideLoader() {
        binding.progressSpinner.gone() // Hide the progress bar
    }

    /**
     * Initializes the fragment and sets the dialog style.
     * @param savedInstanceState Bundle containing the activity's previously saved state, if any.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Set the dialog style
        setStyle(STYLE_NORMAL, R.style.Theme_App_NewUi)
    }

    /**
     * Called when the fragment is starting.
     * Registers a connection observer to monitor network availability.
     */
    override fun onStart() {
        // Registering here and unregistering in onStop keeps the observer active only while the
        // dialog is started.
        super.onStart()

        // Register for connectivity changes to update the UI as needed
        connectivityManager.registerConnectionObserver(viewLifecycleOwner)
    }

    /**
     * Called when the fragment is stopping.
     * Unregisters the connection observer to stop monitoring network availability.
     */
    override fun onStop() {
        super.onStop()

        // Unregister the connection observer when the fragment is no longer active
        connectivityManager.unregisterConnectionObserver(viewLifecycleOwner)
    }

    /**
     * Called after the view has been created.
     * Sets up the toolbar, connectivity observer, and adapter.
     *
     * @param view The view of the fragment.
     * @param savedInstanceState Bundle containing the activity's previously saved state, if any.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Set up the toolbar back button to dismiss the dialog
        binding.toolbar.setNavigationOnClickListener {
            dismiss()
        }

        // Observe network availability and update the reconnecting text visibility
        connectivityManager
            .isNetworkAvailable
            .observe(viewLifecycleOwner) { isConnected ->
                binding.textViewReconnecting.setVisibility(!isConnected)
            }

        // Set up the RecyclerView adapter
        setUpAdapter()

        // setUpAdapter must run before setUpSearchView, because the debounced callback adds and
        // removes adapters on concatAdapter. Observers are attached before any search can be
        // issued.
        observeSearchResponse()

        setUpSearchView()
    }

    /**
     * Inflates the layout for this fragment using view binding.
     * @param inflater The LayoutInflater object that can be used to inflate views.
     * @return The inflated view binding.
     */
    override fun provideBinding(inflater: LayoutInflater): GlobalSearchDialogBinding {
        // Inflate the binding using the provided layout inflater
        return GlobalSearchDialogBinding.inflate(inflater)
    }

    /**
     * Sets the content and MIME type to be shared.
     *
     * @param contentUri The URI or path of the content to be shared.
     * @param contentMimeType The MIME type of the content.
     */
    fun setShareContent(contentUri: String, contentMimeType: String) {
        // These values are read only when a contact or group is tapped, so this must be called
        // before then. A later call replaces both values.
        Logger.debug(TAG, "Share content -> $contentUri, mimeType -> $contentMimeType")

        // Store the MIME type and content URI for later use
        mimeType = contentMimeType
        sharedContent = contentUri
    }

    companion object {
        /**
         * Used as the log tag in this class.
         */
        const val TAG = "SearchContactShareDialogFragment"
    }
}

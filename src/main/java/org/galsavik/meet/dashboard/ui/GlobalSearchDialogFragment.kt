/*
 * A full-screen search dialog over the user's contacts, groups, VC rooms and phonebook. Typed text
 * reaches SearchViewModel as a query plus a comma-separated list of result kinds. Its LiveData
 * replies fill the one injected adapter and toggle the no-result text. When nothing matches a
 * complete e-mail or phone number, a second lookup runs and its reply replaces the list. The field
 * `searchQuery` is the state these steps share, and replies that arrive while it is empty are
 * dropped. The adapter's row callbacks open a chat, which dismisses this dialog, or show a detail
 * dialog on the activity's fragment manager.
 */
package org.galsavik.meet.dashboard.ui

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding2.GlobalSearchDialogBinding
import com.galsavik.meet.lite.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import org.galsavik.meet.analytics.utils.DiagnosticsUtility
import org.galsavik.meet.chat.ChatParams
import org.galsavik.meet.chat.ui.ChatContactInfoDialogFragment
import org.galsavik.meet.chat.ui.GroupContactInfoDialogFragment
import org.galsavik.meet.common.customview.CustomView
import org.galsavik.meet.common.extensions.ValidationExtensions
import org.galsavik.meet.common.extensions.gone
import org.galsavik.meet.common.extensions.setVisibility
import org.galsavik.meet.common.extensions.visible
import org.galsavik.meet.common.util.JioSnackBar
import org.galsavik.meet.common.util.afterTextChangedDebounce
import org.galsavik.meet.common.utilities.HelperUtility
import org.galsavik.meet.common.utilities.Log
import org.galsavik.meet.conference.model.SharableAppModel
import org.galsavik.meet.conference.util.ConnectivityManager
import org.galsavik.meet.contacts.model.GroupListModel
import org.galsavik.meet.contacts.model.LocalSyncContacts
import org.galsavik.meet.contacts.model.VideoConferenceRoomModel
import org.galsavik.meet.contacts.ui.fragment.VcRoomDetailDialogFragment
import org.galsavik.meet.dashboard.ui.adapter.SearchPhoneContactAdapter
import org.galsavik.meet.network.data.Result
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager
import org.galsavik.meet.search.viewmodel.SearchViewModel
import org.galsavik.meet.socket.socket.SocketApiAdapter

/**
 * Search over the user's contacts, groups, VC rooms and phonebook from the dashboard; a row opens
 * the chat or the details, and people not yet on the app can be invited.
 */
@AndroidEntryPoint
class GlobalSearchDialogFragment : Hilt_GlobalSearchDialogFragment<GlobalSearchDialogBinding>() {

    @Inject
    lateinit var diagnosticsRepository: DiagnosticsUtility

    @Inject
    lateinit var socketApiAdapter: SocketApiAdapter

    /**
     * One adapter instance serves the whole dialog, and its list is replaced on each reply rather
     * than appended to.
     */
    @Inject
    lateinit var searchPhoneContactAdapter: SearchPhoneContactAdapter

    @Inject
    lateinit var sharedPreferencesManager: SharedPreferencesManager

    @Inject
    lateinit var jioSnackBar: JioSnackBar

    @Inject
    lateinit var connectivityManager: ConnectivityManager

    /**
     * Scoped to this fragment, so the search state lasts as long as the dialog does.
     */
    private val searchViewModel by viewModels<SearchViewModel>()

    /**
     * The last trimmed query, or "" once the field is emptied; the response observers check it
     * before touching the list.
     */
    private var searchQuery: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before the dialog is created, which is why it sits in onCreate.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.Theme_App_NewUi)
    }

    override fun onStart() {
        super.onStart()
        // The view exists by onStart, so its lifecycle owner is available here; onStop removes the
        // same owner.
        connectivityManager.registerConnectionObserver(viewLifecycleOwner)
    }

    override fun onStop() {
        super.onStop()
        connectivityManager.unregisterConnectionObserver(viewLifecycleOwner)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both controls share one listener type, told apart by the second argument; the
        // companion's static methods are what a click ends in.
        binding.toolbar.setNavigationOnClickListener(GlobalSearchClickListener(this, 1))
        binding.button.setOnClickListener(GlobalSearchClickListener(this, 0))
        // The reconnecting text shows while the device is offline.
        connectivityManager.isNetworkAvailable.observe(viewLifecycleOwner) { isConnected ->
            binding.textViewReconnecting.setVisibility(!isConnected)
        }
        // The adapter and the observers are in place before the text watcher can start a search.
        setUpAdapter()
        observeSearchResponse()
        setUpSearchView()
    }

    override fun provideBinding(inflater: LayoutInflater): GlobalSearchDialogBinding =
        GlobalSearchDialogBinding.inflate(inflater)

    private fun setUpAdapter() {
        binding.resultsList.layoutManager = LinearLayoutManager(requireContext())
        binding.resultsList.adapter = searchPhoneContactAdapter
        with(searchPhoneContactAdapter) {
            // Each callback is bound to a method of this fragment, so a row's action runs against
            // this dialog's state.
            onInviteClicked = ::inviteContact
            onContactChatCallClick = ::openContactChat
            onContactInfoClick = ::openContactInfo
            onGroupChatCallClick = ::openGroupChat
            onGroupInfoClick = ::openGroupInfo
            onVCInfoCallClick = ::openVcRoomInfo
            // Calls are placed from the details, which ask for the calling permissions first.
            onVideoCallClick = ::openItemInfo
            onAudioCallClick = ::openItemInfo
        }
    }

    private fun setUpSearchView() {
        // The listener is attached through afterTextChangedDebounce with 500 as its first
        // argument.
        binding.editSearch.afterTextChangedDebounce(500) { query ->
            if (query.isNotEmpty()) {
                // Surrounding spaces are trimmed, so "  ann " searches "ann"; a text of spaces
                // only stores "", and then the observers drop the reply.
                searchQuery = query.trim().toString()
                getSearchResults(searchQuery)
            } else {
                searchQuery = ""
                // Emptying the field clears the results without a request and hides the no-result
                // text, so the empty state shows neither.
                searchPhoneContactAdapter.clearList()
                binding.textNoResult.gone()
            }
        }
    }

    private fun getSearchResults(query: String) {
        showLoader()
        // The kinds grow with the user: a corporate user with phone-contact sync sends
        // "users,users_un,groups,vcs,contacts,contacts_ex", and a user with neither sends the
        // first three only.
        var searchString = "users,users_un,groups"
        if (sharedPreferencesManager.getIsCorporateUser) {
            searchString += ",vcs"
        }
        if (sharedPreferencesManager.getPhoneContactsSync) {
            searchString += ",contacts,contacts_ex"
        }
        searchViewModel.getSearchResult(query, searchString)
    }

    private fun observeSearchResponse() {
        searchViewModel.searchResponse.observe(viewLifecycleOwner) { results ->
            hideLoader()
            // A reply to a query typed before the field was cleared is ignored, so the cleared
            // list stays empty.
            if (searchQuery.isEmpty()) return@observe
            // A null reply counts as an empty list, which shows the no-result text.
            updateUIWithSearchResults(results.orEmpty())
            // Nothing found for a complete e-mail or phone number: the people directory is asked
            // for it as well.
            if (results.isNullOrEmpty() &&
                (ValidationExtensions.isValidEmailId(searchQuery) || ValidationExtensions.isValidPhoneNumber(searchQuery))
            ) {
                searchViewModel.searchContactWithEmailOrPhoneNo(0, searchQuery.lowercase())
            }
        }
        searchViewModel.contactSearchResponse.observe(viewLifecycleOwner) { results ->
            hideLoader()
            if (searchQuery.isEmpty()) return@observe
            // The fallback's reply replaces the empty list, and an empty reply leaves the
            // no-result text showing.
            updateUIWithSearchResults(results.orEmpty())
        }
        // Only true shows the spinner; false or null hides it.
        searchViewModel.showLoader.observe(viewLifecycleOwner) { show ->
            if (show == true) showLoader() else hideLoader()
        }
        searchViewModel.errorMessageLiveData.observe(viewLifecycleOwner) { error ->
            error?.let { CustomView.ShowToast(requireContext(), it.errorMessage) }
        }
    }

    private fun updateUIWithSearchResults(list: List<Any>) {
        searchPhoneContactAdapter.updateList(list)
        // The no-result text needs both an empty list and a live query, so clearing the field
        // never shows it.
        if (list.isEmpty() && searchQuery.isNotEmpty()) {
            binding.textNoResult.visible()
        } else {
            binding.textNoResult.gone()
        }
    }

    fun showLoader() {
        binding.progressSpinner.visible()
    }

    fun hideLoader() {
        binding.progressSpinner.gone()
    }

    private fun inviteContact(contact: LocalSyncContacts) {
        // The contact's id is used when present; an empty id falls back to its userId.
        val id = contact.id.ifEmpty { contact.userId }
        // Each invite observes the LiveData of its own sendInvitation call, tied to the view's
        // lifecycle.
        searchViewModel.sendInvitation(id).observe(viewLifecycleOwner) { result ->
            when (result) {
                is Result.Loading -> showLoader()
                is Result.Success -> {
                    hideLoader()
                    CustomView.ShowToast(requireContext(), getString(R.string.invite))
                }

                is Result.Failure -> {
                    hideLoader()
                    // A failed invite only hides the spinner and logs, so the user sees no
                    // message.
                    Log.e(TAG, result.networkError.errorMessage)
                }
            }
        }
    }

    private fun openContactChat(contact: LocalSyncContacts) {
        val params = ChatParams.Params().apply {
            // A missing owner id becomes "", so the chat still starts.
            ownerId = sharedPreferencesManager.getOwnerId ?: ""
            context = contact.userId
            // Joining then trimming avoids a trailing space when the last name is empty.
            name = "${contact.name} ${contact.lname}".trim()
        }
        // Without an attached activity no chat starts, but the dialog is still dismissed.
        activity?.let { ChatParams.start(it, params) }
        dismiss()
    }

    private fun openGroupChat(group: GroupListModel) {
        val params = ChatParams.Params().apply {
            // The group's own userId is the owner here, while a contact chat uses the signed-in
            // user's owner id.
            ownerId = group.userId
            context = group.id
            name = group.title
        }
        activity?.let { ChatParams.start(it, params) }
        dismiss()
    }

    private fun openItemInfo(item: Any) {
        // Any other row type is ignored, so a call button on it does nothing.
        when (item) {
            is LocalSyncContacts -> openContactInfo(item)
            is GroupListModel -> openGroupInfo(item)
            is VideoConferenceRoomModel -> openVcRoomInfo(item)
        }
    }

    private fun openContactInfo(contact: LocalSyncContacts) {
        val chatContactInfoDialogFragment = ChatContactInfoDialogFragment()
        // show() only commits a transaction, so the data and style set on the next lines still
        // reach the fragment before its dialog is built.
        chatContactInfoDialogFragment.show(
            requireActivity().supportFragmentManager,
            ChatContactInfoDialogFragment::class.java.simpleName
        )
        // The contact reaches the dialog through this setter rather than through arguments.
        chatContactInfoDialogFragment.setUserData(contact)
        chatContactInfoDialogFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.Theme_App_NewUi)
    }

    private fun openGroupInfo(group: GroupListModel) {
        val groupContactInfoDialogFragment = GroupContactInfoDialogFragment()
        groupContactInfoDialogFragment.show(
            requireActivity().supportFragmentManager,
            GroupContactInfoDialogFragment::class.java.simpleName
        )
        // The group dialog gets only the id and title, with meetings enabled.
        groupContactInfoDialogFragment.setGroupDetails(group.id, group.title)
        groupContactInfoDialogFragment.setIsMeetEnabled(true)
    }

    private fun openVcRoomInfo(room: VideoConferenceRoomModel) {
        val vcRoomDetailDialogFragment = VcRoomDetailDialogFragment()
        vcRoomDetailDialogFragment.show(
            requireActivity().supportFragmentManager,
            VcRoomDetailDialogFragment::class.java.simpleName
        )
        // The room reaches the dialog through this property after show() has committed its
        // transaction.
        vcRoomDetailDialogFragment.vCRoomModel = room
    }

    /**
     * Lists the apps that can send text; the one picked gets the invitation to the app.
     */
    private fun showInviteApps() {
        val shareIntent = Intent(Intent.ACTION_SEND).setType("text/plain")
        val packageManager: PackageManager = requireContext().packageManager
        // Every activity that accepts a plain-text ACTION_SEND is listed, with no filter flags.
        val activities = packageManager.queryIntentActivities(shareIntent, 0)
        // With no such app, the invite does nothing and no dialog appears.
        if (activities.isEmpty()) return
        // Each row keeps the order of `activities`, so the clicked position picks the same app
        // below.
        val apps: MutableList<SharableAppModel> = activities.map { info ->
            SharableAppModel(
                HelperUtility.convertAppName(requireContext(), info.loadLabel(packageManager).toString()),
                info.loadIcon(packageManager)
            )
        }.toMutableList()
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.invite)
            .setAdapter(InviteAppAdapter(apps, this, requireContext())) { dialog, which ->
                dialog.dismiss()
                val target = activities[which].activityInfo
                // A copy of the share intent is aimed at the chosen activity by package and class
                // name, so no system chooser appears.
                startActivity(
                    Intent(shareIntent)
                        .setClassName(target.packageName, target.name)
                        .putExtra(Intent.EXTRA_SUBJECT, getString(R.string.share_subject_invite))
                        .putExtra(Intent.EXTRA_TEXT, getString(R.string.invite_jiomeetpro_contacts))
                )
            }
            .show()
    }

    /**
     * Static entry points for the click listener, which passes the fragment and the clicked view;
     * neither method reads the view.
     */
    companion object {
        private const val TAG = "GlobalSearchDialogFragment"

        @JvmStatic
        fun onInviteButtonClick(fragment: GlobalSearchDialogFragment, view: View?) {
            // The invite button opens the app picker rather than sending anything itself.
            fragment.showInviteApps()
        }

        @JvmStatic
        fun onCloseButtonClick(fragment: GlobalSearchDialogFragment, view: View?) {
            // Closing only dismisses the dialog; a search still in flight is then dropped with the
            // fragment's view.
            fragment.dismiss()
        }
    }
}

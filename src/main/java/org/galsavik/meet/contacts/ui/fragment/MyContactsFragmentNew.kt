/*
 * Shows the user's contacts screen in Compose, built from favourites, groups and phone-book
 * contacts held in three fragment-scoped view models. Once the view exists, setUpListener requests
 * each list, subscribes to the phone-book sync status, and, if phone-contact sync is enabled,
 * walks the permission flow before syncing. A successful sync then triggers a fetch of the tenant
 * contact list. Socket group events, dashboard LiveData flags and the group-info dialog's leave
 * callback all reload groups and favourites. Tapped items open a detail dialog chosen by the
 * item's runtime type.
 */
package org.galsavik.meet.contacts.ui.fragment

import android.Manifest
import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.RequiresApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import org.galsavik.meet.analytics.utils.DiagnosticsUtility
import org.galsavik.meet.chat.ui.ChatContactInfoDialogFragment
import org.galsavik.meet.chat.ui.GroupContactInfoDialogFragment
import org.galsavik.meet.chat.ui.GroupEditInfoDialogFragment
import org.galsavik.meet.common.customview.CustomView
import org.galsavik.meet.common.extensions.openAppSettings
import org.galsavik.meet.common.utilities.HelperUtility
import org.galsavik.meet.common.utilities.Log
import org.galsavik.meet.common.utilities.PermissionUtil
import org.galsavik.meet.contacts.model.GroupContactsData
import org.galsavik.meet.contacts.model.GroupListModel
import org.galsavik.meet.contacts.model.LocalSyncContacts
import org.galsavik.meet.contacts.model.MyContactData
import org.galsavik.meet.contacts.model.VideoConferenceRoomModel
import org.galsavik.meet.contacts.ui.MyContacts
import org.galsavik.meet.contacts.ui.viewmodel.ContactsViewModel
import org.galsavik.meet.contacts.ui.viewmodel.PhoneBookContactViewModel
import org.galsavik.meet.contacts.utils.UtilMethods
import org.galsavik.meet.dashboard.view.activity.repository.DashboardTabsRefreshStatus
import org.galsavik.meet.favourites.FavouritesViewModel
import org.galsavik.meet.favourites.model.FavouriteContactsData
import org.galsavik.meet.libraries.compose_core_ui.AppTheme
import org.galsavik.meet.libraries.logs.Logger
import org.galsavik.meet.network.data.Result
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager
import org.galsavik.meet.socket.socketutils.SocketEvent
import org.galsavik.meet.util.ResponseParsingUtility
import org.json.JSONObject
import com.galsavik.meet.lite.R
import org.galsavik.meet.common.extensions.ResultErrorHandler

@AndroidEntryPoint
class MyContactsFragmentNew : Hilt_MyContactsFragmentNew() {
    /**
     * True only while started; gates group-list refresh requests.
     */
    private var isMyContactsFragmentNew: Boolean = false
    /**
     * These three view models are scoped to this fragment, so they survive configuration changes
     * but are not shared with the activity.
     */
    private val contactsViewModel by viewModels<ContactsViewModel>()
    private val favouritesViewModel by viewModels<FavouritesViewModel>()
    private val phoneBookContactViewModel by viewModels<PhoneBookContactViewModel>()
    /**
     * This is assigned in onCreate, because a permission launcher must be registered before the
     * fragment reaches STARTED.
     */
    private lateinit var requestContactPermissionLauncher: ActivityResultLauncher<String>

    @Inject
    lateinit var sharedPreferencesManager: SharedPreferencesManager

    @Inject
    lateinit var diagnosticsRepository: DiagnosticsUtility

    /**
     * The search term passed with the first page (index 0) of both the group request and the
     * tenant-contact request.
     */
    private var searchQuery = ""
    /**
     * Collects four state flows and hands MyContacts one MyContactData. All four must hold the
     * cast types, because each `as` throws on any other type. The phone-book list is used when its
     * favouritesData has items; otherwise the list from contactsViewModel is used.
     */
    @Composable
    private fun LoadFavouritesData() {
        //favourites contacts list
        val favouritesListData by favouritesViewModel.favouriteContactsData.collectAsStateWithLifecycle()

        //Groups list
        val groupData by contactsViewModel.contactGroupsData.collectAsStateWithLifecycle()

        //phone contacts data
        val phoneBookContactData by phoneBookContactViewModel.getPhoneBookContactsData().collectAsStateWithLifecycle()

        //phone contacts data
        val otherContactData by contactsViewModel.phoneBookContactsData.collectAsStateWithLifecycle()

        //body content
        val finalContacts =
            (if (!(phoneBookContactData as FavouriteContactsData).favouritesData.isNullOrEmpty()) {
                phoneBookContactData
            } else {
                otherContactData
            } as FavouriteContactsData).also {
                // The filtered list is assigned back onto the chosen state object, so the owner's
                // own entry is dropped on every recomposition. For example, three entries with one
                // matching getOwnerId leave two.
                it.favouritesData = it.favouritesData?.filter { item ->
                        item.id != sharedPreferencesManager.getOwnerId
                    }
            }

        // Paging passes the requested page index with an empty search term, not searchQuery.
        // Create-group opens the edit dialog on the activity's fragment manager and logs a click
        // event. A null tapped item is ignored.
        MyContacts(
            MyContactData(
                favouritesListData as FavouriteContactsData,
                groupData as GroupContactsData,
                finalContacts
            ) , onLoadNextItems = {
                phoneBookContactViewModel.getPhoneBookContacts(it, "")
            }, onCreateGroupClick = {
                GroupEditInfoDialogFragment.newInstance("", true, null)
                    .show(requireActivity().supportFragmentManager, "group_edit_fragment")
                UtilMethods.trackSuccessContactGAEvents(diagnosticsRepository, "button_click","contacts","create_a_group")
            }, onNavigateToChat = {
                it?.let { item -> openItemInfo(item) }
            }
        )
    }

    /**
     * Starts a phone-book sync only when online. Offline it only logs, and nothing retries. The
     * sync result arrives through subscribePhoneBookContactSyncStatus.
     */
    private fun callRefreshContacts() {
        if (HelperUtility.internetCheck(requireContext())) {
            phoneBookContactViewModel.syncPhoneBookContacts()
        } else {
            Logger.info(
                TAG,
                getString(R.string.no_internet)
            )
        }
    }

    /**
     * There are three outcomes. If the permission is granted, it syncs at once. If a rationale is
     * due, a dialog leads to app settings. Otherwise the system prompt is shown, and its callback
     * in onCreate syncs on grant.
     */
    @RequiresApi(Build.VERSION_CODES.M)
    private fun checkContactPermission() {
        if (PermissionUtil.checkPermissionForContacts(requireContext())) {
            callRefreshContacts()
        } else {
            if (shouldShowRequestPermissionRationale(Manifest.permission.READ_CONTACTS)) {
                showPermissionsRationale()
            } else {
                requestContactPermissionLauncher.launch(Manifest.permission.READ_CONTACTS)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestContactPermissionLauncher =
            registerForActivityResult(
                ActivityResultContracts.RequestPermission()
            ) {
                // A denial is ignored, so no sync runs until the permission is granted another
                // way.
                if (it) {
                    callRefreshContacts()
                }
            }
    }

    private fun getAllFavourites() {
        favouritesViewModel.loadFavouriteContacts(
            context = requireContext()
        )
    }

    /**
     * Requests the first page of tenant contacts. When offline, it shows a snackbar on the
     * activity's content view whose retry calls this method again. Each retry checks connectivity
     * afresh, so it can chain snackbars until a connection exists.
     */
    private fun getTenantContactList() {
        if (HelperUtility.internetCheck(requireContext())) {
            phoneBookContactViewModel.getPhoneBookContacts(
            0, searchQuery
            )
        } else {
            CustomView.showSnackBar(
                requireContext(),
                (requireActivity().findViewById<ViewGroup>(android.R.id.content)),
                0,
                resources.getString(R.string.no_internet),
                resources.getString(R.string.retry)
            ) {
                getTenantContactList()
            }.show()
        }
    }

    /**
     * Only SocketEvent payloads are handled here. Other event types go no further than the
     * superclass.
     */
    override fun onEventReceived(event: Any) {
        super.onEventReceived(event)
        if (event is SocketEvent) {
            refreshGroupFromSocket(event.message)
        }
    }

    /**
     * Parses the event's "data" string as group details. The toast is shown only when the owner's
     * id is absent from the member list. If the owner is still a member, the method returns
     * silently.
     */
    private fun handleAdminRemovedGroupParticipantEvent(json: JSONObject) {
        val groupDataModel = ResponseParsingUtility.INSTANCE.parseGetGroupsDetails(json.getString("data"))
        val isOwnerInParticipant = groupDataModel.members.any {
            it.userId == sharedPreferencesManager.getOwnerId
        }
        if (isOwnerInParticipant) {
            return
        }
        // The isFinishing check avoids a toast while the host activity is closing.
        if (!requireActivity().isFinishing) {
            CustomView.ShowShortToast(
                requireContext(), getString(R.string.host_removed_you_from_group)
            )
        }
    }

    private fun handleGroupDeleteByAdminEvent() {
        if (!requireActivity().isFinishing) {
            CustomView.ShowShortToast(
                requireContext(), resources.getString(R.string.group_deleted_by_host)
            )
        }
    }

    /**
     * All observers this view owner has on the flag are removed before re-observing. Without that,
     * every call from socket events, group leaves or list changes would add another observer, and
     * each true value would reload favourites several times. The final call also loads favourites
     * immediately.
     */
    private fun observeFavourites() {
        DashboardTabsRefreshStatus.getInstance().refreshFavouritesFromLocal.removeObservers(viewLifecycleOwner)
        DashboardTabsRefreshStatus.getInstance().refreshFavouritesFromLocal.observe(
            viewLifecycleOwner
        ) { refresh ->
            if (refresh) {
                getAllFavourites()
            }
        }
        getAllFavourites()
    }

    /**
     * Only issues the request for page 0 of groups with searchQuery. It registers no observer.
     */
    private fun observeGroups() {
        contactsViewModel.getContactGroups(
            0, searchQuery
        )
    }

    private fun observePhoneBookAndExternalContacts() {
        contactsViewModel.getPhoneAndExternalContacts(
            requireContext()
        )
    }

    /**
     * A failed sync (false) does nothing. Only success fetches the tenant contact list.
     */
    private fun onPhoneBookContactsSynced(isSynced: Boolean) {
        if (isSynced) {
            getTenantContactList()
        }
    }

    /**
     * Unlike the other dialogs, this one is shown on childFragmentManager. show() only commits a
     * transaction that runs later, so the setters below execute before the dialog's lifecycle
     * callbacks begin.
     */
    private fun openGroupInfo(groupDataModel: GroupListModel) {
        val groupContactInfoDialogFragment = GroupContactInfoDialogFragment()
        ResultErrorHandler.prepareFragment(groupContactInfoDialogFragment)
        groupContactInfoDialogFragment.show(
            childFragmentManager, GroupContactInfoDialogFragment::class.java.simpleName
        )
        groupContactInfoDialogFragment.setGroupDetails(
            groupDataModel.id, groupDataModel.title
        )
        groupContactInfoDialogFragment.setIsMeetEnabled(true)
        groupContactInfoDialogFragment.setGroupActionListener(object :
            GroupContactInfoDialogFragment.GroupActionListener {
            // After the user leaves a group, both the group list and the favourites are requested
            // again so the departed group disappears.
            override fun onLeaveOrExitGroup() {
                observeGroups()
                observeFavourites()
            }

        })
    }

    /**
     * Setup waits until here because every observer in setUpListener binds to viewLifecycleOwner,
     * which is unavailable before the view exists.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpListener()
    }

    /**
     * Dispatches on the item's runtime type. Contacts, groups and video-conference rooms each get
     * their own dialog, and any other type is ignored.
     */
    private fun openItemInfo(itemData: Any) {
        if (itemData is LocalSyncContacts) {
            openLocalSynContact(itemData)
        } else if (itemData is GroupListModel) {
            openGroupInfo(itemData)
        } else if (itemData is VideoConferenceRoomModel) {
            val vcRoomDetailDialogFragment = VcRoomDetailDialogFragment()
            ResultErrorHandler.prepareFragment(vcRoomDetailDialogFragment)
            vcRoomDetailDialogFragment.show(
                requireActivity().supportFragmentManager,
                VcRoomDetailDialogFragment::class.java.simpleName
            )
            vcRoomDetailDialogFragment.vCRoomModel = itemData
        }
    }

    private fun openLocalSynContact(localSyncContacts: LocalSyncContacts) {
        val chatContactInfoDialogFragment = ChatContactInfoDialogFragment()
        ResultErrorHandler.prepareFragment(chatContactInfoDialogFragment)
        chatContactInfoDialogFragment.show(
            requireActivity().supportFragmentManager,
            ChatContactInfoDialogFragment::class.java.simpleName
        )
        chatContactInfoDialogFragment.setUserData(localSyncContacts)
        chatContactInfoDialogFragment.setStyle(
            DialogFragment.STYLE_NORMAL, R.style.Theme_App_NewUi
        )
    }

    /**
     * Handles only events whose name starts, ignoring case, with GroupAddOrEdit or GroupDelete.
     * Both kinds reload groups and favourites afterwards. A toast is considered only when the
     * group's userId differs from the owner: delete shows the deleted notice, while add/edit
     * checks membership. An empty message is skipped. Malformed JSON or a missing "data" key is
     * caught and logged, and in that case nothing reloads.
     */
    private fun refreshGroupFromSocket(message: String) {
        if (message.isNotEmpty()) {
            try {
                val json = JSONObject(message)
                if (json.has("event")) {
                    val event = json.getString("event")
                    Log.i("MyContactsFragmentNew", "refreshGroupFromSocket : $event")
                    if (event.startsWith(
                            "GroupAddOrEdit", true
                        ) || event.startsWith("GroupDelete", true)
                    ) {

                        val groupDataModel =
                            ResponseParsingUtility.INSTANCE.parseGetGroupsDetails(
                                json.getString("data")
                            )
                        val userIsOwner = groupDataModel.userId == sharedPreferencesManager.getOwnerId
                        if (event.startsWith("GroupDelete", true)) {
                            if (!userIsOwner) {
                                handleGroupDeleteByAdminEvent()
                            }
                        } else {
                            if (!userIsOwner) {
                                handleAdminRemovedGroupParticipantEvent(json)
                            }
                        }
                        observeGroups()
                        observeFavourites()

                    }
                }
            } catch (e: Exception) {
                ResultErrorHandler.logMessage("exception = ", e.localizedMessage, "MyContactsFragmentNew")

            }
        }
    }

    /**
     * Initial loads run first, and the sync status is subscribed before any sync can start, so a
     * quick sync result is not missed.
     */
    private fun setUpListener() {
        observeGroups()
        subscribePhoneBookContactSyncStatus()
        observeFavourites()
        observePhoneBookAndExternalContacts()
        // Below API 23, permissions are granted at install time, so the sync starts without a
        // check.
        if (sharedPreferencesManager.getPhoneContactsSync) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                checkContactPermission()
            } else {
                callRefreshContacts()
            }
        }

        // A true value re-syncs the phone book and reloads favourites and the phone/external list.
        // This flag is never reset here, so each true emission repeats the work.
        DashboardTabsRefreshStatus.getInstance().accessPhoneContactsMutableLiveData.observe(
            viewLifecycleOwner
        ) { t ->
            if (t) {
                callRefreshContacts()
                getAllFavourites()
                observePhoneBookAndExternalContacts()
            }
        }
        // Handled only while started. Posting false consumes the flag, so one change causes one
        // reload. While isMyContactsFragmentNew is false, the value stays true.
        DashboardTabsRefreshStatus.getInstance().groupListChangeMutableLiveData.observe(
            viewLifecycleOwner
        ) { t ->
            if (t && isMyContactsFragmentNew) {
                observeGroups()
                observeFavourites()
                DashboardTabsRefreshStatus.getInstance().groupListChangeMutableLiveData.postValue(
                    false
                )
            }
        }
    }
    private fun showPermissionsRationale() {
        CustomView.showMessageOKCancel(
            requireContext(), getString(R.string.contacts_permission)
        ) { _, _ ->
            openAppSettings()
        }
    }

    /**
     * Loading is ignored. Failure and Success map to onPhoneBookContactsSynced, where only Success
     * leads to the tenant-contact fetch.
     */
    private fun subscribePhoneBookContactSyncStatus() {

        val get = phoneBookContactViewModel.observePhoneBookContactsSyncStatus()
        get.observe(viewLifecycleOwner) { result ->
            if (result is Result.Loading) {
                // nothing special
            } else if (result is Result.Failure) {
                onPhoneBookContactsSynced(false)
            } else if (result is Result.Success) {
                onPhoneBookContactsSynced(true)
            }
        }
    }

    @Composable
    override fun ComposeContentView() {
        AppTheme {
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Top
            ) {
                LoadFavouritesData()
            }
        }
    }

    /**
     * The flag is set in both onStart and onResume and cleared only in onStop, so it is true from
     * start until stop.
     */
    override fun onStart() {
        super.onStart()
        isMyContactsFragmentNew = true
    }

    override fun onResume() {
        super.onResume()
        isMyContactsFragmentNew = true
    }

    override fun onStop() {
        super.onStop()
        isMyContactsFragmentNew = false
    }

    companion object {
        /**
         * This tag labels the offline log line in callRefreshContacts.
         */
        private const val TAG = "MyContactsFragmentNew"

        /**
         * Positive button of the contacts-permission rationale: the permission can then only be
         * granted in the app's settings.
         */
        @JvmStatic
        fun onPermissionRationaleClick(fragment: MyContactsFragmentNew, dialog: DialogInterface?, which: Int) {
            fragment.openAppSettings()
        }
    }

}

/*
 * Shows a group's contact card as a Compose dialog and carries out its actions: group chat, audio
 * or video call, edit, favourite, add participant, delete or leave, and per-member options.
 * setGroupDetails and setConversationID must run before the view is created, because onViewCreated
 * reads those ids to fetch thread and group data. The screen collects group and favourite state
 * from the view models, and loadView copies the current group into fields that the click handlers
 * read. Network actions check connectivity first and observe LiveData results tied to
 * viewLifecycleOwner. Socket events close the dialog when the group is deleted or the current user
 * is dropped from it.
 */
package org.galsavik.meet.chat.ui

import org.galsavik.meet.websupportedmeetings.ui.RedirectMeetingToWebDialog
import android.Manifest
import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.recyclerview.widget.DividerItemDecoration
import app.databinding2.LeaveChannelDialogBinding
import com.galsavik.meet.lite.R
import dagger.hilt.android.AndroidEntryPoint
import java.util.ArrayList
import javax.inject.Inject
import com.google.gson.Gson
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.galsavik.meet.MainApplication
import org.galsavik.meet.analytics.utils.DiagnosticsUtility
import org.galsavik.meet.chat.ChatParams
import org.galsavik.meet.chat.model.ChatMode
import org.galsavik.meet.chat.model.Conversation
import org.galsavik.meet.chat.model.GroupMemberOptions
import org.galsavik.meet.chat.model.GroupMemberRemoved
import org.galsavik.meet.common.customview.CustomView
import org.galsavik.meet.common.extensions.ResultErrorHandler
import org.galsavik.meet.common.extensions.Extensions.disableScreenShot
import org.galsavik.meet.common.extensions.Extensions.dismissWithDelay
import org.galsavik.meet.common.extensions.getUserName
import org.galsavik.meet.common.extensions.isInternetAvailable
import org.galsavik.meet.common.extensions.isValidAndNotEmpty
import org.galsavik.meet.common.extensions.setOnSingleClickListener
import org.galsavik.meet.common.extensions.shouldShowCallingPermissionsRationaleDialog
import org.galsavik.meet.common.extensions.showRequestPermissionRationaleDialog
import org.galsavik.meet.common.utilities.LorlaNiaExceptionHandler
import org.galsavik.meet.common.utilities.Log
import org.galsavik.meet.common.utilities.PermissionUtil
import org.galsavik.meet.common.utilities.VideoCallAdapter
import org.galsavik.meet.conference.util.ConnectivityManager
import org.galsavik.meet.conference.view.viewmodel.ChatViewModel
import org.galsavik.meet.conference.view.viewmodel.ConferenceViewModel
import org.galsavik.meet.contacts.model.ChatThreadDetails
import org.galsavik.meet.contacts.model.GroupContactInfoData
import org.galsavik.meet.contacts.model.GroupListModel
import org.galsavik.meet.contacts.model.LocalSyncContacts
import org.galsavik.meet.contacts.persenter.interactor.ContactInfo
import org.galsavik.meet.contacts.ui.LoadGroupContactInfo
import org.galsavik.meet.contacts.ui.viewmodel.RecentCallHistoryViewModel
import org.galsavik.meet.contacts.utils.UtilMethods
import org.galsavik.meet.dashboard.view.activity.model.ModifyFavouriteModelResponse
import org.galsavik.meet.dashboard.view.activity.repository.DashboardTabsRefreshStatus
import org.galsavik.meet.favourites.FavouritesViewModel
import org.galsavik.meet.favourites.model.FavouritesRequestModel
import org.galsavik.meet.group.GroupViewModel
import org.galsavik.meet.libraries.compose_core_ui.AppTheme
import org.galsavik.meet.libraries.compose_core_ui.AppTypography
import org.galsavik.meet.libraries.compose_core_ui.compose.dialog.ProgressDialog
import org.galsavik.meet.libraries.logs.Logger
import org.galsavik.meet.meeting.model.DynamicRoomDetailsRequest
import org.galsavik.meet.network.data.Result
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager
import org.galsavik.meet.profile.source.dto.RoomDetailsResponse
import org.galsavik.meet.profile.viewmodel.RoomDetailsViewModel
import org.galsavik.meet.search.models.LocalSearchModel
import org.galsavik.meet.search.viewmodel.SearchViewModel
import org.galsavik.meet.sharedpreferences.utility.PrefUtils
import org.galsavik.meet.socket.socket.SocketApiAdapter
import org.galsavik.meet.socket.socketutils.SocketEvent
import org.galsavik.meet.util.ResponseParsingUtility
import org.json.JSONException
import org.json.JSONObject

@AndroidEntryPoint
class GroupContactInfoDialogFragment : Hilt_GroupContactInfoDialogFragment() {

    /**
     * Supplies the stored owner id. The code compares that id with group and member user ids to
     * decide ownership, membership and the private-chat member pair.
     */
    @Inject
    lateinit var sharedPreferencesManager: SharedPreferencesManager

    @Inject
    lateinit var connectivityManager: ConnectivityManager

    @Inject
    lateinit var socketApiAdapter: SocketApiAdapter

    @Inject
    lateinit var diagnosticsRepository: DiagnosticsUtility

    /**
     * Latest group handed to loadView; it is null until the first load. The connectivity observer
     * in onViewCreated refetches only while it is still null.
     */
    internal var groupModel: GroupListModel? = null
    /**
     * Group owner first, then members de-duplicated by userId, as built by updateMemberList. It is
     * read by the remove-member size rule, by removeGroupMember and by the add-participant
     * arguments.
     */
    private var listGroupMembers: ArrayList<LocalSyncContacts> = arrayListOf()
    /**
     * Set only through setGroupDetails and inserted into the confirmation-dialog messages and
     * favourite toasts.
     */
    internal var groupName: String? = null
    /**
     * An id beginning with "g-" also triggers a group-info fetch in getDetails. A null id means
     * getDetails fetches nothing.
     */
    private var groupId: String? = null
    /**
     * Read only when getDetailsForChat receives an empty group id, which sends the lookup to the
     * conversation details instead.
     */
    private var conversationId: String? = null
    /**
     * Rewritten from the favourites flow on every composition and after a successful add or
     * remove. It decides whether the FAV action removes or adds.
     */
    private var isFavourite = false
    private var isMeetVisible = false
    /**
     * When true, the CHAT action only dismisses this dialog instead of opening the group chat.
     */
    private var isFromChatActivity = false

    private val roomDetailsViewModel by viewModels<RoomDetailsViewModel>()
    private val favouritesViewModel by viewModels<FavouritesViewModel>()
    private val conferenceViewModel by viewModels<ConferenceViewModel>()
    internal val groupViewModel by viewModels<GroupViewModel>()
    /**
     * Chosen in loadView: GROUP_CHAT for "g-" groups of users who are not temporary, MEETING_CHAT
     * otherwise. It is passed to GroupMemberOptionsDialog.
     */
    private var chatMode: ChatMode = ChatMode.GROUP_CHAT
    private val callHistoryViewModel by viewModels<RecentCallHistoryViewModel>()
    private val chatViewModel by viewModels<ChatViewModel>()
    private val searchViewModel by viewModels<SearchViewModel>()
    /**
     * Set by the AUDIO or VIDEO action before the permission check. startConference reads it for
     * the tracking label and passes it to groupCall.
     */
    private var isVideoCall = false
    /**
     * Makes the rationale dialog appear at most once per fragment instance. Later denials go
     * straight to startConference.
     */
    private var isCamMicPermissionDialogDisabled = false
    /**
     * Called after a leave or delete succeeds and before the dialog dismisses itself.
     */
    private var groupActionListener: GroupActionListener? = null

    interface GroupActionListener {
        fun onLeaveOrExitGroup()
    }

    fun setGroupActionListener(groupActionListener: GroupActionListener?) {
        this.groupActionListener = groupActionListener
    }

    /**
     * Recomposes whenever the favourite flag, group data or meeting-active flow emits. Each
     * composition writes isFavourite and calls loadView with the current group, so the click
     * handlers always see the latest model.
     */
    @Composable
    private fun LoadGroupContactInfoScreen() {
        val favResult = favouritesViewModel.isFavourite().collectAsStateWithLifecycle()
        val groupResult = groupViewModel.groupListData.collectAsStateWithLifecycle()
        isFavourite = favResult.value
        loadView(groupResult.value.items)

        // Drives the call-active flag; it is set through enableJoinNowBtn.
        val isMeetActive = groupViewModel.isMeetingActive.collectAsStateWithLifecycle()

        // Only personal groups ("g-" ids) of non-temporary users hide the invite option
        val isInviteAllowed = !groupResult.value.items.id.startsWith("g-") ||
                sharedPreferencesManager.getGetIsTempUser()
        // A group with no members counts as not yet loaded, so only the loading text is shown.
        if (groupResult.value.items.members.isEmpty()) {
            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                Text(text = getString(R.string.loading), style = AppTypography().subtitle2)
            }
        } else {
            // Takes the card data, the top-level action callback, the ownership flag, the
            // per-member options callback and the preferences.
            LoadGroupContactInfo(
                groupContactInfoData = GroupContactInfoData(
                    isAORLawyerUser = sharedPreferencesManager.getGetIsAORLawyerUser(),
                    isTempUser = isInviteAllowed,
                    isFavourite = favResult.value,
                    isCallActive = isMeetActive.value,
                    userModel = groupResult.value.items
                ),
                itemClick = { setOnClickListeners(it, groupResult.value.dlpStatusList) },
                isGroupOwner(),
                {
                    onGroupMemberMoreOptionClicked(it, groupResult.value.dlpStatusList)
                },
                sharedPreferencesManager
            )
            // loadingChat is switched on and off by showChatLoader and hideChatLoader around
            // onOpenGroupChat, which overlays the progress dialog.
            if (groupResult.value.loadingChat) {
                ProgressDialog(message = stringResource(id = R.string.loading))
            }
        }
    }

    @Composable
    override fun ComposeContentView() {

        // Screenshots of this dialog's window are blocked before the content is themed and
        // rendered.
        disableScreenShot(dialog?.window)
        AppTheme {
            LoadGroupContactInfoScreen()
        }
    }

    /**
     * Routes each ContactInfo action. EDIT, FAV, ADDPARTICIPANT and DELETE return early with a
     * network toast when offline. CHAT, AUDIO and VIDEO record the group as frequently interacted
     * when a group model is loaded.
     */
    private fun setOnClickListeners(contactInfo: ContactInfo, dlpStatusList: HashMap<String, Boolean>) {
        when (contactInfo) {
            ContactInfo.BACK -> dismiss()
            ContactInfo.CHAT -> {
                if (isFromChatActivity) {
                    dismiss()
                } else {
                    UtilMethods.trackSuccessContactGAEvents(
                        diagnosticsRepository,
                        "button_click",
                        "contacts",
                        "group_chat"
                    )
                    // Before the first load groupModel is null, so CHAT opens nothing and records
                    // nothing.
                    groupModel?.let { onOpenGroupChat(it, dlpStatusList) }
                    groupModel?.let { searchViewModel.saveFrequentlyInteracted(it) }
                }
            }
            ContactInfo.AUDIO -> {
                groupModel?.let { searchViewModel.saveFrequentlyInteracted(it) }
                isVideoCall = false
                // The call starts only after checkMeetingPermissions passes, possibly after a
                // permission prompt.
                checkMeetingPermissions()
            }
            ContactInfo.VIDEO -> {
                groupModel?.let { searchViewModel.saveFrequentlyInteracted(it) }
                isVideoCall = true
                checkMeetingPermissions()
            }
            ContactInfo.EDIT -> {
                if (!requireContext().isInternetAvailable()){
                    CustomView.showNetworkErrorToast(requireContext())
                    return
                }
                // Opens the editor with the current title (empty if no group is loaded) and the
                // model itself.
                val groupEditDialog = GroupEditInfoDialogFragment.newInstance(groupModel?.title.orEmpty(), false, groupModel)
                groupEditDialog.show(childFragmentManager, "group_edit_fragment")
            }
            ContactInfo.FAV -> {
                if (!requireContext().isInternetAvailable()){
                    CustomView.showNetworkErrorToast(requireContext())
                    return
                }
                onFavouritesIconClicked()
            }
            ContactInfo.ADDPARTICIPANT -> {
                if (!requireContext().isInternetAvailable()){
                    CustomView.showNetworkErrorToast(requireContext())
                    return
                }
                onAddParticipantTextClicked()
            }
            ContactInfo.DELETE -> {
                if (!requireContext().isInternetAvailable()){
                    CustomView.showNetworkErrorToast(requireContext())
                    return
                }
                // Owners get the delete confirmation; everyone else gets the leave confirmation.
                if (isGroupOwner()) {
                    dialogDeleteChannel()
                } else {
                    dialogLeaveChannel()
                }
            }
            else -> {}
        }
    }


    /**
     * Opens the options sheet for one member. A null member is ignored. isMemberOwner is true when
     * the tapped member's userId equals the stored owner id.
     */
    private fun onGroupMemberMoreOptionClicked(
        groupMemberModel: LocalSyncContacts?,
        dlpStatusList: HashMap<String, Boolean>
    ) {
        groupMemberModel?.let {
            val isMemberOwner = it.userId == sharedPreferencesManager.getGetOwnerId()
            GroupMemberOptionsDialog(isMemberOwner, isGroupOwner(), chatMode, object :
                GroupMemberOptionsDialog.GroupMemberOptionsSelectionListener {
                override fun onMoreOptionSelected(groupMemberOptions: GroupMemberOptions) {
                    when (groupMemberOptions) {
                        GroupMemberOptions.VIEW_PROFILE -> showUserProfile(groupMemberModel)
                        GroupMemberOptions.CHAT_PRIVATELY -> startChat(groupMemberModel, dlpStatusList)
                        GroupMemberOptions.REMOVE_MEMBER -> {
                            // listGroupMembers includes the owner entry. Owner plus two members is
                            // 3 entries, so removal is allowed; owner plus one member is 2
                            // entries, so the minimum-member toast is shown instead.
                            if (listGroupMembers.size > 2) {
                                dialogRemoveParticipant(groupMemberModel)
                            } else {
                                CustomView.ShowShortToastForeground(
                                    requireActivity(),
                                    getString(R.string.minimum_member_remove_error_msg),
                                    sharedPreferencesManager
                                )
                            }
                        }
                        else -> {}
                    }
                }
            }).show(childFragmentManager, "GroupMemberOptionsDialog")
        }
    }

    /**
     * Stores the model, picks chatMode and rebuilds listGroupMembers. It runs from composition, so
     * it repeats on every recomposition.
     */
    private fun loadView(groupModel: GroupListModel) {
        this@GroupContactInfoDialogFragment.groupModel = groupModel
        if (groupModel.id.startsWith("g-") && !sharedPreferencesManager.getGetIsTempUser()) {
            chatMode = ChatMode.GROUP_CHAT
            // Fetches the first page of active conferences so the join state is set even before
            // the shared active-group list emits.
            getGroupActiveStatusDetails()
            DashboardTabsRefreshStatus.getInstance().activeGroupIdList.observe(viewLifecycleOwner, { list ->
                if (!list.isNullOrEmpty()) {
                    // Reads the field at callback time, so the check uses the newest loaded group.
                    enableJoinNowBtn(list.contains(this@GroupContactInfoDialogFragment.groupModel?.id))
                }
            })
        } else {
            chatMode = ChatMode.MEETING_CHAT
        }

        // An empty member list leaves the previous listGroupMembers in place.
        if (groupModel.members.isNotEmpty())
            updateMemberList(groupModel.members)
    }

    private fun getGroupDetails(groupId: String) {
        groupViewModel.getGroupInfo(groupId)
    }

    /**
     * Nothing is fetched while groupId is unset. A "g-" id fetches both the chat thread details
     * and the group info; any other id fetches the thread details only.
     */
    private fun getDetails() {
        val groupId = this.groupId
        if (groupId != null) {
            if (groupId.startsWith("g-")) {
                getDetailsForChat(groupId)
                getGroupDetails(groupId)
            } else {
                getDetailsForChat(groupId)
            }
        }
    }

    /**
     * An empty id falls back to the ad hoc conversation lookup. Otherwise the thread details are
     * observed: success runs updateChatGroupModel in lifecycleScope with new empty Ref.ObjectRef
     * holders, failure is logged, and loading is ignored.
     */
    private fun getDetailsForChat(groupId: String?) {
        if (groupId.isNullOrEmpty()) {
            getDetailsForAdHoc(conversationId)
            return
        }
        val threadDetails = callHistoryViewModel.getChatThreadDetails(groupId)
        threadDetails.observe(viewLifecycleOwner, {
            when (it) {
                is Result.Success -> {
                    it.data?.let { chatThreadDetails: ChatThreadDetails ->
                        lifecycleScope.launch {
                            updateChatGroupModel(Ref.ObjectRef(), chatThreadDetails, groupId, Ref.ObjectRef())
                        }
                    }
                }
                is Result.Failure -> ResultErrorHandler.logFailure(it, "GroupContactInfoDialogFragment")
                is Result.Loading -> {
                }
            }
        })
    }

    /**
     * A null conversationId does nothing. A successful, non-null conversation is passed to
     * updateAdHocGroupModel inside groupViewModel's scope, which lasts as long as that
     * fragment-scoped view model. A null result is ignored.
     */
    private fun getDetailsForAdHoc(conversationId: String?) {
        conversationId?.let {
            val threadDetails = chatViewModel.getConversationsDetails(it)
            threadDetails.observe(viewLifecycleOwner, { response ->
                when (response) {
                    is Result.Success -> {
                        response.data?.let { conversation: Conversation ->
                            groupViewModel.viewModelScope.launch {
                                updateAdHocGroupModel(conversation, Ref.ObjectRef(), Ref.ObjectRef(), Ref.ObjectRef())
                            }
                        }
                    }
                    is Result.Failure -> ResultErrorHandler.logFailure(response, "GroupContactInfoDialogFragment")
                    is Result.Loading -> {
                    }
                    null -> {}
                }
            })
        }
    }

    /**
     * Builds a full-screen confirmation from LeaveChannelDialogBinding with the leave texts. The
     * message gets groupName through String.format.
     */
    private fun dialogLeaveChannel() {
        val leaveChannelDialog = Dialog(requireContext(), R.style.full_screen_dialog)
        val binding = LeaveChannelDialogBinding.inflate(LayoutInflater.from(context))
        leaveChannelDialog.setContentView(binding.root)
        val title = getString(R.string.leave_channel)
        binding.titleText.text = title
        val msg = getString(R.string.leave_channel_msg)
        val formattedMsg = String.format(msg, groupName)
        binding.messageText.text = formattedMsg
        val positiveBtn = getString(R.string.leave_channel)
        binding.buttonOk.text = positiveBtn
        val negativeBtn = getString(R.string.don_t_leave)
        binding.buttonCancel.text = negativeBtn
        // Both buttons go to the companion handlers, which record a tracking event and then cancel
        // this dialog; the confirm handler also starts leaveFromGroup.
        binding.buttonCancel.setOnSingleClickListener { `onLeaveChannelCancelled$lambda$45`(this, leaveChannelDialog, it) }
        binding.buttonOk.setOnSingleClickListener { `onLeaveChannelConfirmed$lambda$47`(this, leaveChannelDialog, it) }
        leaveChannelDialog.show()
    }

    /**
     * Reuses the leave layout for deletion; the message takes groupName as a format argument of
     * getString.
     */
    private fun dialogDeleteChannel() {
        val deleteChannelDialog = Dialog(requireContext(), R.style.full_screen_dialog)
        val binding = LeaveChannelDialogBinding.inflate(LayoutInflater.from(context))
        deleteChannelDialog.setContentView(binding.root)
        val title = getString(R.string.delete_channel)
        binding.titleText.text = title
        val msg = getString(R.string.delete_group_msg, groupName)
        binding.messageText.text = msg
        val positiveBtn = getString(R.string.delete)
        binding.buttonOk.text = positiveBtn
        val negativeBtn = getString(R.string.dont_delete)
        binding.buttonCancel.text = negativeBtn
        binding.buttonCancel.setOnSingleClickListener { `onDeleteChannelCancelled$lambda$51`(this, deleteChannelDialog, it) }
        binding.buttonOk.setOnSingleClickListener { `onDeleteChannelConfirmed$lambda$53`(this, deleteChannelDialog, it) }
        deleteChannelDialog.show()
    }

    /**
     * Same confirmation layout, this time for removing the given member from the group.
     */
    private fun dialogRemoveParticipant(contacts: LocalSyncContacts) {
        val dialog = Dialog(requireContext(), R.style.full_screen_dialog)
        val binding = LeaveChannelDialogBinding.inflate(LayoutInflater.from(context))
        dialog.setContentView(binding.root)
        val title = getString(R.string.remove_memeber_title)
        binding.titleText.text = title
        val msg = getString(R.string.remove_msg, groupName)
        binding.messageText.text = msg
        val positiveBtn = getString(R.string.remove)
        binding.buttonOk.text = positiveBtn
        val negativeBtn = getString(R.string.dont_remove)
        binding.buttonCancel.text = negativeBtn
        binding.buttonCancel.setOnSingleClickListener { `onRemoveParticipantCancelled$lambda$21`(this, dialog, it) }
        // The dialog is cancelled whether or not removal raised a JSONException; the request's
        // outcome is handled later by UpdateGroupResultHandler.
        binding.buttonOk.setOnSingleClickListener {
            try {
                UtilMethods.trackContactGAEvents(diagnosticsRepository, "remove", "remove_member")
                removeGroupMember(contacts)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            dialog.cancel()
        }
        dialog.show()
    }


    /**
     * Leaving needs a connection. On success the code toasts the returned title, notifies the
     * listener, drops the group from cached search results, posts a group-list change and
     * dismisses. Failures go to ResultErrorHandler.showFailure.
     */
    private fun leaveFromGroup(id: String) {
        if (!requireContext().isInternetAvailable()){
            CustomView.showNetworkErrorToast(requireContext())
            return
        }

        groupViewModel.leaveGroup(id).observe(viewLifecycleOwner, Observer {
            when (it) {
                is Result.Success -> {
                    CustomView.ShowToast(
                        requireContext(), getString(R.string.format_group_exit_success, it.data?.title)
                    )
                    if (groupActionListener != null) {
                        groupActionListener?.onLeaveOrExitGroup()
                    }
                    removeFromSavedResults(id)
                    // Every observer of this shared LiveData receives true, including the one in
                    // onViewCreated that calls getDetails.
                    DashboardTabsRefreshStatus.getInstance().groupListChangeMutableLiveData.postValue(true)
                    dismiss()
                }
                is Result.Failure -> requireContext().let { context -> ResultErrorHandler.showFailure(it, CustomView, context) }
                is Result.Loading -> {}
            }
        })
    }

    /**
     * Works like leaveFromGroup but calls deleteGroup and shows a fixed success message.
     */
    private fun deleteGroup(id: String) {
        if (!requireContext().isInternetAvailable()){
            CustomView.showNetworkErrorToast(requireContext())
            return
        }
        groupViewModel.deleteGroup(id).observe(viewLifecycleOwner, Observer {
            when (it) {
                is Result.Success -> {
                    CustomView.ShowToast(requireContext(), getString(R.string.group_deleted_success))
                    if (groupActionListener != null) {
                        groupActionListener?.onLeaveOrExitGroup()
                    }
                    removeFromSavedResults(id)
                    DashboardTabsRefreshStatus.getInstance().groupListChangeMutableLiveData.postValue(true)
                    dismiss()
                }
                is Result.Failure -> requireContext().let { context -> ResultErrorHandler.showFailure(it, CustomView, context) }
                is Result.Loading -> {}
            }
        })
    }

    /**
     * Example: listGroupMembers is [A (owner), B, C] and B is removed. remainingMembers becomes
     * [A, C]. The ids sent are [C], because the stored owner id is filtered out as well.
     */
    internal fun removeGroupMember(member: LocalSyncContacts) {
        val remainingMembers = listGroupMembers.filter { it.userId != member.userId }
        val newMemberList = remainingMembers
            .filter { it.userId != sharedPreferencesManager.getGetOwnerId() }
            .map { it.userId }
        updateGroup(newMemberList, remainingMembers)
    }

    /**
     * Sends the full member-id list for the group, using empty strings for a missing id or title.
     * The remaining LocalSyncContacts go to UpdateGroupResultHandler together with this fragment.
     */
    private fun updateGroup(
        memberIdList: List<String>, existingMemberList: List<LocalSyncContacts>
    ) {
        if (!requireContext().isInternetAvailable()){
            CustomView.showNetworkErrorToast(requireContext())
            return
        }
        val liveData = groupViewModel.updateGroup(
            groupModel?.id ?: "", groupModel?.title ?: "", "", memberIdList, ""
        )
        liveData.observe(viewLifecycleOwner, Observer(UpdateGroupResultHandler(existingMemberList, this)))
    }

    /**
     * True when the loaded group's creator userId equals the stored owner id.
     */
    private fun isGroupOwner(): Boolean {
        return groupModel?.userId == sharedPreferencesManager.getGetOwnerId()
    }

    /**
     * getDetails has three triggers: connectivity becoming available while no group is loaded, a
     * true group-list-change signal, and the direct call at the end.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        connectivityManager.isNetworkAvailable.observe(viewLifecycleOwner, { isConnected: Boolean ->
            if (isConnected && groupModel == null) {
                getDetails()
            }
        })

        val divider = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
        val drawable = ContextCompat.getDrawable(requireContext(), R.drawable.divider_chat)
        divider.setDrawable(drawable!!)

        // The favourite state is checked by groupId, so setGroupDetails must already have run.
        favouritesViewModel.checkingIsFavourite("GROUP", groupId)
        DashboardTabsRefreshStatus.getInstance().groupListChangeMutableLiveData.observe(viewLifecycleOwner, { isGroupChangeStatus ->
            if (isGroupChangeStatus) {
                getDetails()
            }
        })

        getDetails()
    }

    /**
     * The base class sees the event first. Only SocketEvent and GroupMemberRemoved are handled
     * here; other types are ignored.
     */
    override fun onEventReceived(message: Any) {
        super.onEventReceived(message)

        when (message) {
            is SocketEvent -> refreshGroupFromSocket(message.message)
            is GroupMemberRemoved -> handleGroupMemberDeleted(message)
        }
    }


    /**
     * Reacts only to "GroupAddOrEdit" and "GroupDelete" events (any case) about the loaded group.
     * An empty message is skipped. Any parse error, such as a missing "data" key, is only logged.
     */
    private fun refreshGroupFromSocket(message: String) {
        if (message.isNotEmpty()) {
            try {
                val socketEvent = JSONObject(message)
                if (socketEvent.has("event")) {
                    val event = socketEvent.getString("event")
                    if (event.equals("GroupAddOrEdit", ignoreCase = true)
                            || event.equals(
                                "GroupDelete",
                                ignoreCase = true
                            )
                    ) {
                        val eventGroup = ResponseParsingUtility.INSTANCE.parseGetGroupsDetails(socketEvent.getString("data"))
                        if (eventGroup.id != groupModel?.id) return
                        // When the group's creator userId matches the stored owner id, both event
                        // kinds are ignored here.
                        val checkAuthority = (eventGroup.userId == sharedPreferencesManager.getGetOwnerId()
                        )
                        // A delete by someone else closes the dialog. An add or edit by someone
                        // else checks whether the current user is still a member.
                        if (event.equals("GroupDelete", ignoreCase = true) && !checkAuthority) {
                            handleGroupDeleteByAdminEvent()
                        } else if (!checkAuthority) {
                            handleAdminRemovedGroupParticipantEvent(socketEvent)
                        }
                    }
                }
            } catch (ex: Exception) {
                ResultErrorHandler.logMessage("exception = ", ex.localizedMessage, TAG)
            }
        }
    }

    /**
     * Each member of the event's group data is passed to updateGroupData by userId.
     */
    private fun handleGroupMemberDeleted(groupMember: GroupMemberRemoved) {
        val newGroupModel = groupMember.data
        for (contact in newGroupModel.members) {
            groupViewModel.updateGroupData(contact.userId)
        }
    }

    /**
     * Parses the event data again and scans its members for the stored owner id. If that id is
     * absent and the activity is not finishing, a toast is shown and the dialog closes.
     */
    private fun handleAdminRemovedGroupParticipantEvent(socketObject: JSONObject) {
        val groupObject = socketObject.getString("data")
        val model = ResponseParsingUtility.INSTANCE.parseGetGroupsDetails(groupObject)
        var amIStillInGroup = false
        for (member in model.members) {
            if (member.userId == sharedPreferencesManager.getGetOwnerId()) {
                amIStillInGroup = true
                break
            }
        }
        if (!amIStillInGroup) {
            if (!requireActivity().isFinishing) {
                CustomView.ShowShortToast(requireContext(), getString(R.string.host_removed_you_from_group))
                // dismissAllowingStateLoss permits dismissal even after state has been saved,
                // since socket events can arrive at any point in the lifecycle.
                dismissAllowingStateLoss()
            }
        }
    }

    private fun handleGroupDeleteByAdminEvent() {
        // The toast is skipped while the activity is finishing, but the dismissal always runs.
        if (!requireActivity().isFinishing) CustomView.ShowShortToast(requireContext(), resources.getString(R.string.group_deleted_by_host))
        dismissAllowingStateLoss()
    }

    fun setFromChatActivity(fromChat: Boolean = false) {
        isFromChatActivity = fromChat
    }

    /**
     * The active flag is true if this group has a running conference or the app already has a
     * call. Example: isEnabled false with isCallActive true still gives true.
     */
    private fun enableJoinNowBtn(isEnabled: Boolean) {
        groupViewModel.setIsMeetingActive(isEnabled || MainApplication.instance().isCallActive)
    }

    fun setIsMeetEnabled(isEnabled: Boolean) {
        isMeetVisible = isEnabled
    }

    /**
     * Starts a one-to-one chat between the tapped member and the stored owner id. The description
     * is the member's email, falling back to the phone number, then to an empty string.
     */
    private fun startChat(groupMemberModel: LocalSyncContacts, dlpStatusList: HashMap<String, Boolean>) {
        UtilMethods.trackSuccessContactGAEvents(
            diagnosticsRepository,
            "button_click",
            "contacts",
            "chat_with_member_through_group"
        )
        val members = ArrayList<String>().apply {
            add(groupMemberModel.userId)
            sharedPreferencesManager.getGetOwnerId()?.let { add(it) }
        }
        // Example: dlpStatusList {A:true, B:false, C:true} with member B and owner A gives
        // {A:true, B:false}. A null owner id gives an empty map.
        val othersDlpStatusList = sharedPreferencesManager.getGetOwnerId()?.let {
            dlpStatusList.filterKeys { key -> key in setOf(groupMemberModel.userId, it) }
        } ?: hashMapOf()
        val mail = groupMemberModel.emailid.orEmpty().ifEmpty {
            groupMemberModel.phoneNo.orEmpty()
        }
        val name = getUserName(requireContext(), groupMemberModel.name, groupMemberModel.lname, groupMemberModel.phoneNo)
        val params: ChatParams.Params = ChatParams.Params().apply {
            memberDataProtectionStatusList = HashMap(othersDlpStatusList)
            chatDescription = mail
            userModel = groupMemberModel
            ownerId = sharedPreferencesManager.getGetOwnerId().orEmpty()
            context = groupMemberModel.userId
            this.name = name
            this.members = members
        }
        activity?.let { ChatParams.start(it, params) }
    }

    private fun showUserProfile(groupMemberModel: LocalSyncContacts) {
        UtilMethods.trackSuccessContactGAEvents(
            diagnosticsRepository,
            "button_click",
            "contacts",
            "view_group_member_info"
        )
        // show only schedules the fragment transaction, so setUserData and setStyle still run
        // before the dialog's views are created.
        val contactInfo = ChatContactInfoDialogFragment()
        contactInfo.show(requireActivity().supportFragmentManager, "ChatContactInfoDialogFragment")
        contactInfo.setUserData(groupMemberModel)
        contactInfo.setStyle(DialogFragment.STYLE_NORMAL, R.style.Theme_App_NewUi)
    }

    /**
     * The owner entry is built from the group's owner fields and always comes first. Then members
     * are added with duplicates by userId removed, keeping the first occurrence.
     */
    internal fun updateMemberList(groupMembers: List<LocalSyncContacts>) {
        listGroupMembers.clear()
        groupModel?.let {
            listGroupMembers.add(
                LocalSyncContacts(
                    userId = it.userId,
                    id = it.userId,
                    name = it.ownerName.orEmpty(),
                    lname = it.ownerLName.orEmpty(),
                    phoneNo = it.ownerPhoneNo,
                    emailid = it.ownerEmailId,
                    imageMeta = it.ownerImageMeta
                )
            )
        }
        listGroupMembers.addAll(groupMembers.distinctBy { it.userId })
    }

    /**
     * The tracking label is recorded right away, before the add or remove result arrives, and also
     * when no group is loaded. Removal first looks up the favourite id and proceeds only when that
     * id is non-null.
     */
    private fun onFavouritesIconClicked() {
        val label = if (isFavourite) {
            groupModel?.id?.let {
                favouritesViewModel.getFavouritesId("GROUP", it).observe(viewLifecycleOwner, { favouriteId: String? ->
                    if (favouriteId != null) removeFromFavourite(favouriteId)
                })
            }
            "remove_group_from_favorites"
        } else {
            groupModel?.id?.let { addToFavourite(it) }
            "add_group_to_favorites"
        }
        UtilMethods.trackSuccessContactGAEvents(
            diagnosticsRepository,
            "button_click",
            "contacts",
            label
        )
    }

    /**
     * Only a success with non-null data updates the local flag, refreshes the favourites, pushes
     * true into the flow the screen collects, and shows the green toast.
     */
    private fun addToFavourite(groupId: String) {
        val favourite = FavouritesRequestModel(groupId)
        favouritesViewModel.addToFavourites("group",favourite).observe(
            viewLifecycleOwner, { response: Result<ModifyFavouriteModelResponse?> ->
                when (response) {
                    is Result.Success -> {
                        if (response.data != null) {
                            isFavourite = true
                            refreshFavourites()
                            favouritesViewModel.setFavourite(true)
                            CustomView.showToastAtPosition(
                                LayoutInflater.from(requireContext()), requireContext(),
                                groupName + " " + getString(R.string.added_fav_msg), Gravity.BOTTOM,
                                false,
                                ContextCompat.getColor(requireContext(), R.color.positive_green)
                            )
                        }
                    }

                    is Result.Failure -> ResultErrorHandler.logFailure(response, TAG)
                    is Result.Loading -> {}
                }
            })
    }

    /**
     * The mirror of addToFavourite: success with non-null data clears the flag, pushes false and
     * shows the negative-colour toast.
     */
    private fun removeFromFavourite(id: String) {
        val favouriteObj = FavouritesRequestModel(id)
        favouritesViewModel.removeFromFavourites("group",favouriteObj).observe(
            viewLifecycleOwner, { response: Result<ModifyFavouriteModelResponse?> ->
                when (response) {
                    is Result.Success -> {
                        if (response.data != null) {
                            isFavourite =false
                            refreshFavourites()
                            favouritesViewModel.setFavourite(false)
                            CustomView.showToastAtPosition(
                                LayoutInflater.from(requireContext()),
                                requireContext(),
                                groupName + " " + getString(R.string.favourite_removed),
                                Gravity.BOTTOM,
                                false,
                                ContextCompat.getColor(requireContext(), R.color.negative_toast_color)
                            )
                        }
                    }

                    is Result.Failure -> ResultErrorHandler.logFailure(response, TAG)
                    is Result.Loading -> {}
                }
            })
    }


    private fun refreshFavourites() {
        // The refresh result is ignored; only the observation is needed here.
        favouritesViewModel.refreshFavourites().observe(viewLifecycleOwner, { response: Any? -> })
    }

    /**
     * Requests the first 50 "active" conferences starting at index 0 and enables joining only if
     * one of them has this group's id. Example: conferences for groups [x, y] with group y loaded
     * gives true. A group whose conference is past the first 50 entries counts as inactive.
     */
    private fun getGroupActiveStatusDetails() {
        conferenceViewModel.getConferenceHistory(
            0,
            50,
            "active"
        ).observe(viewLifecycleOwner, { response ->
            when (response) {
                is Result.Success -> {
                    Log.i("ChatMainFragment", "getActiveConferenceList() success")
                    response.data?.let { resp ->
                        val list = resp.conferenceHistoryModelList ?: emptyList()
                        val groupIdList = arrayListOf<String?>()
                        groupIdList.clear()
                        if (list.isNotEmpty()) {
                            list.forEach { model ->
                                groupIdList.add(model.groupId)
                            }
                            if (groupIdList.contains(groupModel?.id)) {
                                enableJoinNowBtn(true)
                            } else {
                                enableJoinNowBtn(false)
                            }
                        } else {
                            enableJoinNowBtn(false)
                        }
                    }
                }
                is Result.Failure -> ResultErrorHandler.logMessage(
                    "getActiveConferenceList() ",
                    response.networkError.errorMessage, "ChatMainFragment"
                )
                is Result.Loading -> {}
            }
        })
    }

    /**
     * Below Android M, permissions are granted at install time, so the conference starts directly.
     * Otherwise it starts if PermissionUtil approves, shows the rationale when the platform asks
     * for one, or requests camera, microphone and phone-state permissions.
     */
    private fun checkMeetingPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (PermissionUtil.checkPermissionForCorporateUsers(activity)) {
                startConference()
            } else {
                if (shouldShowCallingPermissionsRationaleDialog()) {
                    showMicCamPermissionsRationaleDialog()
                } else {
                    requestCameraMicPermissionLauncher.launch(arrayOf(
                            Manifest.permission.CAMERA,
                            Manifest.permission.RECORD_AUDIO,
                            Manifest.permission.READ_PHONE_STATE
                        ))
                }
            }
        } else {
            startConference()
        }
    }

    /**
     * With no activity nothing happens. The first call shows the rationale, whose callback starts
     * the conference; any later call starts it directly.
     */
    private fun showMicCamPermissionsRationaleDialog() {
        activity?.let {
            if (isCamMicPermissionDialogDisabled) {
                startConference()
            } else {
                isCamMicPermissionDialogDisabled = true
                it.showRequestPermissionRationaleDialog(R.string.calling_permission) { startConference() }
            }
        }
    }

    /**
     * Public, so the rationale callback and permission result can reach it. The web-only check
     * comes before the connectivity check. Both return early before any room request is made.
     */
    fun startConference() {
        val isVideoOn = isVideoCall
        val label = if (isVideoOn) {
            "group_video_call"
        }else{
            "group_audio_call"
        }
        if (RedirectMeetingToWebDialog.isMeetingWebOnlySupported(sharedPreferencesManager)) {
            RedirectMeetingToWebDialog.redirectToWebDialogForOutGoingCallDialog(requireContext())
            return
        }

        if (!requireContext().isInternetAvailable()){
            CustomView.showNetworkErrorToast(requireContext())
            return
        }

        val dynamicRoomDetailsRequest = DynamicRoomDetailsRequest(false)
        // Room details are requested with a DynamicRoomDetailsRequest built from false. A success
        // records the call label and hands the response on; a failure shows a toast and records
        // the error code.
        val dynamicRoomDetails = roomDetailsViewModel.getRoomDetails(dynamicRoomDetailsRequest)
        dynamicRoomDetails.observe(viewLifecycleOwner, {
            when (it) {
                is Result.Success -> {
                    UtilMethods.trackSuccessContactGAEvents(
                        diagnosticsRepository,
                        label,
                        "contacts",
                        ""
                    )
                    onRoomDetailsSuccess(it.data)
                }
                is Result.Failure -> {
                    val errorCode = it.networkError.errorCode
                    CustomView.ShowToast(requireContext(), getString(R.string.could_not_fetch_room_details))
                    UtilMethods.trackFaulireGAEvents(
                        diagnosticsRepository,
                        label,
                        errorCode.toString()
                    )
                }
                is Result.Loading -> {}
            }
        })


    }

    /**
     * Registered as a property initializer so that registration happens while the fragment is
     * being constructed, which registerForActivityResult requires.
     */
    private val requestCameraMicPermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
        `onCameraMicPermissionResult$lambda$19`(this, permissions)
    }

    /**
     * The cast returns null only when the fragment is detached, and in that case no call is
     * placed. A null response does nothing. Missing ids become empty strings, and exceptions are
     * passed to LorlaNiaExceptionHandler and logged.
     */
    private fun onRoomDetailsSuccess(response : RoomDetailsResponse?){
        var videoCall: VideoCallAdapter? = null

        val appCompatActivity = activity as AppCompatActivity?
        if (appCompatActivity != null) {
            videoCall = VideoCallAdapter(appCompatActivity, requireContext(), sharedPreferencesManager, socketApiAdapter)
        }

        Log.d("ChatMainFragment", "response from Server: ")
        if (response != null) {
            try{
                PrefUtils.setCorpRoomValues(sharedPreferencesManager, response)
                val lorlaNiaId = if (response.lorlaniaId != null) response.lorlaniaId else ""
                val vpin = if (response.vpin != null) response.vpin else ""
                groupModel?.let {
                    videoCall?.groupCall(
                        response, lorlaNiaId, vpin, it, ArrayList(it.members), isVideoCall
                    )
                }
            }catch (e: Exception){
                LorlaNiaExceptionHandler.handle(e)
                Logger.error("ChatMainFragment", "Exception: $e")
            }
        }
    }




    /**
     * The add-participant dialog gets the group's title and model plus the current member list, so
     * it knows who is already in the group; bundleOf accepts only types a Bundle can store.
     */
    private fun onAddParticipantTextClicked() {
        UtilMethods.trackSuccessContactGAEvents(
            diagnosticsRepository,
            "button_click",
            "contacts",
            "add_members"
        )
        val addPartFrg = AddParticipantDialogFragment()
        addPartFrg.arguments = bundleOf(
            "IS_FOR_ADD" to true,
            "GROUP_NAME" to groupModel?.title,
            "GROUP_MODEL" to groupModel,
            "ALREADY_IN_GROUP" to listGroupMembers
        )
        addPartFrg.show(requireActivity().supportFragmentManager, "AddParticipantDialogFragment")
    }

    /**
     * Shows the loader, builds the chat parameters on the IO dispatcher, hides the loader, then
     * starts the chat and dismisses this dialog after a delay. Each step runs in order inside the
     * same coroutine.
     */
    private fun onOpenGroupChat(groupModel: GroupListModel, dlpStatusList: HashMap<String, Boolean>) {
        val params = ChatParams.Params()
        groupViewModel.viewModelScope.launch {
            groupViewModel.showChatLoader()
            withContext(Dispatchers.IO) {
                openGroupChatInBackground(params, groupModel, dlpStatusList)
            }
            groupViewModel.hideChatLoader()
            activity?.let {
                ChatParams.start(it, params)
            }
            dismissWithDelay(this@GroupContactInfoDialogFragment)
        }
    }

    /**
     * Must be called before the dialog's view is created; onViewCreated uses groupId for fetching
     * and for the favourite check.
     */
    fun setGroupDetails(groupId: String, groupName: String) {
        this.groupId = groupId
        this.groupName = groupName
    }

    fun setConversationID(conversationId: String) {
        this.conversationId = conversationId
    }

    /**
     * Runs after a successful leave or delete so the group no longer appears in the locally cached
     * search results.
     */
    private fun removeFromSavedResults(groupId: String) {
        if (sharedPreferencesManager.getGetLocalCachedSearch().isValidAndNotEmpty()) {
            // The cache is only read when it is non-empty. If the decoded value is not a list of
            // LocalSearchModel, the cast gives null and nothing is removed.
            val savedResults = Gson().fromJson(sharedPreferencesManager.getGetLocalCachedSearch(),LocalSavedSearchResultsType().getType()) as? MutableList<LocalSearchModel>
            savedResults?.let { searchViewModel.removeSavedGroupResult(groupId, it) }
        }
    }

    companion object {

        /**
         * Log tag for the favourites, socket and saved-result messages in this class.
         */
        const val TAG = "GroupContactInfoDialogFragment"

        /**
         * The remove-member confirmation's positive button (ClickDispatchListener case 0), as in
         * dialogRemoveParticipant.
         */
        fun onRemoveParticipantConfirmed(
            fragment: GroupContactInfoDialogFragment,
            contacts: LocalSyncContacts,
            dialog: Dialog,
            view: View?
        ) {
            // A JSONException is printed, and the dialog is cancelled either way.
            try {
                UtilMethods.trackContactGAEvents(fragment.diagnosticsRepository, "remove", "remove_member")
                fragment.removeGroupMember(contacts)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            dialog.cancel()
        }

        // The handlers of the confirmation-dialog and permission-result lambdas above, which
        // GroupContactInfoClickListener and ContactInfoResultCallback name.
        @JvmStatic
        fun `onLeaveChannelCancelled$lambda$45`(fragment: GroupContactInfoDialogFragment, leaveChannelDialog: Dialog, view: View?): Unit = with(fragment) {
            // Records the "no" choice, then closes the dialog without leaving.
            UtilMethods.trackContactGAEvents(diagnosticsRepository, "no", "leave_group")
            leaveChannelDialog.cancel()
        }

        @JvmStatic
        fun `onLeaveChannelConfirmed$lambda$47`(fragment: GroupContactInfoDialogFragment, leaveChannelDialog: Dialog, view: View?): Unit = with(fragment) {
            try {
                UtilMethods.trackContactGAEvents(diagnosticsRepository, "yes", "leave_group")
                // With no group loaded, an empty id is passed on to leaveFromGroup.
                leaveFromGroup(groupModel?.id ?: "")
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            leaveChannelDialog.cancel()
        }

        @JvmStatic
        fun `onDeleteChannelCancelled$lambda$51`(fragment: GroupContactInfoDialogFragment, deleteChannelDialog: Dialog, view: View?): Unit = with(fragment) {
            UtilMethods.trackContactGAEvents(diagnosticsRepository, "dont_delete", "delete_group")
            deleteChannelDialog.cancel()
        }

        @JvmStatic
        fun `onDeleteChannelConfirmed$lambda$53`(fragment: GroupContactInfoDialogFragment, deleteChannelDialog: Dialog, view: View?): Unit = with(fragment) {
            try {
                UtilMethods.trackContactGAEvents(diagnosticsRepository, "delete", "delete_group")
                // With no group loaded, an empty id is passed on to deleteGroup.
                deleteGroup(groupModel?.id ?: "")
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            deleteChannelDialog.cancel()
        }

        @JvmStatic
        fun `onRemoveParticipantCancelled$lambda$21`(fragment: GroupContactInfoDialogFragment, dialog: Dialog, view: View?): Unit = with(fragment) {
            // Records the decline of removal, then closes the confirmation.
            UtilMethods.trackContactGAEvents(diagnosticsRepository, "don\u2019t_remove", "remove_member")
            dialog.cancel()
        }

        @JvmStatic
        fun `onCameraMicPermissionResult$lambda$19`(fragment: GroupContactInfoDialogFragment, permissions: Map<String, Boolean>): Unit = with(fragment) {
            when {
                // An empty result is treated like a grant. If any single permission is denied the
                // rationale path runs, which opens the dialog once and otherwise starts the call.
                permissions.isEmpty() -> startConference()
                permissions.any { !it.value } -> showMicCamPermissionsRationaleDialog()
                else -> startConference()
            }
        }
    }
}

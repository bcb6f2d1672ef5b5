/*
 * Hosts a chat screen that reads the launching intent into chat parameters and opens a
 * ChatFragment dialog. The chat context prefix picks the path: "g-" fetches group details, "r-"
 * fetches thread details, and anything else builds the parameters from intent extras. Both network
 * paths observe LiveData results and share one progress dialog while loading. Socket events
 * arriving through onEventReceived set dashboard refresh flags, and they send the user to the
 * dashboard when the current user leaves a group or the group is deleted. While the activity
 * lives, unread-count changes are forwarded to the view model as mark-read requests.
 */
package org.galsavik.meet.chat.view.activity

import android.annotation.SuppressLint
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBindings
import com.galsavik.meet.lite.R
import dagger.hilt.android.AndroidEntryPoint
import databinding.ActivityChatBinding
import java.util.ArrayList
import org.galsavik.meet.common.extensions.ResultErrorHandler
import org.galsavik.meet.chat.ChatParams
import org.galsavik.meet.chat.data.OnCloseChatActivity
import org.galsavik.meet.chat.fragments.ChatFragment
import org.galsavik.meet.chat.model.ChatHistoryChangeEvent
import org.galsavik.meet.chat.model.ConversationEntity
import org.galsavik.meet.common.customview.CustomView
import org.galsavik.meet.common.customview.ProgressAnimDialog
import org.galsavik.meet.common.extensions.openActivity
import org.galsavik.meet.common.utilities.LorlaNiaExceptionHandler
import org.galsavik.meet.common.utilities.Log
import org.galsavik.meet.conference.view.viewmodel.ChatViewModel
import org.galsavik.meet.contacts.model.ChatThreadDetails
import org.galsavik.meet.contacts.model.GroupListModel
import org.galsavik.meet.contacts.model.LocalSyncContacts
import org.galsavik.meet.contacts.ui.viewmodel.RecentCallHistoryViewModel
import org.galsavik.meet.dashboard.ui.DashboardActivity
import org.galsavik.meet.dashboard.view.activity.repository.DashboardTabsRefreshStatus
import org.galsavik.meet.fcm.helper.NotificationHelper
import org.galsavik.meet.libraries.eventbus.EventBus
import org.galsavik.meet.libraries.logs.Logger
import org.galsavik.meet.network.data.Result
import org.galsavik.meet.socket.models.ChatNotificationReceived
import org.galsavik.meet.socket.socketutils.SocketEvent
import org.galsavik.meet.util.ResponseParsingUtility
import org.json.JSONException
import org.json.JSONObject

/**
 * closeChatActivity below implements OnCloseChatActivity, and the generic base receives the
 * binding built in provideBinding.
 */
@AndroidEntryPoint
class ChatActivity :
    Hilt_ChatActivity<ActivityChatBinding>(),
    OnCloseChatActivity {

    /**
     * Filled by readFromIntent, stays null when the launching intent has no extras, and is cleared
     * in onDestroy.
     */
    private var chatParams: ChatParams.Params? = null
    /**
     * Holds the last dialog created by showLoader; each call replaces the reference, so hideLoader
     * only dismisses the most recent one.
     */
    private var mProgressDialog: ProgressAnimDialog? = null
    /**
     * Activity-scoped view models: chatViewModel serves group details and mark-read requests, and
     * callHistoryViewModel serves thread details for "r-" contexts.
     */
    private val chatViewModel: ChatViewModel by viewModels()
    private val callHistoryViewModel: RecentCallHistoryViewModel by viewModels()

    companion object {
        private const val TAG = "ChatActivity"
    }

    /**
     * This Method call when our back is pressed, from toolbar or mobile direct
     */
    private fun backPressed() {
        // Both the back callback registered in onCreate and closeFragment route here, so every
        // back exit opens the dashboard.
        openActivity(DashboardActivity::class.java, null, null, null, true)
    }

    private fun clearChatNotification() {
        // Runs once in onCreate, so a pending chat notification is removed when the screen opens.
        NotificationHelper.cancelChatNotification(this, sharedPreferencesManager)
    }

    /**
     * Shows a ChatFragment tagged "chat_fragments". When the intent carries a "message" extra, the
     * "userBasicDetails" JSON fills in the conversation and contact on the existing chatParams;
     * otherwise chatParams is passed on unchanged.
     */
    private fun doFragmentTransaction(intent: Intent) {
        val fragmentHistoryDetails = ChatFragment()
        val chatParams: ChatParams.Params? = this.chatParams
        var name = ""
        if (intent.extras?.getString("message") != null) {
            var userName = ""
            var userLName = ""
            var userEmailId = ""
            var userPhoneNo = ""
            var chat_id = ""
            var chatName = ""
            var chat_createdby = ""
            try {
                // A missing or malformed JSON string throws JSONException, which is logged; any
                // field not yet read keeps its empty default, so the fragment still opens with
                // blank details.
                val userDetailsJson = JSONObject(intent.extras?.getString("userBasicDetails") ?: "")
                userName = userDetailsJson.optString("creatorsName")
                // The leading space lets userName + userLName read as "Ann Lee"; when
                // creatorsLName is absent, optString returns "", which leaves a trailing space
                // ("Ann ").
                userLName = " " + userDetailsJson.optString("creatorsLName")
                userEmailId = userDetailsJson.optString("creatorsEmail")
                userPhoneNo = userDetailsJson.optString("creatorsphoneNo")
                chat_id = userDetailsJson.optString("threadId", "")
                chatName = userDetailsJson.optString("context", "")
                chat_createdby = userDetailsJson.optString("createdBy", "")
                name = userDetailsJson.optString("name", "")
            } catch (e: JSONException) {
                Logger.error("ChatActivity", e.localizedMessage, e)
            }

            val conversationEntity = ConversationEntity()
            val contacts = LocalSyncContacts()
            conversationEntity.conversationId = chat_id
            conversationEntity.context = chatName
            conversationEntity.name = "" + userName + userLName
            contacts.name = userName
            contacts.lname = userLName
            contacts.userId = chatName
            contacts.emailid = userEmailId
            contacts.phoneNo = userPhoneNo

            // All of these use safe calls, so when chatParams is null they are skipped and the
            // fragment receives a null "chatParams" argument.
            chatParams?.conversation = conversationEntity
            chatParams?.userModel = contacts
            chatParams?.context = chatName
            chatParams?.createBy = chat_createdby

            // A context containing "g-" or "r-" takes the JSON "name"; any other context shows the
            // creator's full name, e.g. context "g-42" uses name, while "abc" gives "Ann Lee".
            chatParams?.name =
                if (chatName.orEmpty().contains("g-") || chatName.orEmpty()
                        .contains("r-")
                ) {
                    name
                } else {
                    "" + userName + userLName
                }
            chatParams?.fromNotification = true
        }
        fragmentHistoryDetails.arguments = bundleOf("chatParams" to chatParams)
        // onNewChatMessageNotified looks up this "chat_fragments" tag; fragments opened by
        // getGroupDetails and showChatFragment use "ChatFragment" instead.
        fragmentHistoryDetails.show(supportFragmentManager, "chat_fragments")
    }

    /**
     * Shows the loader on Loading and opens the chat through showChatFragment on Success. A null
     * or empty id does nothing, and a Failure only hides the loader, so no fragment opens.
     */
    private fun getDetailsForChat(conversationId: String?) {
        if (!conversationId.isNullOrEmpty()) {
            val results =
                callHistoryViewModel.getChatThreadDetails(conversationId)
            results.observe(this) { result ->
                if (result is Result.Success) {
                    hideLoader()
                    showChatFragment(result as Result.Success<ChatThreadDetails>)
                } else if (result is Result.Loading) {
                    showLoader()
                } else if (result is Result.Failure) {
                    hideLoader()
                }
            }
        }
    }

    /**
     * Shows the loader up front instead of waiting for a Loading result. On Success it builds
     * Params from the group model; on Failure it logs and returns to the dashboard; any other
     * result only hides the loader.
     */
    private fun getGroupDetails(groupId: String) {
        showLoader()
        chatViewModel.getGroupDetails(groupId).observe(this) { result ->
            if (result is Result.Success) {
                hideLoader()
                val model = result.data
                // With null data the loader is hidden but no fragment opens.
                model?.let {
                    // The owner's id comes first, followed by each member id; for example, owner
                    // u1 with members u2 and u3 gives [u1, u2, u3].
                    val membersNumber = ArrayList<String>()
                    membersNumber.add(it.userId)
                    for (s in it.members) {
                        membersNumber.add(s.userId)
                    }
                    val params = ChatParams.Params()
                    params.ownerId = it.userId
                    params.context = it.id
                    params.name = it.title
                    params.chatDescription = ""
                    params.historyid = ""
                    params.groupModel = model
                    params.groupOwnerEmailId = it.ownerEmailId
                    params.members = membersNumber

                    val mChatFragment = ChatFragment()
                    mChatFragment.arguments = bundleOf("chatParams" to params)
                    mChatFragment.show(this.supportFragmentManager, "ChatFragment")
                }
            } else if (result is Result.Failure) {
                hideLoader()
                ResultErrorHandler.log("Failed to fetch group chat details! = ", result.networkError.errorMessage, TAG)
                backPressed()
            } else {
                hideLoader()
            }
        }
    }

    /**
     * Re-parses the group from the event's "data" and checks whether the signed-in owner id is
     * still among the members; if it is not, a toast is shown and the user returns to the
     * dashboard. getString throws when "data" is missing, and refreshGroupFromSocket catches that.
     */
    private fun handleAdminRemovedGroupParticipantEvent(jsonObject: JSONObject) {
        val model =
            ResponseParsingUtility.INSTANCE.parseGetGroupsDetails(jsonObject.getString("data"))
        val resultMembersList: List<LocalSyncContacts> = model.members
        val isGroupUser = resultMembersList.any { m -> m.userId == sharedPreferencesManager.getOwnerId }
        if (!isGroupUser) {
            if (!isFinishing) {
                // Open Dashboard and set the contextual message
                CustomView.ShowShortToast(this, getString(R.string.host_removed_you_from_group))
                closeFragment()
            }
        }
    }

    private fun handleGroupDeleteByAdminEvent() {
        // Close the ChatDialog and move to Dashboard
        if (!isFinishing) {
            CustomView.ShowShortToast(this, resources.getString(R.string.group_deleted_by_host))
            closeFragment()
        }
    }

    /**
     * Each non-empty value posted to the shared unread-count LiveData sends a mark-read request,
     * passing true as the second argument when the user is not logged in. A Success with data
     * publishes ChatHistoryChangeEvent(true) on the EventBus; failures are only logged.
     */
    private fun observeUnreadChatCount() {
        DashboardTabsRefreshStatus.getInstance().unReadChatCountMutableLiveData.observe(this) {
            if (it.length > 0) {
                val results = chatViewModel.sendMarkReadStatus(it, !sharedPreferencesManager.isLoggedIn())
                // to Check loading state
                results.observe(this) { result ->
                    if (result is Result.Loading) {
                        // do Nothing
                    } else if (result is Result.Success) {
                        if (result.data != null) {
                            EventBus.publish(ChatHistoryChangeEvent(true))
                        }
                    } else if (result is Result.Failure) {
                        Log.e("ChatMainFragment", result.networkError.errorMessage)
                    }
                }
            }
        }
    }

    /**
     * Cancels all notifications when a new message arrives for the chat that is open in the foreground
     */
    private fun onNewChatMessageNotified(receivedEvent: ChatNotificationReceived) {
        val conversationId = receivedEvent.conversationId
        // Only a fragment tagged "chat_fragments" is checked. Notifications are cleared when its
        // conversation id equals the event's id and the app is flagged as foreground.
        val fragmentByTag = supportFragmentManager.findFragmentByTag("chat_fragments")
        if (fragmentByTag is ChatFragment) {
            val fragmentConversationId = fragmentByTag.conversationId
            var isPresent = false
            if (fragmentConversationId != null && fragmentConversationId == conversationId && sharedPreferencesManager.getIsForegroundApp) {
                isPresent = true
            }
            if (isPresent) {
                // Cancel the Notification
                val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                // cancelAll removes every notification this app has posted, not only the one for
                // this conversation.
                notificationManager.cancelAll()
            }
        }
    }

    /**
     * Decision rules: a GroupDelete by someone else goes to the deleted-by-host path; any event on
     * a group the current user owns is ignored; all other cases, such as a GroupAddOrEdit by
     * another owner, check whether the user is still a member.
     */
    private fun parseGroupAddEditDeleteEvent(event: String, jsonObject: JSONObject) {
        // The refresh flags are set before parsing, so the dashboard refreshes even if parsing
        // then throws.
        DashboardTabsRefreshStatus.getInstance().groupListChangeMutableLiveData.value = true
        DashboardTabsRefreshStatus.getInstance().chatHistoryChangeMutableLiveData.value = true
        val model =
            ResponseParsingUtility.INSTANCE.parseGetGroupsDetails(jsonObject.getString("data"))
        val isGroupAdmin = model.userId == sharedPreferencesManager.getOwnerId
        if (event.equals("GroupDelete", ignoreCase = true) && !isGroupAdmin) {
            // Handle to Delete group by Admin
            handleGroupDeleteByAdminEvent()
        } else if (isGroupAdmin) {
            // Do Nothing when admin self Left or Updated group
        } else {
            // Participant removed from Group any other Events
            handleAdminRemovedGroupParticipantEvent(jsonObject)
        }
    }

    /**
     * A null chatName does nothing, so no fragment is opened for it.
     */
    private fun processNotificationMessage(chatName: String?, intent: Intent) {
        chatName?.let {
            when {
                it.startsWith("g-") -> {
                    getGroupDetails(it)
                }
                it.startsWith("r-") -> {
                    getDetailsForChat(it)
                }
                else -> {
                    doFragmentTransaction(intent)
                }
            }
        }
    }

    private fun readFromIntent(intent: Intent) {
        // With no extras this flag is false and context stays empty, so doFragmentTransaction runs
        // with chatParams unchanged.
        val isFromNotification = intent.extras?.getBoolean("fromNotification", false) ?: false
        var context: String? = ""
        if (intent.extras != null) {
            chatParams = ChatParams.readChatParameters(intent)
            // If readChatParameters yields null, a fallback Params holds only the "context" extra,
            // or an empty string.
            if (chatParams == null) {
                chatParams = ChatParams.Params(
                    context = intent.extras?.getString("context") ?: ""
                )
            }
            context = chatParams?.context
        }

        if (isFromNotification) {
            processNotificationMessage(context, intent)
        } else {
            doFragmentTransaction(intent)
        }
    }

    /**
     * An empty message is ignored, and JSON without an "event" key does nothing. Exceptions from
     * parsing or handling are caught and logged, not rethrown.
     */
    private fun refreshGroupFromSocket(message: String) {
        if (message.length > 0) {
            try {
                val jsonObj = JSONObject(message)
                if (jsonObj.has("event")) {
                    val event = jsonObj.getString("event")
                    Log.i(TAG, "refreshGroupFromSocket : $event")
                    // Group events match case-insensitively, while "callFinish" must match
                    // exactly.
                    if (event.equals("GroupAddOrEdit", ignoreCase = true) || event.equals("GroupDelete", ignoreCase = true)) {
                        parseGroupAddEditDeleteEvent(event, jsonObj)
                    } else if (event == "callFinish") {
                        // Refresh Recent call list on the FinishCall event
                        DashboardTabsRefreshStatus.getInstance().callHistoryChangeMutableLiveData.value = true
                    }
                }
            } catch (e: Exception) {
                ResultErrorHandler.log("exception = ", e.localizedMessage, TAG)
            }
        }
    }

    @SuppressLint("SourceLockedOrientationActivity")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        Log.i(TAG, "onCreate()")

        // The fragment is chosen on every creation, including recreation, because the choice
        // depends only on the intent.
        intent?.let { readFromIntent(it) }

        clearChatNotification()
        observeUnreadChatCount()

        window.decorView.setBackgroundColor(Color.WHITE)
        // Phones are locked to portrait; tablets, as marked by the isTablet resource, keep the
        // default orientation.
        if (!resources.getBoolean(R.bool.isTablet)) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        // Override Back Pressed to add custom Behaviour
        onBackPressedDispatcher.addCallback(this) { backPressed() }
    }

    override fun onDestroy() {
        // The loader is dismissed before the dialog reference is dropped.
        hideLoader()
        super.onDestroy()
        mProgressDialog = null
        chatParams = null
    }

    override fun onEventReceived(event: Any) {
        // The superclass handles every event first; only ChatNotificationReceived and SocketEvent
        // are handled here, and other events are ignored.
        super.onEventReceived(event)
        when (event) {
            is ChatNotificationReceived -> onNewChatMessageNotified(event)
            is SocketEvent -> refreshGroupFromSocket((event.message))
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        Log.i(TAG, "onNewIntent()")
        // Unlike onCreate, a new intent is acted on only when it comes from a notification, and
        // the context is read straight from the "context" extra instead of through ChatParams.
        if (intent != null && intent.extras?.getBoolean("fromNotification", false) == true) {
            processNotificationMessage(intent.extras?.getString("context"), intent)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Clearing after the superclass fills the bundle means a recreated activity gets an empty
        // saved state and rebuilds its chat from the intent.
        outState.clear()
    }

    override fun provideBinding(inflater: LayoutInflater): ActivityChatBinding {
        // Inflates without a parent and confirms fragment_container exists before wrapping the
        // root, which must be a ConstraintLayout or the cast throws ClassCastException.
        val view: View = inflater.inflate(R.layout.activity_chat, null, false)
        if (ViewBindings.findChildViewById<FrameLayout>(view, R.id.fragment_container) == null) {
            val resourceName = view.resources.getResourceName(R.id.fragment_container)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        return ActivityChatBinding(view as ConstraintLayout)
    }

    // Hide Progress Bar
    fun hideLoader() {
        // Exceptions raised while dismissing go to LorlaNiaExceptionHandler instead of
        // propagating.
        try {
            mProgressDialog?.let {
                if (it.isShowing) {
                    it.dismiss()
                }
            }
        } catch (e: Exception) {
            LorlaNiaExceptionHandler.handle(e)
        }
    }

    // Show Progress Bar
    fun showLoader() {
        try {
            // Each call stores a new dialog, so an earlier dialog that was not dismissed is no
            // longer referenced.
            mProgressDialog =
                ProgressAnimDialog.show(this, this.getString(R.string.loading), true, null)
        } catch (e: Exception) {
            LorlaNiaExceptionHandler.handle(e)
        }
    }

    /**
     * Turns thread details into group Params. The first admin id marks the owner, whose details
     * fill the GroupListModel, and each member becomes a LocalSyncContacts plus an id in
     * membersNumber.
     */
    private fun showChatFragment(result: Result.Success<ChatThreadDetails>) {
        // Open Fragment
        val groupListModel = GroupListModel()
        val fifthFragment = ChatFragment::class.java.newInstance() as Fragment
        val bundle = Bundle()
        val membersNumber = ArrayList<String>()
        val memberList = result.data?.members
        val members: ArrayList<LocalSyncContacts> = arrayListOf()

        memberList?.forEach {
            // admins[0] throws when the admin list is empty; if no member matches, the owner
            // fields stay unset.
            if (it.userId == result.data!!.admins[0]) {
                // This user is the Group Owner
                groupListModel.userId = it.userId
                groupListModel.id = it.userId
                groupListModel.ownerPhoneNo = it.phoneNo
                groupListModel.ownerName = it.name
                groupListModel.ownerLName = it.lname
                groupListModel.ownerEmailId = it.email.orEmpty()
            }
            val localSyncContacts = LocalSyncContacts()
            localSyncContacts.id = it.userId
            localSyncContacts.userId = it.userId
            localSyncContacts.name = it.name.orEmpty()
            localSyncContacts.lname = it.lname.orEmpty()
            localSyncContacts.emailid = it.email.orEmpty()
            localSyncContacts.phoneNo = it.phoneNo.orEmpty()
            // Add Members Obj
            members.add(localSyncContacts)
            membersNumber.add(it.userId)
        }
        groupListModel.members = members
        groupListModel.title = result.data?.name.orEmpty()
        groupListModel.userId
        // Falls back to an empty owner id only when data or admins is null.
        val ownerId: String = result.data?.admins?.get(0) ?: ""
        val context = result.data?.context ?: ""
        val title = result.data?.name ?: ""
        val groupOwnerEmailId = groupListModel.ownerEmailId
        // The thread's restricted flag, false when data is null; the chat reads it as
        // isRestrictedChat.
        val isTitleEditable = result.data?.isRestrictedChat ?: false
        bundle.putParcelable(
            "chatParams", ChatParams.Params(
                historyid = "",
                ownerId = ownerId,
                name = title,
                context = context,
                chatDescription = "",
                isRestrictedChat = isTitleEditable,
                groupModel = groupListModel,
                groupOwnerEmailId = groupOwnerEmailId,
                members = membersNumber
            )
        )
        fifthFragment.arguments = bundle
        (fifthFragment as ChatFragment).show(supportFragmentManager, "ChatFragment")
    }

    /**
     * With isNewChat true, the dashboard opens with NEW_TASK, CLEAR_TOP and CLEAR_TASK, which
     * start it in a fresh task and clear the existing one; otherwise the activity just finishes.
     */
    override fun closeChatActivity(isNewChat: Boolean) {
        if (isNewChat) {
            openActivity(
                DashboardActivity::class.java,
                null,
                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK,
                null,
                true
            )
        } else {
            finish()
        }
    }

    /**
     * Public entry point used by the group event handlers; it takes the same dashboard route as
     * back.
     */
    fun closeFragment() {
        this.backPressed()
    }
}

/*
 * Loads chat conversations from the chat repository, gives each one a display name, drops
 * incomplete ones and publishes the rest newest first to a Compose snapshot list, with loading and
 * refreshing flags kept in a separate state flow. A search query narrows that list into a second
 * flow, where null means no filter is active. It also gates cloud drive operations behind a login.
 * isUserLoggedIn first records the pending operation and attachment in operationMap, then starts
 * loginUser when needed. The login callback later posts that same map, or null on failure, through
 * jioCloudLoginStatusLiveData.
 */
package org.galsavik.meet.chat.viewmodel

import android.content.Context
import android.text.TextUtils
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.vallelia.jio.jiosdk.JioDriveAPI
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.galsavik.meet.analytics.utils.DiagnosticsUtility
import org.galsavik.meet.appconfig.TenantConfig
import org.galsavik.meet.chat.model.Conversation
import org.galsavik.meet.chat.model.ConversationMember
import org.galsavik.meet.chat.model.GetConservationsResponse
import org.galsavik.meet.chat.model.JioCloudOperation
import org.galsavik.meet.chat.model.MessageAttachment
import org.galsavik.meet.chat.util.ChatUtil
import org.galsavik.meet.common.extensions.isGuestUser
import org.galsavik.meet.common.extensions.isLorlaNiaUser
import org.galsavik.meet.common.extensions.isValidAndNotEmpty
import org.galsavik.meet.common.utilities.DateTimeUtility
import org.galsavik.meet.common.utilities.HelperUtility
import org.galsavik.meet.common.utilities.Log
import org.galsavik.meet.conference.repository.ChatRepository
import org.galsavik.meet.contacts.utils.ContactsUtility
import org.galsavik.meet.jiocloud.helper.JioDriveWrapper
import org.galsavik.meet.jiocloud.model.JioCloud
import org.galsavik.meet.libraries.logs.Logger
import org.galsavik.meet.network.data.Result
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager

class ChatViewModel @Inject constructor(
    private var conferenceChatRepository: ChatRepository?,
    private val preferencesManager: SharedPreferencesManager,
    val diagnosticsRepository: DiagnosticsUtility
) : ViewModel(), LifecycleObserver {

    /**
     * Receives operationMap after a login response with data, and null when the response is empty
     * or the login call throws.
     */
    var jioCloudLoginStatusLiveData: MutableLiveData<HashMap<JioCloudOperation, MessageAttachment?>> = MutableLiveData()
    var chatOpeningJob: Job? = null

    /**
     * Holds at most one entry, because isUserLoggedIn clears it before adding. The LiveData is
     * given this same instance rather than a copy.
     */
    private var operationMap = hashMapOf<JioCloudOperation, MessageAttachment?>()

    /**
     * UI state for chats
     */
    private val _recentChatsUiState =
        MutableStateFlow(RecentChatsUiState())
    val recentChatsUiState: StateFlow<RecentChatsUiState> =
        _recentChatsUiState.asStateFlow()
    /**
     * Cleared and refilled as a whole on each successful fetch, so readers never see an old and a
     * new list merged.
     */
    private val _recentChatConversationList = mutableStateListOf<Conversation>()
    val recentChatConversationList: SnapshotStateList<Conversation> =
        _recentChatConversationList

    /**
     * Null while no query is set. Otherwise it holds the subset of the recent list whose name
     * matches the query.
     */
    private val _sortedChatConversationList = MutableStateFlow<List<Conversation>?>(null)
    val sortedChatConversationList  = _sortedChatConversationList


    /**
     * Get the name from the member list
     */
    private fun getNameFromMemberList(members: List<ConversationMember>): String {
        // Takes the first member whose id is not the owner's. An empty list, or one with only the
        // owner, gives "". For three members it gives "Ana Ko +  2", where the count includes the
        // member shown.
        val currentUser =
            members.find { it.userId != preferencesManager.getOwnerId } ?: return ""
        return if (members.size > 2) {
            "${currentUser.name} ${currentUser.lname} +  ${members.size - 1}"
        } else {
            "${currentUser.name} ${currentUser.lname}"
        }
    }

    /**
     * Uses the same member choice as getNameFromMemberList but returns the phone number. A null
     * number becomes "" only in the branch for two or fewer members.
     */
    private fun getNumberFromContactList(members: List<ConversationMember>): String {
        val currentUser =
            members.find { it.userId != preferencesManager.getOwnerId } ?: return ""
        return if (members.size > 2) {
            "${currentUser.phoneNo} +  ${members.size - 1}"
        } else {
            "${currentUser.phoneNo ?: ""}"
        }
    }

    /**
     * Falls back to the number itself when no device contact matches, so callers detect a miss by
     * comparing the result with the number.
     */
    private fun getOttContactName(number : String, appContext: Context):String{
        return if(ContactsUtility.contactExists(appContext, number)){
            ContactsUtility.getContactName(appContext, number)
        }else {number}
    }


    /**
     * get conversation list and emit the result to ui list
     */
    fun getConversationsList(showLoader: Boolean = false , context: Context) {

        // Both the Success and Failure branches clear this flag; the Loading branch leaves it
        // unchanged.
        if (showLoader) showLoading()
        viewModelScope.launch(Dispatchers.Main) {

            // A null repository or a null result skips the whole update.
            conferenceChatRepository?.getConversation()?.run {
                when (this) {
                    is Result.Loading -> {}
                    is Result.Success -> {
                        val response: GetConservationsResponse? = this.data
                        response?.let { conversationsResponse ->
                            val list = conversationsResponse.conversations.map {
                                // Conversations whose context marks a LorlaNia or guest user take
                                // their name from the device contacts. Any other conversation is
                                // renamed only when its name is blank. Names are written onto the
                                // Conversation objects in place.
                                if ((it.context.isValidAndNotEmpty()) &&
                                    (isLorlaNiaUser(it.context) || isGuestUser(it.context))) {
                                    Logger.debug("Contacts", it.context)
                                    val phoneNumber = getNumberFromContactList(it.members.toList())
                                    val contactName =
                                        if(phoneNumber.isNotEmpty()){"${getOttContactName(phoneNumber, context)}"}
                                        else{""}
                                    // Accepts the contact name only if it is non-empty, not the
                                    // literal text "null" produced by string interpolation, and
                                    // not the number returned on a contact miss. Otherwise it uses
                                    // the member-based name.
                                    if(!TextUtils.isEmpty(contactName) &&
                                        contactName !="null" && contactName!=phoneNumber){
                                        it.name = contactName
                                    }else{
                                        it.name = getNameFromMemberList(it.members.toList())
                                    }
                                }
                                else if (it.name.isNullOrBlank()) {
                                    it.name = getNameFromMemberList(it.members.toList())
                                }
                                it
                            }.filter { !it.members.isNullOrEmpty() && !it.lastMessageId.isNullOrEmpty() }.sortedByDescending {
                                DateTimeUtility.getLongTime(it.lastMessageComponent?.createdOn ?: it.modifiedOn)
                            }

                            // Clears both loader flags before the list is swapped, whichever path
                            // set them.
                            _recentChatsUiState.update { it.copy(isLoading = false, isRefreshing = false) }
                            _recentChatConversationList.clear()
                            _recentChatConversationList.addAll(list)
                        }
                    }
                    is Result.Failure -> {
                        _recentChatsUiState.update { it.copy(isLoading = false, isRefreshing = false) }

                    }
                }
            }
        }
    }

    /**
     * Records the operation before checking login so that the login callback can post it. Returns
     * false only when a login was just started, and the outcome then arrives through
     * jioCloudLoginStatusLiveData.
     */
    fun isUserLoggedIn(
        context: Context,
        operation: JioCloudOperation,
        attachment: MessageAttachment?
    ): Boolean {
        operationMap.clear()
        operationMap[operation] = attachment
        if (TenantConfig.shouldLoginToChat) {
            return if (JioDriveWrapper.isUserLoggedIn(context)) {
                true
            } else {
                loginUser(context)
                false
            }
        }
        return true
    }

    /**
     * isRefreshing stays true until getConversationsList reaches Success or Failure.
     */
    fun onRefresh(context: Context) {
        _recentChatsUiState.update { it.copy(isRefreshing = true) }
        getConversationsList(false, context)
    }

    fun showLoading() {
        _recentChatsUiState.update { it.copy(isLoading = true) }
    }

    fun stopLoading() {
        _recentChatsUiState.update { it.copy(isLoading = false) }
    }

    /**
     * Sends a fixed diagnostics event for the new-chat button on the chat page.
     */
    fun trackNewChatEvent(){
        diagnosticsRepository.trackEvent(
            "",
            "button_click",
            "succeeded",
            "app_event",
            "",
            "",
            currentPage = "chat",
            clickedText = "new_chat"
        )
    }

    /**
     * Inside this with block, getJioCloudPublicKey, getBPUserID and getJcUserId are read from
     * preferencesManager.
     */
    private fun loginUser(context: Context) {
        with(preferencesManager) {
            // Publishes the login status and returns the session key part of the decrypted token
            val jioDriveLoginUserCallback = { response: HashMap<String, String>?, _: String? ->
                var decryptedKey = ""
                if (!response.isNullOrEmpty()) {
                    jioCloudLoginStatusLiveData.postValue(
                        operationMap
                    )
                    val encryptedSession = response["LORLANIA_ENCRYPT_SESSION_TOKEN"]
                    // Starts a delta sync for every non-empty response, before the session token
                    // is decrypted and whether or not decryption succeeds.
                    JioDriveAPI.triggerDeltaSync(context)
                    try {
                        // If decryption throws, decryptedKey stays "". The callback then splits
                        // the key on '#' and returns the second part: "a#b#c" gives "b", while a
                        // key with no '#' gives "".
                        decryptedKey =
                            HelperUtility.decryptWithPublicKey(getJioCloudPublicKey, encryptedSession)
                    } catch (exp: Exception) {
                        exp.printStackTrace()
                        Log.d(TAG, exp.message)
                    }
                } else {
                    jioCloudLoginStatusLiveData.postValue(
                        null
                    )
                }
                val sessionKey = decryptedKey.split(Regex("#")).toTypedArray()
                if (sessionKey.size > 1) sessionKey[1] else ""
            }

            // A missing user id becomes "", and the same value fills both name fields of JioCloud.
            val userName = getJcUserId ?: ""
            // If getJioCloudPublicKey or getBPUserID is null, the !! throws here and is caught, so
            // no login starts and null is posted as the status.
            try {
                JioDriveWrapper.loginUser(
                    context,
                    JioCloud(
                        userName,
                        userName,
                        ChatUtil.getJioCloudEncTokenValue(
                            getJioCloudPublicKey!!,
                            getBPUserID!!,
                            context, preferencesManager
                        )
                    ),
                    jioDriveLoginUserCallback
                )
            } catch (exp: Exception) {
                exp.printStackTrace()
                // Also reached when the wrapper's own login call throws, so observers always get
                // either the map or null.
                jioCloudLoginStatusLiveData.postValue(
                    null
                )
            }
        }
    }

    /**
     * Delegates fully to JioDriveWrapper, passing the preferences manager for token storage.
     */
    fun refreshToken(context: Context) {
        JioDriveWrapper.refreshToken(context, preferencesManager)
    }

    /**
     * Exposes the same preferences manager that loginUser reads credentials from.
     */
    fun getPref(): SharedPreferencesManager {
        return preferencesManager
    }

    /**
     * Updates the recently conversations list by query provided in the text field.
     */
    fun updateConversationListByQuery(query : String) {
        // Filters a snapshot of the current recent list by a case-insensitive substring match on
        // the name. A later refresh does not re-apply the filter until this method is called
        // again.
        if (query.isValidAndNotEmpty()){
            _recentChatsUiState.update { it.copy(query = query) }
            _sortedChatConversationList.update {
                _recentChatConversationList.filter {
                    it.name.contains(query, ignoreCase = true)
                }
            }
        }else{
            // A blank or invalid query clears the filter back to null and stores an empty query.
            _sortedChatConversationList.update { null }
            _recentChatsUiState.update { it.copy(query = "") }
        }
    }

    companion object {

        /**
         * Used as the log tag when session decryption fails in loginUser.
         */
        private const val TAG = "ChatViewModel"
    }

}

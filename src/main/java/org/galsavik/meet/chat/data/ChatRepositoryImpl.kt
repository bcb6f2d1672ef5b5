/*
 * Fetches pages of chat messages through the optional remote conferenceChatRepository on IO
 * coroutines, saves them into conversationsDao, and reports each page back through a
 * PaginationAPIFeedback and a LiveData loading status. The UI reads messages from the DAO as a
 * paging DataSource.Factory, so network results reach the screen only by way of the database.
 * Member lists and one-to-one titles are read from the DAO on IO and returned as new LiveData
 * objects. Clearing data and recording deleted threads run on a single-thread executor, so those
 * tasks run one at a time in the order they were submitted.
 */
package org.galsavik.meet.chat.data

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.galsavik.meet.chat.dao.ConversationsDao
import org.galsavik.meet.chat.data.DataLoadingStatus.LoadingStatus
import org.galsavik.meet.chat.model.ChatMemberEntity
import org.galsavik.meet.chat.model.ChatMessage
import org.galsavik.meet.chat.model.ConversationIDChangeEvent
import org.galsavik.meet.chat.model.GetChatMessagesResponse
import org.galsavik.meet.conference.repository.ChatRepository
import org.galsavik.meet.dashboard.view.activity.repository.DashboardTabsRefreshStatus
import org.galsavik.meet.libraries.eventbus.EventBus
import org.galsavik.meet.network.data.Result
import org.galsavik.meet.socket.models.DeleteMessageEvent

/**
 * Data repository to manage conversation related data ([ConversationsDao]),
 * including API calls, caching and offline operations.
 *
 */
class ChatRepositoryImpl(
    private val conversationsDao: ConversationsDao,
    private val conferenceChatRepository: ChatRepository? = null
) : ChatRepo {

    /**
     * A [LiveData] object for tracking status of conversations loading.
     */
    private val conversationsLoadingStatus = MutableLiveData<LoadingStatus>()

    /**
     * Loading status for chat message pages, returned by getChatMessageLoadingStatus; this class
     * moves it to COMPLETED only on a failed request or an empty page.
     */
    private val chatMessagesLoadingStatus = MutableLiveData<LoadingStatus>()

    /**
     * Loading status for participants; within this class it is only ever set to LOADING.
     */
    private val getLoadingStatusForParticipant = MutableLiveData<LoadingStatus>()

    /**
     * One worker thread, so clearAllData and deleteMessageForRecipients tasks never overlap each
     * other.
     */
    private val executor: Executor = Executors.newSingleThreadExecutor()

    init {
        // Initialize the LiveData objects reference and status with default values.
        // This step ensures that we don't propagate null values ever in the fetch to chat call.
        conversationsLoadingStatus.postValue((LoadingStatus.LOADING))
        chatMessagesLoadingStatus.postValue(LoadingStatus.LOADING)
        getLoadingStatusForParticipant.postValue((LoadingStatus.LOADING))
    }

    /**
     * Marks chat message loading as completed when there are no messages.
     *
     * @param list Chat messages received from the server
     */
    private fun checkIfEmpty(list: List<ChatMessage>?){
        // A null or empty page ends loading; a non-empty page leaves the status unchanged here.
        if(list == null || list.isEmpty()){
            chatMessagesLoadingStatus.postValue(LoadingStatus.COMPLETED)
        }
    }
    private fun fetchChatMessages(
        conversationId: String, meetingId: String,
        inCall: Boolean,
        isGuest: Boolean,
        groupId: String,
        offSetId: Int,
        paginationFeedback: PaginationAPIFeedback?
    ) {
        // The in-call endpoint is used only when both conditions hold, e.g. inCall true with an
        // empty meetingId falls through to the conversation endpoint; both branches ask for pages
        // of 20.
        if (meetingId.isNotEmpty() && inCall) {
            CoroutineScope(Dispatchers.IO).launch {
                // With no conferenceChatRepository the when receives null and hits the empty
                // branch, so no feedback is sent and the status stays LOADING.
                when (val result = conferenceChatRepository?.getThreadForInsideCallChat(
                    meetingId,
                    groupId,
                    offSetId,
                    20,
                    isGuest
                )) {
                    is Result.Success -> {
                        val data = result.data as GetChatMessagesResponse?
                        checkIfEmpty(data?.chatMessages)
                        // checkIfEmpty runs first because the parse step does nothing for an empty
                        // page, so the status would otherwise never reach COMPLETED.
                        parseSuccessInCallChatResponse(data!!, paginationFeedback)
                    }
                    is Result.Loading -> {
                        // Nothing to do while loading
                    }
                    is Result.Failure -> {
                        // The requested offset is handed back so the caller knows which page
                        // failed.
                        paginationFeedback?.onFailure(offSetId)
                        chatMessagesLoadingStatus.postValue(LoadingStatus.COMPLETED)
                    }
                    null -> {}

                }
            }
        } else {
            // Same handling as the in-call branch, but keyed by conversationId and without
            // groupId.
            CoroutineScope(Dispatchers.IO).launch {
                when (val result = conferenceChatRepository?.getChatMessages(
                    conversationId,
                    offSetId,
                    20,
                    isGuest
                )) {
                    is Result.Success -> {
                        val data = result.data as GetChatMessagesResponse?
                        checkIfEmpty(data?.chatMessages)
                        parseSuccessChatResponse(data!!, paginationFeedback)
                    }
                    is Result.Loading -> {
                        // Nothing to do while loading
                    }
                    is Result.Failure -> {
                        paginationFeedback?.onFailure(offSetId)
                        chatMessagesLoadingStatus.postValue(LoadingStatus.COMPLETED)
                    }
                    null -> {}

                }
            }
        }
    }

    /**
     * For a null or empty list nothing happens here: no event, no save and no onSuccess callback.
     */
    private fun parseSuccessChatResponse(
        data: GetChatMessagesResponse,
        paginationFeedback: PaginationAPIFeedback?
    ) {
        data.chatMessages?.run {
            if (this.isNotEmpty()) {
                //make sure that chat view screen listens to this id "conversationId"
                EventBus.publish(ConversationIDChangeEvent(this[0].conversationId))
                // The second component of the last message is used as its id, and it is looked up
                // before this page's save is launched, so endOfListRecordExists tells whether the
                // page's last message was already stored, meaning the page overlaps cached data.
                val (_, endOfListChatMessageId) = this[this.size - 1]
                val endOfListRecordExists =
                    (conversationsDao.getChatById(endOfListChatMessageId) != null)
                //save Chat Messages here in background thread
                CoroutineScope(Dispatchers.IO).launch {
                    conversationsDao.saveChatMessages(data.chatMessages)
                }
                // This callback can run before the launched save has finished, since the save runs
                // on its own coroutine.
                paginationFeedback?.onSuccess(data.isMoreAvailable, endOfListRecordExists)
            }
        }
    }

    /**
     * Applies the same steps as parseSuccessChatResponse to pages from the in-call endpoint.
     */
    private fun parseSuccessInCallChatResponse(
        data: GetChatMessagesResponse,
        paginationFeedback: PaginationAPIFeedback?
    ) {
        data.chatMessages?.run {
            if (this.isNotEmpty()) {
                //make sure that chat view screen listens to this id "conversationId"
                EventBus.publish(ConversationIDChangeEvent(this[0].conversationId))
                val (_, endOfListChatMessageId) = this[this.size - 1]
                val endOfListRecordExists =
                    (conversationsDao.getChatById(endOfListChatMessageId) != null)
                //save Chat Messages here in background thread
                CoroutineScope(Dispatchers.IO).launch {
                    conversationsDao.saveChatMessages(data.chatMessages)
                }
                paginationFeedback?.onSuccess(data.isMoreAvailable, endOfListRecordExists)
            }
        }
    }

    /**
     * Runs on the executor; any exception is printed and swallowed, so the caller gets no failure
     * signal.
     */
    override fun clearAllData() {
        executor.execute(Runnable {
            try {
                conversationsDao?.clearAllData()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        })
    }

    /**
     * Unlike clearAllData, this writes on the calling thread.
     */
    override fun saveMessages(messages: ArrayList<ChatMessage>) {
        this.conversationsDao.saveChatMessages(messages)
    }

    override fun getChatMessageLoadingStatus(): MutableLiveData<LoadingStatus> {
        return chatMessagesLoadingStatus
    }

    override fun getChatMessagesByOffSet(
        conversationId: String,
        inCall: Boolean,
        meetingId: String,
        isGuest: Boolean,
        groupId: String,
        offSetId: Int,
        feedback: PaginationAPIFeedback
    ) {

        // Results arrive asynchronously through feedback and chatMessagesLoadingStatus, not as a
        // return value.
        fetchChatMessages(
            conversationId,
            meetingId,
            inCall,
            isGuest,
            groupId,
            offSetId,
            feedback
        )
    }



    /**
     * Pages fetched by getChatMessagesByOffSet appear through this factory once they have been
     * saved to the DAO.
     */
    override fun getChatMessages(conversationId: String): DataSource.Factory<Int, ChatMessage> {
        return this.conversationsDao.getAllChatMessages(conversationId)
    }


    /**
     * Does nothing unless both the recipients object and its messageIds are non-null; only the
     * threadId is recorded.
     */
    fun deleteMessageForRecipients(deleteMessageEvent: DeleteMessageEvent) {
        executor.execute(Runnable {
            if (deleteMessageEvent.deleteChatModelRecipients != null &&
                deleteMessageEvent.deleteChatModelRecipients!!.messageIds != null
            ) {
                // A copy of the list already held by setDeleteForThreadId is updated and posted.
                // The contains check keeps each thread id in it only once.
                var deleteForTheseMessages = ArrayList<String>()
                if (DashboardTabsRefreshStatus.getInstance().setDeleteForThreadId
                        .getValue() != null
                ) {
                    deleteForTheseMessages = ArrayList<String>(DashboardTabsRefreshStatus.getInstance()
                        .setDeleteForThreadId.getValue()!! as List<String>)
                }
                // Example: with a current list of [a, b], thread id b posts a copy [a, b], while
                // thread id c posts [a, b, c].
                if (!deleteForTheseMessages.contains(deleteMessageEvent.deleteChatModelRecipients!!.threadId)) {
                    deleteForTheseMessages.add(deleteMessageEvent.deleteChatModelRecipients!!.threadId)
                }
                DashboardTabsRefreshStatus.getInstance().setDeleteForThreadId.postValue(
                    deleteForTheseMessages
                )
            }
        })
    }

    /**
     * A synchronous DAO query on the calling thread.
     */
    override fun getChatCount(conversationId: String): Int {
        return conversationsDao.getChatCount(conversationId)
    }

    override fun getChatMembers(conversationId: String): LiveData<List<ChatMemberEntity>> {
        // A new LiveData is made for each call, and observers see no value until the IO query
        // posts one.
        val chatMembers = MutableLiveData<List<ChatMemberEntity>>()
        CoroutineScope(Dispatchers.IO).launch {
            chatMembers.postValue(conversationsDao.getChatMembers(conversationId))
        }
        return chatMembers
    }

    override fun getParticipantListLoadingStatus(): LiveData<LoadingStatus> {
        return getLoadingStatusForParticipant
    }

    override fun getConversationTitleForOneToOneChat(
        conversationId: String?,
        userId: String?
    ): LiveData<String> {
        val conversationTitleLiveData = MutableLiveData<String>()
        CoroutineScope(Dispatchers.IO).launch {
            val chatMember = conversationsDao.getChatMember(conversationId, userId)
            // If no member matches the conversation and user, nothing is posted and the LiveData
            // stays empty.
            chatMember?.run {
                conversationTitleLiveData.postValue(name)
            }
        }
        return conversationTitleLiveData
    }

    companion object {
        /**
         * Class-name tag, e.g. for log output.
         */
        const val TAG = "ChatRepositoryImpl"
    }
}

/*
 * Drives a chat screen by joining a local conversation store with the remote chat repository. The
 * screen passes a conversation in through setChatData, or createConversation finds or creates one.
 * Either path builds a paged message list keyed on conversationIdLD. Whenever a new id is posted
 * (from the event bus, setConversation or updateConversation), the paged list is rebuilt for that
 * conversation. Forever-observers registered here forward repository data into the screen-facing
 * LiveData fields, and onCleared detaches them. Most remote calls are wrapped in liveData builders
 * that emit only non-null results.
 */
package org.galsavik.meet.conference.view.viewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import com.vallelia.jio.jiosdk.JioDriveAPI
import org.galsavik.meet.common.extensions.ResultErrorHandler
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.galsavik.meet.MainApplication
import org.galsavik.meet.appconfig.TenantConfig
import org.galsavik.meet.chat.dao.ConversationsDao
import org.galsavik.meet.chat.data.ChatBoundaryCallBack
import org.galsavik.meet.chat.data.ChatRepo
import org.galsavik.meet.chat.data.ChatRepositoryImpl
import org.galsavik.meet.chat.data.DataLoadingStatus
import org.galsavik.meet.chat.model.ChatMemberEntity
import org.galsavik.meet.chat.model.ChatMessage
import org.galsavik.meet.chat.model.Conversation
import org.galsavik.meet.chat.model.ConversationEntity
import org.galsavik.meet.chat.model.ConversationIDChangeEvent
import org.galsavik.meet.chat.model.FileUploadEntity
import org.galsavik.meet.chat.model.GetChatMessagesResponse
import org.galsavik.meet.chat.model.GetConservationsResponse
import org.galsavik.meet.chat.model.GuestDetailsModel
import org.galsavik.meet.chat.model.PrivateChatParticipantsModel
import org.galsavik.meet.chat.util.ChatDialogUtil
import org.galsavik.meet.common.utilities.DateTimeUtility
import org.galsavik.meet.common.utilities.HelperUtility
import org.galsavik.meet.conference.model.ChatDetailsRequest
import org.galsavik.meet.conference.repository.ChatRepository
import org.galsavik.meet.contacts.model.ChannelDetailsData
import org.galsavik.meet.contacts.model.GroupListModel
import org.galsavik.meet.libraries.eventbus.EventBus
import org.galsavik.meet.network.data.Result
import org.galsavik.meet.network.data.source.remote.NetworkError
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager
import org.galsavik.meet.webinar.model.SuccessResponse
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * View model for one chat screen, built by injection with the remote repository, shared
 * preferences and an Android context; the repository and context are nulled in onCleared.
 */
class ChatViewModel
@Inject
constructor(
    internal var conferenceChatRepository: ChatRepository?,
    internal val sharedPreferencesManager: SharedPreferencesManager,
    private var context: Context?
) : ViewModel() {

    // Taken from the application database in init, before the local repository is built, because
    // ChatRepositoryImpl needs it.
    var conversationsDao: ConversationsDao

    // Replaced by setChatData and by conversationEntityObserver; on an id change only its
    // conversationId is overwritten in place.
    var conversationEntity: ConversationEntity? = null

    // Observers are kept as fields so that the same instance can later be removed from the
    // LiveData it was attached to with observeForever.
    private var conversationEntityObserver: Observer<ConversationEntity?>
    private var chatMembersObserver: Observer<List<ChatMemberEntity>>
    // The members LiveData currently observed, so getChatMembers can detach from it before
    // attaching to another conversation's members.
    private var chatMembersSource: LiveData<List<ChatMemberEntity>>? = null

    var isPrivateChat = false
    var chatLocalRepository: ChatRepo? = null
    private var chatMessageLoadingStatusLiveData: LiveData<DataLoadingStatus.LoadingStatus>? = null

    var messageDeleteStatus = MutableLiveData<Boolean>()

    val _deleteSuccessEvent = MutableLiveData<Boolean>()
    val deleteSuccessEvent: LiveData<Boolean> get() = _deleteSuccessEvent

    var conversationEntityLiveData = MutableLiveData<ConversationEntity>()
    private var chatMembersLiveData = MutableLiveData<List<ChatMemberEntity>>()
    var chatParticipantLiveData = MutableLiveData<ChatMemberEntity>()

    var isInCallChat = false
    // Receives only non-empty pages from paginationObserver; conversationEntityObserver checks it
    // to avoid rebuilding pagination when messages are already shown.
    var chatMessagesLiveData = MutableLiveData<PagedList<ChatMessage>>()
    var chatMessageLoadingStatusMutableLive = MutableLiveData<DataLoadingStatus.LoadingStatus>()

    // The switchMap result currently observed by paginationObserver; it is replaced on each
    // setupPaginationLiveData call.
    private var paginationLiveData: LiveData<PagedList<ChatMessage>>? = null

    private var paginationObserver: Observer<PagedList<ChatMessage>>
    var meetingId = ""
    var groupId = ""
    private var eventBusJob: Job? = null

    // Source of the pagination switchMap: every id posted here builds a fresh paged list for that
    // conversation.
    private var conversationIdLD = MutableLiveData<String>()

    var isGuest = false
    // Maps user id to display name; setConversation and updateConversation overwrite entries in
    // place and then post the same map instance.
    var usernameList: HashMap<String, String>? = null
    private var updatedUserNameHashmapObserver: Observer<HashMap<String, String>>
    var updatedUserNameHashmapMutableLiveData = MutableLiveData<HashMap<String, String>>()

    // Set to true only when a page arrives empty after the repository reports COMPLETED, and set
    // back to false on the first non-empty page.
    val noDataStatus = MutableLiveData<Boolean>(false)

    private var getLoadingStatusForParticipantMutableLivedata = MutableLiveData<DataLoadingStatus.LoadingStatus>()
    private var getLoadingStatusForParticipantObserver: Observer<DataLoadingStatus.LoadingStatus>

    private var chatMessageLoadingStatusObserver: Observer<DataLoadingStatus.LoadingStatus>
    internal val _uploadResult = MutableLiveData<Result<FileUploadEntity>>()
    val uploadResult: LiveData<Result<FileUploadEntity>> get() = _uploadResult
    // Held so that cancelFileUpload can cancel the coroutine started by getChatFileUpload.
    private var uploadImageJob: Job? = null

    // The observers are declared without initial values, so each must be assigned here before the
    // object is used.
    init {
        conversationsDao = MainApplication.instance().appDatabase.conversationsDao()
        subscribeEvent()
        chatLocalRepository = ChatRepositoryImpl(conversationsDao, conferenceChatRepository)
        // For each non-null entity it stores the entity and reloads its members. It builds
        // pagination only while no messages are shown, so re-posting the same conversation does
        // not reset a list already on screen.
        conversationEntityObserver = Observer { conversationEntity: ConversationEntity? ->
            if (conversationEntity != null) {
                this.conversationEntity = conversationEntity
                // A null conversation id is passed as an empty string, so members are still
                // queried and the observer is still attached.
                getChatMembers(conversationEntity.conversationId ?: "")
                if (chatMessagesLiveData.value == null || chatMessagesLiveData.value?.size == 0) {
                    conversationEntity.let {
                        setupPaginationLiveData(
                            it.conversationId,
                            isInCallChat,
                            meetingId
                        )
                    }
                }
            }
        }
        // Posts the full member list, then posts every member whose id differs from the owner id.
        // With several such members, postValue may merge the calls so that observers see only the
        // last one.
        chatMembersObserver = Observer<List<ChatMemberEntity>> { list ->
            chatMembersLiveData.postValue(list)
            list.forEach {
                if (it.getUserId() != sharedPreferencesManager.getOwnerId) {
                    chatParticipantLiveData.postValue(it)
                }
            }
        }
        getLoadingStatusForParticipantObserver = Observer { status ->
            getLoadingStatusForParticipantMutableLivedata.postValue(status)
        }
        chatMessageLoadingStatusObserver =
            Observer<DataLoadingStatus.LoadingStatus> { status: DataLoadingStatus.LoadingStatus ->
                chatMessageLoadingStatusMutableLive.postValue(status)
            }
        // An empty page never clears chatMessagesLiveData. Before the first network load ends, an
        // empty local page is not reported as no data, because the repository status is not yet
        // COMPLETED.
        paginationObserver = Observer { list: PagedList<ChatMessage> ->
            if (!list.isEmpty()) {
                // noDataStatus uses setValue, which needs the main thread; observeForever
                // callbacks are delivered there.
                noDataStatus.value = false
                chatMessagesLiveData.postValue(list)
                chatMessageLoadingStatusMutableLive.postValue(DataLoadingStatus.LoadingStatus.COMPLETED)
            } else {
                if (chatLocalRepository?.chatMessageLoadingStatus?.value == DataLoadingStatus.LoadingStatus.COMPLETED) {
                    noDataStatus.value = true
                }
            }
        }
        updatedUserNameHashmapObserver =
            Observer<HashMap<String, String>> { usernameHashMap: HashMap<String, String> ->
                updatedUserNameHashmapMutableLiveData.postValue(usernameHashMap)
            }
        // Clears the shared channel payload each time a ChatViewModel is created, so a value left
        // there is not sent to new observers.
        resetChannelObservers()
    }

    // Cancellation reaches the IO block at its next suspension point; a result already posted to
    // _uploadResult stays.
    fun cancelFileUpload() {
        uploadImageJob?.cancel()
    }

    // Detaching first means only one conversation's member list feeds chatMembersObserver at a
    // time.
    private fun getChatMembers(conversationId: String) {
        chatMembersSource?.removeObserver(chatMembersObserver)
        val chatMembers = chatLocalRepository?.getChatMembers(conversationId)
        chatMembers?.observeForever(chatMembersObserver)
        chatMembersSource = chatMembers
    }

    // With 40 initial items and pages of 20, the first load covers two pages. Placeholders are
    // off, so the list size equals the number of loaded items. A new page is requested once the
    // user is within 15 items of the loaded end.
    private fun getPageConfig(): PagedList.Config {
        return PagedList.Config.Builder()
            .setEnablePlaceholders(false)
            .setInitialLoadSizeHint(40)
            .setPageSize(20)
            .setPrefetchDistance(15)
            .build()
    }

    // DAO writes run on the IO dispatcher, away from the main thread.
    fun deleteChatMessagesInDB(messagesIDs: ArrayList<String>) {
        viewModelScope.launch(Dispatchers.IO) {
            conversationsDao.deleteChatMessages(messagesIDs)
        }
    }

    // Does nothing unless the tenant config enables the feature and a context is given; the result
    // goes to FileDeleteCallback, which holds this view model.
    fun deleteFileFromCloud(context: Context?, fileId: String?, meetingId: String?) {
        if (ResultErrorHandler.isJioDriveEnabled(TenantConfig)) {
            context?.let {
                JioDriveAPI.deleteFileForMeeting(it, fileId, meetingId, FileDeleteCallback(it, this))
            }
        }
    }

    // Here context is a String used as the conversation lookup key, and it hides the Android
    // context field. An existing local conversation is posted directly. Otherwise one is created
    // remotely, turned into entities, posted and saved. The post triggers
    // conversationEntityObserver, which loads members and messages.
    fun createConversation(
        members: List<String>,
        owner: String,
        name: String?,
        context: String?
    ) {
        // Registered before any post, so the entity posted below reaches the observer.
        conversationEntityLiveData.observeForever(conversationEntityObserver)
        val owners = arrayListOf(owner)

        viewModelScope.launch {
        var tempConvEntity: ConversationEntity? = null
        // With a null context the local lookup is skipped and a remote conversation is always
        // created.
        context?.let {
            tempConvEntity = withContext(Dispatchers.IO) {
                conversationsDao.getConversation(it)
            }
        }

        val conversationEntity = tempConvEntity

        if (conversationEntity != null) {
            this@ChatViewModel.conversationEntityLiveData.postValue(conversationEntity)
        } else {
            // Failure and Loading results leave conversationEntityLiveData unchanged, so nothing
            // downstream starts.
            viewModelScope.launch {
                val conversationResult = conferenceChatRepository?.createConversation(
                    members, owners, name, context
                )
                when (conversationResult) {
                    is Result.Success -> {
                        val conversation = conversationResult.data

                        val conversationEntities = arrayListOf<ConversationEntity>()
                        val chatMembers = arrayListOf<ChatMemberEntity>()
                        val convEntity = ConversationEntity()

                        convEntity.apply {
                            // A missing id becomes an empty string and a missing unread count
                            // becomes 0.
                            conversationId = conversation?.id ?: ""
                            this.name = conversation?.name
                            this.context = conversation?.context
                            createdBy = conversation?.createdBy
                            tenantId = conversation?.tenantId
                            createdOn = conversation?.createdOn
                            modifiedOn = conversation?.modifiedOn
                            unreadCount = conversation?.unreadCount ?: 0
                            this.owners = conversation?.owners?.toMutableList() ?: mutableListOf()
                        }

                        // Each remote member becomes a ChatMemberEntity tied to the conversation
                        // id; a null member list adds none.
                        conversation?.members?.forEach { member ->

                            val chatMemberEntity = ChatMemberEntity()
                            chatMemberEntity.apply {
                                setUserId(member.userId)
                                setName(member.name)
                                setEmail(member.email ?: "")
                                setPhoneNo(member.phoneNo)
                                setConversationId(conversation.id)
                            }.also {
                                chatMembers.add(it)
                            }
                        }

                        conversationEntities.add(convEntity)
                        // The entity is posted before the IO insert below has finished, so the
                        // observer can start queries while rows are still being written.
                        this@ChatViewModel.conversationEntityLiveData.postValue(convEntity)
                        viewModelScope.launch(Dispatchers.IO) {
                            conversationsDao.insertConversations(conversationEntities)
                            conversationsDao.insertChatMembers(chatMembers)
                        }
                    }

                    is Result.Failure -> {}

                    is Result.Loading -> {}

                    else -> {}
                }
            }
        }
        }
    }

    private fun resetChannelObservers() {
        ChannelDetailsData.channelPayloadLiveData.value = null
    }

    fun getConversation(conversationId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            conferenceChatRepository?.getConversation(conversationId)
        }
    }

    // Reads one message id with getFirst and sends it as {"messageIds":[id]}. The LiveData is
    // returned at once and filled later. A JSONException leaves it without a value, and a null
    // repository posts null.
    fun sendMarkReadStatus(
        conversationId: String,
        isGuest: Boolean
    ): LiveData<Result<SuccessResponse>> {
        val responseLiveData = MutableLiveData<Result<SuccessResponse>>()
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val messageID = conversationsDao.getFirst(conversationId)
                val jsonObject = JSONObject()
                jsonObject.put("messageIds", JSONArray(listOf(messageID)))
                val response = conferenceChatRepository?.sendMarkReadStatus(
                    conversationId,
                    jsonObject,
                    isGuest
                )
                responseLiveData.postValue(response)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
        return responseLiveData
    }

    fun updateMessageReadStatus(unreadCount: Int, messageId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            conversationsDao.updateUnreadCount(messageId, unreadCount)
        }
    }

    fun updateMessageDeleteStatus(messageStatus: String, messageId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            conversationsDao.updateMessageStatus(messageId, messageStatus)
        }
    }

    fun updateModifiedTime(messageId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            // Stores the current UTC time as text with milliseconds and a literal Z suffix.
            val currentTime = DateTimeUtility.getCurrentTimeInUTC("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
            conversationsDao.updateModifiedTime(messageId, currentTime)
        }
    }

    fun markMessageAsSeen(messageId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            conversationsDao.updateMessageReadStatus(messageId, true)
        }
    }

    // Ignored for private chats and when the id is unchanged. Otherwise it updates the entity id,
    // reposts to conversationIdLD so the paged list switches conversation, and records the id
    // app-wide.
    private fun setConversationID(conversationIdChangeEvent: ConversationIDChangeEvent) {
        if (conversationEntity?.conversationId != conversationIdChangeEvent.id && !isPrivateChat) {
            conversationEntity?.conversationId = conversationIdChangeEvent.id
            conversationIdLD.postValue(conversationIdChangeEvent.id)
            MainApplication.instance().setConversationId(conversationIdChangeEvent.id)
        }
    }

    private fun subscribeEvent() {
        // The subscription lives in viewModelScope and is also cancelled in onCleared; events of
        // any other type fall through the when without effect.
        eventBusJob = EventBus.subscribe<Any>(viewModelScope) { it ->
            when (it) {
                is ConversationIDChangeEvent -> {
                    setConversationID(it)
                }
            }
        }
    }

    // Passes the liveData builder scope, the login flag and the request object to the
    // three-argument sendMessageInCall.
    fun sendMessageInCall(
        sendChatMessageRequestObject: JSONObject,
        isContentUpdateRequired: Boolean
    ) : LiveData<Result<ChatMessage>> = liveData {
        sendMessageInCall(this, sharedPreferencesManager.isLoggedIn(), sendChatMessageRequestObject)
    }

    // The liveData block runs once the result is observed. A null repository or a null result
    // emits nothing, so the observer sees no value at all.
    fun sendChatMessages(
        conversationId: String,
        sendChatMessageRequestObject: JSONObject
    ): LiveData<Result<ChatMessage>> = liveData {
        conferenceChatRepository?.run {
            sendChatMessage(conversationId, sendChatMessageRequestObject)?.let {
                emit(it)
            }
        }
    }

    fun deleteChatMessages(
        threadID: String,
        deleteChatMessageRequestObject: JSONObject
    ): LiveData<Result<SuccessResponse>> = liveData {
        conferenceChatRepository?.run {
            deleteChatMessage(threadID, deleteChatMessageRequestObject)?.let {
                emit(it)
            }
        }
    }

    fun deleteChatMessagesForGuest(
        threadID: String,
        deleteChatMessageRequestObject: JSONObject
    ): LiveData<Result<SuccessResponse>> = liveData {
        conferenceChatRepository?.run {
            deleteChatMessageForGuest(threadID, deleteChatMessageRequestObject)?.let {
                emit(it)
            }
        }
    }

    // If the current user created the conversation, the title is looked up by the conversation
    // context, otherwise by the creator id. A null entity yields LiveData holding an empty string.
    // It must not be called after onCleared, since the !! on the nulled repository would throw.
    fun getConversationTitle(conversationEntity: ConversationEntity?): LiveData<String?> {
        return conversationEntity?.let {
            if (it.createdBy == sharedPreferencesManager.getOwnerId) {
                chatLocalRepository!!.getConversationTitleForOneToOneChat(
                    it.conversationId,
                    it.context
                )!!
            } else {
                chatLocalRepository!!.getConversationTitleForOneToOneChat(
                    it.conversationId,
                    it.createdBy
                )!!
            }
        } ?: run {
            MutableLiveData<String?>().apply {
                value = ""
            }
        }
    }

    // Emits Loading first, so the observer can show progress before the network result arrives.
    fun getChatFiles(conversationId: String): LiveData<Result<GetChatMessagesResponse>> = liveData {
        emit(Result.Loading)
        conferenceChatRepository?.run {
            getChatFiles(conversationId)?.let {
                emit(it)
            }
        }
    }

    fun getChatDetailsForGuest(chatDetailsRequest: ChatDetailsRequest): LiveData<Result<GuestDetailsModel>> =
        liveData {
            conferenceChatRepository?.run {
                getChatDetailsForGuest(chatDetailsRequest)?.let {
                    emit(it)
                }
            }
        }

    fun getChatDetails(chatDetailsRequest: ChatDetailsRequest): LiveData<Result<GuestDetailsModel>> =
        liveData {
            conferenceChatRepository?.run {
                getChatDetails(chatDetailsRequest)?.let {
                    emit(it)
                }
            }
        }

    // Emits Loading, then the repository's result for the given conversation and lorlaNiaId.
    fun getParticipantList(
        conversationId: String,
        lorlaNiaId: String
    ): LiveData<Result<ArrayList<PrivateChatParticipantsModel>>> =
        liveData {
            emit(Result.Loading)
            conferenceChatRepository?.run {
                getInsideCallParticipant(conversationId, lorlaNiaId)?.let {
                    emit(it)
                }
            }
        }

    fun getConversationsDetails(conversationId: String): LiveData<Result<Conversation>?> =
        liveData {
            emit(Result.Loading)
            conferenceChatRepository?.run {
                getConversation(conversationId)?.let {
                    emit(it)
                }
            }
        }

    fun getConversationsList(): LiveData<Result<GetConservationsResponse?>> = liveData {
        emit(Result.Loading)
        conferenceChatRepository?.run {
            getConversation()?.let {
                emit(it)
            }
        }
    }

    // A null id does nothing. The old observer is detached, and a new switchMap builds, for each
    // posted id, a paged source from the local store. The boundary callback loads more messages
    // when local data runs out. isGuest, groupId and isPrivateChat are read from fields each time
    // an id is mapped.
    private fun setupPaginationLiveData(
        conversationId: String?,
        isInCallChat: Boolean,
        meetingId: String?
    ) {
        conversationId?.let { letConversationId ->
            // Messages are paged for the latest id posted to conversationIdLD
            paginationLiveData?.removeObserver(paginationObserver)
            paginationLiveData = conversationIdLD.switchMap { currentId ->
                chatLocalRepository?.run {
                    LivePagedListBuilder(
                        getChatMessages(currentId),
                        getPageConfig()
                    ).also {
                        it.setBoundaryCallback(
                            ChatBoundaryCallBack(
                                this,
                                currentId,
                                isInCallChat,
                                isGuest,
                                meetingId.orEmpty(),
                                groupId,
                                isPrivateChat,
                                viewModelScope
                            )
                        )
                    }.build()
                }
            }
            // postValue is delivered later on the main thread; the switchMap becomes active when
            // the observer below attaches, so it still receives this id.
            conversationIdLD.postValue(letConversationId)
            paginationLiveData?.observeForever(paginationObserver)
        }
    }

    fun getGroupDetails(groupId: String): LiveData<Result<GroupListModel?>> = liveData {
        conferenceChatRepository?.run {
            getGroupDetails(groupId)?.let {
                emit(it)
            }
        }
    }

    // Detaches every observer this class attached with observeForever that is listed here, and
    // cancels the event-bus job, so none of them outlive the view model.
    override fun onCleared() {
        eventBusJob?.cancel()
        conversationEntityLiveData.removeObserver(conversationEntityObserver)
        paginationLiveData?.removeObserver(paginationObserver)
        chatMembersLiveData.removeObserver(chatMembersObserver)
        chatMembersSource?.removeObserver(chatMembersObserver)
        chatLocalRepository = null
        conferenceChatRepository = null
        context = null
        super.onCleared()
    }

    // Fields are assigned before pagination is built because the switchMap reads isGuest, groupId
    // and isPrivateChat from them. For example, with isPrivateChat true, later id-change events
    // are ignored by setConversationID.
    fun setChatData(
        conversationEntity: ConversationEntity?,
        isInCallChat: Boolean,
        meetingId: String,
        isGuest: Boolean,
        groupId: String,
        usernameList: HashMap<String, String>?,
        isPrivateChat: Boolean
    ) {
        this.conversationEntity = conversationEntity
        this.isInCallChat = isInCallChat
        this.meetingId = meetingId
        this.isGuest = isGuest
        this.groupId = groupId
        this.usernameList = usernameList
        this.isPrivateChat = isPrivateChat
        conversationEntity?.let { entity ->
            setupPaginationLiveData(entity.conversationId, isInCallChat, meetingId)
            getChatMembers(this.conversationEntity?.conversationId ?: "")
        }
    }

    // Resets the app-wide chat LiveData first. If the conversation id differs and the chat is not
    // private, it adopts the new id and re-pages messages. Only users already in usernameList are
    // renamed, then the map is posted, even when it is null.
    fun setConversation(conversation: Conversation?) {
        MainApplication.instance().resetChatLivedata()
        conversation?.let { responseConversation ->
            if (conversationEntity?.conversationId != responseConversation.id && !isPrivateChat) {
                conversationEntity?.conversationId = responseConversation.id
                conversationIdLD.postValue(responseConversation.id)
            }
            responseConversation.members?.forEach { member ->
                val old = usernameList
                if (old != null && old.containsKey(member.userId)) {
                    val newName = HelperUtility.getFullNameOfLocalSyncContact(
                        member.name,
                        member.lname, context
                    )
                    old[member.userId] = newName
                }
            }
            updatedUserNameHashmapMutableLiveData.postValue(usernameList)
        }
    }

    fun showAttachmentResponsePopUp(
        responseText: String,
        isSuccess: Boolean,
        message: ChatMessage?,
        context: Context
    ) {
        ChatDialogUtil.showAttachmentResponsePopUp(context, responseText, isSuccess, message, false) {
        }
    }

    // Same flow as setConversation for guest details, except that a null conversation id from the
    // response never replaces the current one.
    fun updateConversation(guestDetailsModel: GuestDetailsModel) {
        MainApplication.instance().resetChatLivedata()
        guestDetailsModel.let { responseConversation ->
            if (responseConversation.getConversationId() != null && conversationEntity?.conversationId != guestDetailsModel.getConversationId() && !isPrivateChat) {
                conversationEntity?.conversationId = guestDetailsModel.getConversationId() ?: ""
                conversationIdLD.postValue(guestDetailsModel.getConversationId())
            }
            responseConversation.getMembers()?.forEach { member ->
                val old = usernameList
                if (old != null && old.containsKey(member.userId)) {
                    val newName = HelperUtility.getFullNameOfLocalSyncContact(
                        member.name,
                        member.lname, context
                    )
                    old[member.userId] = newName
                }
            }
            updatedUserNameHashmapMutableLiveData.postValue(usernameList)
        }
    }

    // Each call attaches chatMessageLoadingStatusObserver again, forwarding the repository's
    // status to chatMessageLoadingStatusMutableLive.
    fun getChatMessagesLoadingStatus() {
        chatMessageLoadingStatusLiveData = chatLocalRepository?.chatMessageLoadingStatus?.also {
            it.observeForever(chatMessageLoadingStatusObserver)
        }
    }

    // Function to handle file upload
    fun getChatFileUpload(filePath: String) {
        // Maps the repository result onto _uploadResult. Success without data becomes a Failure, a
        // Failure is rewrapped with only its error message kept, and any other value, including
        // the null from a missing repository, becomes a Failure.
        uploadImageJob = viewModelScope.launch {
            withContext(Dispatchers.IO) {
                val result = conferenceChatRepository?.chatFileUpload(filePath)
                        when (result) {
                            is Result.Loading -> {
                                _uploadResult.postValue(Result.Loading)
                            }

                            is Result.Success -> {
                                if (result.data != null) {
                                    _uploadResult.postValue(result)
                                } else {
                                    _uploadResult.postValue(Result.Failure(NetworkError(errorMessage = "")))
                                }
                            }

                            is Result.Failure -> {
                                _uploadResult.postValue(
                                    Result.Failure(
                                        NetworkError(
                                            errorMessage = result.networkError.errorMessage
                                        )
                                    )
                                )
                            }

                            else -> {
                                // Handle error state
                                _uploadResult.postValue(Result.Failure(NetworkError(errorMessage = "")))
                            }
                        }
            }
        }
    }
}

/*
 * Sets up the process-wide application object: it registers itself with the process lifecycle,
 * subscribes to the event bus, plants the logging tree and starts several helpers. It also exposes
 * a lazily built Room database held in the companion. Process lifecycle events drive the
 * foreground flags in shared preferences and the presence status sent over the socket. On start, a
 * security check either wipes preferences and restarts at the splash screen, or logs in to the
 * socket and starts a 20-second ping. Chat events from the bus are written through the
 * conversations DAO and republished as LiveData, with meeting messages filtered against the
 * current meeting id kept in preferences. Other code reaches this state through instance(), which
 * only works after onCreate has assigned application.
 */
package org.galsavik.meet

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.compose.runtime.mutableStateOf
import androidx.core.os.bundleOf
import androidx.hilt.work.HiltWorkerFactory
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.room.Room
import androidx.work.Configuration
import coil.ImageLoader
import coil.ImageLoaderFactory
import coil.decode.GifDecoder
import coil.decode.ImageDecoderDecoder
import com.lorlania.core.main.JMClient
import dagger.hilt.android.HiltAndroidApp
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.ArrayList
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import coil.decode.SvgDecoder
import coil.decode.VideoFrameDecoder
import org.galsavik.meet.base.view.activity.LoginStateStream
import org.galsavik.meet.chat.data.ChatRepositoryImpl
import org.galsavik.meet.chat.model.ChatMemberEntity
import org.galsavik.meet.chat.model.ChatMessage
import org.galsavik.meet.chat.model.Conversation
import org.galsavik.meet.chat.model.ConversationEntity
import org.galsavik.meet.common.customview.CustomView
import org.galsavik.meet.common.extensions.isValidAndNotEmpty
import org.galsavik.meet.common.extensions.logout
import org.galsavik.meet.common.utilities.LorlaNiaExceptionHandler
import org.galsavik.meet.common.utilities.Log
import org.galsavik.meet.conference.repository.ChatRepository
import org.galsavik.meet.conference.view.activity.JioConferenceActivity
import org.galsavik.meet.dashboard.view.activity.repository.DashboardTabsRefreshStatus
import org.galsavik.meet.db.AppDatabase
import org.galsavik.meet.introduction.views.SplashActivity
import org.galsavik.meet.jiocloud.helper.JioDriveWrapper
import org.galsavik.meet.language.LocaleManager
import org.galsavik.meet.libraries.crashreport.CrashReporter
import org.galsavik.meet.libraries.eventbus.EventBus
import org.galsavik.meet.libraries.logger.LogFileWriterTree
import org.galsavik.meet.libraries.logger.elkLogUploader.ElkLogUploader
import org.galsavik.meet.libraries.logs.LogUploadWorker
import org.galsavik.meet.libraries.logs.Logger
import org.galsavik.meet.network.data.Result
import org.galsavik.meet.network.data.model.ForceLogoutEvent
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager
import org.galsavik.meet.security.JioAppSecurity
import org.galsavik.meet.socket.models.ConversationCreatedEvent
import org.galsavik.meet.socket.models.DeleteMessageEvent
import org.galsavik.meet.socket.persenter.intractor.WebSocketManager
import org.galsavik.meet.socket.socket.SocketApiAdapter
import timber.log.Timber

/**
 * Also acts as the WorkManager configuration provider, handing over the Hilt worker factory, and
 * as Coil's image loader factory.
 */
@Suppress("LongParameterList", "SpreadOperator")
@HiltAndroidApp
class MainApplication :
    Hilt_MainApplication(),
    LifecycleEventObserver,
    Configuration.Provider,
    ImageLoaderFactory {
    /**
     * Passed to EventBus.subscribe and cancelled in onDestroy; SupervisorJob keeps a failing child
     * coroutine from cancelling the scope and its other children.
     */
    private val applicationScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    /**
     * Hilt fills these lateinit fields during super.onCreate(), so nothing that reads them may run
     * before that call.
     */
    @Inject
    lateinit var conferenceChatRepository: ChatRepository

    @Inject
    lateinit var workerFactory: HiltWorkerFactory

    @Inject
    lateinit var socketApiAdapter: SocketApiAdapter

    @Inject
    lateinit var sharedPreferencesManager: SharedPreferencesManager

    @Inject
    lateinit var webSocketManager: WebSocketManager

    @Inject
    lateinit var elkLogger: ElkLogUploader

    @Inject
    lateinit var jioAppSecurity: JioAppSecurity

    /**
     * Non-null and not disposed while the ping timer runs; stopPinging resets it to null so
     * startPinging can create a new timer.
     */
    private var timerDisposable: Disposable? = null

    /**
     * Holds the most recently launched coroutine; the security check and its toast both reassign
     * it.
     */
    private var job: kotlinx.coroutines.Job? = null

    /**
     * The current conversation, fed by setConversationId, fetchConversationDetails and
     * onConversationCreated, and set to null by resetChatLivedata.
     */
    private val conversationIdValueChange = MutableLiveData<Conversation>()

    /**
     * Only messages that pass the meeting filter in onReceivedChatMessage reach this;
     * resetChatMessageLiveData posts null.
     */
    private val receiveChatMessageLivedata = MutableLiveData<ChatMessage>()

    /**
     * Every DeleteMessageEvent from the bus is posted here before the DAO deletes the messages.
     */
    private val deletedChatMessageLiveData = MutableLiveData<DeleteMessageEvent>()

    /**
     * The database is created on first access via createRoomDB under a lock on the companion
     * object, so only one builder runs. createRoomDB reads this getter again on the same thread.
     * That works because JVM monitors are reentrant and dataBase is already set by then. Through
     * instance(), it throws if read before onCreate assigns application.
     */
    val appDatabase: AppDatabase
        get() {
            synchronized(Companion) {
                if (dataBase == null) {
                    instance().createRoomDB()
                }
                return dataBase!!
            }
        }

    val conversationModel: LiveData<Conversation>
        get() = conversationIdValueChange

    val receiveChatMessage: LiveData<ChatMessage>
        get() = receiveChatMessageLivedata

    val deletedChatMessage: LiveData<DeleteMessageEvent>
        get() = deletedChatMessageLiveData

    // A running call is what the conference marks in the in-call preference (Conference.start, leaving).
    val isCallActive: Boolean get() = sharedPreferencesManager.getInCallFlag
    /**
     * Set on ON_RESUME and cleared on ON_PAUSE, together with the matching preference flag.
     */
    var isIsAppForeground = false
    var activeMeetingId = ""
    /**
     * isAnyOngoingWebinarExists returns false at once while this is false.
     */
    var isWebinarActive = false
    var isIncomingCallRinging = false

    /**
     * Hands the superclass the context returned by LocaleManager.setLocale, so resources resolve
     * in the selected language from the start.
     */
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(LocaleManager.setLocale(base))
    }

    /**
     * Receives process-wide events from ProcessLifecycleOwner, registered in onCreate; events not
     * listed here are ignored.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_START -> {
                onStart()
            }
            Lifecycle.Event.ON_RESUME -> {
                onAppForegrounded()
            }
            Lifecycle.Event.ON_PAUSE -> {
                onAppBackgrounded()
            }
            Lifecycle.Event.ON_STOP -> {
                onStop()
            }
            Lifecycle.Event.ON_DESTROY -> {
                onDestroy()
            }
            else -> {}
        }
    }

    private fun onAppBackgrounded() {
        Log.i(TAG, "App in background")
        sharedPreferencesManager.setIsForegroundApp(false)
        isIsAppForeground = false
    }

    private fun onAppForegrounded() {
        Log.i(TAG, "App in foreground")
        sharedPreferencesManager.setIsForegroundApp(true)
        isIsAppForeground = true
    }

    /**
     * Does nothing when isSecurityCheck() is true. Otherwise, it runs the background check on
     * Dispatchers.Default. If the device is unsafe, it shows a toast on the main thread, closes a
     * connected socket and clears all preferences, then starts SplashActivity with close_app set
     * to true.
     */
    fun onStart() {
        Log.i(TAG, "App in onStart")
        if (!jioAppSecurity.isSecurityCheck()) {
            job = CoroutineScope(Dispatchers.Default).launch {
                jioAppSecurity.runBackgroundSecurityCheck { isSafe, errorMessage ->
                    if (!isSafe) {
                        job = CoroutineScope(Dispatchers.Main).launch {
                            CustomView.ShowToast(applicationContext, errorMessage)
                        }
                        if (webSocketManager.isConnected()) webSocketManager.closeSocket()
                        sharedPreferencesManager.clearAllPreferences()
                        // Starting from the application context requires FLAG_ACTIVITY_NEW_TASK;
                        // combined with CLEAR_TASK, it removes the app's existing activities so
                        // the splash screen stands alone.
                        applicationContext.startActivity(
                            Intent(applicationContext, SplashActivity::class.java)
                                .putExtras(bundleOf("close_app" to true))
                                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or
                                Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        )
                    } else {
                        // Socket login and pinging happen only for the direct-dashboard state;
                        // their exceptions are handled here so the status update below still runs.
                        try {
                            if (sharedPreferencesManager.getDirectDashBoard) {
                                webSocketManager.loginWithSocket()
                                startPinging()
                            }
                        } catch (e: Exception) {
                            LorlaNiaExceptionHandler.handle(e)
                        }

                        // Status is sent only over a connected socket: busy while the in-call flag
                        // is set, otherwise online.
                        if (webSocketManager.isConnected()) {
                            if (sharedPreferencesManager.getInCallFlag) {
                                socketApiAdapter.changeUserStatus("busy")
                            } else {
                                socketApiAdapter.changeUserStatus("online")
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Unlike onStart, this runs no security check and no connection check before sending status:
     * away, or busy during a call. Any exception goes to the handler.
     */
    fun onStop() {
        Log.i(TAG, "App in onStop")
        try {
            webSocketManager.loginWithSocket()

            if (sharedPreferencesManager.getInCallFlag) {
                socketApiAdapter.changeUserStatus("busy")
            } else {
                socketApiAdapter.changeUserStatus("away")
            }
        } catch (e: Exception) {
            LorlaNiaExceptionHandler.handle(e)
        }
    }

    /**
     * A cancelled scope cannot launch again, so the event bus scope stays cancelled for the rest
     * of the process.
     */
    fun onDestroy() {
        Log.i(TAG, "App onDestroy")
        applicationScope.cancel()
    }

    /**
     * Gives WorkManager the Hilt factory so workers receive their dependencies when it creates
     * them.
     */
    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder().setWorkerFactory(workerFactory).build()

    /**
     * Applies LocaleManager's locale to this context again after each configuration change.
     */
    override fun onConfigurationChanged(newConfig: android.content.res.Configuration) {
        super.onConfigurationChanged(newConfig)
        LocaleManager.setLocale(this)
    }

    /**
     * deleteDatabase returns false rather than throwing when no such file exists; any other error
     * is only logged.
     */
    private fun deleteOldDatabase() {
        try {
            applicationContext.deleteDatabase(OLD_DATABASE_NAME)
        } catch(e: Exception){
            Logger.error(TAG, e.message, e)
        }
    }

    /**
     * Builds the Room database named DATABASE_NAME and stores it in the companion. If the
     * lowercased Build.MODEL appears in the preference list, the old database is not deleted; for
     * example, model "Pixel 7" matches the entry "pixel 7". All other devices delete
     * OLD_DATABASE_NAME first. fallbackToDestructiveMigration recreates the tables when no
     * migration path exists, dropping stored data. Returning appDatabase re-enters the getter,
     * which now finds dataBase set.
     */
    @OptIn(ExperimentalStdlibApi::class)
    fun createRoomDB(): AppDatabase {
        val cipherDisabledList = sharedPreferencesManager.getCipherDisabledList
        if(cipherDisabledList != null && cipherDisabledList.contains(Build.MODEL.lowercase())) {
            dataBase =
                Room.databaseBuilder(applicationContext, AppDatabase::class.java, DATABASE_NAME)
                    .fallbackToDestructiveMigration()
                    .build()
            return appDatabase
        }
        deleteOldDatabase()
        dataBase =
            Room.databaseBuilder(applicationContext, AppDatabase::class.java, DATABASE_NAME)
                .fallbackToDestructiveMigration()
                .build()
        return appDatabase
    }

    /**
     * super.onCreate() must come first because Hilt injects there, and subscribeEvent and the
     * Timber tree use injected fields.
     */
    override fun onCreate() {
        super.onCreate()
        com.google.firebase.FirebaseApp.initializeApp(this)
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
        subscribeEvent()

        Timber.plant(
            LogFileWriterTree(
                this, sharedPreferencesManager,
                elkLogger
            )
        )

        // Errors RxJava cannot deliver to a subscriber are logged here instead of reaching the
        // thread's uncaught exception handler.
        RxJavaPlugins.setErrorHandler { e: Throwable ->
            Logger.error(TAG, e.message, e)
        }

        // From here on instance() and the appDatabase getter work.
        application = this

        JioDriveWrapper.init(applicationContext, sharedPreferencesManager)

        com.jakewharton.threetenabp.AndroidThreeTen.init(this)

        CrashReporter.install()

        LogUploadWorker.start(this)

        // With an empty meeting id, chat messages carrying a lorlaniaId are not posted until a
        // meeting sets the id again.
        sharedPreferencesManager.setCurrentMeetingId("")
    }

    /**
     * Maps the conversation to one ConversationEntity and one ChatMemberEntity per non-null
     * member, each carrying conversation.id, and writes both lists in one DAO call. For example,
     * members [a, null, b] yield two member entities. Email is copied only when non-null, so
     * otherwise the entity keeps its default. A failure is logged without the exception.
     */
    private fun processReceivedConversation(conversation: Conversation) {
        try {
            val entities: ArrayList<ConversationEntity> = arrayListOf()
            val chatMemberEntities: ArrayList<ChatMemberEntity> = arrayListOf()
            val conversationsDao = appDatabase.conversationsDao()
            val conversationEntity = ConversationEntity().apply {
                conversationId = conversation.id
                name = conversation.name
                context = conversation.context
                createdBy = conversation.createdBy
                tenantId = conversation.tenantId
                createdOn = conversation.createdOn
                modifiedOn = conversation.modifiedOn
                unreadCount = conversation.unreadCount
                owners = conversation.owners.toMutableList()
            }
            conversation.members.forEach { member ->
                val entity = ChatMemberEntity()
                if (member != null) {
                    entity.apply {
                        userId = member.userId
                        name = member.name
                        member.email?.let { email = it }
                        phoneNo = member.phoneNo
                        conversationId = conversation.id
                    }
                    chatMemberEntities.add(entity)
                }
            }
            entities.add(conversationEntity)
            conversationsDao.updateConversations(entities, chatMemberEntities)
        } catch (e: Exception){
            Logger.error(TAG, "Failed process received conversation!")
        }
    }

    /**
     * Runs in a new Dispatchers.Default scope not tied to applicationScope, which is why postValue
     * is used. Filter example: with lorlaniaId "m1", the message is posted only while the current
     * meeting id is "m1". An empty lorlaniaId is never posted, and a null one always is.
     */
    private fun onReceivedChatMessage(message: ChatMessage) {
        CoroutineScope(Dispatchers.Default).launch {
            try {
                val conversationsDao = appDatabase.conversationsDao()
                if (message.lorlaniaId != null) {
                    if (!message.lorlaniaId.isNullOrEmpty() && sharedPreferencesManager.getCurrentMeetingId == message.lorlaniaId) {
                        receiveChatMessageLivedata.postValue(message)
                    }
                } else {
                    receiveChatMessageLivedata.postValue(message)
                }

                // Only messages with a conversation id, a message component and a system component
                // are stored. The message is inserted even when the conversation is not found,
                // with a null entity, and the details are fetched afterwards.
                if (message.conversationId.isValidAndNotEmpty() && message.messageComponent != null) {
                    if (message.chatSystemComponent != null) {
                        var conversationEntity = conversationsDao?.isConversationExist(message.conversationId)
                        conversationEntity?.modifiedOn = message.modifiedOn
                        conversationsDao?.insertReceivedChatMessage(conversationEntity, message)
                        if (conversationEntity == null) {
                            fetchConversationDetails(message.conversationId)
                        }
                    }
                }
            } catch (e: Exception){
                Logger.error(TAG, "Failed process received chat message!")
            }
        }
    }

    /**
     * On success with a non-null conversation, it stores and publishes the conversation. A failure
     * is only logged verbosely, and Loading or null results do nothing. A non-Conversation payload
     * throws ClassCastException, which the caller's catch logs.
     */
    private suspend fun fetchConversationDetails(conversationId: String) {
        when (val result = conferenceChatRepository.getConversation(conversationId)) {
            is Result.Success<*> -> {
                val conversation = result.data as Conversation?
                conversation?.let {
                    processReceivedConversation(it)
                    conversationIdValueChange.postValue(it)
                }
            }
            is Result.Failure -> {
                Logger.verbose(TAG, "Failed to fetch conversation = ${result.networkError.errorMessage}")
            }
            is Result.Loading -> {}
            null -> {}
        }
    }

    /**
     * Publishes the event, records its thread id in the dashboard's shared list, then deletes the
     * messages through a ChatRepositoryImpl built over the DAO.
     */
    private fun onFileDeleteEventFromSocket(deleteMessageEvent: DeleteMessageEvent) {
        var setDeleteForThreadId = ArrayList<String>()
        deletedChatMessageLiveData.postValue(deleteMessageEvent)

        // Copying leaves the LiveData's current list untouched until postValue replaces it. For
        // example, the current list ['t1'] with event thread 't2' posts ['t1', 't2'].
        if (DashboardTabsRefreshStatus.getInstance().setDeleteForThreadId.value != null) {
            setDeleteForThreadId = ArrayList(DashboardTabsRefreshStatus.getInstance().setDeleteForThreadId.value!!)
        }
        // Each threadId is added to a copy of the shared list only once, and the copy is posted
        // only when it changed.
        if (deleteMessageEvent.deleteChatModelRecipients != null && !setDeleteForThreadId.contains(
                deleteMessageEvent.deleteChatModelRecipients?.threadId
            )
        ) {
            deleteMessageEvent.deleteChatModelRecipients?.let { setDeleteForThreadId.add(it.threadId) }
            DashboardTabsRefreshStatus.getInstance().setDeleteForThreadId.postValue(
                setDeleteForThreadId
            )
        }
        val conversationsDao = appDatabase.conversationsDao()
        val chatRepository = ChatRepositoryImpl(conversationsDao)
        chatRepository.deleteMessageForRecipients(deleteMessageEvent)
    }

    /**
     * Posts a new Conversation with the given id, where null becomes an empty string, and the
     * listed fields copied from the current value. With no current value, only the id is set.
     */
    fun setConversationId(conversationId: String?) {
        val conversation = Conversation()
        conversation.id = conversationId ?: ""
        val existingConversation = conversationIdValueChange.value
        existingConversation?.let {
            conversation.lastMessageComponent = it.lastMessageComponent
            conversation.name = it.name
            conversation.context = it.context
            conversation.createdBy = it.createdBy
            conversation.createdOn = it.createdOn
            conversation.lorlaniaId = it.lorlaniaId
            conversation.members = it.members
            conversation.modifiedOn = it.modifiedOn
            conversation.owners = it.owners
            conversation.status = it.status
            conversation.tenantId = it.tenantId
            conversation.unreadCount = it.unreadCount
        }
        conversationIdValueChange.postValue(conversation)
    }

    /**
     * Events of any other type fall through the when and are ignored.
     */
    private fun subscribeEvent() {
        EventBus.subscribe<Any>(
            applicationScope, { event ->
                when (event) {
                    is ForceLogoutEvent -> onForceLogoutEventReceived(event)
                    is ConversationCreatedEvent -> onConversationCreated(event)
                    is ChatMessage -> onReceivedChatMessage(event)
                    is DeleteMessageEvent -> onFileDeleteEventFromSocket(event)
                }
            }
        )
    }

    /**
     * Only a conversation whose lorlaniaId is non-empty and equals the current meeting id is
     * stored and published. For example, with current meeting "m1", a conversation for "m2" is
     * dropped.
     */
    private fun onConversationCreated(event: ConversationCreatedEvent) {
        try {
            val conversation = event.conversation
            conversation?.let {
                if (!it.lorlaniaId.isNullOrEmpty()) {
                    if (sharedPreferencesManager.getCurrentMeetingId == conversation.lorlaniaId) {
                        processReceivedConversation(conversation)
                        conversationIdValueChange.postValue(conversation)
                    }
                }
            }
        } catch (e: Exception){
            Logger.error(TAG, "Failed process received conversation!")
        }
    }

    /**
     * True only when the in-call flag is set, the API level is 23 or higher, and one of this app's
     * tasks has JioConferenceActivity as its base activity. Below API 23 it returns false, since
     * TaskInfo.baseActivity needs that level.
     */
    fun isAnyOngoingConferenceExists(): Boolean {
        Logger.debug(TAG, "isCallActive: $isCallActive")
        if (!isCallActive) return false
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return false
        val manager = getSystemService(ACTIVITY_SERVICE) as android.app.ActivityManager
        for (task in manager.appTasks) {
            val baseActivity = task.taskInfo?.baseActivity
            if (baseActivity != null &&
                baseActivity.className
                == JioConferenceActivity::class.java.name
            ) {
                return true
            }
        }
        return false
    }

    /**
     * Returns false at once unless isWebinarActive is true and the API level is at least 23.
     */
    fun isAnyOngoingWebinarExists(): Boolean {
        Logger.debug(TAG, "isWebinarActive: $isWebinarActive")
        if (!isWebinarActive) return false
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return false
        val manager = getSystemService(ACTIVITY_SERVICE) as ActivityManager
        for (task in manager.appTasks) {
            // Task info is read, but no webinar activity is matched, so this always reports false
            task.taskInfo
        }
        return false
    }

    /**
     * Delegates to the logout extension with the event's message, clearing session state as that
     * extension defines.
     */
    fun onForceLogoutEventReceived(forceLogoutEvent: ForceLogoutEvent) {
        logout(sharedPreferencesManager, true, forceLogoutEvent.message)
    }

    /**
     * Observers receive null here and must handle it.
     */
    fun resetChatLivedata() {
        conversationIdValueChange.postValue(null)
    }

    fun resetChatMessageLiveData(){
        receiveChatMessageLivedata.postValue(null)
    }

    @Synchronized
    fun startPinging() {
        if (timerDisposable == null || timerDisposable!!.isDisposed) {
            // Ping the socket every 20 seconds
            timerDisposable = Flowable.interval(
                20000L,
                20000L,
                TimeUnit.MILLISECONDS,
                Schedulers.io()
            )
                .timeInterval(TimeUnit.MILLISECONDS, Schedulers.io())
                .observeOn(Schedulers.computation())
                .subscribe {
                    webSocketManager.pingPong()
                }
        }
    }

    /**
     * Disposes a running timer and clears the handle, so the next startPinging creates a fresh
     * interval.
     */
    fun stopPinging() {
        if (timerDisposable != null) {
            if (!timerDisposable!!.isDisposed) {
                timerDisposable!!.dispose()
            }
            timerDisposable = null
        }
    }

    fun isSocketCallReceivedEvent() {
        webSocketManager.setIsSocketCallReceivedEventDelivered(true)
    }

    /**
     * dataBase lives here to be shared process-wide; the appDatabase getter locks on this object
     * around its creation.
     */
    companion object {
        const val OLD_DATABASE_NAME = "LorlaNiaDB"
        const val DATABASE_NAME = "LorlaNiaEnterpriseDB"
        const val TAG = "MainApplication"
        private var dataBase: AppDatabase? = null
        /**
         * Assigned in onCreate; instance() throws UninitializedPropertyAccessException if called
         * earlier.
         */
        lateinit var application: MainApplication

        @JvmStatic
        val loginStateStream = LoginStateStream()

        @JvmStatic
        fun instance(): MainApplication = application

        /**
         * Holds whatever client was last passed to setJmClient; it is null until then, and passing
         * null clears it.
         */
        private var jmClient: JMClient? = null
        fun setJmClient(jmClient: JMClient?) {
            Companion.jmClient = jmClient
        }
        fun getJmClient(): JMClient? = jmClient
    }

    /**
     * Coil calls this to build its singleton loader. API 28 and up decodes animated images with
     * ImageDecoderDecoder and older versions with GifDecoder. Video frame and SVG decoders are
     * added on every version.
     */
    override fun newImageLoader(): ImageLoader {
        return ImageLoader.Builder(this).apply {
            components {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    add(ImageDecoderDecoder.Factory())
                } else {
                    add(GifDecoder.Factory())
                }
                add(VideoFrameDecoder.Factory())
                add(SvgDecoder.Factory())
            }
        }.build()
    }

    /**
     * Compose state starting at true, so composables reading it recompose when it changes.
     */
    var isLorlaNiaPlusUpgradeInfoCard = mutableStateOf(true)
}

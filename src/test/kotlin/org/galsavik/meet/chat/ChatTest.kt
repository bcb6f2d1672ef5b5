package org.galsavik.meet.chat

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.lifecycle.LiveData
import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import com.galsavik.meet.lite.R
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import java.io.ByteArrayOutputStream
import java.io.File
import java.time.Duration
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import org.galsavik.meet.MainApplication
import org.galsavik.meet.AppUnderTest
import org.galsavik.meet.AppUnderTest.await
import org.galsavik.meet.AppUnderTest.call
import org.galsavik.meet.AppUnderTest.isFor
import org.galsavik.meet.AppUnderTest.until
import org.galsavik.meet.SignedInTest
import org.galsavik.meet.appconfig.AppConfigViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.galsavik.meet.chat.fragments.ChatFragment
import org.galsavik.meet.chat.util.ChatUtil
import org.galsavik.meet.chat.view.activity.ChatActivity
import org.galsavik.meet.conference.view.viewmodel.ChatViewModel as ConferenceChatViewModel
import org.galsavik.meet.conference.events.UserStatusEvent
import org.galsavik.meet.contacts.model.UserStatusModel
import org.galsavik.meet.dashboard.ui.DashboardActivity
import org.galsavik.meet.dashboard.ui.SearchContactShareDialogFragment
import org.galsavik.meet.introduction.views.SplashActivity
import org.galsavik.meet.dashboard.ui.utils.UserStatusHelper
import org.galsavik.meet.dashboard.view.activity.repository.DashboardTabsRefreshStatus
import org.galsavik.meet.libraries.eventbus.EventBus
import org.galsavik.meet.socket.socketutils.SocketEvent
import org.galsavik.meet.worker.DownloadWorker
import org.galsavik.meet.network.data.Result
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The chats tab's recent chats (a tap on one opening it), a conversation (sending, each message pressed out), a chat's files (downloaded) and
 * the realtime socket (a message between two signed-in users both ways, presence, and a sign-in
 * elsewhere ending the oldest session) and content another app shares into a chat, on the chat
 * screens (the chat's files: through the view model and the download helper the chat's files use), signed in
 * as the OTP login signs in (AppUnderTest), against
 * the stand-in: the friend writes from their own device through the REST API.
 */
@RunWith(RobolectricTestRunner::class)
class ChatTest : SignedInTest() {

    /** The friend opens a one-to-one thread with me and writes in it: the thread's id. */
    private fun friendWrites(text: String): String {
        val thread = friendsThread()
        call("POST", "/api/chat/thread/$thread/messages", """{"messageComponent":{"text":"$text","attachments":[]}}""", friend.jwt)
        return thread
    }

    @Test
    fun recentChatsListTheThreadsWithTheirLastMessage() {
        val thread = friendWrites("Hello Asha")
        // The dashboard's chats tab pressed: the thread shows with its last message, and a tap on it opens its chat.
        val dashboard = Robolectric.buildActivity(DashboardActivity::class.java).create().start().visible().get()
        AppUnderTest.layOut(dashboard.window.decorView)
        AppUnderTest.press(dashboard.binding.bottomNavigation.findViewById(DashboardActivity.TAB_CHATS))
        until("the thread on the chats tab", { AppUnderTest.composeTexts(dashboard) }) {
            AppUnderTest.layOut(dashboard.window.decorView)
            AppUnderTest.composeTexts(dashboard).map { it.trim() }.containsAll(listOf("Ravi Kumar", "Hello Asha"))
        }
        AppUnderTest.clickTag(dashboard, "cl_chatItem")
        val opened = mutableListOf<Intent>()
        fun isChat(intent: Intent) = intent.component?.className == ChatActivity::class.java.name
        AppUnderTest.pump(RuntimeEnvironment.getApplication(), opened) { opened.any(::isChat) }
        assertEquals(thread, ChatParams.readChatParameters(opened.first(::isChat))!!.conversation?.conversationId)
    }

    /** In the open chat (made, not brought to the front) each typed message goes out with a press on send. */
    @Test
    fun conversationSendsEachTypedMessage() {
        val thread = friendWrites("Are you there?")
        val chat = AppUnderTest.openChat(thread, friend, "Ravi Kumar")
        val editor = chat.binding.headerBinding
        for (text in listOf("On my way", "Five minutes")) {
            editor.editTextMessage.setText(text)
            AppUnderTest.layOut(chat.requireDialog().window!!.decorView)
            AppUnderTest.press(editor.buttonSendMessage)
            // The friend's device reads the thread from the server.
            until("'$text' sent", { messageTexts(thread) }) { text in messageTexts(thread) }
        }
    }

    /**
     * In the open chat, its Hi pressed by its label sends "Hi"; that message of mine long-pressed,
     * its menu's Delete and then the confirmation's pressed, it is gone from the thread.
     */
    @Test
    fun hiIsSentAndMyMessageIsDeletedFromItsMenu() {
        val app = AppUnderTest.app
        // The deployment lets users delete their messages, as the app reads it at its start.
        AppUnderTest.server.appConfig().addProperty("isMessageDeleteEnabled", true)
        await(AppUnderTest.viewModel<AppConfigViewModel>().fetchAppConfiguration())
        val thread = friendWrites("Are you there?")
        val chat = AppUnderTest.openChat(thread, friend, "Ravi Kumar")
        AppUnderTest.press(labelled(chat.requireDialog().window!!.decorView, app.getString(R.string.hi)))
        until("'Hi' sent", { messageTexts(thread) }) { "Hi" in messageTexts(thread) }

        labelled(chat.binding.listView, "Hi").performLongClick()
        // The message's menu, then the confirmation it asks, each in a window of its own.
        AppUnderTest.press(labelled(null, app.getString(R.string.delete)))
        AppUnderTest.press(labelled(null, app.getString(R.string.delete)))
        until("'Hi' deleted", { messageTexts(thread) }) { "Hi" !in messageTexts(thread) }
    }

    /**
     * Signed out (as a meeting's guest is), the menu of a message someone else sent has its Copy but
     * no Delete.
     */
    @Test
    fun signedOutMenuOfAnothersMessageHasNoDelete() {
        val app = AppUnderTest.app
        AppUnderTest.server.appConfig().addProperty("isMessageDeleteEnabled", true)
        await(AppUnderTest.viewModel<AppConfigViewModel>().fetchAppConfiguration())
        val thread = friendWrites("Are you there?")
        val chat = AppUnderTest.openChat(thread, friend, "Ravi Kumar")
        val message = AppUnderTest.shownText(chat.requireDialog().window!!.decorView, "Are you there?")
        app.sharedPreferencesManager.setJwtToken(null)
        message.performLongClick()
        val menu = labelled(null, app.getString(R.string.copy)).rootView
        assertFalse("Delete offered", menu.findViewById<View>(R.id.deleteMessage).isShown)
    }

    @Test
    fun messageReachesTheOtherUserThroughTheSocket() {
        val app = RuntimeEnvironment.getApplication() as MainApplication
        // The dashboard opens the app's socket as it starts; the friend's device has its own.
        app.webSocketManager.initializeSocket()
        val friendSocket = LinkedBlockingQueue<JsonObject>()
        val client = OkHttpClient.Builder().sslSocketFactory(
            AppUnderTest.server.clientCertificates().sslSocketFactory(), AppUnderTest.server.clientCertificates().trustManager
        ).build()
        val socket = client.newWebSocket(
            Request.Builder().url(AppUnderTest.server.socketUrl()).header("Authorization", friend.jwt).build(),
            object : WebSocketListener() {
                override fun onMessage(webSocket: WebSocket, text: String) {
                    friendSocket += JsonParser.parseString(text).asJsonObject
                }
            })
        until("both sockets signed in") {
            app.webSocketManager.isConnected() && AppUnderTest.server.isOnline(me.id) && AppUnderTest.server.isOnline(friend.id)
        }
        try {
            // I open a chat with the friend as the new-message screen does (ChatParams.start), the
            // screen made but not brought to the front (the security check runs on resume).
            val params = ChatParams.Params(context = friend.id, ownerId = me.id, name = "Ravi Kumar",
                members = arrayListOf(friend.id, me.id))
            val intent = Intent(app, ChatActivity::class.java).putExtras(bundleOf(ChatParams.CHAT_PARAMS to params))
            val activity = Robolectric.buildActivity(ChatActivity::class.java, intent).create().start().also { AppUnderTest.chatScreens += it }.get()
            val chat = activity.supportFragmentManager.findFragmentByTag("chat_fragments") as ChatFragment
            until("the conversation made") { !chat.conversationId.isNullOrEmpty() }

            // I type and press send; the friend's socket gets the message.
            chat.binding.headerBinding.editTextMessage.setText("See you at six")
            AppUnderTest.layOut(chat.requireDialog().window!!.decorView)
            AppUnderTest.press(chat.binding.headerBinding.buttonSendMessage)
            val got = generateSequence { friendSocket.poll(20, TimeUnit.SECONDS) }
                .first { it.get("event").asString == "chatMessage" }.getAsJsonObject("data")
            assertEquals(chat.conversationId, got.get("threadId").asString)
            assertEquals("See you at six", got.getAsJsonObject("messageComponent").get("text").asString)

            // The friend answers from their device; the server pushes it down my socket and the open
            // conversation shows it (SocketPushCentral -> the chat screen), and the chats tab is
            // told to reload its list.
            val reload = DashboardTabsRefreshStatus.getInstance().chatHistoryChangeMutableLiveData
            reload.value = false
            call("POST", "/api/chat/thread/${chat.conversationId}/messages",
                """{"messageComponent":{"text":"Six works","attachments":[]}}""", friend.jwt)
            fun shown() = chat.chatMessagesAdapter.currentList?.snapshot().orEmpty().mapNotNull { it?.messageComponent?.text }
            until("the answer in the conversation", { shown() }) { "Six works" in shown() }
            assertTrue(reload.value == true)

            // Presence: the contact's info asks for their status on the socket (UserStatusHelper),
            // and the friend, who has me in their phone book, going offline is pushed to me.
            call("PUT", "/api/contacts/append", """{"contacts":["${me.phone}"]}""", friend.jwt)
            val statuses = mutableListOf<UserStatusModel>()
            val listening = EventBus.subscribe(CoroutineScope(Dispatchers.Main), UserStatusEvent::class.java) {
                statuses += it.userStatusList
            }
            app.webSocketManager.getUserStatus(UserStatusHelper.INSTANCE.checkUserStatus(friend.id))
            until("the friend online", { statuses }) { statuses.any { it.userId == friend.id && it.status == "online" } }
            socket.close(1000, null)
            until("the friend offline", { statuses }) { statuses.any { it.userId == friend.id && it.status == "offline" } }
            listening.cancel()
            // Its collector ends on the main looper, which Robolectric empties after the test: left
            // there, it would hold the EventBus's buffer, which then refuses every event once full.
            shadowOf(Looper.getMainLooper()).idle()
        } finally {
            socket.close(1000, null)
        }
    }

    @Test
    fun signingInOnAnotherDeviceEndsTheOldestSession() {
        val app = RuntimeEnvironment.getApplication() as MainApplication
        app.webSocketManager.initializeSocket()
        until("the socket signed in") { app.webSocketManager.isConnected() && AppUnderTest.server.isOnline(me.id) }
        val told = mutableListOf<SocketEvent>()
        val listening = EventBus.subscribe(CoroutineScope(Dispatchers.Main), SocketEvent::class.java) { told += it }
        fun signInElsewhere() {
            call("POST", "/api/getotp", """{"phoneNo":"${me.phone}"}""")
            call("POST", "/api/verifyotp", """{"phoneNo":"${me.phone}","otp":"${AppUnderTest.server.otpFor(me.phone)}"}""")
        }
        try {
            // My older session on another device is the one ended: the app stays signed in.
            signInElsewhere()
            until("the session's end told") { told.any { "invalidateSession" in it.message } }
            assertTrue(app.sharedPreferencesManager.isLoggedIn())

            // Once that device has signed out, the app's is the oldest: it signs out and starts over.
            call("POST", "/api/logout", "{}", me.jwt)
            told.clear()
            signInElsewhere()
            until("the session's end told") { told.any { "invalidateSession" in it.message } }
            until("the app signed out") { !app.sharedPreferencesManager.isLoggedIn() }
            val restart = shadowOf(app).nextStartedActivity
            assertEquals(app.packageManager.getLaunchIntentForPackage(app.packageName)!!.component, restart.component)
        } finally {
            listening.cancel()
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun sharedFileIsListedAndDownloaded() {
        // The friend uploads a file and sends it in our chat.
        val thread = friendWrites("Agenda")
        sendsFile(friend, thread)

        // The chat's files list (ChatFilesFragment) asks for the messages with attachments.
        val files = await(AppUnderTest.viewModel<ConferenceChatViewModel>().getChatFiles(thread))
        assertTrue("files: $files", files is Result.Success)
        val attachment = (files as Result.Success).data!!.chatMessages!!
            .flatMap { it.messageComponent?.messageAttachments.orEmpty() }.single()
        assertEquals("minutes.txt", attachment.fileName)

        // A tap on the file downloads it (CustomDownloadManager -> DownloadWorker, WorkManager as the
        // app configures it, run by the test driver) into the phone's Downloads (the media store, a
        // device: here the stream its next entry opens).
        val app = RuntimeEnvironment.getApplication() as MainApplication
        WorkManagerTestInitHelper.initializeTestWorkManager(
            app, Configuration.Builder().setWorkerFactory(app.workerFactory).setExecutor(SynchronousExecutor()).build()
        )
        val saved = ByteArrayOutputStream()
        shadowOf(app.contentResolver).registerOutputStream(Uri.parse("${MediaStore.Downloads.EXTERNAL_CONTENT_URI}/1"), saved)
        val work = ChatUtil.startDownloadWithUrl(app, attachment.downloadURL, attachment.fileName, true)
        val manager = WorkManager.getInstance(app)
        until("the download done", { manager.getWorkInfoById(work).get() }) { manager.getWorkInfoById(work).get()?.state?.isFinished == true }
        val done = manager.getWorkInfoById(work).get()!!
        assertEquals(WorkInfo.State.SUCCEEDED, done.state)
        assertEquals(attachment.downloadURL, done.outputData.getString(DownloadWorker.KEY_REMOTE_URL))
        assertEquals("minutes of the meeting", saved.toString())
    }

    /**
     * My file in a chat that allows files, long-pressed: its menu's File info, then the sheet's, show
     * its information, which its Ok closes.
     */
    @Test
    fun myFilesInformationOpensFromItsMenuAndClosesWithOk() {
        val app = AppUnderTest.app
        // Files in chats go through the cloud drive, logged in as the dashboard's start does; the
        // deployment allows them, as the app reads it at its start.
        AppUnderTest.cloudDrive(me)
        AppUnderTest.server.appConfig().addProperty("isfileAttachmentEnabled", true)
        await(AppUnderTest.viewModel<AppConfigViewModel>().fetchAppConfiguration())
        val thread = friendsThread()
        sendsFile(me, thread)
        val chat = AppUnderTest.openChat(thread, friend, "Ravi Kumar")
        var file: View? = null
        until("my file shown") {
            AppUnderTest.layOut(chat.requireDialog().window!!.decorView)
            file = chat.binding.listView.findViewById<View>(R.id.download_image)?.takeIf { it.isShown && it.width > 0 && it.height > 0 }
            file != null
        }
        file!!.performLongClick()
        // The message's menu, then the file's sheet, each in a window of its own.
        AppUnderTest.press(labelled(null, app.getString(R.string.file_info)))
        AppUnderTest.press(labelled(null, app.getString(R.string.file_info)))
        labelled(null, app.getString(R.string.chat_file_name, "minutes"))
        val ok = labelled(null, app.getString(R.string.ok))
        AppUnderTest.press(ok)
        assertTrue("the information still shows", ok.rootView !in AppUnderTest.windowRoots())
    }

    /** A message the friend deletes for everyone turns, in my open chat, into the deleted-message line (the socket's chatMessageUpdate). */
    @Test
    fun messageDeletedByItsSenderShowsAsDeleted() {
        val app = RuntimeEnvironment.getApplication() as MainApplication
        app.webSocketManager.initializeSocket()
        until("my socket open") { app.webSocketManager.isConnected() && AppUnderTest.server.isOnline(me.id) }
        val thread = friendWrites("Wrong chat, sorry")
        val chat = AppUnderTest.openChat(thread, friend, "Ravi Kumar")
        val window = chat.requireDialog().window!!.decorView
        AppUnderTest.shownText(window, "Wrong chat, sorry")
        val messages = "/api/chat/thread/$thread/messages"
        val id = call("GET", messages, null, friend.jwt).getAsJsonArray("messages").first().asJsonObject.get("_id").asString
        // The app's reloads of the thread wait (a slow network): the socket's event alone changes the line.
        val slow = AppUnderTest.server.hold(messages)
        call("POST", "$messages/deletemessages/v1", """{"messageIds":["$id"]}""", friend.jwt)
        AppUnderTest.shownText(window, app.getString(R.string.deleted_msg))
        slow.countDown()
    }

    /** The server's note atop our chat, scrolled up to and back down from: the friend's messages then shown carry no note. */
    @Test
    fun systemNoteStaysOnItsOwnRow() {
        val thread = friendsThread()
        AppUnderTest.server.systemMessage(thread, friend.id, "Ravi Kumar renamed the chat")
        // One page of messages, each of four lines: more than the screen shows.
        repeat(19) { friendWrites("Message $it\\nsecond line\\nthird line\\nlast line") }
        val chat = AppUnderTest.openChat(thread, friend, "Ravi Kumar")
        val window = chat.requireDialog().window!!.decorView
        val list = chat.binding.listView
        fun notes() = (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(R.id.system_message) }
            .filter { it.isShown }.map { it.text.toString() }
        until("the note shown", { notes() }) { list.scrollBy(0, -200); AppUnderTest.layOut(window); notes().isNotEmpty() }
        until("back at the newest") { list.scrollBy(0, 200); AppUnderTest.layOut(window); !list.canScrollVertically(1) }
        assertEquals(emptyList<String>(), notes())
    }

    /**
     * A free user's recording shared in their call's chat shows its link's expiry bar with Upgrade;
     * a recording whose link has expired has its download, copy and play off. Rows bound again (as
     * scrolling past them binds them) keep one observer of the plan's state each.
     */
    @Test
    fun freeUsersRecordingShowsItsLinksExpiry() {
        val app = RuntimeEnvironment.getApplication() as MainApplication
        // The deployment plays recordings and offers the upgrade, as the app reads it at its start.
        AppUnderTest.server.appConfig().addProperty("enableRecordingPlay", true)
        AppUnderTest.server.appConfig().addProperty("isUpgradePlanAvailable", true)
        await(AppUnderTest.viewModel<AppConfigViewModel>().fetchAppConfiguration())
        // My call, its chat opened as the in-call chat opens it, recorded twice: the second link lives no time.
        val meeting = AppUnderTest.startCall(me, friend)
        val thread = call("POST", "/api/chat/getThreadForChat", """{"lorlaniaId":"${meeting.lorlaniaId}"}""", me.jwt).get("_id").asString
        for (lifetime in listOf(24 * 3_600_000L, 0L)) {
            AppUnderTest.server.setFreeRecordingLifetimeMillis(lifetime)
            call("POST", "/api/recording/start", """{"lorlaniaId":"${meeting.lorlaniaId}"}""", me.jwt)
            call("POST", "/api/recording/stop", """{"lorlaniaId":"${meeting.lorlaniaId}"}""", me.jwt)
        }
        val chat = AppUnderTest.openChat(thread, friend, "Ravi Kumar")
        val window = chat.requireDialog().window!!.decorView
        val live = app.getString(R.string.chat_recording_link_will_expire, "23") + " " + app.getString(R.string.upgrade)
        val expired = app.getString(R.string.chat_recording_link_expired) + " " + app.getString(R.string.upgrade_to_pro)
        fun rows() = (0 until chat.binding.listView.childCount).map { chat.binding.listView.getChildAt(it) }
            .filter { it.findViewById<View>(R.id.composeView) != null }
            .associate { AppUnderTest.composeTexts(it).joinToString() to it.findViewById<View>(R.id.imageRecordingDownload).isEnabled }
        until("the two bars", { rows() }) { AppUnderTest.layOutCompose(window); rows().keys == setOf(live, expired) }
        assertEquals(mapOf(live to true, expired to false), rows())
        val plan = chat.shouldShowExpiryBottom()
        fun observers() = LiveData::class.java.getDeclaredField("mObservers").apply { isAccessible = true }.get(plan)
            .let { it.javaClass.getMethod("size").invoke(it) as Int }
        val bound = observers()
        repeat(3) { chat.chatMessagesAdapter.notifyDataSetChanged(); AppUnderTest.layOutCompose(window) }
        assertEquals(bound, observers())
        until("the two bars again", { rows() }) { AppUnderTest.layOutCompose(window); rows() == mapOf(live to true, expired to false) }
    }

    /**
     * Another app shares a text, then a picture (ACTION_SEND, which the launcher takes): the dashboard
     * asks whom to share with; the friend found and picked there, their chat opens with the text in
     * its box, or with the picture attached. A search for a name lists the group of that name, not a
     * namesake who has not activated their account, whose chat the content cannot go to.
     */
    @Test
    fun sharedContentOpensThePickedContactsChat() {
        val app = AppUnderTest.app
        val namesake = AppUnderTest.account("Ravi")
        call("PUT", "/api/my_profile", """{"isActivated":false}""", namesake.jwt)
        call("POST", "/api/groups", """{"title":"Ravi's team","members":["${me.id}"],"avatar":""}""", friend.jwt)
        // Files in chats go up through the cloud drive, logged in as the dashboard's start does; the
        // deployment allows them (the launcher's start fetches its configuration).
        AppUnderTest.cloudDrive(me)
        AppUnderTest.server.appConfig().addProperty("isfileAttachmentEnabled", true)
        val picture = File(app.cacheDir, "photo.png").apply { writeBytes(byteArrayOf(-119, 80, 78, 71)) }
        val shares = listOf(
            Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, "Notes from today"),
            Intent(Intent.ACTION_SEND).setType("image/png").putExtra(Intent.EXTRA_STREAM, Uri.fromFile(picture))
        )
        val chats = shares.map { share ->
            val launcher = app.packageManager.resolveActivity(share, 0)!!.activityInfo
            Robolectric.buildActivity(SplashActivity::class.java, share.setClassName(launcher.packageName, launcher.name)).create().start().visible()
            val started = mutableListOf<Intent>()
            AppUnderTest.pump(app, started) { started.any { it.isFor(DashboardActivity::class.java) } }
            val dashboard = Robolectric.buildActivity(DashboardActivity::class.java, started.first { it.isFor(DashboardActivity::class.java) })
                .create().start().visible().get()
            val (picker, window) = AppUnderTest.dialogScreen(dashboard, SearchContactShareDialogFragment.TAG)
            val rows = (picker as SearchContactShareDialogFragment).binding.resultsList
            fun titles() = (0 until rows.childCount).map { rows.getChildAt(it).findViewById<TextView>(R.id.titleText).text.toString() }
            picker.binding.editSearch.setText("Ravi")
            until("the group found", { titles() }) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
                AppUnderTest.layOut(window)
                "Ravi's team" in titles()
            }
            assertEquals(listOf("Ravi's team"), titles())
            picker.binding.editSearch.setText(friend.phone)
            var friendsRow: View? = null
            until("the friend found", { mutableListOf<String>().also { AppUnderTest.collect(rows, it) } }) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
                AppUnderTest.layOut(window)
                friendsRow = (0 until rows.childCount).map { rows.getChildAt(it) }
                    .firstOrNull { it.findViewById<TextView>(R.id.titleText)?.text == "Ravi Kumar" }
                friendsRow != null
            }
            AppUnderTest.press(friendsRow!!.findViewById(R.id.clItemLayout))
            val opened = mutableListOf<Intent>()
            AppUnderTest.pump(app, opened) { opened.any { it.isFor(ChatActivity::class.java) } }
            val chat = Robolectric.buildActivity(ChatActivity::class.java, opened.first { it.isFor(ChatActivity::class.java) }).create().start().also { AppUnderTest.chatScreens += it }.get()
            until("the chat shown") { chat.supportFragmentManager.findFragmentByTag("chat_fragments")?.view != null }
            chat.supportFragmentManager.findFragmentByTag("chat_fragments") as ChatFragment
        }
        assertEquals(friend.id, chats[0].chatParams?.context)
        assertEquals("Notes from today", chats[0].binding.headerBinding.editTextMessage.text.toString())
        until("the picture uploaded") { chats[1].uploadedFileMap != null }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals("photo.png", chats[1].binding.statusText.takeIf { it.isShown }?.text.toString())
    }

    /**
     * In the share picker, a search for neither an email nor a phone number that finds nobody says
     * so in a snackbar, its texts at their sizes on a screen of twice the density.
     */
    @Test
    @Config(qualifiers = "xhdpi")
    fun sharePickersHintIsDrawnAtItsSize() {
        val app = AppUnderTest.app
        val share = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, "Notes from today")
        val launcher = app.packageManager.resolveActivity(share, 0)!!.activityInfo
        Robolectric.buildActivity(SplashActivity::class.java, share.setClassName(launcher.packageName, launcher.name)).create().start().visible()
        val started = mutableListOf<Intent>()
        AppUnderTest.pump(app, started) { started.any { it.isFor(DashboardActivity::class.java) } }
        val dashboard = Robolectric.buildActivity(DashboardActivity::class.java, started.first { it.isFor(DashboardActivity::class.java) })
            .create().start().visible().get()
        val (picker, window) = AppUnderTest.dialogScreen(dashboard, SearchContactShareDialogFragment.TAG)
        (picker as SearchContactShareDialogFragment).binding.editSearch.setText("nobody like this")
        var hint: TextView? = null
        until("the hint shown") {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            hint = window.findViewById(R.id.snackbar_text)
            hint != null
        }
        assertEquals(app.getString(R.string.invalid_email_phone_search), hint!!.text.toString())
        assertEquals(app.resources.getDimension(R.dimen.snack_bar_message_text_size), hint!!.textSize, 0f)
        assertEquals(app.resources.getDimension(R.dimen.snack_bar_action_text_size), window.findViewById<TextView>(R.id.snackbar_action).textSize, 0f)
    }

    /**
     * The shown view of non-zero size under [root] (in any window on the screen when null, the latest
     * first) whose text is [label] (a message's ends in a space), once laid out.
     */
    private fun labelled(root: View?, label: String): TextView {
        fun find(v: View): TextView? {
            if (v is TextView && v.isShown && v.width > 0 && v.height > 0 && v.text.toString().trim() == label) return v
            if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i))?.let { return it }
            return null
        }
        fun under() = root?.let { listOf(it) } ?: AppUnderTest.windowRoots().reversed()
        var found: TextView? = null
        until("'$label' shown", { mutableListOf<String>().also { out -> under().forEach { AppUnderTest.collect(it, out) } } }) {
            under().forEach { AppUnderTest.layOut(it.rootView) }
            found = under().firstNotNullOfOrNull { find(it) }
            found != null
        }
        return found!!
    }

    /** [sender] uploads a file, minutes.txt, and sends it in [thread]. */
    private fun sendsFile(sender: AppUnderTest.Account, thread: String) {
        val bytes = "minutes of the meeting".toByteArray()
        val body = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("file", "minutes.txt", bytes.toRequestBody("text/plain".toMediaType())).build()
        val upload = OkHttpClient.Builder().sslSocketFactory(
            AppUnderTest.server.clientCertificates().sslSocketFactory(), AppUnderTest.server.clientCertificates().trustManager
        ).build().newCall(
            Request.Builder().url(AppUnderTest.server.url() + "/api/fileupload").header("Authorization", sender.jwt).post(body).build()
        ).execute().use { JsonParser.parseString(it.body!!.string()).asJsonObject }
        call("POST", "/api/chat/thread/$thread/messages",
            """{"messageComponent":{"text":"","attachments":[{"fileID":"${upload.get("id").asString}","fileName":"minutes.txt","fileSize":"${bytes.size}","downloadURL":"${upload.get("downloadURL").asString}"}]}}""",
            sender.jwt)
    }

    private fun messageTexts(thread: String): List<String> {
        val reply = call("GET", "/api/chat/thread/$thread/messages", null, friend.jwt).asJsonObject
        return reply.getAsJsonArray("messages")
            .map { (it as JsonObject).getAsJsonObject("messageComponent")?.get("text")?.asString.orEmpty() }
    }
}

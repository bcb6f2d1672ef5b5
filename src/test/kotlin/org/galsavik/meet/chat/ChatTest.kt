package org.galsavik.meet.chat

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.google.gson.JsonObject
import kotlinx.coroutines.runBlocking
import org.galsavik.meet.MainApplication
import org.galsavik.meet.SignedIn
import org.galsavik.meet.SignedInTest
import org.galsavik.meet.SignedIn.call
import org.galsavik.meet.SignedIn.until
import org.galsavik.meet.chat.fragments.ChatFragment
import org.galsavik.meet.chat.model.Conversation
import org.galsavik.meet.chat.ui.RecentChatComposeFragment
import org.galsavik.meet.chat.view.activity.ChatActivity
import org.galsavik.meet.chat.viewmodel.ChatViewModel
import org.galsavik.meet.dashboard.ui.DashboardActivity
import org.galsavik.meet.chat.util.ChatUtil
import org.galsavik.meet.conference.view.viewmodel.ChatViewModel as ConferenceChatViewModel
import org.galsavik.meet.network.data.Result
import org.galsavik.meet.worker.DownloadWorker
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.google.gson.JsonParser
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Jobs 43 (recent chats), 44 (open a conversation and send), 46 (a chat's files, downloaded) and
 * 47 (the realtime socket's chat push), signed in as the OTP login signs in (SignedIn), against the stand-in: another user writes
 * from their own device through the REST API.
 */
@RunWith(RobolectricTestRunner::class)
class ChatTest : SignedInTest() {

    /** The friend opens a one-to-one thread with me and writes in it: the thread's id. */
    private fun friendWrites(text: String): String {
        val thread = call("POST", "/api/chat/thread", """{"members":["${me.id}"],"context":"${me.id}"}""", friend.jwt)
            .asJsonObject.get("_id").asString
        call("POST", "/api/chat/thread/$thread/messages", """{"messageComponent":{"text":"$text","attachments":[]}}""", friend.jwt)
        return thread
    }

    private fun chatsTab(dashboard: DashboardActivity): RecentChatComposeFragment {
        dashboard.showTab(DashboardActivity.TAB_CHATS)
        var tab: RecentChatComposeFragment? = null
        until("the chats tab") {
            tab = dashboard.navHostFragment?.childFragmentManager?.fragments?.firstOrNull() as? RecentChatComposeFragment
            tab?.view != null
        }
        return tab!!
    }

    private fun chats(tab: RecentChatComposeFragment): List<Conversation> =
        SignedIn.viewModel<ChatViewModel>(tab).recentChatConversationList.toList()

    @Test
    fun recentChatsListTheThreadsWithTheirLastMessage() {
        val thread = friendWrites("Hello Asha")
        val tab = chatsTab(SignedIn.dashboard())
        until("the thread in the recent chats") { chats(tab).any { it.id == thread } }
        val chat = chats(tab).single { it.id == thread }
        assertEquals("Ravi Kumar", chat.name.trim())
        assertEquals("Hello Asha", chat.lastMessageComponent?.messageComponent?.text)
    }

    @Test
    fun openedConversationSendsTheTypedMessage() {
        val thread = friendWrites("Are you there?")
        val dashboard = SignedIn.dashboard()
        val tab = chatsTab(dashboard)
        until("the thread in the recent chats") { chats(tab).any { it.id == thread } }
        // A tap on the chat: the helper builds the chat's parameters and starts ChatActivity.
        val pre = (RuntimeEnvironment.getApplication() as MainApplication).sharedPreferencesManager
        runBlocking {
            tab.recentChatsHelper.startChatActivity(chats(tab).single { it.id == thread }, pre, dashboard, SignedIn.viewModel(tab))
        }
        val started = shadowOf(dashboard).nextStartedActivity
        assertEquals(ChatActivity::class.java.name, started.component?.className)
        val chatActivity = Robolectric.buildActivity(ChatActivity::class.java, started).setup().get()
        var fragment: ChatFragment? = null
        until("the conversation") {
            fragment = allFragments(chatActivity).filterIsInstance<ChatFragment>().firstOrNull()
            fragment?.view != null
        }
        assertEquals(thread, fragment!!.conversationId)
        fragment!!.binding.headerBinding.editTextMessage.setText("On my way")
        fragment!!.binding.headerBinding.buttonSend.performClick()
        // The friend's device reads the thread from the server.
        until("the message on the server") { messageTexts(thread).contains("On my way") }
    }

    @Test
    fun socketChatPushRefreshesTheOpenChatList() {
        val tab = chatsTab(SignedIn.dashboard())
        val app = RuntimeEnvironment.getApplication() as MainApplication
        until("the socket connected") { app.webSocketManager.isConnected() }
        // Nothing on the list yet; the friend writes while the list is open, and the server pushes
        // the message down the socket: the list reloads without a refresh by hand.
        assertTrue(chats(tab).isEmpty())
        val thread = friendWrites("Pushed hello")
        until("the pushed thread in the list") { chats(tab).any { it.id == thread } }
    }

    @Test
    fun sharedFileIsListedAndDownloaded() {
        // The friend uploads a file and sends it in our chat.
        val bytes = "minutes of the meeting".toByteArray()
        val body = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("file", "minutes.txt", bytes.toRequestBody("text/plain".toMediaType())).build()
        val upload = OkHttpClient.Builder().sslSocketFactory(
            SignedIn.server.clientCertificates().sslSocketFactory(), SignedIn.server.clientCertificates().trustManager
        ).build().newCall(
            Request.Builder().url(SignedIn.server.url() + "/api/fileupload").header("Authorization", friend.jwt).post(body).build()
        ).execute().use { JsonParser.parseString(it.body!!.string()).asJsonObject }
        val thread = friendWrites("Agenda")
        call("POST", "/api/chat/thread/$thread/messages",
            """{"messageComponent":{"text":"","attachments":[{"fileID":"${upload.get("id").asString}","fileName":"minutes.txt","fileSize":"${bytes.size}","downloadURL":"${upload.get("downloadURL").asString}"}]}}""",
            friend.jwt)

        // The chat's files list (ChatFilesFragment) asks for the messages with attachments.
        val files = SignedIn.await(SignedIn.viewModel<ConferenceChatViewModel>(SignedIn.dashboard()).getChatFiles(thread))
        assertTrue("files: $files", files is Result.Success)
        val attachment = (files as Result.Success).data!!.chatMessages!!.flatMap { it.messageComponent?.messageAttachments.orEmpty() }.single()
        assertEquals("minutes.txt", attachment.fileName)

        // A tap on the file downloads it in the background.
        val app = RuntimeEnvironment.getApplication()
        val work = ChatUtil.startDownloadWithUrl(app, attachment.downloadURL, attachment.fileName, true)
        var info: WorkInfo? = null
        until("the download finished") {
            info = WorkManager.getInstance(app).getWorkInfoById(work).get()
            info?.state?.isFinished == true
        }
        assertEquals(WorkInfo.State.SUCCEEDED, info!!.state)
        val saved = java.io.File(info!!.outputData.getString(DownloadWorker.KEY_LOCAL_PATH)!!)
        assertEquals("minutes of the meeting", saved.readText())
    }

    private fun messageTexts(thread: String): List<String> {
        val reply = call("GET", "/api/chat/thread/$thread/messages", null, friend.jwt).asJsonObject
        val list = reply.getAsJsonArray("messages")
        return list.map { (it as JsonObject).getAsJsonObject("messageComponent")?.get("text")?.asString.orEmpty() }
    }

    private fun allFragments(activity: FragmentActivity): List<Fragment> {
        val out = mutableListOf<Fragment>()
        fun walkAll(list: List<Fragment>) {
            for (f in list) {
                out += f
                walkAll(f.childFragmentManager.fragments)
            }
        }
        walkAll(activity.supportFragmentManager.fragments)
        return out
    }
}

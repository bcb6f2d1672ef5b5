package org.galsavik.meet.chat

import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.galsavik.meet.MainApplication
import org.galsavik.meet.AppUnderTest
import org.galsavik.meet.AppUnderTest.await
import org.galsavik.meet.AppUnderTest.call
import org.galsavik.meet.AppUnderTest.until
import org.galsavik.meet.SignedInTest
import org.galsavik.meet.chat.util.ChatUtil
import org.galsavik.meet.chat.viewmodel.ChatViewModel
import org.galsavik.meet.conference.view.viewmodel.ChatViewModel as ConferenceChatViewModel
import org.galsavik.meet.dashboard.view.activity.repository.DashboardTabsRefreshStatus
import org.galsavik.meet.network.data.Result
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Jobs 43 (recent chats), 44 (a conversation: sending), 46 (a chat's files, downloaded) and 47
 * (the realtime socket's chat push), through the view models the chat screens use, signed in as
 * the OTP login signs in (SignedIn), against the stand-in: the friend writes from their own device
 * through the REST API.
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

    @Test
    fun recentChatsListTheThreadsWithTheirLastMessage() {
        val thread = friendWrites("Hello Asha")
        // What the chats tab asks for when it shows.
        val chats = AppUnderTest.viewModel<ChatViewModel>()
        chats.getConversationsList(true, RuntimeEnvironment.getApplication())
        until("the thread in the recent chats") { chats.recentChatConversationList.any { it.id == thread } }
        val chat = chats.recentChatConversationList.single { it.id == thread }
        assertEquals("Ravi Kumar", chat.name.trim())
        assertEquals("Hello Asha", chat.lastMessageComponent?.messageComponent?.text)
        assertTrue(!chats.recentChatsUiState.value.isLoading)
    }

    @Test
    fun conversationSendsTheTypedMessage() {
        val thread = friendWrites("Are you there?")
        // The chat screen's send (ChatMainFragment.sendMessageToServer): the text and no files.
        val component = JSONObject().put("text", "On my way").put("attachments", JSONArray())
        val sent = await(AppUnderTest.viewModel<ConferenceChatViewModel>()
            .sendChatMessages(thread, JSONObject().put("messageComponent", component)))
        assertTrue("sent: $sent", sent is Result.Success)
        // The friend's device reads the thread from the server.
        assertTrue(messageTexts(thread).contains("On my way"))
    }

    @Test
    fun socketChatPushMarksTheChatsForReload() {
        val app = RuntimeEnvironment.getApplication() as MainApplication
        // The dashboard opens the socket as it starts.
        app.webSocketManager.initializeSocket()
        until("the socket signed in") { app.webSocketManager.isConnected() && AppUnderTest.server.isOnline(me.id) }
        val reload = DashboardTabsRefreshStatus.getInstance().chatHistoryChangeMutableLiveData
        reload.value = false
        // The friend writes; the server pushes the message down my socket, and the chats tab is
        // told to reload its list (its observer calls getConversationsList).
        friendWrites("Pushed hello")
        until("the chats marked for reload") { reload.value == true }
    }

    @Test
    fun sharedFileIsListedAndDownloaded() {
        // The friend uploads a file and sends it in our chat.
        val bytes = "minutes of the meeting".toByteArray()
        val body = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("file", "minutes.txt", bytes.toRequestBody("text/plain".toMediaType())).build()
        val upload = OkHttpClient.Builder().sslSocketFactory(
            AppUnderTest.server.clientCertificates().sslSocketFactory(), AppUnderTest.server.clientCertificates().trustManager
        ).build().newCall(
            Request.Builder().url(AppUnderTest.server.url() + "/api/fileupload").header("Authorization", friend.jwt).post(body).build()
        ).execute().use { JsonParser.parseString(it.body!!.string()).asJsonObject }
        val thread = friendWrites("Agenda")
        call("POST", "/api/chat/thread/$thread/messages",
            """{"messageComponent":{"text":"","attachments":[{"fileID":"${upload.get("id").asString}","fileName":"minutes.txt","fileSize":"${bytes.size}","downloadURL":"${upload.get("downloadURL").asString}"}]}}""",
            friend.jwt)

        // The chat's files list (ChatFilesFragment) asks for the messages with attachments.
        val files = await(AppUnderTest.viewModel<ConferenceChatViewModel>().getChatFiles(thread))
        assertTrue("files: $files", files is Result.Success)
        val attachment = (files as Result.Success).data!!.chatMessages!!
            .flatMap { it.messageComponent?.messageAttachments.orEmpty() }.single()
        assertEquals("minutes.txt", attachment.fileName)

        // A tap on the file queues its download (DownloadWorker; WorkManager does not run work
        // under this test runner, so the transfer itself is not reached here).
        val app = RuntimeEnvironment.getApplication()
        val work = ChatUtil.startDownloadWithUrl(app, attachment.downloadURL, attachment.fileName, true)
        assertEquals(WorkInfo.State.ENQUEUED, WorkManager.getInstance(app).getWorkInfoById(work).get()!!.state)
    }

    private fun messageTexts(thread: String): List<String> {
        val reply = call("GET", "/api/chat/thread/$thread/messages", null, friend.jwt).asJsonObject
        return reply.getAsJsonArray("messages")
            .map { (it as JsonObject).getAsJsonObject("messageComponent")?.get("text")?.asString.orEmpty() }
    }
}

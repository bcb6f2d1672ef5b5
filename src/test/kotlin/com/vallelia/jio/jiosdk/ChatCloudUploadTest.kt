package com.vallelia.jio.jiosdk

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.core.os.bundleOf
import com.google.gson.JsonObject
import com.vallelia.jio.jiosdk.detector.JioNetworkUtil
import com.vallelia.jio.jiosdk.service.JioBackgroundService
import java.io.File
import java.time.Duration
import okhttp3.OkHttpClient
import okhttp3.Request
import org.galsavik.meet.AppUnderTest
import org.galsavik.meet.AppUnderTest.call
import org.galsavik.meet.AppUnderTest.until
import org.galsavik.meet.SignedInTest
import org.galsavik.meet.chat.ChatParams
import org.galsavik.meet.chat.fragments.ChatFragment
import org.galsavik.meet.chat.model.ConversationEntity
import org.galsavik.meet.chat.view.activity.ChatActivity
import org.galsavik.meet.jiocloud.helper.JioDriveWrapper
import org.galsavik.meet.jiocloud.model.JioCloud
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Job 21, a chat's file through the cloud drive: a file attached in a one-to-one chat
 * (ChatFragment's file-chooser result) goes to the drive SDK's upload (JioDriveAPI ->
 * JioUploadManager -> the stand-in's chunked upload), whose answer reaches the chat through the
 * app's CloudUploadHelper; the message sent then carries the stored file's link.
 */
@RunWith(RobolectricTestRunner::class)
class ChatCloudUploadTest : SignedInTest() {

    @Test
    fun fileAttachedInAChatIsUploadedToTheDriveAndSentAsItsLink() {
        val app = AppUnderTest.app
        // The OS binds the SDK's background service when the SDK asks (the start's request found none).
        JioDriveAPI.setJioServiceConnection(null)
        JioDriveAPI.setBackgroundService(null)
        val service = Robolectric.buildService(JioBackgroundService::class.java).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, JioBackgroundService::class.java),
            service.onBind(Intent(app, JioBackgroundService::class.java).putExtra("jioservice_init_binding", true))
        )
        // The cloud account behind file sharing (job 20's login with the meet user's /api/jc token).
        val jc = call("GET", "/api/jc", null, me.jwt)
        var session: Map<String, String?>? = null
        JioDriveWrapper.loginUser(app, JioCloud(jc.get("userId").asString, me.id, jc.get("accessToken").asString)) { map, _ ->
            session = map; ""
        }
        until("the cloud session") { session != null }
        // The device is online: the SDK's connectivity probe (an outside host, not reached from
        // here) answers as it would on a device.
        until("the SDK's connectivity probe") { JioNetworkUtil.getCurrentStatus() != JioNetworkUtil.CONN_STATUS_ENUM.TYPE_UNKNOWN }
        JioNetworkUtil.setConnectionStatus(JioNetworkUtil.CONN_STATUS_ENUM.TYPE_CONNECTED)
        JioNetworkUtil.notifyListeners(JioNetworkUtil.getInstance())
        // An enterprise user of a tenant that allows files, as the profile and app configuration store it.
        val prefs = app.sharedPreferencesManager
        prefs.setIsCorporate(true)
        prefs.setTenantId("t-enterprise")
        prefs.setFileAttachemntEnabledForTanent(true)
        prefs.setChatAttachmentEnable(true)

        // The friend's thread with me, opened as ChatParams.start opens a chat.
        val thread = call("POST", "/api/chat/thread", """{"members":["${me.id}"],"context":"${me.id}"}""", friend.jwt)
            .get("_id").asString
        val params = ChatParams.Params(name = "Ravi Kumar", context = friend.id,
            conversation = ConversationEntity().apply { conversationId = thread; context = friend.id; name = "Ravi Kumar" })
        val activity = Robolectric.buildActivity(ChatActivity::class.java,
            Intent(app, ChatActivity::class.java).putExtras(bundleOf(ChatParams.CHAT_PARAMS to params))).create().start().get()
        until("the chat shown") { activity.supportFragmentManager.findFragmentByTag("chat_fragments")?.view != null }
        val chat = activity.supportFragmentManager.findFragmentByTag("chat_fragments") as ChatFragment

        // The file chooser hands back a file.
        val picked = File(app.cacheDir, "agenda.pdf").apply { writeText("1. budget 2. hiring") }
        chat.onActivityResult(0, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
        until("the upload done") { chat.uploadedFileMap != null }
        // The chat shows the uploaded file three seconds on.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertTrue(chat.isFileUploaded())
        chat.binding.headerBinding.buttonSendMessage.performClick()

        // The friend's device reads the message: its attachment is the drive's stored file.
        until("the message sent") { attachments(thread).size() > 0 }
        val attachment = attachments(thread).get(0).asJsonObject
        assertEquals("agenda.pdf", attachment.get("fileName").asString)
        val url = attachment.get("downloadURL").asString
        val stored = OkHttpClient.Builder().sslSocketFactory(
            AppUnderTest.server.clientCertificates().sslSocketFactory(), AppUnderTest.server.clientCertificates().trustManager
        ).build().newCall(Request.Builder().url(url).build()).execute().use { it.body!!.string() }
        assertEquals("1. budget 2. hiring", stored)
    }

    private fun attachments(thread: String) = call("GET", "/api/chat/thread/$thread/messages", null, friend.jwt)
        .getAsJsonArray("messages").map { (it as JsonObject).getAsJsonObject("messageComponent") }
        .mapNotNull { it?.getAsJsonArray("attachments") }.firstOrNull { it.size() > 0 } ?: com.google.gson.JsonArray()
}

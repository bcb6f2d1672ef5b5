package com.vallelia.jio.jiosdk

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import com.google.gson.JsonObject
import java.io.File
import java.time.Duration
import okhttp3.OkHttpClient
import okhttp3.Request
import org.galsavik.meet.AppUnderTest
import org.galsavik.meet.AppUnderTest.call
import org.galsavik.meet.AppUnderTest.until
import org.galsavik.meet.SignedInTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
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
        AppUnderTest.cloudDrive(me)

        // The friend's thread with me, opened as ChatParams.start opens a chat.
        val thread = friendsThread()
        val chat = AppUnderTest.openChat(thread, friend, "Ravi Kumar")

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

package com.vallelia.jio.jiosdk

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.os.Parcel
import com.google.gson.JsonObject
import com.vallelia.jio.jiosdk.cacheimplementation.JioUploadCacheImplementation
import com.vallelia.jio.jiosdk.cacheimplementation.ObservableUploadCacheRxList
import com.vallelia.jio.jiosdk.http.UploadHttpTasksFactory
import com.vallelia.jio.jiosdk.system.ISdkEventInterface
import java.io.File
import java.time.Duration
import java.util.Base64
import okhttp3.OkHttpClient
import okhttp3.Request
import org.galsavik.meet.AppUnderTest
import org.galsavik.meet.AppUnderTest.call
import org.galsavik.meet.AppUnderTest.until
import org.galsavik.meet.SignedInTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * A chat's file through the cloud drive: a file attached in a one-to-one chat
 * (ChatFragment's attach control, the file chooser's answer) goes to the drive SDK's upload (JioDriveAPI ->
 * JioUploadManager -> the stand-in's chunked upload), whose answer reaches the chat through the
 * app's CloudUploadHelper; the message sent then carries the stored file's link, and a second
 * file sent after it carries its own.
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

        // Two files, one after the other: each chosen with a press on attach (the system's file
        // chooser hands it back), uploaded and sent with a press on send.
        val window = chat.requireDialog().window!!.decorView
        for ((name, text) in listOf("agenda.pdf" to "1. budget 2. hiring", "minutes.pdf" to "hiring approved")) {
            val picked = File(app.cacheDir, name).apply { writeText(text) }
            AppUnderTest.layOut(window)
            AppUnderTest.press(chat.binding.headerBinding.buttonAttachment)
            val chooser = generateSequence { shadowOf(chat.requireActivity()).nextStartedActivityForResult }
                .first { it.intent.action == Intent.ACTION_CHOOSER }
            shadowOf(chat.requireActivity()).receiveResult(chooser.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
            until("$name uploaded") { chat.uploadedFileMap?.get("FILE_NAME") == name }
            // The chat shows the uploaded file three seconds on.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
            assertTrue(chat.isFileUploaded())
            AppUnderTest.layOut(window)
            AppUnderTest.press(chat.binding.headerBinding.buttonSendMessage)

            // The friend's device reads the message: its attachment is the drive's stored file.
            until("$name sent") { attachments(thread).any { it.get("fileName").asString == name } }
            val url = attachments(thread).single { it.get("fileName").asString == name }.get("downloadURL").asString
            val stored = OkHttpClient.Builder().sslSocketFactory(
                AppUnderTest.server.clientCertificates().sslSocketFactory(), AppUnderTest.server.clientCertificates().trustManager
            ).build().newCall(Request.Builder().url(url).build()).execute().use { it.body!!.string() }
            assertEquals(text, stored)
        }
    }

    /** The drive's upload cache, which reports the uploads, handed through a parcel as the system hands a Parcelable on, comes back. */
    @Test
    fun uploadCacheComesBackFromAParcel() {
        val parcel = Parcel.obtain()
        parcel.writeParcelable(JioUploadCacheImplementation.getInstance(AppUnderTest.app), 0)
        parcel.setDataPosition(0)
        assertNotNull(parcel.readParcelable<JioUploadCacheImplementation>(JioUploadCacheImplementation::class.java.classLoader))
        parcel.recycle()
    }

    /** An upload the drive's upload cache reports as started, its size not yet known, handed through a parcel comes back. */
    @Test
    fun startedUploadComesBackFromAParcel() {
        val reported = mutableListOf<Any>()
        val cache = JioUploadCacheImplementation.getInstance(AppUnderTest.app)
        val heard = cache.getUploadCacheList()!!.getObservable().subscribe { reported.add(it) }
        cache.onUploadStarted("/sdcard/agenda.pdf", "root", "agenda.pdf", "DRIVE", AppUnderTest.app)
        heard.dispose()
        val started = (reported.single() as ObservableUploadCacheRxList.RxUploadList<*>).uploadBusItem!!.uploadFile
        val parcel = Parcel.obtain()
        parcel.writeParcelable(started, 0)
        parcel.setDataPosition(0)
        assertEquals("agenda.pdf", parcel.readParcelable<UploadFile>(UploadFile::class.java.classLoader)!!.title)
        parcel.recycle()
    }

    /** A file's chunk sent through the drive's chunked upload with compression on carries the file's bytes. */
    @Test
    fun chunkSentWithCompressionCarriesTheFilesBytes() {
        val app = AppUnderTest.app
        AppUnderTest.cloudDrive(me)
        val tokens = AppUnderTest.server.cloudAccount(me.id)!!.getAsJsonObject("tokens")
        val auth = "Basic " + Base64.getEncoder().encodeToString(tokens.get("accessToken").asString.toByteArray())
        val upload = call("POST", "/upload/files/chunked/initiate", """{"name":"notes.txt","size":5}""", auth)
        val file = File(app.cacheDir, "notes.txt").apply { writeText("hello") }
        val packet = ISdkEventInterface.UploadDataPacket(null, null, false, "text/plain", file.path, 5L, 0L, "notes.txt", true, null, null, -1, null)
        val result = UploadHttpTasksFactory.getInstance().getUploadHttpTasks(app, UploadHttpTasksFactory.UploadHttpTasksType.TYPE_POGO)
            .uploadFileChunk(upload.get("transactionId").asString, packet, null, "h", null, 0L, 5L, 5L, true)
        // The stand-in stores the file once all its 5 bytes came.
        assertEquals(5, result.responseObject.optInt("sizeInBytes"))
    }

    /** Every attachment of the thread's messages, as the friend's device reads them. */
    private fun attachments(thread: String) = call("GET", "/api/chat/thread/$thread/messages", null, friend.jwt)
        .getAsJsonArray("messages").map { (it as JsonObject).getAsJsonObject("messageComponent") }
        .flatMap { it?.getAsJsonArray("attachments")?.map { a -> a.asJsonObject }.orEmpty() }
}

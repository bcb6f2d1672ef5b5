package com.vallelia.jio.jiosdk

import android.os.Looper
import com.galsavik.meet.lite.R
import org.galsavik.meet.AppUnderTest
import org.galsavik.meet.AppUnderTest.call
import org.galsavik.meet.AppUnderTest.until
import org.galsavik.meet.SignedInTest
import org.galsavik.meet.chat.fragments.ChatImagePreviewFragment
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * The download side of a chat's files with the cloud drive on: the image a friend sent,
 * opened from the chat (ChatFragment's preview) and downloaded from its toolbar, goes to the
 * drive SDK's download (JioDriveAPI.startDownloadWithUrl -> FileDownloadManager -> the system's
 * DownloadManager). The host's download manager transfers nothing, so the test plays it: it
 * fetches the request's file from the stand-in, marks the download done and sends
 * DOWNLOAD_COMPLETE, as the system does. The app's DownloadReceiver hands the id to the SDK
 * (processDownloadComplete), whose listener tells the preview: "download complete".
 */
@RunWith(RobolectricTestRunner::class)
class ChatCloudDownloadTest : SignedInTest() {

    @Test
    fun imageOfAChatIsDownloadedThroughTheDriveAndTheReceiverReportsIt() {
        val app = AppUnderTest.app
        AppUnderTest.cloudDrive(me)

        // The friend sends me a photo in our chat.
        val thread = friendsThread()
        val stored = call("POST", "/api/fileupload", "holiday photo bytes", friend.jwt)
        val url = stored.get("downloadURL").asString
        call("POST", "/api/chat/thread/$thread/messages", """{"messageComponent":{"text":"","attachments":[{"fileName":"beach.jpg",
            "downloadURL":"$url","imageTrancodedURL":"$url","fileID":"${stored.get("id").asString}"}]}}""", friend.jwt)

        // I open the chat (made, not brought to the front) and the photo's preview, as a tap on it does.
        val chat = AppUnderTest.openChat(thread, friend, "Ravi Kumar")
        fun photo() = chat.chatMessagesAdapter.currentList?.snapshot().orEmpty()
            .firstOrNull { it?.messageComponent?.messageAttachments?.firstOrNull()?.fileName == "beach.jpg" }
        until("the photo in the chat") { photo() != null }
        chat.onConversationImageViewClicked(photo()!!, 0)
        until("the preview shown") { chat.childFragmentManager.findFragmentByTag("ChatImagePreviewFragment")?.view != null }
        val preview = chat.childFragmentManager.findFragmentByTag("ChatImagePreviewFragment") as ChatImagePreviewFragment

        // Download (pressed on the laid-out preview): the drive SDK asks the system's download manager for the file.
        AppUnderTest.layOut(preview.dialog!!.window!!.decorView)
        AppUnderTest.press(preview.binding.layoutHeader.buttonDownload)
        // The system's download manager fetches it, with the request's headers, and reports it done.
        AppUnderTest.completeDownload(url, titled = true)

        val done = app.getString(R.string.file_download_complete)
        until("the download reported", { ShadowToast.getTextOfLatestToast() }) { ShadowToast.getTextOfLatestToast() == done }
    }

    /**
     * The conversation the app posts app-wide while a chat is open (MainApplication.setConversationId,
     * as a chat's view model calls it when a loaded page names a conversation it does not hold) is
     * taken once by the chat, which resets it to null; the main looper then goes idle (the reset's
     * null, handed back to the chat, posted null again without end).
     */
    @Test
    fun conversationPostedToAnOpenChatIsTakenOnce() {
        val app = AppUnderTest.app
        val thread = friendsThread()
        AppUnderTest.openChat(thread, friend, "Ravi Kumar")

        app.setConversationId(thread)
        val looper = shadowOf(Looper.getMainLooper())
        var steps = 0
        while (!looper.isIdle && steps++ < 1000) looper.runOneTask()
        assertTrue("the main looper still busy after $steps tasks", looper.isIdle)
        assertNull(app.conversationModel.value)
    }
}

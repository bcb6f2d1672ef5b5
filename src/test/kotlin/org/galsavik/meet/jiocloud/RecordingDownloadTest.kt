package org.galsavik.meet.jiocloud

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ProviderInfo
import android.os.Environment
import android.provider.DocumentsContract
import com.galsavik.meet.lite.R
import org.galsavik.meet.AppUnderTest
import org.galsavik.meet.AppUnderTest.call
import org.galsavik.meet.AppUnderTest.until
import org.galsavik.meet.SignedInTest
import org.galsavik.meet.chat.model.ChatMeetingRecording
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File

/**
 * A call's cloud recording shared to its people: the host's recording, once stopped,
 * is listed for the meeting (GET /api/recording/bymeeting) with its link; the chat's recording
 * row downloads it (ChatFragment.onDownloadMeetingRecording -> the save-location picker ->
 * MeetingRecordingDownloadManager -> the system's DownloadManager, the meet token as tempAuth).
 * The host's download manager transfers nothing, so the test plays it (and the phone's Downloads
 * documents provider the picker answers from); the manager's receiver then reports the recording
 * downloaded.
 */
@RunWith(RobolectricTestRunner::class)
class RecordingDownloadTest : SignedInTest() {

    @Test
    fun recordingOfACallIsDownloadedFromItsLink() {
        val app = AppUnderTest.app
        // My call, recorded from start to stop.
        val meeting = AppUnderTest.startCall(me, friend)
        call("POST", "/api/recording/start", """{"lorlaniaId":"${meeting.lorlaniaId}"}""", me.jwt)
        call("POST", "/api/recording/stop", """{"lorlaniaId":"${meeting.lorlaniaId}"}""", me.jwt)
        val url = call("GET", "/api/recording/bymeeting/${meeting.lorlaniaId}", null, me.jwt)
            .getAsJsonArray("recordings").first().asJsonObject.get("url").asString

        // The chat where the recording is shared (made, not brought to the front).
        val thread = friendsThread()
        val chat = AppUnderTest.openChat(thread, friend, "Ravi Kumar")
        val activity = chat.requireActivity()

        // The phone's Downloads documents provider, which the save-location picker answers from.
        val downloadsProvider = ComponentName("com.android.providers.downloads", "com.android.providers.downloads.DownloadStorageProvider")
        shadowOf(app.packageManager).addOrUpdateProvider(ProviderInfo().apply {
            authority = "com.android.providers.downloads.documents"
            packageName = downloadsProvider.packageName
            name = downloadsProvider.className
        })
        shadowOf(app.packageManager).addIntentFilterForProvider(downloadsProvider, IntentFilter(DocumentsContract.PROVIDER_INTERFACE))

        // Download, from the recording's row; the picker gives a place in Downloads.
        chat.onDownloadMeetingRecording(ChatMeetingRecording(recordingDownloadUrl = url, recordingFileName = "Weekly sync"), false, me.id)
        val picker = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, picker.intent.action)
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK,
            Intent().setData(DocumentsContract.buildDocumentUri("com.android.providers.downloads.documents", "msf:1000")))

        // The system's download manager fetches it with the request's headers and reports it done.
        AppUnderTest.completeDownload(url)

        // The manager's toast shows its text in its own layout.
        fun toast(): String? = ShadowToast.getTextOfLatestToast()
            ?: ShadowToast.getLatestToast()?.view?.let { v -> mutableListOf<String>().also { AppUnderTest.collect(v, it) } }?.firstOrNull()
        val done = app.getString(R.string.recorded_meeting_downloaded)
        until("the download reported", { toast() }) { toast() == done }
    }

    /** A recording named like a video already in Downloads is saved beside it: that video stays as it was. */
    @Test
    fun recordingNamedLikeAVideoInDownloadsKeepsThatVideo() {
        val app = AppUnderTest.app
        val mine = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "Weekly sync.mp4")
            .apply { parentFile!!.mkdirs(); writeText("my own video") }
        val chat = AppUnderTest.openChat(friendsThread(), friend, "Ravi Kumar")
        val activity = chat.requireActivity()
        val downloadsProvider = ComponentName("com.android.providers.downloads", "com.android.providers.downloads.DownloadStorageProvider")
        shadowOf(app.packageManager).addOrUpdateProvider(ProviderInfo().apply {
            authority = "com.android.providers.downloads.documents"
            packageName = downloadsProvider.packageName
            name = downloadsProvider.className
        })
        shadowOf(app.packageManager).addIntentFilterForProvider(downloadsProvider, IntentFilter(DocumentsContract.PROVIDER_INTERFACE))

        chat.onDownloadMeetingRecording(ChatMeetingRecording(recordingDownloadUrl = "https://example.com/recordings/weekly-sync.mp4", recordingFileName = "Weekly sync.mp4"), false, me.id)
        val picker = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK,
            Intent().setData(DocumentsContract.buildDocumentUri("com.android.providers.downloads.documents", "msf:1001")))

        assertEquals("my own video", if (mine.exists()) mine.readText() else "(deleted)")
    }
}

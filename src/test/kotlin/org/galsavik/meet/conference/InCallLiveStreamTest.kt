/*
 * Robolectric tests of the live-stream entry in the in-call "more" dialog. One helper turns live
 * streaming on in the server's app config and in the user's profile features, then reloads the
 * profile. Another lays out the screen, opens the dialog through the bar's "control_more" tag and
 * returns its live-stream entry. The host test saves a stream, goes live on it and stops it,
 * checking the server's stream record after each step. The other test checks that no entry shows
 * when the signed-in account is a guest in the host's call.
 */
package org.galsavik.meet.conference

import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.galsavik.meet.lite.R
import java.time.Duration
import org.galsavik.meet.AppUnderTest.Account
import org.galsavik.meet.AppUnderTest.account
import org.galsavik.meet.AppUnderTest.await
import org.galsavik.meet.AppUnderTest.call
import org.galsavik.meet.AppUnderTest.clickTag
import org.galsavik.meet.AppUnderTest.conferenceScreen
import org.galsavik.meet.AppUnderTest.inDialog
import org.galsavik.meet.AppUnderTest.layOut
import org.galsavik.meet.AppUnderTest.press
import org.galsavik.meet.AppUnderTest.server
import org.galsavik.meet.AppUnderTest.signInApp
import org.galsavik.meet.AppUnderTest.startCall
import org.galsavik.meet.AppUnderTest.until
import org.galsavik.meet.AppUnderTest.viewModel
import org.galsavik.meet.SignedInTest
import org.galsavik.meet.conference.view.activity.JioConferenceActivity
import org.galsavik.meet.profile.viewmodel.ProfileViewModel
import org.galsavik.meet.settings.ui.LiveStreamingSettingsDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * Live streaming from the in-call "more" dialog (live streaming on in the deployment and
 * in the user's plan): the host picks a saved stream and goes live through the core SDK, and stops
 * it from the same entry; a participant without host rights has no entry.
 */
@RunWith(RobolectricTestRunner::class)
class InCallLiveStreamTest : SignedInTest(signsIn = false) {

    private fun liveStreamingOn(user: Account) {
        server.appConfig().addProperty("isLiveStreamingEnabled", true)
        // The deployment flag alone is not enough; the user's plan must also carry the liveStream
        // feature.
        call("PUT", "/api/my_profile", """{"featuresEnabled":{"liveStream":true,"audience":{},"participants":{},"recRetention":{}}}""", user.jwt)
        // The profile is reloaded after the PUT, so the view model holds the new features before
        // any screen opens.
        await(viewModel<ProfileViewModel>().getProfileData())
    }

    /** The "more" dialog opened from the bottom bar: its live-stream entry. */
    private fun liveStreamEntry(screen: JioConferenceActivity): TextView {
        // The screen is laid out first so the tagged control can be found and clicked.
        layOut(screen.window.decorView)
        clickTag(screen, "control_more")
        // The "more" dialog is taken as the most recently shown dialog.
        val dialog = ShadowDialog.getLatestDialog()
        layOut(dialog.window!!.decorView)
        return dialog.findViewById(R.id.textLiveStream)
    }

    @Test
    fun hostGoesLiveOnASavedStreamAndStopsIt() {
        val host = signInApp("Host")
        liveStreamingOn(host)
        // This creates the one saved stream that the list later shows as its single row.
        call("POST", "/api/livestream/create", """{"streamName":"Town hall","streamPlatform":"custom","streamingUrl":"rtmp://live.example.com/app","streamKey":"key-1"}""", host.jwt)
        val call = startCall(host)
        val screen = conferenceScreen(call, host)
        // The helper reads the single saved stream; single() throws if the server holds none or
        // several.
        fun stream() = call("GET", "/api/livestream", jwt = host.jwt).getAsJsonArray("array").single().asJsonObject

        press(liveStreamEntry(screen))
        val goLive = inDialog(screen, LiveStreamingSettingsDialogFragment.TAG, R.id.buttonGoLive)
        // With no stream selected yet, Go live only shows a toast.
        press(goLive)
        assertEquals(screen.getString(R.string.Please_select_at_least_one_channel), ShadowToast.getTextOfLatestToast())
        val streams = inDialog(screen, LiveStreamingSettingsDialogFragment.TAG, R.id.listLiveStreams) as RecyclerView
        // The list fills after the dialog opens, so each try lays it out again until its one row
        // is there.
        until("the saved stream listed") { layOut(goLive.rootView); streams.childCount == 1 }
        press(streams.getChildAt(0).findViewById(R.id.selectStream))
        // Go live takes one press a second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        press(goLive)
        // The stream counts as live only when streaming is true and its lorlaniaId matches this
        // call's.
        until("the meeting live on the stream", { stream() }) { stream().get("streaming").asBoolean && stream().get("lorlaniaId").asString == call.lorlaniaId }

        var entry: TextView? = null
        until("the screen showing the call live") {
            // The dialog is reopened on each try, so the entry is read fresh until its text reads
            // stop.
            entry = liveStreamEntry(screen)
            entry!!.text == screen.getString(R.string.stop_live_stream)
        }
        press(entry!!)
        until("the stream stopped", { stream() }) { !stream().get("streaming").asBoolean }
    }

    @Test
    fun participantHasNoLiveStreamEntry() {
        val host = account("Host")
        val me = signInApp("Guest")
        liveStreamingOn(me)
        val screen = conferenceScreen(startCall(host, me), host)
        assertFalse("a live-stream entry shown", liveStreamEntry(screen).isShown)
    }
}

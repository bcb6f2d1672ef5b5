package org.galsavik.meet.conference

import android.widget.TextView
import androidx.core.view.allViews
import com.galsavik.meet.lite.R
import io.agora.rtc.IRtcEngineEventHandler
import io.agora.rtc.RtcEngine
import org.galsavik.meet.AppUnderTest
import org.galsavik.meet.AppUnderTest.MediaPeer
import org.galsavik.meet.AppUnderTest.account
import org.galsavik.meet.AppUnderTest.app
import org.galsavik.meet.AppUnderTest.call
import org.galsavik.meet.AppUnderTest.conferenceScreen
import org.galsavik.meet.AppUnderTest.inCallScreen
import org.galsavik.meet.AppUnderTest.inDialog
import org.galsavik.meet.AppUnderTest.isFor
import org.galsavik.meet.AppUnderTest.layOut
import org.galsavik.meet.AppUnderTest.press
import org.galsavik.meet.AppUnderTest.server
import org.galsavik.meet.AppUnderTest.shownText
import org.galsavik.meet.AppUnderTest.signInApp
import org.galsavik.meet.AppUnderTest.startCall
import org.galsavik.meet.AppUnderTest.until
import org.galsavik.meet.SignedInTest
import org.galsavik.meet.common.utilities.HelperUtility
import org.galsavik.meet.conference.view.activity.JioConferenceActivity
import org.galsavik.meet.conference.view.dialog.InternetConnectionDialogFragment
import org.galsavik.meet.conference.view.dialog.NetworkErrorDialogFragment
import org.galsavik.meet.conference.view.dialog.UserSpeakingOnMuteDialogFragment
import org.galsavik.meet.conference.view.widget.composite.layout.basic.speaker.SpeakerBasicDynamicLayout
import org.galsavik.meet.conference.view.widget.composite.views.SelfTileView
import org.galsavik.meet.dashboard.ui.DashboardActivity
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The in-call screen's own banners, timers and dialogs, each from what the other side
 * (the media engine, the media server, the host) does in a call.
 */
@RunWith(RobolectricTestRunner::class)
class InCallNoticesTest : SignedInTest(signsIn = false) {

    /**
     * An Agora call joined with the mic off: a camera the engine finds busy shows its banner in the
     * screen's error container; the voice it hears while muted shows the muted banner, whose Unmute
     * turns the mic on; five poor network samples show the poor-network banner, whose "Switch to
     * audio only mode" turns audio only on (the self view goes); a lost connection offers Retry and
     * Leave, and Leave ends the call.
     */
    @Test
    fun agoraCallShowsWhatItsEngineNotices() {
        val host = signInApp("Host")
        server.appConfig().addProperty("agoraAppID", "agora-app")
        val screen = conferenceScreen(startCall(host), host, pushed = {
            addProperty("mediaEngine", "agora")
            addProperty("agoraToken", "agora-token")
            addProperty("agoraUid", 7)
            addProperty("isSoftMute", true)
        })
        RtcEngine.report { it.onLocalVideoStateChanged(3, 3) }
        shownText(screen.findViewById(R.id.audio_video_errors), screen.getString(R.string.camera_busy))

        RtcEngine.report { it.onAudioVolumeIndication(arrayOf(IRtcEngineEventHandler.AudioVolumeInfo().apply { volume = 90; vad = 1 }), 90) }
        press(inDialog(screen, UserSpeakingOnMuteDialogFragment.TAG, R.id.button))
        until("the mic on") { screen.outgoingCallMic!!.isActivated }

        val self = screen.window.decorView.allViews.filterIsInstance<SelfTileView>().first()
        until("the self view") { layOut(screen.window.decorView); self.isShown }
        // Sent well, received badly: the worse side is what the screen tells.
        repeat(5) { RtcEngine.report { it.onNetworkQuality(0, 2, 5) } }
        shownText(screen.window.decorView, screen.getString(R.string.internet_connection_disrupted))
        val audioOnly = inDialog(screen, InternetConnectionDialogFragment.TAG, R.id.button) as TextView
        assertEquals(screen.getString(R.string.switch_to_audio_only_mode), audioOnly.text.toString())
        press(audioOnly)
        until("audio only: the self view gone") { layOut(screen.window.decorView); !self.isShown }

        RtcEngine.report { it.onError(112) }
        assertEquals(screen.getString(R.string.retry), (inDialog(screen, NetworkErrorDialogFragment.TAG, R.id.buttonCancel) as TextView).text.toString())
        press(inDialog(screen, NetworkErrorDialogFragment.TAG, R.id.buttonOk))
        until("the call ended") { screen.isFinishing }
    }

    /**
     * A session's call on the core SDK, 12 minutes before its end with a later session after it:
     * the alert shows the minutes left. The one of the others not on the speaker view's big tile
     * speaks (their voice's level from the media server) and takes it. The host moves me into a
     * breakout room: I am joined to it; the host closes the rooms: I am back in the main call.
     */
    @Test
    fun coreCallFollowsTheSessionTheSpeakerAndTheBreakoutRooms() {
        val host = account("Host")
        val me = signInApp("Asha")
        Robolectric.buildActivity(DashboardActivity::class.java).create().start()
        until("my app online") { server.isOnline(me.id) }
        val meeting = startCall(host)
        // My app joins the call from this device.
        call("POST", "/api/joinCall", """{"lorlaniaId":"${meeting.lorlaniaId}","historyId":"${meeting.historyId}","deviceId":"${HelperUtility.getDeviceId(app)}"}""", me.jwt)
        val ravi = MediaPeer(meeting.lorlaniaId, meeting.pin, "Ravi")
        val meera = MediaPeer(meeting.lorlaniaId, meeting.pin, "Meera")
        val screen = conferenceScreen(meeting, host, params = {
            isSessionEnabled = true
            endDateTime = utc(12)
            lastSessionEndTime = utc(24 * 60)
        })
        val alert = shownText(screen.window.decorView, screen.getString(R.string.session_time_alert_message_mins, 0).substringBefore("0"))
        // 12 minutes, or 11 and some seconds once a minute has turned since.
        assertTrue(alert.text.toString(), alert.text.toString() in listOf(12, 11).map { screen.getString(R.string.session_time_alert_message_mins, it) })

        val speaker = screen.window.decorView.allViews.filterIsInstance<SpeakerBasicDynamicLayout>().first()
        val peers = mapOf("Ravi" to ravi, "Meera" to meera)
        fun onBigTile(): String? {
            layOut(screen.window.decorView)
            val shown = speaker.getChildAt(0)?.allViews.orEmpty().filter { it is TextView && it.isShown }.map { (it as TextView).text.toString() }
            return peers.keys.firstOrNull { name -> shown.any { it.startsWith(name) } }
        }
        until("one of the others on the big tile") { onBigTile() != null }
        val other = peers.getValue(peers.keys.first { it != onBigTile() })
        other.request("produce", JSONObject().put("kind", "audio").put("rtpParameters", JSONObject()))
        server.audioLevel(other.peerId, -10)
        until("the other who speaks on the big tile") { peers[onBigTile()] === other }

        val breakout = server.moveToBreakoutRoom(meeting.historyId, "Room 1", me.id)
        until("the main call left") { screen.isFinishing }
        destroyed(screen)
        val inBreakout = inCallScreen(generateSequence { shadowOf(app).nextStartedActivity }.first { it.isFor(JioConferenceActivity::class.java) })
        assertEquals(breakout, inBreakout.conferenceParams!!.meetingId)
        server.closeBreakoutRooms(meeting.historyId)
        until("the breakout room left") { inBreakout.isFinishing }
        destroyed(inBreakout)
        val back = inCallScreen(generateSequence { shadowOf(app).nextStartedActivity }.first { it.isFor(JioConferenceActivity::class.java) })
        assertEquals(meeting.lorlaniaId, back.conferenceParams!!.meetingId)
        listOf(ravi, meera).forEach { it.leave() }
    }

    /** A screen that finished, destroyed as the system destroys it. */
    private fun destroyed(screen: JioConferenceActivity) {
        val controller = AppUnderTest.inCallScreens.first { it.get() === screen }
        AppUnderTest.inCallScreens -= controller
        controller.stop().destroy()
    }

    /** The time [minutesFromNow] as the server writes a session's times (UTC). */
    private fun utc(minutesFromNow: Int): String = java.time.Instant.now().plusSeconds(minutesFromNow * 60L).toString().take(19) + ".000Z"
}

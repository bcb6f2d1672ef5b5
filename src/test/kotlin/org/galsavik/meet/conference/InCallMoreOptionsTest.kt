package org.galsavik.meet.conference

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.media.AudioManager
import android.view.View
import android.view.ViewGroup
import androidx.core.view.allViews
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.galsavik.jmmediasdk.core.service.ScreenShareService
import com.galsavik.meet.lite.R
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.lorlania.core.CoreApplication
import com.lorlania.core.mediaEngine.jmmedia.JMScreenShare
import org.galsavik.meet.AppUnderTest.Account
import org.galsavik.meet.AppUnderTest.MediaPeer
import org.galsavik.meet.AppUnderTest.account
import org.galsavik.meet.AppUnderTest.app
import org.galsavik.meet.AppUnderTest.await
import org.galsavik.meet.AppUnderTest.call
import org.galsavik.meet.AppUnderTest.clickDescription
import org.galsavik.meet.AppUnderTest.clickTag
import org.galsavik.meet.AppUnderTest.shownText
import org.galsavik.meet.AppUnderTest.conferenceScreen
import org.galsavik.meet.AppUnderTest.hasTag
import org.galsavik.meet.AppUnderTest.inRoom
import org.galsavik.meet.AppUnderTest.layOut
import org.galsavik.meet.AppUnderTest.openSocket
import org.galsavik.meet.AppUnderTest.press
import org.galsavik.meet.AppUnderTest.prefs
import org.galsavik.meet.AppUnderTest.server
import org.galsavik.meet.AppUnderTest.signInApp
import org.galsavik.meet.AppUnderTest.startCall
import org.galsavik.meet.AppUnderTest.until
import org.galsavik.meet.AppUnderTest.viewModel
import org.galsavik.meet.SignedInTest
import org.galsavik.meet.appconfig.AppConfigViewModel
import org.galsavik.meet.breakoutrooms.ui.BreakOutRoomFullScreenDialogFragment
import org.galsavik.meet.common.util.VideoCallUtils
import org.galsavik.meet.conference.view.activity.JioConferenceActivity
import org.galsavik.meet.conference.view.dialog.AudioOptionsDialog
import org.galsavik.meet.conference.view.fragment.MeetingSettingsDialogFragment
import org.galsavik.meet.conference.view.widget.composite.layout.basic.gallery.GalleryBasicDynamicLayout
import org.galsavik.meet.conference.view.widget.composite.layout.basic.speaker.SpeakerBasicDynamicLayout
import com.google.android.material.switchmaterial.SwitchMaterial
import org.galsavik.meet.libraries.audio.AudioSource
import org.galsavik.meet.videocall.view.activity.CallNotificationPayload
import org.galsavik.meet.virtualbackgroundimages.ui.VirtualBackgroundSelectorFragment
import org.galsavik.meet.whiteboard.ui.WhiteBoardFragment
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * From the in-call screen's "more" dialog: the host's call joined through the
 * core SDK on the stand-ins, each entry pressed and its effect read on the stand-in's room, on the
 * screen or on the device.
 */
@RunWith(RobolectricTestRunner::class)
class InCallMoreOptionsTest : SignedInTest(signsIn = false) {

    private class InCall(val screen: JioConferenceActivity, val lorlaniaId: String, val historyId: String)

    /**
     * The host's call (the [others] joined too) and its in-call screen as AppUnderTest.conferenceScreen
     * opens it once the core SDK is in the media room ([breakoutRoomId] as the navigator sets a
     * breakout room's).
     */
    private fun inCall(host: Account, vararg others: Account, breakoutRoomId: String? = null): InCall {
        val call = startCall(host, *others)
        return InCall(conferenceScreen(call, host, breakoutRoomId = breakoutRoomId), call.lorlaniaId, call.historyId)
    }

    /** Opens the bottom bar's "more" dialog and presses its [entry]. */
    private fun more(screen: JioConferenceActivity, entry: Int) {
        layOut(screen.window.decorView)
        clickTag(screen, "control_more")
        val dialog = ShadowDialog.getLatestDialog()
        layOut(dialog.window!!.decorView)
        press(dialog.findViewById(entry))
    }

    /** A dialog fragment the screen shows, laid out, once its view is there. */
    private fun <T : DialogFragment> shown(screen: JioConferenceActivity, tag: String): T {
        var fragment: T? = null
        until("$tag shown") {
            @Suppress("UNCHECKED_CAST")
            fragment = screen.supportFragmentManager.findFragmentByTag(tag) as? T
            fragment?.view != null
        }
        fragment!!.dialog?.window?.decorView?.let { layOut(it) }
        return fragment!!
    }

    private fun me(call: InCall, reader: Account, host: Account) = inRoom(call.lorlaniaId, reader.jwt)[host.id]

    /**
     * "share screen" asks Android's consent through the core SDK's projection
     * screen (answered here as the system's dialog answers), the room shares and the media SDK's
     * capture service runs in the foreground; the bar's stop share ends it in the room.
     */
    @Test
    fun screenShareFromTheScreen() {
        val host = signInApp("Host")
        val call = inCall(host)
        more(call.screen, R.id.textShareScreen)

        var consent: Intent? = null
        until("the consent screen started") {
            consent = generateSequence { shadowOf(app).nextStartedActivity }
                .firstOrNull { it.component?.className == JMScreenShare.JMMeidaProjectionActivity::class.java.name } ?: consent
            consent != null
        }
        val projection = Robolectric.buildActivity(JMScreenShare.JMMeidaProjectionActivity::class.java, consent).create().get()
        val asked = shadowOf(projection).nextStartedActivityForResult
        shadowOf(projection).receiveResult(asked.intent, Activity.RESULT_OK, Intent())
        until("the room shares", { me(call, host, host) }) { me(call, host, host)?.get("action")?.asString == "start" }
        var service: Intent? = null
        until("the capture service started") {
            service = generateSequence { shadowOf(app).nextStartedService }
                .firstOrNull { it.component?.className == ScreenShareService::class.java.name } ?: service
            service != null
        }

        layOut(call.screen.window.decorView)
        until("stop share offered") { hasTag(call.screen, "stop_share") }
        clickTag(call.screen, "stop_share")
        until("the room's share stopped") { me(call, host, host)?.get("action")?.asString == "stop" }
        assertEquals(ScreenShareService::class.java.name, shadowOf(app).nextStoppedService?.component?.className)
    }

    /** "whiteboard" shares the room's whiteboard and shows it over the call. */
    @Test
    fun whiteboardFromTheScreen() {
        val host = signInApp("Host")
        val call = inCall(host)
        more(call.screen, R.id.textWhiteboard)

        until("the whiteboard shown") { call.screen.supportFragmentManager.findFragmentByTag(WhiteBoardFragment.TAG)?.view != null }
        val board = call("GET", "/api/rooms/${call.lorlaniaId}/whiteboard", jwt = host.jwt)
        assertTrue("shared in the room: $board", board.get("isSharing").asBoolean)
        assertEquals(host.id, board.get("sharedBy").asString)
    }

    /**
     * In a breakout room, "leave breakout room" shows the switching screen, leaves it on
     * the server and starts the call again in the main room.
     */
    @Test
    fun leaveBreakoutRoomFromTheScreen() {
        val host = signInApp("Host")
        val guest = account("Guest")
        val call = inCall(host, guest, breakoutRoomId = "br-1")
        assertTrue("the breakout room's start kept", call.screen.breakOutRoomStartedAt > 0)
        val (socket, guestHears) = openSocket(guest)
        until("the guest online") { server.isOnline(guest.id) }
        more(call.screen, R.id.textLeaveBreakoutRoom)

        until("back in the main room") { call.screen.isFinishing }
        val main = generateSequence { shadowOf(app).nextStartedActivity }
            .first { it.component?.className == JioConferenceActivity::class.java.name }
            .getParcelableExtra<Conference.Params>(Conference.CONFERENCE_PARAMETERS)!!
        assertEquals(call.lorlaniaId, main.meetingId)
        assertEquals(null, main.breakoutRoomId)
        // The main room's participants are told of the host's return (the app's name for the host in it).
        val status = generateSequence { guestHears.poll(20, TimeUnit.SECONDS) }
            .first { it.get("event").asString == "roomconnectionstatusupdate" }.getAsJsonObject("data")
        socket.close(1000, null)
        val back = status.getAsJsonArray("participants").map { it.asJsonObject }.first { it.get("userId").asString == host.id }
        assertEquals(call.screen.roomConfig.displayName, back.get("participantName")?.asString)
    }

    /**
     * "reactions" shows the reactions bar, a reaction picked there shows on the own tile;
     * "raise hand" raises the hand in the room, as the other participant sees it, and lowers it.
     */
    @Test
    fun reactionsAndRaisedHandFromTheScreen() {
        val host = signInApp("Host")
        val guest = account("Guest")
        val call = inCall(host, guest)
        until("the room's state read") { call.screen.participantViewModel.whiteboardSharedInfoLiveData.value != null }
        // The entry reads "Reactions", naming no app.
        clickTag(call.screen, "control_more")
        press(shownText(ShadowDialog.getLatestDialog().window!!.decorView, "Reactions"))
        layOut(call.screen.window.decorView)
        val reactions = mutableListOf<Any>()
        call.screen.mCompositeAdapter!!.trackSelfReaction().subscribe { reactions += it }
        clickDescription(call.screen, "ThumbsUp")
        until("the reaction on the own tile") { reactions.map { it.toString() } == listOf("ThumbsUp") }

        more(call.screen, R.id.textRaiseHand)
        until("the guest sees the hand raised") { me(call, guest, host)?.get("isHandRaise")?.asBoolean == true }
        more(call.screen, R.id.textRaiseHand)
        until("the guest sees it lowered") { me(call, guest, host)?.get("isHandRaise")?.asBoolean == false }
    }

    /** The host starts the call's recording, then stops it after confirming. */
    @Test
    fun recordingFromTheScreen() {
        val host = signInApp("Host")
        val call = inCall(host)
        fun recording() = call("GET", "/api/getconferencedetails?lorlaniaId=${call.lorlaniaId}", jwt = host.jwt).get("isRecording").asBoolean

        more(call.screen, R.id.textRecording)
        until("recording in the room") { recording() }
        // The screen's own started state (the entry then asks to stop) follows the server's answer.
        until("recording on the screen") { call.screen.conferenceViewModel.hasRecordingStarted }
        more(call.screen, R.id.textRecording)
        val confirm = ShadowDialog.getLatestDialog() as AlertDialog
        layOut(confirm.window!!.decorView)
        press(confirm.getButton(DialogInterface.BUTTON_POSITIVE))
        until("recording stopped") { !recording() }
    }

    /**
     * The host's in-call meeting settings: mute on entry turned on there and saved (Done)
     * is the room's on the server.
     */
    @Test
    fun meetingSettingsFromTheScreen() {
        val host = signInApp("Host")
        val call = inCall(host)
        more(call.screen, R.id.textMeetingSettings)
        val settings = shown<MeetingSettingsDialogFragment>(call.screen, MeetingSettingsDialogFragment.TAG)
        val entry = settings.requireView().findViewById<SwitchMaterial>(R.id.muteOnEntrySwitch)
        val wasOn = entry.isChecked
        press(settings.requireView().findViewById(R.id.muteEntry))
        layOut(settings.dialog!!.window!!.decorView)
        press(settings.requireView().findViewById<View>(R.id.toolbar).findViewById(R.id.menuItemDone))
        until("the room's mute on entry") {
            call("POST", "/api/roomconnectionstatus/get", """{"lorlaniaId":"${call.lorlaniaId}"}""", host.jwt)
                .get("muteOnEntry")?.asBoolean == !wasOn
        }
    }

    /** Only "allow rename" turned over in the host's in-call meeting settings is saved (Done). */
    @Test
    fun meetingSettingsRenameAloneSaved() {
        val call = inCall(signInApp("Host"))
        more(call.screen, R.id.textMeetingSettings)
        val settings = shown<MeetingSettingsDialogFragment>(call.screen, MeetingSettingsDialogFragment.TAG)
        val rename = settings.requireView().findViewById<SwitchMaterial>(R.id.allowRenameSwitch)
        val wasOn = rename.isChecked
        press(rename)
        layOut(settings.dialog!!.window!!.decorView)
        press(settings.requireView().findViewById<View>(R.id.toolbar).findViewById(R.id.menuItemDone))
        assertEquals(!wasOn, prefs.getAllowParticipantsToRename)
    }

    /**
     * "layout mode" switches the tiles between speaker and gallery, and back; the tiles of the
     * layout left stay empty as the call's tiles change on.
     */
    @Test
    fun layoutModeFromTheScreen() {
        val host = signInApp("Host")
        val meeting = startCall(host)
        MediaPeer(meeting.lorlaniaId, meeting.pin, "Ravi")
        val screen = conferenceScreen(meeting, host)
        val tiles = screen.mCompositeAdapter!!
        fun shownTiles() = screen.window.decorView.allViews.singleOrNull { it is SpeakerBasicDynamicLayout || it is GalleryBasicDynamicLayout } as ViewGroup?
        until("Ravi's tile") { (shownTiles()?.childCount ?: 0) > 0 }
        val first = tiles.currentMode
        val firstTiles = shownTiles()!!
        more(screen, R.id.controlLayoutMode)
        until("the other layout", { tiles.currentMode }) { tiles.currentMode != first }
        until("Ravi's tile in it") { shownTiles().let { it != null && it !== firstTiles && it.childCount > 0 } }
        val otherTiles = shownTiles()!!
        tiles.config = tiles.config
        layOut(screen.window.decorView)
        assertEquals("tiles in the layout left", 0, firstTiles.childCount)
        more(screen, R.id.controlLayoutMode)
        until("the first layout again", { tiles.currentMode }) { tiles.currentMode == first }
        tiles.config = tiles.config
        layOut(screen.window.decorView)
        assertEquals("tiles in the layout left", 0, otherTiles.childCount)
    }

    /**
     * The selector opens over the call, blur is picked and applied: kept as the user's
     * background for the SDK, and the feature marked as discovered.
     */
    @Test
    fun virtualBackgroundFromTheScreen() {
        val host = signInApp("Host")
        val call = inCall(host)
        more(call.screen, R.id.textVirtualBackground)

        var selector: VirtualBackgroundSelectorFragment? = null
        until("the selector shown") {
            selector = call.screen.supportFragmentManager.findFragmentByTag(VirtualBackgroundSelectorFragment.TAG) as? VirtualBackgroundSelectorFragment
            selector?.view != null
        }
        layOut(call.screen.window.decorView)
        val list = selector!!.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.virtualBackgroundsView)
        until("the backgrounds listed", { "(${list.width}x${list.height}, ${list.adapter?.itemCount} items, ${list.childCount} shown, ${list.isShown})" }) { layOut(call.screen.window.decorView); list.childCount > 1 }
        press(list.getChildAt(1))
        press(selector!!.requireView().findViewById(R.id.btnApplyBackground))
        assertTrue("blur kept: ${app.sharedPreferencesManager.getGetSelectedVirtualBackgroundHash()}",
            app.sharedPreferencesManager.getGetSelectedVirtualBackgroundHash().startsWith("BLUR"))
        until("the feature marked") {
            call("GET", "/api/my_profile", jwt = host.jwt).getAsJsonObject("featureDiscoverability")?.get("featureName")?.asString == "virtualBg"
        }
    }

    /**
     * The call starts on the route its parameters name (the loudspeaker, in communication
     * mode); "audio" then switches it to the device, off the loudspeaker.
     */
    @Test
    fun audioRouteFromTheScreen() {
        val host = signInApp("Host")
        val call = inCall(host)
        val audio = app.getSystemService(AudioManager::class.java)
        until("the loudspeaker on") { audio.mode == AudioManager.MODE_IN_COMMUNICATION && audio.isSpeakerphoneOn }

        more(call.screen, R.id.textAudioOptions)
        val sheet = shown<AudioOptionsDialog>(call.screen, AudioOptionsDialog.TAG)
        press(sheet.requireView().findViewById(R.id.audioOptionHeadset))
        assertEquals(AudioManager.MODE_IN_COMMUNICATION, audio.mode)
        assertFalse("off the loudspeaker", audio.isSpeakerphoneOn)
        assertEquals(AudioSource.DEVICE, call.screen.conferenceParams!!.audioSource)
    }
}

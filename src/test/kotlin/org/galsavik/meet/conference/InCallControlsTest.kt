package org.galsavik.meet.conference

import android.content.Intent
import com.galsavik.meet.lite.R
import com.google.gson.JsonParser
import org.galsavik.meet.AppUnderTest.account
import org.galsavik.meet.AppUnderTest.app
import org.galsavik.meet.AppUnderTest.await
import org.galsavik.meet.AppUnderTest.call
import org.galsavik.meet.AppUnderTest.conferenceActivity
import org.galsavik.meet.AppUnderTest.inRoom
import org.galsavik.meet.AppUnderTest.signInApp
import org.galsavik.meet.AppUnderTest.startCall
import org.galsavik.meet.AppUnderTest.until
import org.galsavik.meet.AppUnderTest.viewModel
import org.galsavik.meet.SignedInTest
import org.robolectric.Shadows.shadowOf
import org.galsavik.meet.conference.model.JioParticipant
import org.galsavik.meet.conference.view.viewmodel.MeetingViewModel
import org.galsavik.meet.conference.view.viewmodel.ParticipantsViewModel
import org.galsavik.meet.network.data.Result
import org.galsavik.meet.vcroom.VcRoomViewModel
import org.junit.Assert.assertEquals
import org.galsavik.meet.conference.util.ResponseResult
import org.galsavik.meet.conference.view.viewmodel.VCViewModel
import org.galsavik.meet.socket.models.WaitingParticipant
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import android.content.ClipboardManager
import org.galsavik.meet.AppUnderTest.conferenceScreen
import org.galsavik.meet.AppUnderTest.layOut
import org.galsavik.meet.AppUnderTest.press
import org.galsavik.meet.AppUnderTest.server
import org.galsavik.meet.AppUnderTest.shownText
import org.robolectric.shadows.ShadowDialog
import org.robolectric.RobolectricTestRunner
import android.content.DialogInterface
import java.util.concurrent.TimeUnit
import org.galsavik.meet.AppUnderTest.conferenceScreen
import org.galsavik.meet.AppUnderTest.inDialog
import org.galsavik.meet.AppUnderTest.layOut
import org.galsavik.meet.AppUnderTest.openSocket
import org.galsavik.meet.AppUnderTest.press
import org.galsavik.meet.AppUnderTest.server
import org.galsavik.meet.AppUnderTest.shownText
import org.galsavik.meet.conference.view.dialog.MeetingEndOptionsDialog
import org.galsavik.meet.dashboard.ui.DashboardActivity

/**
 * Jobs 28-31 of the in-call screen against the backend stand-in: leave and end and the invite link
 * pressed on the screen; the waiting room and the participants panel through the view models
 * JioConferenceActivity holds (Hilt's, as its `by viewModels()` gets them), until their rows can be
 * pressed. The app is signed in as the host the way the OTP sign-in stores a
 * session, and the call is one the host is in.
 */
@RunWith(RobolectricTestRunner::class)
class InCallControlsTest : SignedInTest(signsIn = false) {

    /**
     * Job 28: the host presses the screen's leave control and, in the end options, ends the meeting
     * for all: the stand-in ends the call and empties the room (the guest with it), and the screen
     * closes.
     */
    @Test
    fun hostEndsMeetingForAll() {
        val host = signInApp("Host")
        val guest = account("Guest")
        val call = startCall(host, guest)
        val screen = conferenceScreen(call, host)

        press(shownText(screen.window.decorView, screen.getString(R.string.leave)))
        press(inDialog(screen, MeetingEndOptionsDialog.TAG, R.id.meetingOptionEnd))
        until("nobody left in the room") { inRoom(call.lorlaniaId, guest.jwt).isEmpty() }
        assertEquals("ended", call("GET", "/api/calls/${call.historyId}", jwt = guest.jwt).get("status").asString)
        until("the screen closed") { screen.isFinishing }
    }

    /**
     * Job 31: the screen shows the meeting's link (the room's own, with its hash); pressed, it
     * opens the invitation chooser, whose copy entry puts the invitation on the clipboard, and the
     * invite panel's share hands the invitation to the phone's share sheet.
     */
    @Test
    fun inviteShareLinkOfTheRoom() {
        val host = signInApp("Host")
        val call = startCall(host)
        val screen = conferenceScreen(call, host)
        val link = shownText(screen.window.decorView, server.url())
        assertTrue("link of this room: ${link.text}", link.text.contains(call.lorlaniaId) && link.text.contains(call.hash))

        press(link)
        val chooser = ShadowDialog.getLatestDialog() as android.app.AlertDialog
        assertTrue("the invitation chooser shown", chooser.isShowing)
        layOut(chooser.window!!.decorView)
        press(chooser.listView.getChildAt(chooser.listView.childCount - 1))
        val clipboard = app.getSystemService(ClipboardManager::class.java)
        assertTrue("the invitation copied: ${clipboard.primaryClip}", clipboard.primaryClip!!.getItemAt(0).text.contains(link.text))

        val panel = screen.supportFragmentManager.findFragmentByTag("InvitePanelFragment")!!
        layOut(screen.window.decorView)
        press(panel.requireView().findViewById(R.id.buttonShareInvite))
        val shared = generateSequence { shadowOf(app).nextStartedActivity }.toList()
            .map { it.getParcelableExtra<Intent>(Intent.EXTRA_INTENT) ?: it }.firstOrNull { it.action == Intent.ACTION_SEND }
        assertTrue("shared with the link: ${shared?.extras}", shared?.getStringExtra(Intent.EXTRA_TEXT)?.contains(link.text) == true)
    }

    /** Job 30: a guest knocks at a waiting room; the host admits one and rejects another. */
    @Test
    fun hostAdmitsAndRejectsWaitingGuests() {
        val host = signInApp("Host")
        val room = call("POST", "/api/getroom", """{"usePersonal":true}""", host.jwt)
        val lorlaniaId = room.get("lorlaniaId").asString
        call("PUT", "/api/user/personalroompreferences", """{"advancedOptions":{"isWaitingRoomEnabled":true}}""", host.jwt)
        call("POST", "/api/joinCall", """{"lorlaniaId":"$lorlaniaId","deviceId":"d-host"}""", host.jwt)
        fun knock(name: String): WaitingParticipant {
            val guest = account(name)
            val reply = call("POST", "/api/shorturl/roomdetails",
                """{"lorlaniaId":"$lorlaniaId","pin":"${room.get("roomPIN").asString}","memberName":"$name"}""", guest.jwt)
            assertTrue("$name waits: $reply", reply.get("waitingRoom").asBoolean)
            return WaitingParticipant(lorlaniaId, name, guest.id, null, null, reply.get("waitingRoomId").asString)
        }
        val first = knock("First")
        val second = knock("Second")
        val vc = viewModel<VCViewModel>(conferenceActivity())

        vc.acceptWaiting(first, false, emptyList())
        // The screen's loader starts as (false, None); the answer replaces it.
        assertEquals("admitted", ResponseResult.Success, await(vc.showLoaderLiveData) { it.second != ResponseResult.None }.second)
        assertTrue("the admitted guest is in the room", first.memberId in inRoom(lorlaniaId, host.jwt))

        val other = viewModel<VCViewModel>(conferenceActivity())
        other.rejectWaiting(second, false, emptyList())
        assertEquals("rejected", ResponseResult.Success, await(other.showLoaderLiveData) { it.second != ResponseResult.None }.second)
        val again = call("POST", "/api/shorturl/waitingroom/accept",
            """{"lorlaniaId":"$lorlaniaId","waitingRoomIds":["${second.waitingRoomId}"]}""", host.jwt)
        assertEquals("the rejected guest no longer waits", "NOTWAITING", again.get("message")?.asString)
        assertFalse("the rejected guest is not in the room", second.memberId in inRoom(lorlaniaId, host.jwt))
    }

    /** Job 29: the host mutes a participant and removes another from the participants panel. */
    @Test
    fun hostMutesAndRemovesParticipants() {
        val host = signInApp("Host")
        val muted = account("Muted")
        val removed = account("Removed")
        val call = startCall(host, muted, removed)
        val participants = viewModel<ParticipantsViewModel>(conferenceActivity())
        participants.setRoomDetails(call.lorlaniaId, call.roomId, null)

        participants.audioMuteUnMute(JioParticipant(participantID = muted.id), false)
        until("the participant is muted on the server") {
            inRoom(call.lorlaniaId, host.jwt)[muted.id]?.get("audio")?.asBoolean == false
        }

        participants.removeParticipant(JioParticipant(participantID = removed.id))
        until("the participant is out of the room") {
            removed.id !in inRoom(call.lorlaniaId, host.jwt)
        }
        assertEquals("the host and the muted one stay, nobody else", setOf(host.id, muted.id), inRoom(call.lorlaniaId, host.jwt).keys)
    }

    /**
     * Jobs 29 and 36: the host makes a participant co-host and lowers the hand the participant
     * raised; the server's record of the room says both.
     */
    @Test
    fun hostMakesCoHostAndLowersHand() {
        val host = signInApp("Host")
        val guest = account("Guest")
        val call = startCall(host, guest)
        call("POST", "/api/roomconnectionstatus", """{"lorlaniaId":"${call.lorlaniaId}","isHandRaise":true}""", guest.jwt)
        assertTrue("hand raised", inRoom(call.lorlaniaId, host.jwt)[guest.id]!!.get("isHandRaise").asBoolean)
        val participants = viewModel<ParticipantsViewModel>(conferenceActivity())
        participants.setRoomDetails(call.lorlaniaId, call.roomId, "")
        val participant = JioParticipant(participantID = guest.id, userId = guest.id)

        val coHost = await(participants.changeParticipantCoHostStatus(participant, true)) { it !is Result.Loading }
        assertTrue("co-host answered: $coHost", coHost is Result.Success)
        val status = call("POST", "/api/roomconnectionstatus/get", """{"lorlaniaId":"${call.lorlaniaId}"}""", host.jwt)
        assertEquals("the co-host, and only that one, on the server: $status", listOf(guest.id), status.getAsJsonArray("coHosts")?.map { it.asString })

        participants.lowerParticipantHand(participant)
        until("the hand is down on the server") {
            inRoom(call.lorlaniaId, host.jwt)[guest.id]!!.get("isHandRaise").asBoolean.not()
        }
    }
}

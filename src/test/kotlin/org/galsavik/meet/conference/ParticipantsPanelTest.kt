package org.galsavik.meet.conference

import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.view.children
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.galsavik.meet.lite.R
import java.time.Duration
import org.galsavik.meet.AppUnderTest.Account
import org.galsavik.meet.AppUnderTest.Call
import org.galsavik.meet.AppUnderTest.account
import org.galsavik.meet.AppUnderTest.call
import org.galsavik.meet.AppUnderTest.clickTag
import org.galsavik.meet.AppUnderTest.conferenceScreen
import org.galsavik.meet.AppUnderTest.inDialog
import org.galsavik.meet.AppUnderTest.inRoom
import org.galsavik.meet.AppUnderTest.layOut
import org.galsavik.meet.AppUnderTest.openSocket
import org.galsavik.meet.AppUnderTest.press
import org.galsavik.meet.AppUnderTest.server
import org.galsavik.meet.AppUnderTest.signInApp
import org.galsavik.meet.AppUnderTest.startCall
import org.galsavik.meet.AppUnderTest.until
import org.galsavik.meet.SignedInTest
import org.galsavik.meet.conference.view.activity.JioConferenceActivity
import org.galsavik.meet.conference.view.fragment.ParticipantOptionsDialogFragment
import org.galsavik.meet.participants.ParticipantsDialog
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * From the in-call screen: the host opens the participants panel with the screen's own
 * control, presses a participant's row and, in the options sheet it opens, an action; each reaches
 * the stand-in's room once, with the meaning the host pressed.
 */
@RunWith(RobolectricTestRunner::class)
class ParticipantsPanelTest : SignedInTest(signsIn = false) {

    /** [who]'s app in the call reports its status as the app's own does: its media id, its name, mic and camera on. */
    private fun connected(call: Call, who: Account, name: String) {
        call("POST", "/api/roomconnectionstatus", """{"lorlaniaId":"${call.lorlaniaId}","roomID":"${call.roomId}",""" +
            """"historyId":"${call.historyId}","status":"connected","participantId":"media-${who.id}","participantName":"$name",""" +
            """"micStatus":true,"cameraStatus":true}""", who.jwt)
    }

    /** The host's in-call screen with its participants panel open (the bottom bar's participants control pressed). */
    private fun panelOpen(call: Call, host: Account): JioConferenceActivity {
        val screen = conferenceScreen(call, host)
        clickTag(screen, "control_participants")
        return screen
    }

    /**
     * Presses the panel's row of [name], then [entry] in the options sheet the row opens. The panel
     * keeps its own window's size, as its frames lay it out (laid out at a phone's size here, its
     * next frame would lay the list out again at its own between the press's touches); the row is
     * pressed once it is bound, enabled again (a pressed row refuses presses for a second) and its
     * list settled.
     */
    private fun pressInRow(screen: JioConferenceActivity, name: String, entry: Int) {
        val panel = screen.supportFragmentManager.findFragmentByTag(ParticipantsDialog.TAG) as DialogFragment
        var row: View? = null
        until("$name's row") {
            val root = panel.dialog?.window?.decorView ?: return@until false
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            val list = root.findViewById<RecyclerView>(R.id.participantRecyclerView)
            row = list.children.firstOrNull { it.findViewById<TextView>(R.id.control_participant1)?.text == name }?.findViewById(R.id.parent)
            row?.isEnabled == true && !list.hasPendingAdapterUpdates() && !list.isAnimating && !root.isLayoutRequested
        }
        press(row!!)
        press(inDialog(screen, ParticipantOptionsDialogFragment.TAG, entry))
    }

    /**
     * Mute and stop video of one participant and remove another (after the confirmation): the
     * stand-in's room has the first muted, its video stopped, each asked once, and the other out.
     */
    @Test
    fun hostMutesStopsVideoAndRemoves() {
        val host = signInApp("Host")
        val muted = account("Muted")
        val removed = account("Removed")
        val call = startCall(host, muted, removed)
        connected(call, muted, "Muted")
        connected(call, removed, "Removed")
        val (socket, heard) = openSocket(muted)
        val screen = panelOpen(call, host)

        pressInRow(screen, "Muted", R.id.labelToggleMicrophone)
        until("the participant is muted in the room") { inRoom(call.lorlaniaId, host.jwt)[muted.id]?.get("audio")?.asBoolean == false }
        pressInRow(screen, "Muted", R.id.labelAskToStartVideo)
        until("the participant's video is stopped in the room") { inRoom(call.lorlaniaId, host.jwt)[muted.id]?.get("video")?.asBoolean == false }

        pressInRow(screen, "Removed", R.id.labelRemoveParticipant)
        val confirm = ShadowDialog.getLatestDialog() as AlertDialog
        layOut(confirm.window!!.decorView)
        press(confirm.getButton(DialogInterface.BUTTON_POSITIVE))
        until("the participant is out of the room") { removed.id !in inRoom(call.lorlaniaId, host.jwt) }
        assertEquals("the host and the muted one stay", setOf(host.id, muted.id), inRoom(call.lorlaniaId, host.jwt).keys)

        socket.close(1000, null)
        val asked = heard.filter { it.get("event").asString == "roomconnectionstatusupdate" }.map { it.getAsJsonObject("data") }
            .filter { it.has("control") && it.getAsJsonObject("request").get("participantId")?.asString == "media-${muted.id}" }
            .map { it.get("control").asString + "=" + it.getAsJsonObject("request").get(it.get("control").asString) }
        assertEquals("asked of the stand-in once each", listOf("audio=false", "video=false"), asked)
    }

    /** Make co-host and lower the hand the participant raised: the stand-in's room has it co-host, alone, and its hand down. */
    @Test
    fun hostMakesCoHostAndLowersHand() {
        val host = signInApp("Host")
        val member = account("Member")
        val call = startCall(host, member)
        connected(call, member, "Member")
        call("POST", "/api/roomconnectionstatus", """{"lorlaniaId":"${call.lorlaniaId}","isHandRaise":true}""", member.jwt)
        // The deployment offers co-hosts to its hosts.
        server.appConfig().addProperty("isCoHostFeatureEnabled", true)
        val screen = panelOpen(call, host)

        pressInRow(screen, "Member", R.id.labelMakeCoHost)
        until("the participant is co-host, alone") {
            call("POST", "/api/roomconnectionstatus/get", """{"lorlaniaId":"${call.lorlaniaId}"}""", host.jwt)
                .getAsJsonArray("coHosts")?.map { it.asString } == listOf(member.id)
        }
        pressInRow(screen, "Member", R.id.labelLowerHand)
        until("the hand is down in the room") { inRoom(call.lorlaniaId, host.jwt)[member.id]!!.get("isHandRaise").asBoolean.not() }
        server.appConfig().remove("isCoHostFeatureEnabled")
    }
}

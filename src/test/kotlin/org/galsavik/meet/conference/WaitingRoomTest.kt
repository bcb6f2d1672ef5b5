package org.galsavik.meet.conference

import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.galsavik.meet.lite.R
import java.util.concurrent.TimeUnit
import org.galsavik.meet.AppUnderTest
import org.galsavik.meet.AppUnderTest.Account
import org.galsavik.meet.AppUnderTest.Call
import org.galsavik.meet.AppUnderTest.account
import org.galsavik.meet.AppUnderTest.call
import org.galsavik.meet.AppUnderTest.clickTag
import org.galsavik.meet.AppUnderTest.clickable
import org.galsavik.meet.AppUnderTest.collect
import org.galsavik.meet.AppUnderTest.conferenceScreen
import org.galsavik.meet.AppUnderTest.inDialog
import org.galsavik.meet.AppUnderTest.inRoom
import org.galsavik.meet.AppUnderTest.layOut
import org.galsavik.meet.AppUnderTest.openSocket
import org.galsavik.meet.AppUnderTest.press
import org.galsavik.meet.AppUnderTest.server
import org.galsavik.meet.AppUnderTest.signInApp
import org.galsavik.meet.AppUnderTest.until
import org.galsavik.meet.SignedInTest
import org.galsavik.meet.conference.view.activity.JioConferenceActivity
import org.galsavik.meet.dashboard.ui.DashboardActivity
import org.galsavik.meet.participants.ParticipantsDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/**
 * The waiting room from the host's in-call screen: guests knock at the host's personal room
 * (its waiting room on) through the stand-in's short-url room details, as the app's guests do; the
 * host's screen hears of each on the app's socket and lists them in the participants panel.
 */
@RunWith(RobolectricTestRunner::class)
class WaitingRoomTest : SignedInTest(signsIn = false) {

    /** A guest knocks at the room of [call]: the stand-in keeps them waiting (their waiting id). */
    private fun knock(call: Call, guest: Account, name: String): String {
        val reply = call("POST", "/api/shorturl/roomdetails",
            """{"lorlaniaId":"${call.lorlaniaId}","pin":"${call.pin}","memberName":"$name"}""", guest.jwt)
        assertEquals("$name waits: $reply", true, reply.get("waitingRoom")?.asBoolean)
        return reply.get("waitingRoomId").asString
    }

    /**
     * The host's personal room with its waiting room on, the host in its call, and the host's
     * in-call screen, with the app's socket open as the dashboard opens it; the room [locked] first
     * by the host's other device, if so.
     */
    private fun waitingRoomCall(host: Account, locked: Boolean = false): Pair<Call, JioConferenceActivity> {
        Robolectric.buildActivity(DashboardActivity::class.java).create().start()
        until("the host's app online") { server.isOnline(host.id) }
        val room = call("POST", "/api/getroom", """{"usePersonal":true}""", host.jwt)
        call("PUT", "/api/user/personalroompreferences", """{"advancedOptions":{"isWaitingRoomEnabled":true}}""", host.jwt)
        val lorlaniaId = room.get("lorlaniaId").asString
        if (locked) call("POST", "/api/lock-room", """{"lorlaniaId":"$lorlaniaId"}""", host.jwt)
        val history = call("POST", "/api/joinCall", """{"lorlaniaId":"$lorlaniaId","deviceId":"d-host"}""", host.jwt).get("historyId").asString
        val call = Call(lorlaniaId, room.get("roomID").asString, room.get("roomKey").asString, room.get("hash").asString, history, room.get("roomPIN").asString)
        return call to conferenceScreen(call, host)
    }

    /** The screen's notice of a waiting guest, once shown: its "participants" pressed, which opens the panel (or its [button]). */
    private fun lookAtWaitingList(button: Int = DialogInterface.BUTTON_POSITIVE) {
        var asked: AlertDialog? = null
        until("the host is asked to look") { asked = ShadowDialog.getLatestDialog() as? AlertDialog; asked?.isShowing == true }
        layOut(asked!!.window!!.decorView)
        press(asked!!.getButton(button))
    }

    /** The view [id] in the participants panel's row that shows [text], laid out at a phone's size. */
    private fun inRow(screen: JioConferenceActivity, text: String, id: Int): View {
        var found: View? = null
        until("$text listed") {
            (screen.supportFragmentManager.findFragmentByTag(ParticipantsDialog.TAG) as? DialogFragment)?.dialog?.window?.decorView?.let { root ->
                layOut(root)
                val list = root.findViewById<RecyclerView>(R.id.participantRecyclerView)!!
                found = (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { row ->
                    mutableListOf<String>().also { collect(row, it) }.any { it.startsWith(text) }
                }?.findViewById<View>(id)?.takeIf { it.isShown }
            }
            found != null
        }
        return found!!
    }

    /**
     * The host's screen asks the host to look when a guest knocks; the participants panel lists
     * the guests, and the host presses Admit on one row and Reject on the other: the stand-in lets
     * the first in, and tells the second it was rejected and keeps them out.
     */
    @Test
    fun hostAdmitsOneGuestAndRejectsAnother() {
        val host = signInApp("Host")
        val (call, screen) = waitingRoomCall(host)
        val first = account("First")
        val second = account("Second")
        val (socket, secondHears) = openSocket(second)
        until("the second guest online") { server.isOnline(second.id) }

        knock(call, first, "First")
        lookAtWaitingList()
        knock(call, second, "Second")
        press(inRow(screen, "First", R.id.tvAdmit))
        until("the admitted guest is in the room") { first.id in inRoom(call.lorlaniaId, host.jwt) }

        press(inRow(screen, "Second", R.id.rejectBtn))
        val told = generateSequence { secondHears.poll(20, TimeUnit.SECONDS) }
            .first { it.get("event").asString == "waitingRoomJoiningInvitationAction" }.getAsJsonObject("data")
        socket.close(1000, null)
        assertFalse("the guest is told: rejected", told.get("accepted").asBoolean)
        assertEquals("the rejected guest no longer waits", "NOTWAITING", call("POST", "/api/shorturl/waitingroom/accept",
            """{"lorlaniaId":"${call.lorlaniaId}","waitingRoomIds":["${told.get("waitingRoomId").asString}"]}""", host.jwt).get("message")?.asString)
        assertFalse("the rejected guest is not in the room", second.id in inRoom(call.lorlaniaId, host.jwt))
    }

    /**
     * The host joins their room, locked by their other device: the participants panel hides Invite
     * and its other options offer "Unlock meeting", pressed. A guest then knocks, a co-host in the
     * call admits them from their device, and the guest leaves the host's waiting list. A message
     * in the call's chat lights the bar's Chat dot, which goes once the host opens the chat.
     */
    @Test
    fun hostSeesTheRoomsLockAGuestAdmittedByACoHostAndNewChat() {
        val host = signInApp("Host")
        val (call, screen) = waitingRoomCall(host, locked = true)
        until("the room's lock read") { AppUnderTest.prefs.getLockRoom }
        clickTag(screen, "control_participants")
        val otherOptions = inDialog(screen, ParticipantsDialog.TAG, R.id.ivOtherOption)
        assertFalse("Invite hidden", otherOptions.rootView.findViewById<View>(R.id.inviteContact).isShown)
        press(otherOptions)
        val lock = inDialog(screen, "dialog", R.id.labelToggleMeetingLock) as TextView
        assertEquals(screen.getString(R.string.unlock_meeting), lock.text.toString())
        press(lock)
        fun roomStatus() = call("POST", "/api/roomconnectionstatus/get", """{"lorlaniaId":"${call.lorlaniaId}"}""", host.jwt).get("roomStatus").asString
        until("the room unlocked", { roomStatus() }) { roomStatus() == "Unlocked" }

        val coHost = account("CoHost")
        call("POST", "/api/joinCall", """{"lorlaniaId":"${call.lorlaniaId}","historyId":"${call.historyId}","deviceId":"d-co"}""", coHost.jwt)
        val waiting = knock(call, account("Guest"), "Guest")
        // The panel is open already: the notice is dismissed.
        lookAtWaitingList(DialogInterface.BUTTON_NEGATIVE)
        inRow(screen, "Guest", R.id.tvAdmit)
        call("POST", "/api/shorturl/waitingroom/accept", """{"lorlaniaId":"${call.lorlaniaId}","waitingRoomIds":["$waiting"]}""", coHost.jwt)
        until("the guest gone from my waiting list") {
            val list = (screen.supportFragmentManager.findFragmentByTag(ParticipantsDialog.TAG) as DialogFragment).requireDialog().window!!.decorView
                .also { layOut(it) }.findViewById<RecyclerView>(R.id.participantRecyclerView)
            (0 until list.childCount).none { list.getChildAt(it).findViewById<View>(R.id.tvAdmit)?.isShown == true }
        }

        // The dot draws the Chat entry taller than its neighbours.
        fun chatDot(): Boolean {
            layOut(screen.window.decorView)
            fun height(label: Int) = clickable(screen.window.decorView, screen.getString(label))!!.boundsInRoot.height
            return height(R.string.chat) > height(R.string.more)
        }
        assertFalse("no dot before a message", chatDot())
        call("POST", "/api/chat/getThreadForChat/postmessage", """{"lorlaniaId":"${call.lorlaniaId}","messageComponent":{"text":"Welcome in","attachments":[]}}""", coHost.jwt)
        until("the Chat dot shown") { chatDot() }
        clickTag(screen, "control_chat")
        until("the Chat dot gone") { !chatDot() }
    }

    /**
     * The waiting list's header offers the host its options; "admit all" there lets every waiting
     * guest in at once.
     */
    @Test
    fun hostAdmitsAllWaitingGuests() {
        val host = signInApp("Host")
        val (call, screen) = waitingRoomCall(host)
        val guests = listOf(account("First"), account("Second"))
        knock(call, guests[0], "First")
        lookAtWaitingList()
        knock(call, guests[1], "Second")
        inRow(screen, "Second", R.id.tvAdmit)

        press(inRow(screen, screen.getString(R.string.waiting_header_lable), R.id.buttonMoreOptions))
        press(inDialog(screen, "waitin_room_options_dialog", R.id.tv_admit_all))
        until("both guests in the room") { inRoom(call.lorlaniaId, host.jwt).keys.containsAll(guests.map { it.id }) }
    }
}

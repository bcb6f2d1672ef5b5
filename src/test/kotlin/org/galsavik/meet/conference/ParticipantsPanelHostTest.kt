package org.galsavik.meet.conference

import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.galsavik.meet.lite.R
import org.galsavik.meet.AppUnderTest.account
import org.galsavik.meet.AppUnderTest.call
import org.galsavik.meet.AppUnderTest.clickTag
import org.galsavik.meet.AppUnderTest.conferenceScreen
import org.galsavik.meet.AppUnderTest.inDialog
import org.galsavik.meet.AppUnderTest.inRoom
import org.galsavik.meet.AppUnderTest.layOut
import org.galsavik.meet.AppUnderTest.press
import org.galsavik.meet.AppUnderTest.server
import org.galsavik.meet.AppUnderTest.signInApp
import org.galsavik.meet.AppUnderTest.startCall
import org.galsavik.meet.AppUnderTest.status
import org.galsavik.meet.AppUnderTest.until
import org.galsavik.meet.SignedInTest
import org.galsavik.meet.conference.view.activity.JioConferenceActivity
import org.galsavik.meet.participants.ParticipantsDialog
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/**
 * The participants panel's host-level controls: the host opens the panel from the in-call
 * screen's bottom bar and uses its host submenu (mute all, force mute, the other options' lock and
 * lower all hands), the list's sort options and the host's own options (its row); each effect is
 * read on the stand-in's room or on the panel.
 */
@RunWith(RobolectricTestRunner::class)
class ParticipantsPanelHostTest : SignedInTest(signsIn = false) {

    /** The participants panel's view [id], the panel opened with the bottom bar's participants control. */
    private fun openPanel(screen: JioConferenceActivity, id: Int): View {
        clickTag(screen, "control_participants")
        return inDialog(screen, ParticipantsDialog.TAG, id)
    }

    /** The view [id] of the sheet a panel control opened (its tag "dialog"). */
    private fun inSheet(screen: JioConferenceActivity, id: Int): View = inDialog(screen, "dialog", id)

    /** Presses the positive button of the confirmation the panel shows. */
    private fun confirm() {
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        layOut(dialog.window!!.decorView)
        press(dialog.getButton(DialogInterface.BUTTON_POSITIVE))
    }

    /** Mute all, confirmed: every other participant is muted on the stand-in, and stays muted. */
    @Test
    fun hostMutesAll() {
        val host = signInApp("Host")
        val first = account("First")
        val second = account("Second")
        val call = startCall(host, first, second)
        val screen = conferenceScreen(call, host)
        press(openPanel(screen, R.id.tvMuteall))
        confirm()
        fun muted() = inRoom(call.lorlaniaId, host.jwt).filterKeys { it != host.id }.mapValues { it.value.get("audio")?.asBoolean }
        until("the others muted", { muted() }) { muted() == mapOf(first.id to false, second.id to false) }
        layOut(screen.window.decorView)
        assertEquals("still muted once the screen had the panel's word", mapOf(first.id to false, second.id to false), muted())
    }

    /** Sort by name Z to A from the participants header: the panel lists the others in that order. */
    @Test
    fun hostSortsParticipantsZToA() {
        val host = signInApp("Host")
        val others = listOf("Anna", "Bela", "Cyra").associateWith { account(it) }
        val call = startCall(host, *others.values.toTypedArray())
        // Each one's app tells the room its name, as it does on joining.
        others.forEach { (name, guest) -> call("POST", "/api/roomconnectionstatus", """{"lorlaniaId":"${call.lorlaniaId}","participantName":"$name"}""", guest.jwt) }
        val screen = conferenceScreen(call, host)
        val list = openPanel(screen, R.id.participantRecyclerView) as RecyclerView
        fun shown(): List<String> {
            layOut(list.rootView)
            return (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(R.id.control_participant1)?.text?.toString() }
                .filter { it.isNotEmpty() && !it.startsWith("Host") }
        }
        until("the others listed", { shown() }) { shown().size == 3 }

        press(list.rootView.findViewById(R.id.buttonMoreOptions))
        press(inSheet(screen, R.id.labelSortByNameZToA))
        until("listed Z to A", { shown() }) { shown().map { it.substringBefore(' ') } == listOf("Cyra", "Bela", "Anna") }
    }

    /** Lock from the submenu's other options: a guest asking for the room is refused. */
    @Test
    fun hostLocksTheMeetingFromOtherOptions() {
        val host = signInApp("Host")
        val call = startCall(host)
        val screen = conferenceScreen(call, host)
        val guest = account("Guest")
        val details = """{"lorlaniaId":"${call.lorlaniaId}","pin":"${call.pin}","memberName":"Guest"}"""
        assertEquals(200, status("POST", "/api/shorturl/roomdetails", details, guest.jwt))
        press(openPanel(screen, R.id.ivOtherOption))
        press(inSheet(screen, R.id.labelToggleMeetingLock))
        until("the room refuses the guest") { status("POST", "/api/shorturl/roomdetails", details, guest.jwt) == 403 }
    }

    /** Lower all hands from the submenu's other options: the hand a guest raised is down on the stand-in. */
    @Test
    fun hostLowersAllHandsFromOtherOptions() {
        val host = signInApp("Host")
        val guest = account("Guest")
        val call = startCall(host, guest)
        call("POST", "/api/roomconnectionstatus", """{"lorlaniaId":"${call.lorlaniaId}","isHandRaise":true}""", guest.jwt)
        val screen = conferenceScreen(call, host)
        press(openPanel(screen, R.id.ivOtherOption))
        press(inSheet(screen, R.id.labelLowerHand))
        until("the guest's hand down") { inRoom(call.lorlaniaId, host.jwt)[guest.id]!!.get("isHandRaise").asBoolean.not() }
    }

    /** The host's own row opens the host's options, whose raise hand a guest in the call sees. */
    @Test
    fun hostRaisesOwnHandFromOwnOptions() {
        val host = signInApp("Host")
        val guest = account("Guest")
        val call = startCall(host, guest)
        val screen = conferenceScreen(call, host)
        val list = openPanel(screen, R.id.participantRecyclerView) as RecyclerView
        var own: View? = null
        until("the host's row listed") {
            layOut(list.rootView)
            own = (0 until list.childCount).map { list.getChildAt(it) }
                .firstOrNull { it.findViewById<TextView>(R.id.control_participant1)?.text?.startsWith("Host") == true }
            own != null
        }

        press(own!!.findViewById(R.id.parent))
        press(inDialog(screen, "HostOptionDialogFragment", R.id.labelRaiseHand))
        until("the guest sees the host's hand raised") { inRoom(call.lorlaniaId, guest.jwt)[host.id]?.get("isHandRaise")?.asBoolean == true }
    }

    /**
     * Force mute where the deployment offers it: confirmed, the guest is held muted on the stand-in;
     * undone, let speak; forced again, held muted again.
     */
    @Test
    fun hostForcesMuteAndUndoes() {
        val host = signInApp("Host")
        val guest = account("Guest")
        val call = startCall(host, guest)
        server.appConfig().addProperty("Force_Mute_Enabled", true)
        val screen = try { conferenceScreen(call, host) } finally { server.appConfig().remove("Force_Mute_Enabled") }
        val forceMute = openPanel(screen, R.id.tvForceMute)
        fun guestMic() = inRoom(call.lorlaniaId, host.jwt)[guest.id]!!.let { it.get("audio").asBoolean to it.get("hard")?.asBoolean }

        press(forceMute)
        confirm()
        until("the guest held muted", { guestMic() }) { guestMic() == (false to true) }
        layOut(forceMute.rootView)
        press(forceMute)
        confirm()
        until("the guest let speak", { guestMic() }) { guestMic().first }
        layOut(forceMute.rootView)
        press(forceMute)
        confirm()
        until("the guest held muted again", { guestMic() }) { !guestMic().first }
    }
}

package org.galsavik.meet.conference

import android.content.ClipboardManager
import android.content.Intent
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.galsavik.meet.lite.R
import org.galsavik.meet.AppUnderTest.recreatedBySystemCloses
import org.galsavik.meet.AppUnderTest.account
import org.galsavik.meet.AppUnderTest.app
import org.galsavik.meet.AppUnderTest.call
import org.galsavik.meet.AppUnderTest.composeNode
import org.galsavik.meet.AppUnderTest.conferenceScreen
import org.galsavik.meet.AppUnderTest.inDialog
import org.galsavik.meet.AppUnderTest.inRoom
import org.galsavik.meet.AppUnderTest.layOut
import org.galsavik.meet.AppUnderTest.press
import org.galsavik.meet.AppUnderTest.server
import org.galsavik.meet.AppUnderTest.shownText
import org.galsavik.meet.AppUnderTest.signInApp
import org.galsavik.meet.AppUnderTest.startCall
import org.galsavik.meet.AppUnderTest.until
import org.galsavik.meet.SignedInTest
import org.galsavik.meet.chat.ui.ChatAttachmentMoreOptionsDialog
import org.galsavik.meet.conference.view.dialog.AudioOptionsDialog
import org.galsavik.meet.conference.view.dialog.LeaveMeetingDialogFragment
import org.galsavik.meet.conference.view.dialog.MeetingEndOptionsDialog
import org.galsavik.meet.conference.view.dialog.NetworkErrorDialogFragment
import org.galsavik.meet.conference.view.dialog.ParticipantOtherOptionBottomSheet
import org.galsavik.meet.conference.view.fragment.HostOptionDialogFragment
import org.galsavik.meet.conference.view.fragment.ParticipantOptionsDialogFragment
import org.galsavik.meet.conference.view.fragment.ParticipantSortOptionsDialogFragment
import org.galsavik.meet.conference.view.fragment.WaitingRoomOptionsDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * Two controls of the in-call screen against the backend stand-in: leave and end for all, and the
 * invite link, pressed on the screen. The app is signed in as the host the way the OTP sign-in
 * stores a session, and the call is one the host is in.
 */
@RunWith(RobolectricTestRunner::class)
class InCallControlsTest : SignedInTest(signsIn = false) {

    /**
     * The host presses the screen's leave control and, in the end options, ends the meeting
     * for all: the stand-in ends the call and empties the room (the guest with it), and the screen
     * closes. The bar's participants control reads "Participants".
     */
    @Test
    fun hostEndsMeetingForAll() {
        val host = signInApp("Host")
        val guest = account("Guest")
        val call = startCall(host, guest)
        val screen = conferenceScreen(call, host)
        val participants = composeNode(screen.window.decorView, "control_participants")!!.parent!!.children
        assertEquals(listOf("Participants"), participants.mapNotNull { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() })

        press(shownText(screen.window.decorView, screen.getString(R.string.leave)))
        press(inDialog(screen, MeetingEndOptionsDialog.TAG, R.id.meetingOptionEnd))
        until("nobody left in the room") { inRoom(call.lorlaniaId, guest.jwt).isEmpty() }
        assertEquals("ended", call("GET", "/api/calls/${call.historyId}", jwt = guest.jwt).get("status").asString)
        until("the screen closed") { screen.isFinishing }
    }

    /**
     * The screen shows the meeting's link (the room's own, with its hash); pressed, it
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

    /**
     * The sheets the in-call screen opens, made again as the system makes them after a rotation or
     * a restored process: through the screen's fragment factory, with no arguments and without the
     * listener or data their opener handed in, then added back. None crashes the screen, and each,
     * having nothing to act for, closes itself rather than show controls that do nothing.
     */
    @Test
    fun sheetsRecreatedBySystemCloseThemselves() {
        val host = signInApp("Host")
        val screen = conferenceScreen(startCall(host), host)
        val failed = listOf(MeetingEndOptionsDialog::class, AudioOptionsDialog::class, ChatAttachmentMoreOptionsDialog::class,
            ParticipantOtherOptionBottomSheet::class, ParticipantOptionsDialogFragment::class,
            ParticipantSortOptionsDialogFragment::class, HostOptionDialogFragment::class, WaitingRoomOptionsDialogFragment::class,
            LeaveMeetingDialogFragment::class, NetworkErrorDialogFragment::class).mapNotNull { sheet ->
            runCatching { recreatedBySystemCloses(screen, sheet.java) }.exceptionOrNull()?.let { "${sheet.simpleName}: $it" }
        }
        assertEquals(emptyList<String>(), failed)
        assertTrue("the screen still up", !screen.isFinishing)
    }
}

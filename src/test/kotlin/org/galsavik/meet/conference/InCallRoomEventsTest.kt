package org.galsavik.meet.conference

import android.widget.TextView
import com.galsavik.meet.lite.R
import org.galsavik.meet.AppUnderTest.MediaPeer
import org.galsavik.meet.AppUnderTest.account
import org.galsavik.meet.AppUnderTest.clickTag
import org.galsavik.meet.AppUnderTest.composeNode
import org.galsavik.meet.AppUnderTest.conferenceScreen
import org.galsavik.meet.AppUnderTest.layOut
import org.galsavik.meet.AppUnderTest.layOutCompose
import org.galsavik.meet.AppUnderTest.press
import org.galsavik.meet.AppUnderTest.pressShown
import org.galsavik.meet.AppUnderTest.signInApp
import org.galsavik.meet.AppUnderTest.startCall
import org.galsavik.meet.AppUnderTest.until
import org.galsavik.meet.SignedInTest
import org.galsavik.meet.conference.model.ConferenceMessage
import org.galsavik.meet.conference.view.activity.JioConferenceActivity
import org.galsavik.meet.whiteboard.model.WhiteBoardExtensionsKt
import org.galsavik.meet.whiteboard.ui.WhiteBoardFragment
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * Issue 46 on the media-room engine: what the other in the call's media room (a MediaPeer) and
 * the core SDK do reaches this participant's in-call screen.
 */
@RunWith(RobolectricTestRunner::class)
class InCallRoomEventsTest : SignedInTest(signsIn = false) {

    /** The "more" dialog opened with the bar's own control: its [entry]. */
    private fun more(screen: JioConferenceActivity, entry: Int): TextView {
        layOut(screen.window.decorView)
        clickTag(screen, "control_more")
        val dialog = ShadowDialog.getLatestDialog()
        layOut(dialog.window!!.decorView)
        return dialog.findViewById(entry)
    }

    /** The other's whiteboard message to the room, as the app's own payload reads. */
    private fun board(other: MediaPeer, payload: (String, ConferenceMessage.Sender) -> ConferenceMessage) =
        other.request("broadcastMessage", JSONObject().put("msgData", JSONObject(
            payload("Ravi", ConferenceMessage.Sender("Ravi", other.peerId, null)).toJsonString())))

    /** The next whiteboard message [other] hears from the app. */
    private fun heard(other: MediaPeer): String {
        var message = ""
        until("a whiteboard message heard") {
            message = other.next("broadcastMessage").getJSONObject("msgData").optString("message")
            message.contains("WHITEBOARD")
        }
        return message
    }

    @Test
    fun whiteboardsAndTheSdksMessageReachMyScreen() {
        val host = account("Host")
        val room = startCall(host, signInApp("Asha"))
        val other = MediaPeer(room.lorlaniaId, room.pin, "Ravi")
        val screen = conferenceScreen(room, host)
        fun whiteboard() = screen.supportFragmentManager.findFragmentByTag(WhiteBoardFragment.TAG)?.view

        // The core SDK's message to me shows (as the call starts, it tells of its own request refused).
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().orEmpty().contains("HTTP 401"))

        // My whiteboard: the room hears it start; its title bar's Stop ends it for the room.
        press(more(screen, R.id.textWhiteboard))
        until("my whiteboard shown") { whiteboard() != null }
        assertEquals("WHHEGUYGTUYGJHGBMABJIHJKJANRD@START_WHITEBOARD", heard(other))
        pressShown(whiteboard()!!, screen.getString(R.string.conference_header_stop))
        assertEquals("WHHEGUYGTUYGJHGBMABJIHJKJANRD@STOP_WHITEBOARD", heard(other))
        until("my whiteboard closed") { whiteboard() == null }

        // The other's whiteboard opens for me with its banner, and closes when they stop it.
        board(other, WhiteBoardExtensionsKt::startWhiteBoardPayload)
        until("their whiteboard shown with its banner") {
            whiteboard()?.let { layOutCompose(it); composeNode(it, "Ravi is sharing a whiteboard") } != null
        }
        board(other, WhiteBoardExtensionsKt::stopWhiteBoardPayload)
        until("their whiteboard closed") { whiteboard() == null }
    }
}

package org.galsavik.meet.conference

import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.core.view.allViews
import com.galsavik.meet.lite.R
import com.lorlania.core.mediaEngine.conference.model.JMRtmMessage
import com.lorlania.core.mediaEngine.conference.model.mapToConferenceMessage
import org.galsavik.meet.AppUnderTest.MediaPeer
import org.galsavik.meet.AppUnderTest.account
import org.galsavik.meet.AppUnderTest.call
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
import org.galsavik.meet.conference.view.widget.composite.views.GalleryTileView
import org.galsavik.meet.whiteboard.model.WhiteBoardExtensionsKt
import org.galsavik.meet.whiteboard.ui.WhiteBoardFragment
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * On the media-room engine: what the other and the host in the call's media room
 * (MediaPeers) do reaches this participant's in-call screen.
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

    /** The "more" dialog's [entry] as it reads now (the dialog closed again). */
    private fun entry(screen: JioConferenceActivity, entry: Int) =
        more(screen, entry).text.toString().also { ShadowDialog.getLatestDialog().dismiss() }

    /** The bar's mic as drawn: its label, the mute while on, "Unmute" while off. */
    private fun mic(screen: JioConferenceActivity): String? {
        layOutCompose(screen.window.decorView)
        return composeNode(screen.window.decorView, "control_mic1")?.config?.getOrNull(SemanticsProperties.ContentDescription)?.firstOrNull()
    }

    /** The other's whiteboard message to the room, as the app's own payload reads. */
    private fun board(other: MediaPeer, payload: (String, ConferenceMessage.Sender) -> ConferenceMessage) =
        other.request("broadcastMessage", JSONObject().put("msgData", JSONObject(
            payload("Ravi", ConferenceMessage.Sender("Ravi", other.peerId, null)).toJsonString())))

    /** [peer]'s (named [name]) [message] to the room, or to the peer [to] only, as the core SDK's participant controls send it. */
    private fun send(peer: MediaPeer, name: String, message: String, to: String? = null, reaction: String? = null) {
        val data = JSONObject(JMRtmMessage(if (to == null) "PublicChat" else "PrivateChat", message, peer.peerId, name, "",
            to.orEmpty(), "", "", reaction).mapToConferenceMessage().toJsonString())
        if (to == null) peer.request("broadcastMessage", JSONObject().put("msgData", data))
        else peer.request("broadcastMessageToPeer", JSONObject().put("msgData", data).put("targetPeerId", to))
    }

    /** The next whiteboard message [other] hears from the app. */
    private fun heard(other: MediaPeer): String {
        var message = ""
        until("a whiteboard message heard") {
            message = other.next("broadcastMessage").getJSONObject("msgData").optString("message")
            message.contains("WHITEBOARD")
        }
        return message
    }

    /**
     * As a participant: the call starts with no message to me; my whiteboard tells the room and its
     * title bar's Stop ends it; the other's opens with its banner and closes; the other's reaction
     * shows on their tile; the host lowers all hands (my raised hand goes down), mutes me (my mic
     * shows off), asks me to unmute (its question's yes turns my mic on) and removes me (my call
     * ends). As co-host of another call: my "more" entry tells the host's recording as it starts and
     * stops, and the host's end for all ends my call. Back to the first, locked by the host: my join
     * is refused, the screen tells me and leaves.
     */
    @Test
    fun whatTheOtherAndTheHostDoReachMyScreen() {
        val host = account("Host")
        val asha = signInApp("Asha")
        val room = startCall(host, asha)
        val other = MediaPeer(room.lorlaniaId, room.pin, "Ravi")
        val hostPeer = MediaPeer(room.lorlaniaId, room.pin, "Host")
        val screen = conferenceScreen(room, host)
        val mine = hostPeer.next("newPeer").getString("peerId")
        fun whiteboard() = screen.supportFragmentManager.findFragmentByTag(WhiteBoardFragment.TAG)?.view
        // Nothing is asked of the SDK before it has joined, so it has no error to tell.
        assertNull(ShadowToast.getTextOfLatestToast())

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

        send(other, "Ravi", "PEERVGHSVXHSGVGPQRJHBSOUYSDQ@REACTION_SHARE", reaction = "Clap")
        until("the reaction on Ravi's tile") {
            layOut(screen.window.decorView)
            val tile = screen.window.decorView.allViews.filterIsInstance<GalleryTileView>()
                .firstOrNull { it.allViews.any { v -> v is TextView && v.isShown && v.text.toString() == "Ravi" } }
            tile?.findViewById<View>(R.id.tileReactions)?.let { layOutCompose(it); it.isShown && composeNode(it, "Clap") != null } == true
        }

        press(more(screen, R.id.textRaiseHand))
        assertEquals(screen.getString(R.string.lower_hand), entry(screen, R.id.textRaiseHand))
        send(hostPeer, "Host", "QSGXVGHSVXHSGVGVSDJHBSOUYIUY@LOWER_ALL_HANDS")
        until("my hand down") { screen.participantViewModel.localParticipantLiveData.value?.isHandRaised == false }
        assertEquals(screen.getString(R.string.raise_hand), entry(screen, R.id.textRaiseHand))
        press(more(screen, R.id.textRaiseHand))
        assertEquals(screen.getString(R.string.lower_hand), entry(screen, R.id.textRaiseHand))

        assertEquals(screen.getString(R.string.audio_mute), mic(screen))
        send(hostPeer, "Host", "ZFDSRTTOERJJDFBNDJKSFBNDFMNSDBBGNAERQW@STOP", to = mine)
        until("my mic shows off", { mic(screen) }) { mic(screen) == screen.getString(R.string.ummute) }
        send(hostPeer, "Host", "ZFDSRTTOERJJDFBNDJKSFBNDFMNSDBBGNAERQW@START", to = mine)
        var ask: AlertDialog? = null
        until("the host's question") {
            ask = ShadowDialog.getLatestDialog() as? AlertDialog
            ask?.isShowing == true && ask!!.findViewById<TextView>(android.R.id.message)?.text.toString() == screen.getString(R.string.host_asks_unmute)
        }
        layOut(ask!!.window!!.decorView)
        press(ask!!.getButton(DialogInterface.BUTTON_POSITIVE))
        until("my mic shows on", { mic(screen) }) { mic(screen) == screen.getString(R.string.audio_mute) }

        send(hostPeer, "Host", "BODSRTTOERJJDFBNDJKSFBNDFMNSDBBGNBRYERQW@END", to = mine)
        until("my call ended") { screen.isFinishing }
        // The system destroys a finished screen (it no longer hears the EventBus).
        endInCallScreens()

        val second = startCall(host, asha)
        val secondHost = MediaPeer(second.lorlaniaId, second.pin, "Host")
        val coHost = conferenceScreen(second, host, coHost = true)
        assertEquals(coHost.getString(R.string.start_recording), entry(coHost, R.id.textRecording))
        send(secondHost, "Host", "RECSTAHJDKDMNASBMASHWQEQWOECBEIWURGEWFBDSN@START")
        until("the call shown recorded") { entry(coHost, R.id.textRecording) == coHost.getString(R.string.stop_recording) }
        send(secondHost, "Host", "RECSTAHJDKDMNASBMASHWQEQWOECBEIWURGEWFBDSN@STOP")
        until("the call shown unrecorded") { entry(coHost, R.id.textRecording) == coHost.getString(R.string.start_recording) }
        send(secondHost, "Host", "QWEJKQKWEBKJCBXFCJDFKJSDSFDSFDSFDSFDS@ENDCALL")
        until("my call ended for all") { coHost.isFinishing }
        endInCallScreens()

        // Last: the SDK a refused join leaves is not set up again for a later call of this process.
        call("POST", "/api/lock-room", """{"lorlaniaId":"${room.lorlaniaId}"}""", host.jwt)
        val refused = conferenceScreen(room, host, join = false)
        until("the refused screen left") { refused.isFinishing }
        assertEquals(refused.getString(R.string.oops_could_not_join_meeting), ShadowToast.getTextOfLatestToast())
        endInCallScreens()
        // The next call of this process joins its media room.
        conferenceScreen(startCall(host, asha), host)
    }
}

package org.galsavik.meet.conference

import com.galsavik.meet.lite.R
import io.agora.rtc.Constants
import io.agora.rtc.RtcEngine
import io.agora.rtm.RtmClient
import io.agora.rtm.SendMessageOptions
import org.galsavik.meet.AppUnderTest.Account
import org.galsavik.meet.AppUnderTest.Call
import org.galsavik.meet.AppUnderTest.account
import org.galsavik.meet.AppUnderTest.app
import org.galsavik.meet.AppUnderTest.clickTag
import org.galsavik.meet.AppUnderTest.composeNode
import org.galsavik.meet.AppUnderTest.composeTexts
import org.galsavik.meet.AppUnderTest.conferenceScreen
import org.galsavik.meet.AppUnderTest.layOut
import org.galsavik.meet.AppUnderTest.layOutCompose
import org.galsavik.meet.AppUnderTest.press
import org.galsavik.meet.AppUnderTest.signInApp
import org.galsavik.meet.AppUnderTest.startCall
import org.galsavik.meet.AppUnderTest.until
import org.galsavik.meet.SignedInTest
import org.galsavik.meet.conference.model.ConferenceMessage
import org.galsavik.meet.conference.view.activity.JioConferenceActivity
import org.galsavik.meet.whiteboard.ui.WhiteBoardFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/**
 * In an Agora room: what the host does reaches this participant's in-call screen. The app
 * is signed in as a participant of the host's call; the host is a second messaging client in the
 * call's channel, sending the host's messages as the app's own code builds them.
 */
@RunWith(RobolectricTestRunner::class)
class AgoraInCallTest : SignedInTest(signsIn = false) {

    /** The host's messaging client, logged in and in [call]'s channel. */
    private class Host(private val account: Account, call: Call) {
        private val uid = Math.abs(account.id.hashCode()).toString()
        private val client = RtmClient.createInstance(app, app.sharedPreferencesManager.getAgoraAppID, null).apply { login("rtm", uid, null) }
        private val channel = client.createChannel(call.roomId, null).apply { join(null) }

        /** [message] to the channel, or privately to the participant whose media uid is [to]. */
        fun send(message: String, to: String? = null) {
            val json = ConferenceMessage(type = if (to == null) "PublicChat" else "PrivateChat", message = message, targetParticipantUri = to,
                targetParticipantGuestId = to, sender = ConferenceMessage.Sender("Host", uid, account.id)).toJsonString()
            val rtm = client.createMessage().apply { text = json }
            if (to == null) channel.sendMessage(rtm, null) else client.sendMessageToPeer(to, rtm, SendMessageOptions(), null)
        }
    }

    /** My in-call screen in [host]'s Agora call, and the host's client in its channel. */
    private fun inAgoraCall(host: Account): Pair<JioConferenceActivity, Host> {
        val me = signInApp("Me")
        val call = startCall(host, me)
        return conferenceScreen(call, host, engine = "agora") to Host(host, call)
    }

    /** The "more" dialog's raise-hand entry, as it reads now. */
    private fun handEntry(screen: JioConferenceActivity): String {
        layOut(screen.window.decorView)
        clickTag(screen, "control_more")
        val dialog = ShadowDialog.getLatestDialog()
        layOut(dialog.window!!.decorView)
        return dialog.findViewById<android.widget.TextView>(R.id.textRaiseHand).text.toString().also { dialog.dismiss() }
    }

    /**
     * The host makes me a speaker (broadcaster) and moves me back (audience), lowers all hands
     * (my raised hand goes down), mutes me (my mic shows off) and removes me (my call ends).
     */
    @Test
    fun hostMovesLowersMutesAndRemovesMe() {
        val (screen, host) = inAgoraCall(account("Host"))
        val mine = screen.conferenceParams!!.agoraUserId.toString()
        assertEquals(Constants.CLIENT_ROLE_AUDIENCE, RtcEngine.currentClientRole())

        host.send("HOSTSTASDDAHJDKDMNASBMADASHWE@UPGRADE_AUDIENCE", mine)
        until("a broadcaster", { RtcEngine.currentClientRole() }) { RtcEngine.currentClientRole() == Constants.CLIENT_ROLE_BROADCASTER }
        host.send("HOSTSTASDDAHJDKDMNASBMADASHW@DOWNGRADE_PARTICIPANT", mine)
        until("in the audience again", { RtcEngine.currentClientRole() }) { RtcEngine.currentClientRole() == Constants.CLIENT_ROLE_AUDIENCE }

        layOut(screen.window.decorView)
        clickTag(screen, "control_more")
        press(ShadowDialog.getLatestDialog().findViewById(R.id.textRaiseHand))
        assertEquals(screen.getString(R.string.lower_hand), handEntry(screen))
        host.send("QSGXVGHSVXHSGVGVSDJHBSOUYIUY@LOWER_ALL_HANDS")
        until("my hand down") { screen.participantViewModel.localParticipantLiveData.value?.isHandRaised == false }
        assertEquals(screen.getString(R.string.raise_hand), handEntry(screen))

        assertTrue("my mic on", screen.outgoingCallMic!!.isActivated)
        host.send("ZFDSRTTOERJJDFBNDJKSFBNDFMNSDBBGNAERQW@STOP", mine)
        until("my mic shows off") { !screen.outgoingCallMic!!.isActivated }

        host.send("BODSRTTOERJJDFBNDJKSFBNDFMNSDBBGNBRYERQW@END", mine)
        until("my call ended") { screen.isFinishing }
    }

    /**
     * My whiteboard shows its own title bar and no sharer's banner (the channel, joined once, does
     * not hand my start back to me as someone's); the host ends the call for all: my call ends.
     */
    @Test
    fun hostEndsTheCallForAll() {
        val (screen, host) = inAgoraCall(account("Host"))
        layOut(screen.window.decorView)
        clickTag(screen, "control_more")
        press(ShadowDialog.getLatestDialog().findViewById(R.id.textWhiteboard))
        fun board() = screen.supportFragmentManager.findFragmentByTag(WhiteBoardFragment.TAG)?.view
        until("my whiteboard's Stop shown") { board()?.let { layOutCompose(it); composeNode(it, screen.getString(R.string.conference_header_stop)) } != null }
        assertTrue(composeTexts(board()!!).toString(), composeTexts(board()!!).none { it.endsWith("is sharing a whiteboard") })
        host.send("QWEJKQKWEBKJCBXFCJDFKJSDSFDSFDSFDSFDS@ENDCALL")
        until("my call ended") { screen.isFinishing }
    }
}

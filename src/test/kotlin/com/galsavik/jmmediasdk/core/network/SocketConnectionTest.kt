/*
 * A Robolectric test that runs RoomService through a whole call, recording each handler callback
 * it checks as a prefixed string in one shared list. Another participant, driven through
 * MediaPeer, publishes audio before the app joins, so the join itself has to report that peer and
 * its microphone. The test polls the list with until, trades broadcast messages both ways, then
 * leaves. Order matters: the app's own peer id is read from the joinSuccess event, and it is
 * needed for the outgoing broadcast and for checking Bob's peerClosed notice.
 */
package com.galsavik.jmmediasdk.core.network

import com.galsavik.jmmediasdk.ActiveParticipant
import com.galsavik.jmmediasdk.IJMMediaEngineEventHandler
import com.galsavik.jmmediasdk.JMCONNECTIONSTATE
import com.galsavik.jmmediasdk.JMMediaOptions
import com.galsavik.jmmediasdk.NetworkStatistics
import com.galsavik.jmmediasdk.UserInfo
import com.galsavik.jmmediasdk.UserType
import com.galsavik.jmmediasdk.core.service.RoomService
import com.galsavik.jmmediasdk.utils.JMMediaConstants
import java.util.HashMap
import java.util.concurrent.CopyOnWriteArrayList
import org.galsavik.meet.AppUnderTest
import org.galsavik.meet.AppUnderTest.MediaPeer
import org.galsavik.meet.AppUnderTest.until
import org.galsavik.meet.SignedInTest
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The media signalling socket over a real socket.io client, against the backend stand-in's media
 * controller and Socket.IO signalling (the media host setting, meet.jmmedia.api, points at it). The
 * join goes as JoinRoom makes it: the room-details token opens the room's socket, the room data and
 * the joinRoom answer reach the app's handler, messages go both ways with another participant's
 * media client, and the app's leave ends its call for the others.
 */
@RunWith(RobolectricTestRunner::class)
class SocketConnectionTest : SignedInTest(signsIn = false) {

    /**
     * Copy-on-write, so the polling lambdas can iterate it while callbacks append to it.
     */
    private val events = CopyOnWriteArrayList<String>()

    /**
     * Only the callbacks the test asserts on record anything, each as a prefix plus ids, such as
     * published:<id>:audio; the rest are empty.
     */
    private val handler = object : IJMMediaEngineEventHandler {
        override fun onUserJoined(user: UserInfo) { events += "joined:${user.userId}" }
        override fun onUserLeft(id: String, reason: String) { events += "left:$id" }
        override fun onConnectionStateChanged(state: JMCONNECTIONSTATE) { events += "state:$state" }
        override fun onBroadcastMessageToPeer(msg: JSONObject) {}
        override fun onBroadcastMessage(msg: JSONObject) { events += "msg:${msg.optString("text")}" }
        override fun onUserPublished(id: String, type: String) { events += "published:$id:$type" }
        override fun onUserUnPublished(id: String, type: String) {}
        override fun onDeviceChanged(devices: HashMap<String, JSONObject>) {}
        override fun onNetworkQuality(stats: NetworkStatistics) {}
        override fun onTopSpeakers(listActiveParticipant: List<ActiveParticipant>) {}
        override fun onError(errorMsg: String) { events += "error:$errorMsg" }
        override fun onCamFailed(message: String) {}
        override fun onMicFailed(message: String) {}
        override fun onJoinSuccess(id: String) { events += "joinSuccess:$id" }
        override fun onVideoUnavailable(userId: String) {}
    }

    @Test
    fun joinOverTheSignallingSocket() {
        // The host account's server record gives the room's extension and PIN; the !! fails the
        // test at once if the account is unknown.
        val host = AppUnderTest.server.user(AppUnderTest.account("Host").phone)!!
        val extension = host.get("lorlaniaId").asString
        val pin = host.get("roomPIN").asString
        // Bob is in the room with his microphone on.
        val bob = MediaPeer(extension, pin, "Bob")
        // Bob publishes before the app joins, so the published event checked below has to come
        // from joining, not from a later live event.
        bob.request("produce", JSONObject().put("kind", "audio").put("appData", JSONObject()))

        val service = RoomService(RuntimeEnvironment.getApplication(), handler, JMMediaOptions(UserType.OTT))
        // Extension and pin pick the host's room, and meetingUrl is the media host constant.
        service.joinRoom(JSONObject().put("extension", extension).put("pin", pin).put("memberName", "Asha")
            .put("meetingUrl", JMMediaConstants.MEDIA_HOST), false)
        // Waits for the last of the three expected events.
        until("joined, with Bob's microphone", { events }) { "published:${bob.peerId}:audio" in events }
        // The app's peer id is taken from onJoinSuccess: joinSuccess:abc gives abc, since
        // substringAfter splits at the first colon.
        val me = events.first { it.startsWith("joinSuccess:") }.substringAfter(':')
        // Keeping only join* and published* entries drops the state changes and checks order: own
        // join first, then Bob, then his microphone.
        assertEquals(listOf("joinSuccess:$me", "joined:${bob.peerId}", "published:${bob.peerId}:audio"),
            events.filter { it.startsWith("join") || it.startsWith("published") })

        // The sender id passed is the app's own, taken from the join.
        service.broadcastMessage(JSONObject().put("text", "hello Bob"), me)
        // Bob receives the text wrapped in msgData.
        assertEquals("hello Bob", bob.next("broadcastMessage").getJSONObject("msgData").getString("text"))
        // Bob replies in the same msgData shape, and the handler records it as msg:hello.
        bob.request("broadcastMessage", JSONObject().put("msgData", JSONObject().put("text", "hello")))
        until("Bob's message", { events }) { "msg:hello" in events }

        // Leaving must reach the others: Bob gets peerClosed naming the app's id, with reason
        // left.
        service.leave()
        val closed = bob.next("peerClosed")
        assertEquals(me, closed.getString("peerId"))
        assertEquals("left", closed.getString("reason"))
    }
}

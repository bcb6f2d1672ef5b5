package com.galsavik.jmmediasdk.core.network

import android.content.Context
import com.galsavik.jmmediasdk.ActiveParticipant
import com.galsavik.jmmediasdk.IJMMediaEngineEventHandler
import com.galsavik.jmmediasdk.JMCONNECTIONSTATE
import com.galsavik.jmmediasdk.JMMediaOptions
import com.galsavik.jmmediasdk.NetworkStatistics
import com.galsavik.jmmediasdk.UserInfo
import com.galsavik.jmmediasdk.UserType
import com.galsavik.jmmediasdk.core.room.JoinRoom
import com.galsavik.jmmediasdk.core.room.RoomCore
import com.galsavik.jmmediasdk.core.service.RoomService
import java.util.HashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The media signalling socket over a real socket.io client: a minimal socket.io responder (engine.io
 * 4 over a websocket) stands in for the media server, which the backend stand-in does not serve. The
 * join goes as JoinRoom makes it after the room-details answer: connect with token and room, room
 * data, joinRoom, and the answers reach the app's handler.
 */
@RunWith(RobolectricTestRunner::class)
class SocketConnectionTest {

    private val server = MockWebServer()
    private val events = CopyOnWriteArrayList<String>()
    private val received = CopyOnWriteArrayList<String>()
    @Volatile private var handshakeQuery: String? = null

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

    private fun transport(id: String) = JSONObject()
        .put("id", id)
        .put("iceParameters", JSONObject().put("usernameFragment", "u-$id").put("password", "p"))
        .put("iceCandidates", JSONArray())
        .put("dtlsParameters", JSONObject().put("role", "auto"))

    private val roomData = JSONObject()
        .put("peerId", "p1")
        .put("rtpCapabilities", JSONObject().put("codecs", JSONArray()
            .put(JSONObject().put("kind", "audio").put("mimeType", "audio/opus"))))
        .put("sendTransport", transport("send-1"))
        .put("receiveTransport", transport("recv-1")
            .put("iceServers", JSONArray().put(JSONObject().put("urls", "turn:127.0.0.1").put("username", "u").put("credential", "c")))
            .put("iceTransportPolicy", "all"))

    /** engine.io 4 / socket.io 5 packets: open, connect, events and acknowledgements. */
    private val socketIo = object : WebSocketListener() {
        override fun onOpen(webSocket: WebSocket, response: Response) {
            webSocket.send("0{\"sid\":\"e1\",\"upgrades\":[],\"pingInterval\":25000,\"pingTimeout\":20000,\"maxPayload\":1000000}")
        }

        override fun onMessage(webSocket: WebSocket, text: String) {
            if (text.startsWith("40")) {
                webSocket.send("40{\"sid\":\"s1\"}")
                webSocket.send("42" + JSONArray().put("socketConnected").put(roomData))
            } else if (text.startsWith("42")) {
                val start = text.indexOf('[')
                val ackId = text.substring(2, start)
                val packet = JSONArray(text.substring(start))
                val name = packet.getString(0)
                received += name
                val answer = when (name) {
                    "joinRoom" -> JSONObject().put("status", "ok").put("data", JSONArray()
                        .put(JSONObject().put("peerId", "p2").put("displayName", "Bob").put("producers", JSONArray()
                            .put(JSONObject().put("producerId", "a2").put("mediaType", "audio").put("share", false)))))
                    else -> JSONObject().put("status", "ok")
                }
                if (ackId.isNotEmpty()) {
                    webSocket.send("43$ackId" + JSONArray().put(answer))
                }
                if (name == "joinRoom") {
                    webSocket.send("42" + JSONArray().put("broadcastMessage").put(JSONObject().put("msgData", JSONObject().put("text", "hello"))))
                }
            }
        }
    }

    @After
    fun stop() {
        server.shutdown()
    }

    private fun await(what: String) {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end && what !in events) {
            Thread.sleep(20)
        }
        assertTrue("no $what in $events", what in events)
    }

    @Test
    fun joinOverTheSignallingSocket() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                handshakeQuery = request.requestUrl?.query
                return MockResponse().withWebSocketUpgrade(socketIo)
            }
        }
        server.start()
        val context: Context = RuntimeEnvironment.getApplication()
        val options = JMMediaOptions(UserType.OTT)
        val service = RoomService(context, handler, options)
        // RoomService's join sets the room up; the room-details call fails (closed port) and is
        // only logged, so the answer is handed to a JoinRoom as the media controller gives it.
        service.joinRoom(JSONObject().put("extension", "1234567890").put("pin", "1111").put("meetingUrl", "127.0.0.1:9"), false)
        val join = JoinRoom()
        join.join(JSONObject().put("extension", "1234567890").put("pin", "1111").put("meetingUrl", "127.0.0.1:9"), context, false)
        join.onRestJoinResponse(JSONObject().put("success", true).put("data", JSONObject()
            .put("jwtToken", "jwt-1").put("mediaServer", JSONObject().put("publicBaseUrl", server.url("/").toString().trimEnd('/')))))

        await("published:p2:audio")
        await("msg:hello")
        assertTrue(handshakeQuery!!.contains("token=jwt-1"))
        assertTrue(handshakeQuery!!.contains("roomId=1234567890"))
        assertEquals(listOf("joinSuccess:p1", "joined:p2", "published:p2:audio"),
            events.filter { it.startsWith("join") || it.startsWith("published") })
        assertTrue(received.contains("joinRoom"))
        val core: RoomCore = join.getRoomCore()!!
        assertEquals("p1", core.peerId)
        core.leave()
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end && "endCall" !in received) {
            Thread.sleep(20)
        }
        assertTrue(received.contains("endCall"))
    }
}

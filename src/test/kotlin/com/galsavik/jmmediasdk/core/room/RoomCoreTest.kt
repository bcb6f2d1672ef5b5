package com.galsavik.jmmediasdk.core.room

import android.content.Context
import android.os.HandlerThread
import com.galsavik.jmmediasdk.ActiveParticipant
import com.galsavik.jmmediasdk.IJMMediaEngineEventHandler
import com.galsavik.jmmediasdk.JMCONNECTIONSTATE
import com.galsavik.jmmediasdk.JMMediaOptions
import com.galsavik.jmmediasdk.NetworkStatistics
import com.galsavik.jmmediasdk.UserInfo
import com.galsavik.jmmediasdk.UserType
import com.galsavik.jmmediasdk.core.network.SocketConnection
import com.galsavik.jmmediasdk.core.service.RoomService
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.HashMap

/**
 * Job 23, the media room: RoomService and RoomCore as JMMediaEngineImpl makes them, with the
 * media-stack and WebRTC stand-ins. The signalling server's messages are handed to the room's
 * socket callbacks the way SocketConnection hands them on (the backend stand-in has no socket.io
 * endpoint), and every step must reach the app's event handler.
 */
@RunWith(RobolectricTestRunner::class)
class RoomCoreTest {

    private val events = mutableListOf<String>()
    private var lastDevices: HashMap<String, JSONObject>? = null

    private val handler = object : IJMMediaEngineEventHandler {
        override fun onUserJoined(user: UserInfo) { events += "joined:${user.userId}:${user.name}" }
        override fun onUserLeft(id: String, reason: String) { events += "left:$id:$reason" }
        override fun onConnectionStateChanged(state: JMCONNECTIONSTATE) { events += "state:$state" }
        override fun onBroadcastMessageToPeer(msg: JSONObject) { events += "peerMsg:${msg.optString("text")}" }
        override fun onBroadcastMessage(msg: JSONObject) { events += "msg:${msg.optString("text")}" }
        override fun onUserPublished(id: String, type: String) { events += "published:$id:$type" }
        override fun onUserUnPublished(id: String, type: String) { events += "unpublished:$id:$type" }
        override fun onDeviceChanged(devices: HashMap<String, JSONObject>) {
            lastDevices = devices
            events += "devices"
        }
        override fun onNetworkQuality(stats: NetworkStatistics) { events += "quality:${stats.networkQuality}" }
        override fun onTopSpeakers(listActiveParticipant: List<ActiveParticipant>) {
            events += "speakers:" + listActiveParticipant.joinToString(",") { it.toString() }
        }
        override fun onError(errorMsg: String) { events += "error:$errorMsg" }
        override fun onCamFailed(message: String) { events += "camFailed:$message" }
        override fun onMicFailed(message: String) { events += "micFailed:$message" }
        override fun onJoinSuccess(id: String) { events += "joinSuccess:$id" }
        override fun onVideoUnavailable(userId: String) { events += "videoUnavailable:$userId" }
    }

    private fun transport(id: String) = JSONObject()
        .put("id", id)
        .put("iceParameters", JSONObject().put("usernameFragment", "u-$id").put("password", "p"))
        .put("iceCandidates", JSONArray())
        .put("dtlsParameters", JSONObject().put("role", "auto"))

    private fun idleWorker() {
        val worker = Thread.getAllStackTraces().keys.filterIsInstance<HandlerThread>()
            .first { it.name == "jioworker" && it.isAlive }
        shadowOf(worker.looper).idle()
    }

    /** RoomService joins as the program does, and the socket's room data and join answer arrive. */
    private fun joinedRoom(peers: JSONArray): Pair<SocketConnection, RoomCore> {
        val context: Context = RuntimeEnvironment.getApplication()
        val options = JMMediaOptions(UserType.PRO)
        val service = RoomService(context, handler, options)
        service.joinRoom(JSONObject().put("extension", "1234567890").put("pin", "1111")
            .put("meetingUrl", "127.0.0.1:9"), false)
        val socket = SocketConnection()
        val core = RoomCore(socket, context)
        idleWorker()
        val receive = transport("recv-1")
            .put("iceServers", JSONArray().put(JSONObject().put("urls", "turn:127.0.0.1").put("username", "u").put("credential", "c")))
            .put("iceTransportPolicy", "all")
        core.roomInit(JSONObject()
            .put("peerId", "p1")
            .put("rtpCapabilities", JSONObject().put("codecs", JSONArray()
                .put(JSONObject().put("kind", "audio").put("mimeType", "audio/opus"))
                .put(JSONObject().put("kind", "video").put("mimeType", "video/VP8"))))
            .put("sendTransport", transport("send-1"))
            .put("receiveTransport", receive))
        SocketConnection.g(socket, arrayOf(JSONObject().put("status", "ok").put("data", peers)))
        return socket to core
    }

    /** Audio devices: a wired headset plugged in during the call reaches the app's onDeviceChanged. */
    @Test
    fun headsetPlugReachesTheApp() {
        val context: Context = RuntimeEnvironment.getApplication()
        val (_, core) = joinedRoom(JSONArray())
        val before = events.count { it == "devices" }
        context.sendBroadcast(android.content.Intent(android.media.AudioManager.ACTION_HEADSET_PLUG).putExtra("state", 1))
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertTrue(events.count { it == "devices" } > before)
        assertEquals(true, lastDevices!!["HEADSET"]!!.optBoolean("available"))
        core.leave()
    }

    /** Job 25: a remote screen share is published, consumed and ended; a local share is produced and stopped. */
    @Test
    fun screenShare() {
        val context: Context = RuntimeEnvironment.getApplication()
        val (socket, core) = joinedRoom(JSONArray().put(JSONObject().put("peerId", "p2").put("displayName", "Bob")
            .put("producers", JSONArray())))
        core.onSocketResponse("newProducer", JSONObject().put("peerId", "p2").put("producerId", "s2")
            .put("mediaType", "video").put("share", true))
        assertEquals("published:p2:share", events.last())
        core.subscribeMedia("p2", "share")
        SocketConnection.i(socket, arrayOf(JSONObject().put("status", "ok").put("data", JSONObject()
            .put("consumerInfo", JSONObject().put("producerPeerId", "p2").put("kind", "video")
                .put("producerId", "s2").put("consumerId", "c-s2").put("rtpParameters", JSONObject())
                .put("type", "simulcast").put("appData", JSONObject().put("share", true)).put("producerPaused", false)))))
        core.onSocketResponse("producerEnd", JSONObject().put("peerId", "p2").put("producerId", "s2")
            .put("mediaType", "video").put("share", true))
        assertEquals("unpublished:p2:share", events.last())

        core.startScreenShare(context, android.content.Intent(), 720, 1280)
        idleWorker()
        SocketConnection.l(socket, arrayOf(JSONObject().put("status", "ok").put("data", JSONObject().put("id", "prod-s1"))))
        core.stopScreenShare()
        idleWorker()
        core.leave()
        assertTrue(events.none { it.startsWith("error") })
    }

    @Test
    fun joinPublishSubscribeStatsLeave() {
        val context: Context = RuntimeEnvironment.getApplication()
        val options = JMMediaOptions(UserType.PRO)
        val service = RoomService(context, handler, options)
        // The program's join: room set up, then the REST call (to a closed port here: it fails
        // and is only logged).
        service.joinRoom(JSONObject().put("extension", "1234567890").put("pin", "1111")
            .put("meetingUrl", "127.0.0.1:9"), false)

        val socket = SocketConnection()
        val core = RoomCore(socket, context)
        idleWorker()

        // The room data the server sends once the socket is up.
        val receive = transport("recv-1")
            .put("iceServers", JSONArray().put(JSONObject().put("urls", "turn:127.0.0.1").put("username", "u").put("credential", "c")))
            .put("iceTransportPolicy", "all")
        core.roomInit(JSONObject()
            .put("peerId", "p1")
            .put("rtpCapabilities", JSONObject().put("codecs", JSONArray()
                .put(JSONObject().put("kind", "audio").put("mimeType", "audio/opus"))
                .put(JSONObject().put("kind", "video").put("mimeType", "video/VP8"))))
            .put("sendTransport", transport("send-1"))
            .put("receiveTransport", receive))

        // joinRoom answer: Bob is in the room with a microphone.
        SocketConnection.g(socket, arrayOf(JSONObject().put("status", "ok").put("data", JSONArray()
            .put(JSONObject().put("peerId", "p2").put("displayName", "Bob")
                .put("producers", JSONArray().put(JSONObject().put("producerId", "a2").put("mediaType", "audio").put("share", false)))))))
        assertEquals(listOf("devices", "joinSuccess:p1", "joined:p2:Bob", "published:p2:audio"), events.toList())

        // Publish: the microphone is produced on the worker and the server's id comes back.
        core.enableMic(context)
        idleWorker()
        SocketConnection.l(socket, arrayOf(JSONObject().put("status", "ok").put("data", JSONObject().put("id", "prod-a1"))))
        assertTrue(events.none { it.startsWith("micFailed") })

        // Subscribe: Bob's audio is consumed on the receive transport.
        core.subscribeMedia("p2", "audio")
        SocketConnection.i(socket, arrayOf(JSONObject().put("status", "ok").put("data", JSONObject()
            .put("consumerInfo", JSONObject().put("producerPeerId", "p2").put("kind", "audio")
                .put("producerId", "a2").put("consumerId", "c-a2").put("rtpParameters", JSONObject())
                .put("type", "simple").put("appData", JSONObject()).put("producerPaused", false)))))
        core.onSocketResponse("pausedProducer", JSONObject().put("peerId", "p2").put("mediaType", "audio").put("paused", true))
        assertEquals("unpublished:p2:audio", events.last())

        // Stats of both transports.
        val sendStats = JSONObject().put("transport", "send-1")
            .put("stats", JSONArray().put(JSONObject().put("rtpPacketLossSent", 0.042)))
        val recvStats = JSONObject().put("transport", "recv-1")
            .put("stats", JSONArray().put(JSONObject().put("rtpPacketLossReceived", 0.0)))
        SocketConnection.m(socket, arrayOf(JSONObject().put("status", "ok")
            .put("data", JSONObject().put("stats", JSONArray().put(sendStats).put(recvStats)))))
        assertEquals("quality:3", events.last())

        // Room events from the server, then Bob leaves and we leave.
        core.onSocketResponse("broadcastMessage", JSONObject().put("msgData", JSONObject().put("text", "hi")))
        assertEquals("msg:hi", events.last())
        core.onSocketResponse("peerClosed", JSONObject().put("peerId", "p2").put("reason", "left"))
        assertEquals("left:p2:left", events.last())

        core.leave()
        assertTrue(events.none { it.startsWith("error") || it.startsWith("camFailed") })
    }
}

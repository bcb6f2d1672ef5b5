package com.galsavik.jmmediasdk.core.p2p

import android.content.Context
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowCameraCharacteristics
import org.webrtc.SurfaceViewRenderer

/**
 * Job 24, the P2P call path: two P2PWebrtcClients find each other through the signalling socket
 * and trade offer, answer and ICE candidates. The signalling server is a minimal socket.io
 * responder (engine.io 4 long-polling) that relays by the "to" peer id, as the backend stand-in has
 * no /p2papi/socket.io endpoint.
 */
@RunWith(RobolectricTestRunner::class)
class P2PWebrtcClientTest {

    private val server = MockWebServer()
    private val queues = ConcurrentHashMap<String, LinkedBlockingQueue<String>>()
    private val socketIds = ConcurrentHashMap<String, String>()
    private val received = CopyOnWriteArrayList<String>()
    private val sessions = AtomicInteger()

    private fun send(engineSid: String, name: String, data: JSONObject) {
        queues[engineSid]?.add("42" + JSONArray().put(name).put(data))
    }

    private fun handle(engineSid: String, packet: String) {
        if (packet.startsWith("40")) {
            val id = "peer-$engineSid"
            socketIds[engineSid] = id
            queues[engineSid]!!.add("40{\"sid\":\"$id\"}")
        } else if (packet.startsWith("42")) {
            val start = packet.indexOf('[')
            val ackId = packet.substring(2, start)
            val args = JSONArray(packet.substring(start))
            val name = args.getString(0)
            received += "$name:${socketIds[engineSid]}"
            val data = args.opt(1) as? JSONObject
            val target = data?.optString("to")?.let { to -> socketIds.entries.firstOrNull { it.value == to }?.key }
            when (name) {
                "requestUserList" -> send(engineSid, "update-user-list",
                    JSONObject().put("userIds", JSONArray(socketIds.values.toList())))
                "mediaOffer", "mediaAnswer" -> if (target != null) send(target, name, data)
                "iceCandidate" -> if (target != null) send(target, "remotePeerIceCandidate", data)
            }
            if (ackId.isNotEmpty()) {
                queues[engineSid]!!.add("43$ackId" + JSONArray().put(JSONObject().put("status", "ok")))
            }
        }
    }

    private val polling = object : Dispatcher() {
        override fun dispatch(request: RecordedRequest): MockResponse {
            val sid = request.requestUrl?.queryParameter("sid")
            if (sid == null) {
                val engineSid = "e" + sessions.incrementAndGet()
                queues[engineSid] = LinkedBlockingQueue()
                return MockResponse().setBody("0{\"sid\":\"$engineSid\",\"upgrades\":[],\"pingInterval\":25000," +
                    "\"pingTimeout\":60000,\"maxPayload\":1000000}")
            }
            val queue = queues[sid] ?: return MockResponse().setResponseCode(400)
            if (request.method == "POST") {
                request.body.readUtf8().split('\u001e').forEach { handle(sid, it) }
                return MockResponse().setBody("ok")
            }
            val first = queue.poll(500, TimeUnit.MILLISECONDS) ?: return MockResponse().setBody("6")
            val packets = mutableListOf(first)
            queue.drainTo(packets)
            return MockResponse().setBody(packets.joinToString("\u001e"))
        }
    }

    @After
    fun stop() {
        System.clearProperty("meet.jmmedia.p2p")
        server.shutdown()
    }

    private fun waitFor(what: String, check: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end && !check()) {
            Thread.sleep(20)
        }
        assertTrue("$what; server saw $received", check())
    }

    @Test
    fun offerAnswerAndCandidatesGoThroughTheSignallingSocket() {
        server.dispatcher = polling
        server.start()
        System.setProperty("meet.jmmedia.p2p", server.url("/").toString().trimEnd('/'))
        val context: Context = RuntimeEnvironment.getApplication()
        val front = ShadowCameraCharacteristics.newCameraCharacteristics()
        shadowOf(front).set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_FRONT)
        shadowOf(context.getSystemService(CameraManager::class.java)).addCamera("0", front)

        val joined = CopyOnWriteArrayList<String>()
        fun listener(name: String) = object : P2Plistener {
            override fun onUserJoined(peerId: String) { joined += "$name<-$peerId" }
            override fun onUserPublished() {}
        }
        val alice = P2PWebrtcClient(context, "alice")
        val bob = P2PWebrtcClient(context, "bob")
        alice.socketInitialise()
        bob.socketInitialise()
        waitFor("both sockets connected") { socketIds.size == 2 }
        Thread.sleep(200)
        alice.initializeWebrtcClient("alice", listener("alice"))
        bob.initializeWebrtcClient("bob", listener("bob"))
        alice.initRemoteSurfaceView(SurfaceViewRenderer(context))
        bob.initRemoteSurfaceView(SurfaceViewRenderer(context))
        alice.initLocalSurfaceView(SurfaceViewRenderer(context))
        bob.initLocalSurfaceView(SurfaceViewRenderer(context))
        waitFor("each sees the other") { alice.remotePeerId.isNotEmpty() && bob.remotePeerId.isNotEmpty() }

        alice.toggleVideo(false)
        alice.createOffer(alice.remotePeerId[0])
        waitFor("offer from alice") { received.any { it.startsWith("mediaOffer:" + alice.mLocalPeerId) } }
        waitFor("answer from bob") { received.any { it.startsWith("mediaAnswer:" + bob.mLocalPeerId) } }
        waitFor("ice candidates") { received.any { it.startsWith("iceCandidate:") } }
        assertTrue(joined.toString(), joined.contains("alice<-" + bob.mLocalPeerId))
        alice.closeConnection()
        bob.closeConnection()
    }
}

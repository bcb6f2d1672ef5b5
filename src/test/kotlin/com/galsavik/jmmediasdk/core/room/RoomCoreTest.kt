package com.galsavik.jmmediasdk.core.room

import android.content.BroadcastReceiver
import android.content.Context
import android.content.ContextWrapper
import android.os.Looper
import com.galsavik.jmmediasdk.ActiveParticipant
import com.galsavik.jmmediasdk.DEVICETYPE
import com.galsavik.jmmediasdk.IJMMediaEngineEventHandler
import com.galsavik.jmmediasdk.JMCONNECTIONSTATE
import com.galsavik.jmmediasdk.JMMediaDevice
import com.galsavik.jmmediasdk.JMMediaOptions
import com.galsavik.jmmediasdk.NetworkStatistics
import com.galsavik.jmmediasdk.UserInfo
import com.galsavik.jmmediasdk.UserType
import com.galsavik.jmmediasdk.core.audio.bluetooth.BluetoothHeadsetReceiver
import com.galsavik.jmmediasdk.core.audio.wired.WiredHeadsetReceiver
import com.galsavik.jmmediasdk.core.service.RoomService
import com.galsavik.jmmediasdk.core.stats.NetworkStats
import com.galsavik.jmmediasdk.core.video.JMScreenBroadCastRecvr
import com.galsavik.jmmediasdk.core.video.ScreenActionListener
import com.galsavik.jmmediasdk.utils.JMMediaConstants
import java.util.HashMap
import java.util.concurrent.CopyOnWriteArrayList
import org.galsavik.meet.AppUnderTest
import org.galsavik.meet.AppUnderTest.MediaPeer
import org.galsavik.meet.AppUnderTest.until
import org.galsavik.meet.SignedInTest
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The media room: RoomService and RoomCore as JMMediaEngineImpl makes them, with the
 * media-stack and WebRTC stand-ins, joining a room on the backend stand-in through its media
 * controller and Socket.IO signalling (the media host setting, meet.jmmedia.api, points at it), with
 * another participant's media client in the room; every step must reach the app's event handler.
 */
@RunWith(RobolectricTestRunner::class)
class RoomCoreTest : SignedInTest(signsIn = false) {

    private val events = CopyOnWriteArrayList<String>()
    @Volatile private var lastDevices: HashMap<String, JSONObject>? = null
    private val context: Context get() = RuntimeEnvironment.getApplication()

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

    /** A host's room on the stand-in: its meeting id (the media room's extension) and pin. */
    private fun room(): Pair<String, String> {
        val host = AppUnderTest.server.user(AppUnderTest.account("Host").phone)!!
        return host.get("lorlaniaId").asString to host.get("roomPIN").asString
    }

    /** RoomService joins the room as JMMediaEngineImpl.join does: the app's peer id once it has joined. */
    private fun join(room: Pair<String, String>): Pair<RoomService, String> {
        val service = RoomService(context, handler, JMMediaOptions(UserType.PRO))
        service.joinRoom(JSONObject().put("extension", room.first).put("pin", room.second).put("memberName", "Asha")
            .put("meetingUrl", JMMediaConstants.MEDIA_HOST), false)
        until("joined", { events }) { events.any { it.startsWith("joinSuccess:") } }
        return service to events.first { it.startsWith("joinSuccess:") }.substringAfter(':')
    }

    /**
     * Audio devices: a wired headset plugged in during the call reaches the app's onDeviceChanged;
     * once the call is left, nothing does.
     */
    @Test
    fun headsetPlugReachesTheApp() {
        val (service, _) = join(room())
        val before = events.count { it == "devices" }
        context.sendBroadcast(android.content.Intent(android.media.AudioManager.ACTION_HEADSET_PLUG).putExtra("state", 1))
        until("the devices changed", { events }) { events.count { it == "devices" } > before }
        assertEquals(true, lastDevices!!["HEADSET"]!!.optBoolean("available"))
        service.leave()
        // The call over, its wired and Bluetooth receivers are gone: an unplug reaches nothing.
        val afterLeave = events.count { it == "devices" }
        context.sendBroadcast(android.content.Intent(android.media.AudioManager.ACTION_HEADSET_PLUG).putExtra("state", 0))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(afterLeave, events.count { it == "devices" })
        assertTrue(shadowOf(context as android.app.Application).registeredReceivers.none {
            it.broadcastReceiver is WiredHeadsetReceiver || it.broadcastReceiver is BluetoothHeadsetReceiver
        })
    }

    /**
     * The screen's broadcasts: a receiver first set without a context, then with one, hears the
     * screen go off, and hears nothing once unregistered, even when set with another context since.
     */
    @Test
    fun screenEventsReachTheListenerOnceAContextIsGiven() {
        val heard = CopyOnWriteArrayList<Boolean?>()
        val listener = ScreenActionListener { heard += it }
        val receiver = JMScreenBroadCastRecvr()
        receiver.setConfig(null, listener)
        receiver.setConfig(context, listener)
        context.sendBroadcast(android.content.Intent(android.content.Intent.ACTION_SCREEN_OFF))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf<Boolean?>(true), heard)
        receiver.unregisterReceiver()
        context.sendBroadcast(android.content.Intent(android.content.Intent.ACTION_SCREEN_OFF))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf<Boolean?>(true), heard)

        // Set again, then set with another context, it is released from the context it registered with.
        val other = object : ContextWrapper(context) {
            // As on a device: only the context that registered a receiver can unregister it.
            override fun unregisterReceiver(r: BroadcastReceiver?) { throw IllegalArgumentException("Receiver not registered: $r") }
        }
        receiver.setConfig(context, listener)
        receiver.setConfig(other, listener)
        receiver.unregisterReceiver()
        context.sendBroadcast(android.content.Intent(android.content.Intent.ACTION_SCREEN_OFF))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf<Boolean?>(true), heard)
    }

    /** Audio devices: a route the app picks, Bluetooth then the loudspeaker, ends the Bluetooth link and reaches the app. */
    @Test
    fun chosenAudioDeviceReachesTheApp() {
        val (service, _) = join(room())
        val audio = context.getSystemService(android.media.AudioManager::class.java)
        service.setDevice(JMMediaDevice(DEVICETYPE.JMBLUETOOTH))
        val before = events.count { it == "devices" }
        service.setDevice(JMMediaDevice(DEVICETYPE.JMSPEAKER))
        assertFalse("the Bluetooth link ended", audio.isBluetoothScoOn)
        until("the devices changed", { events }) { events.count { it == "devices" } > before }
        assertEquals(true, lastDevices!!["SPEAKER"]!!.optBoolean("active"))
        assertEquals(false, lastDevices!!["BLUETOOTH"]!!.optBoolean("active"))
        service.leave()
    }

    /** A remote screen share is published, consumed and ended; a local share is produced and stopped. */
    @Test
    fun screenShare() {
        val room = room()
        val bob = MediaPeer(room.first, room.second, "Bob")
        val (service, me) = join(room)

        val share = bob.request("produce", JSONObject().put("kind", "video").put("appData", JSONObject().put("share", true)))
        until("Bob's share published", { events }) { "published:${bob.peerId}:share" in events }
        service.subscribeVideo(bob.peerId, "share")
        bob.request("endProducer", JSONObject().put("producerId", share.getString("producerId")))
        until("Bob's share ended", { events }) { "unpublished:${bob.peerId}:share" in events }

        service.screenShare(context, true, android.content.Intent(), 720, 1280)
        val mine = bob.next("newProducer")
        assertEquals(me, mine.getString("peerId"))
        assertTrue(mine.getBoolean("share"))
        // Bob answers with a message, which reaches the app behind the server's answer to its produce
        // (the share's id), so the app stops a share the server knows.
        bob.request("broadcastMessage", JSONObject().put("msgData", JSONObject().put("text", "I see it")))
        until("Bob's message", { events }) { "msg:I see it" in events }
        service.screenShare(context, false, null, 0, 0)
        assertEquals(me, bob.next("producerEnd").getString("peerId"))
        service.leave()
        assertTrue(events.toString(), events.none { it.startsWith("error") })
    }

    /**
     * The uplink's rating from the producer stats the media server sends: a sample in which no
     * packet went out since the one before counts as all lost, so the uplink is rated worst.
     */
    @Test
    fun nothingSentRatesTheUplinkWorst() {
        val stats = NetworkStats().apply { initNetworkStats(null, null) }
        fun audioSent(packets: Int) = JSONArray().put(JSONObject().put("mediaType", "audio")
            .put("stats", JSONArray().put(JSONObject().put("packetCount", packets).put("jitter", 0.0))))
        assertEquals(5, stats.getLocalProducerStats(audioSent(200)).upLinkQuality)
        assertEquals(1, stats.getLocalProducerStats(audioSent(200)).upLinkQuality)
    }

    @Test
    fun joinPublishSubscribeStatsLeave() {
        val room = room()
        // Bob is in the room with his microphone on.
        val bob = MediaPeer(room.first, room.second, "Bob")
        val mic = bob.request("produce", JSONObject().put("kind", "audio").put("appData", JSONObject())).getString("producerId")
        val (service, me) = join(room)
        until("Bob and his microphone", { events }) { "published:${bob.peerId}:audio" in events }
        assertEquals(listOf("joinSuccess:$me", "joined:${bob.peerId}:Bob", "published:${bob.peerId}:audio"),
            events.filter { it.startsWith("join") || it.startsWith("published") })
        assertEquals(me, bob.next("newPeer").getString("peerId"))

        // Publish: the microphone is produced on the worker, and Bob hears of it.
        service.enableMic(context)
        val produced = bob.next("newProducer")
        assertEquals(me, produced.getString("peerId"))
        assertEquals("audio", produced.getString("mediaType"))
        assertTrue(events.none { it.startsWith("micFailed") })

        // Subscribe: Bob's audio is consumed on the receive transport; Bob then pauses it.
        service.subscribeAudio(bob.peerId, "audio")
        bob.request("pauseProducer", JSONObject().put("producerId", mic))
        until("Bob's audio paused", { events }) { "unpublished:${bob.peerId}:audio" in events }

        // Stats of both transports, polled from the server, reach the app as a network quality.
        until("a network quality", { events }) { events.any { it.startsWith("quality:") } }

        // A message from Bob, then Bob leaves, and we leave.
        bob.request("broadcastMessage", JSONObject().put("msgData", JSONObject().put("text", "hi")))
        until("Bob's message", { events }) { "msg:hi" in events }
        bob.leave()
        until("Bob gone", { events }) { "left:${bob.peerId}:left" in events }

        service.leave()
        assertTrue(events.toString(), events.none { it.startsWith("error") || it.startsWith("camFailed") })
    }
}

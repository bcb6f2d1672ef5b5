package com.lorlania.core.main

import com.lorlania.core.CoreApplication
import com.lorlania.core.main.event.OnRemoteUserHandRaiseStatusChanged
import com.lorlania.core.main.models.JMJoinMeetingConfig
import com.lorlania.core.main.models.JMJoinMeetingData
import com.lorlania.core.main.models.JMMeetingUser
import com.lorlania.core.main.models.Speaker
import com.lorlania.core.network.api.livestreaming.model.CreateLiveStreamRequest
import java.util.concurrent.CopyOnWriteArrayList
import java.util.logging.Handler
import java.util.logging.LogRecord
import java.util.logging.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import okhttp3.OkHttpClient
import org.galsavik.meet.AppUnderTest.call
import org.galsavik.meet.AppUnderTest.inRoom
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Joining a meeting through the SDK: JMClient as CoreMainModuleImpl builds it joins a
 * host's room on the backend stand-in by meeting id and pin, as a guest (app configuration, room
 * details, guest login, join call), the way CoreSdkViewModel starts it, raises a hand in it,
 * chats in it, keeps its live-stream targets and lowers another participant's hand.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = CoreApplication::class)
class JMClientJoinTest : JMClientTestBase() {

    @Test
    fun guestJoinsHostRoomByIdAndPin() {
        val (meetingId, pin) = hostRoom()
        val jmClient = CoreApplication.coreMainModule.jmClient
        // What the SDK's HTTP client writes to the log (OkHttp's logger on this host; held in a
        // val, as the log manager keeps loggers weakly).
        val logged = mutableListOf<String>()
        val okHttpLog = Logger.getLogger(OkHttpClient::class.java.name).apply {
            addHandler(object : Handler() {
                override fun publish(record: LogRecord) { synchronized(logged) { logged += record.message } }
                override fun flush() {}
                override fun close() {}
            })
        }

        runBlocking(Dispatchers.IO) {
            withTimeout(60_000) {
                jmClient.joinMeeting(
                    JMJoinMeetingData(meetingId, pin, "Guest One", "1.0", "device-1"),
                    JMJoinMeetingConfig(Speaker, isInitialAudioOn = false, isInitialVideoOn = false)
                ) { }
            }
        }

        val room = jmClient.currentRoom
        assertEquals(meetingId, room.meetingId)
        assertTrue("room id from the room details", room.roomID.startsWith("r-"))
        assertEquals(pin, room.meetingPin)
        assertTrue("guest logged in", jmClient.isLoggedIn)
        assertTrue("call history from the join", room.historyId.isNotEmpty())
        assertTrue("guest token stored", jmClient.preferenceHelper.getJwtGuestToken().isNotEmpty())
        // In a release build the join's requests and replies leave the guest's token out of the log.
        val token = jmClient.preferenceHelper.getJwtGuestToken()
        assertTrue("the guest's token not logged", synchronized(logged) { logged.none { token in it } })
        val guestId = jmClient.preferenceHelper.getGuestUserId()
        assertTrue("the guest is in the room", guestId in inRoom(meetingId, hostJwt))

        // The guest raises a hand, and the server's record of it says so.
        runBlocking(Dispatchers.IO) {
            withTimeout(60_000) { jmClient.raiseHand(true) }
        }
        assertTrue("hand raised on the client", room.isCurrentUserHandRaised)
        assertTrue("hand raised on the server", inRoom(meetingId, hostJwt)[guestId]!!.get("isHandRaise").asBoolean)

        // A group chat message goes out, and the thread's first page brings it back.
        runBlocking(Dispatchers.IO) {
            withTimeout(60_000) {
                jmClient.sendChatMessage("Hello from the SDK", null)
                jmClient.fetchNextChatMessage()
            }
        }
        assertTrue(
            "the message is in the thread",
            jmClient.state.value.displayChatList.any { it.messageComponent?.text == "Hello from the SDK" }
        )

        // A stream target is made, listed and deleted.
        runBlocking(Dispatchers.IO) {
            withTimeout(60_000) {
                val stream = jmClient.createLiveStream(
                    CreateLiveStreamRequest(meetingId, "key-1", "My stream", "youtube", "rtmp://stream.example/live")
                )!!
                assertEquals("My stream", stream.streamName)
                assertTrue("listed", jmClient.getLiveStreams().any { it.id == stream.id })
                assertTrue("deleted", jmClient.deleteLiveStream(stream.id))
                assertTrue("gone", jmClient.getLiveStreams().none { it.id == stream.id })
            }
        }

        // The host, in the call muted with a raised hand, is in the client's room as the server's
        // participant list gives it; its hand lowered through the SDK is down on the server, in
        // the client's room and in the event the client sends.
        call("POST", "/api/roomconnectionstatus", """{"lorlaniaId":"$meetingId","roomID":"${room.roomID}",""" +
            """"historyId":"${room.historyId}","status":"connected","participantId":"media-host","participantName":"Host",""" +
            """"micStatus":false,"cameraStatus":true,"isHandRaise":true}""", hostJwt)
        val hostId = inRoom(meetingId, hostJwt).keys.first { it != guestId }
        assertTrue("hand raised on the server", inRoom(meetingId, hostJwt)[hostId]!!.get("isHandRaise").asBoolean)
        updateParticipant(room, JMMeetingUser("media-host", hostId, "Host").apply { isHandRaised = true; isAudioMuted = true })
        val handEvents = CopyOnWriteArrayList<OnRemoteUserHandRaiseStatusChanged>()
        val watching = CoroutineScope(Dispatchers.IO).launch(start = CoroutineStart.UNDISPATCHED) {
            jmClient.observeJmClientEvent().filterIsInstance<OnRemoteUserHandRaiseStatusChanged>().collect { handEvents += it }
        }
        runBlocking(Dispatchers.IO) {
            withTimeout(60_000) { jmClient.lowerParticipantHand("media-host") }
        }
        watching.cancel()
        assertFalse("hand down on the server", inRoom(meetingId, hostJwt)[hostId]!!.get("isHandRaise").asBoolean)
        assertFalse("hand down in the client's room", jmClient.getParticipantById("media-host")!!.isHandRaised)
        assertEquals("the event tells the hand is down", listOf(false), handEvents.map { it.isRaised })

    }
}

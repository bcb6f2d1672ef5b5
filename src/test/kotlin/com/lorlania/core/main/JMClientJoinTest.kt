package com.lorlania.core.main

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.lorlania.core.CoreApplication
import com.lorlania.core.constant.Constant
import com.lorlania.core.main.models.JMJoinMeetingConfig
import com.lorlania.core.main.models.JMJoinMeetingData
import com.lorlania.core.main.models.Speaker
import com.lorlania.core.network.api.livestreaming.model.CreateLiveStreamRequest
import com.lorlania.core.utils.BaseUrl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import server.MeetServer
import java.io.File
import java.security.KeyStore

/**
 * Job 14, joining a meeting through the SDK: JMClient as CoreMainModuleImpl builds it joins a
 * host's room on the backend stand-in by meeting id and pin, as a guest (app configuration, room
 * details, guest login, join call), the way CoreSdkViewModel starts it, raises a hand in it,
 * chats in it and keeps its live-stream targets.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = CoreApplication::class)
class JMClientJoinTest {

    private lateinit var server: MeetServer

    @Before
    fun setUp() {
        server = MeetServer().start()
        // The device trusts the stand-in's certificate as it would a CA's.
        val store = KeyStore.getInstance("PKCS12").apply {
            load(null, null)
            setCertificateEntry("meet", server.certificate())
        }
        val file = File.createTempFile("meet-trust", ".p12").apply { deleteOnExit() }
        file.outputStream().use { store.store(it, "meetpass".toCharArray()) }
        System.setProperty("javax.net.ssl.trustStore", file.absolutePath)
        System.setProperty("javax.net.ssl.trustStorePassword", "meetpass")
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12")
        // The SDK's host setting: the stand-in on this machine.
        System.setProperty(BaseUrl.API_BASE_URL_PROPERTY, server.url() + "/")
        System.setProperty(BaseUrl.SOCKET_URL_PROPERTY, server.socketUrl())
        BaseUrl.localApiBaseUrl = server.url() + "/"
        BaseUrl.localSocketUrl = server.socketUrl()
        BaseUrl.initializedNetworkInformation(Constant.Environment.PROD)
        val app = RuntimeEnvironment.getApplication() as CoreApplication
        app.recreateModules(app)
    }

    @After
    fun tearDown() {
        server.stop()
    }

    private val client by lazy {
        OkHttpClient.Builder()
            .sslSocketFactory(
                server.clientCertificates().sslSocketFactory(),
                server.clientCertificates().trustManager
            ).build()
    }
    private var hostJwt = ""

    private fun post(path: String, body: String, jwt: String? = null): JsonObject {
        val request = Request.Builder().url(server.url() + path)
            .post(body.toRequestBody("application/json".toMediaType()))
            .apply { if (jwt != null) header("Authorization", jwt) }
            .build()
        client.newCall(request).execute().use {
            return JsonParser.parseString(it.body!!.string()).asJsonObject
        }
    }

    /** A host signs in with an OTP and gets a room: its meeting id and pin. */
    private fun hostRoom(): Pair<String, String> {
        val phone = "9876543210"
        server.addUser(phone, "Host", "User", "host@example.com")
        post("/api/getotp", """{"phoneNo":"$phone"}""")
        hostJwt = post("/api/verifyotp", """{"phoneNo":"$phone","otp":"${server.otpFor(phone)}"}""")
            .get("jwt").asString
        val room = post("/api/getroom", "{}", hostJwt)
        return room.get("lorlaniaId").asString to room.get("roomPIN").asString
    }

    /** The participants the server holds in the room, by user id, as the host reads them. */
    private fun inRoom(meetingId: String): Map<String, JsonObject> =
        post("/api/roomconnectionstatus/get", """{"lorlaniaId":"$meetingId"}""", hostJwt)
            .getAsJsonArray("participants").map { it.asJsonObject }
            .associateBy { it.get("userId").asString }

    @Test
    fun guestJoinsHostRoomByIdAndPin() {
        val (meetingId, pin) = hostRoom()
        val jmClient = CoreApplication.coreMainModule.jmClient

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
        val guestId = jmClient.preferenceHelper.getGuestUserId()
        assertTrue("the guest is in the room", guestId in inRoom(meetingId))

        // Job 15: the guest raises a hand, and the server's record of it says so.
        runBlocking(Dispatchers.IO) {
            withTimeout(60_000) { jmClient.raiseHand(true) }
        }
        assertTrue("hand raised on the client", room.isCurrentUserHandRaised)
        assertTrue("hand raised on the server", inRoom(meetingId)[guestId]!!.get("isHandRaise").asBoolean)

        // Job 16: a group chat message goes out, and the thread's first page brings it back.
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

        // Job 17: a stream target is made, listed and deleted.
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

    }
}

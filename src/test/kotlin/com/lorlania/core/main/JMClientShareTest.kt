package com.lorlania.core.main

import android.os.Looper
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.lorlania.core.CoreApplication
import com.lorlania.core.constant.Constant
import com.lorlania.core.main.models.JMJoinMeetingConfig
import com.lorlania.core.main.models.JMJoinMeetingData
import com.lorlania.core.main.models.Speaker
import com.lorlania.core.mediaEngine.agora.screenshare.AgoraScreenShareManager
import com.lorlania.core.mediaEngine.jmmedia.JMMediaScreenShareManager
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
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import server.MeetServer
import java.io.File
import java.security.KeyStore

/**
 * Jobs 18 and 19 through the SDK's client as CoreMainModuleImpl builds it, joined as a guest to a
 * host's room on the backend stand-in: the media engine (and its screen-share manager) follows
 * the room's engine, and a whiteboard share starts and stops on the server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = CoreApplication::class)
class JMClientShareTest {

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

    private fun call(path: String, body: String?, jwt: String? = null): JsonObject {
        val request = Request.Builder().url(server.url() + path)
            .apply { if (body != null) post(body.toRequestBody("application/json".toMediaType())) }
            .apply { if (jwt != null) header("Authorization", jwt) }
            .build()
        client.newCall(request).execute().use {
            return JsonParser.parseString(it.body!!.string()).asJsonObject
        }
    }

    /** A guest joins a host's room whose calls run on the given engine; returns the meeting id. */
    private fun joinRoomOn(engine: String): String {
        val phone = "9876543210"
        server.addUser(phone, "Host", "User", "host@example.com")
        call("/api/getotp", """{"phoneNo":"$phone"}""")
        hostJwt = call("/api/verifyotp", """{"phoneNo":"$phone","otp":"${server.otpFor(phone)}"}""")
            .get("jwt").asString
        val room = call("/api/getroom", "{}", hostJwt)
        val meetingId = room.get("lorlaniaId").asString
        server.setMediaEngine(meetingId, engine)
        runBlocking(Dispatchers.IO) {
            withTimeout(60_000) {
                CoreApplication.coreMainModule.jmClient.joinMeeting(
                    JMJoinMeetingData(meetingId, room.get("roomPIN").asString, "Guest One", "1.0", "device-1"),
                    JMJoinMeetingConfig(Speaker, isInitialAudioOn = false, isInitialVideoOn = false)
                ) { }
            }
        }
        shadowOf(Looper.getMainLooper()).idle()
        return meetingId
    }

    /** Job 19: the room's engine picks the media engine and the screen-share manager of the call. */
    @Test
    fun jmMediaRoomRunsOnJmMedia() {
        joinRoomOn("jm-media")
        val jmClient = CoreApplication.coreMainModule.jmClient
        assertEquals("jm-media", jmClient.currentRoom.mediaEngine)
        assertTrue(jmClient.isJmMediaEngine())
        assertTrue(jmClient.screenShareManager is JMMediaScreenShareManager)
    }

    @Test
    fun agoraRoomRunsOnAgora() {
        joinRoomOn("agora")
        val jmClient = CoreApplication.coreMainModule.jmClient
        assertEquals("agora", jmClient.currentRoom.mediaEngine)
        assertFalse(jmClient.isJmMediaEngine())
        assertTrue(jmClient.screenShareManager is AgoraScreenShareManager)
    }

    /** Job 18: the guest shares a whiteboard in the call and stops it; the server's room follows. */
    @Test
    fun whiteboardShareStartsAndStops() {
        val meetingId = joinRoomOn("jm-media")
        val jmClient = CoreApplication.coreMainModule.jmClient
        val room = jmClient.currentRoom

        runBlocking(Dispatchers.IO) {
            withTimeout(60_000) { jmClient.startWhiteboardSharing(meetingId, room.userWebRtcId, room.historyId) }
        }
        shadowOf(Looper.getMainLooper()).idle()
        val guestId = jmClient.preferenceHelper.getGuestUserId()
        val shared = call("/api/rooms/$meetingId/whiteboard", null, hostJwt)
        assertTrue("the server's room has a whiteboard", shared.get("isSharing").asBoolean)
        assertEquals(guestId, shared.get("sharedBy").asString)
        assertTrue("the client knows it shares", jmClient.isLocalUserSharedWhiteBoard())

        runBlocking(Dispatchers.IO) {
            withTimeout(60_000) { jmClient.stopWhiteboardSharing() }
        }
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse("the whiteboard ended", call("/api/rooms/$meetingId/whiteboard", null, hostJwt).get("isSharing").asBoolean)
        assertFalse("the client no longer shares", jmClient.isLocalUserSharedWhiteBoard())
    }
}

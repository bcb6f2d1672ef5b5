package com.lorlania.core.main

import android.app.Activity
import android.content.Intent
import android.os.Looper
import com.lorlania.core.CoreApplication
import com.lorlania.core.main.models.JMJoinMeetingConfig
import com.lorlania.core.main.models.JMJoinMeetingData
import com.lorlania.core.main.models.Speaker
import com.lorlania.core.mediaEngine.agora.screenshare.AgoraScreenShareManager
import com.lorlania.core.mediaEngine.conference.message.event.PermissionDenied
import com.lorlania.core.mediaEngine.jmmedia.JMMediaScreenShareManager
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.galsavik.meet.AppUnderTest.call
import org.galsavik.meet.AppUnderTest.until
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Two jobs through the SDK's client as CoreMainModuleImpl builds it, joined as a guest to a
 * host's room on the backend stand-in: the media engine (and its screen-share manager) follows
 * the room's engine, and a whiteboard share starts and stops on the server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = CoreApplication::class)
class JMClientShareTest : JMClientTestBase() {

    /** A guest joins a host's room whose calls run on the given engine; returns the meeting id. */
    private fun joinRoomOn(engine: String): String {
        val (meetingId, pin) = hostRoom()
        server.setMediaEngine(meetingId, engine)
        runBlocking(Dispatchers.IO) {
            withTimeout(60_000) {
                CoreApplication.coreMainModule.jmClient.joinMeeting(
                    JMJoinMeetingData(meetingId, pin, "Guest One", "1.0", "device-1"),
                    JMJoinMeetingConfig(Speaker, isInitialAudioOn = false, isInitialVideoOn = false)
                ) { }
            }
        }
        shadowOf(Looper.getMainLooper()).idle()
        return meetingId
    }

    /**
     * The screen-capture answers handed to the call's screen-share manager, a granted one and then a
     * refused one: how many permission denials its state then tells.
     */
    private fun denialsOfGrantedThenRefused(): Int {
        val manager = CoreApplication.coreMainModule.jmClient.screenShareManager
        val denials = CopyOnWriteArrayList<Any>()
        val watching = CoroutineScope(Dispatchers.Unconfined).launch(start = CoroutineStart.UNDISPATCHED) {
            manager.screenShareState().collect { if (it is PermissionDenied) denials += it }
        }
        manager.handlePermissionsResponse(1001, Activity.RESULT_OK, Intent())
        manager.handlePermissionsResponse(1001, Activity.RESULT_CANCELED, null)
        until("the refusal told", { denials }) { denials.isNotEmpty() }
        Thread.sleep(200)
        shadowOf(Looper.getMainLooper()).idle()
        watching.cancel()
        return denials.size
    }

    /**
     * The room's engine picks the media engine and the screen-share manager of the call, which tells
     * a refused screen capture, and not a granted one, as a denial.
     */
    @Test
    fun jmMediaRoomRunsOnJmMedia() {
        joinRoomOn("jm-media")
        val jmClient = CoreApplication.coreMainModule.jmClient
        assertEquals("jm-media", jmClient.currentRoom.mediaEngine)
        assertTrue(jmClient.isJmMediaEngine())
        assertTrue(jmClient.screenShareManager is JMMediaScreenShareManager)
        assertEquals("only the refused screen capture is a denial", 1, denialsOfGrantedThenRefused())
    }

    @Test
    fun agoraRoomRunsOnAgora() {
        joinRoomOn("agora")
        val jmClient = CoreApplication.coreMainModule.jmClient
        assertEquals("agora", jmClient.currentRoom.mediaEngine)
        assertFalse(jmClient.isJmMediaEngine())
        assertTrue(jmClient.screenShareManager is AgoraScreenShareManager)
        assertEquals("only the refused screen capture is a denial", 1, denialsOfGrantedThenRefused())
    }

    /** The guest shares a whiteboard in the call and stops it; the server's room follows. */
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
        val shared = call("GET", "/api/rooms/$meetingId/whiteboard", null, hostJwt)
        assertTrue("the server's room has a whiteboard", shared.get("isSharing").asBoolean)
        assertEquals(guestId, shared.get("sharedBy").asString)
        assertTrue("the client knows it shares", jmClient.isLocalUserSharedWhiteBoard())

        runBlocking(Dispatchers.IO) {
            withTimeout(60_000) { jmClient.stopWhiteboardSharing() }
        }
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse("the whiteboard ended", call("GET", "/api/rooms/$meetingId/whiteboard", null, hostJwt).get("isSharing").asBoolean)
        assertFalse("the client no longer shares", jmClient.isLocalUserSharedWhiteBoard())
    }
}

package org.galsavik.meet.videocall

import android.content.Intent
import org.galsavik.meet.MainApplication
import org.galsavik.meet.SignedIn
import org.galsavik.meet.SignedIn.call
import org.galsavik.meet.SignedIn.until
import org.galsavik.meet.SignedInTest
import org.galsavik.meet.conference.view.activity.JioConferenceActivity
import org.galsavik.meet.videocall.view.activity.VideoCallingActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Job 72: a friend's call reaches the open app over the socket, the incoming-call screen rings,
 * and answering (audio) accepts the call on the server and opens the conference. The conference's
 * media engine is outside: the test stops at the conference screen's start.
 */
@RunWith(RobolectricTestRunner::class)
class IncomingCallTest : SignedInTest() {

    private val started = mutableListOf<Intent>()

    private fun startedActivity(name: String): Intent {
        val app = RuntimeEnvironment.getApplication()
        until("$name started") {
            while (true) started += shadowOf(app).nextStartedActivity ?: break
            started.any { it.component?.className == name }
        }
        return started.first { it.component?.className == name }
    }

    @Test
    fun callRingsAndIsAnswered() {
        val app = RuntimeEnvironment.getApplication() as MainApplication
        SignedIn.dashboard()
        until("the socket signed in") { app.webSocketManager.isConnected() && SignedIn.server.isOnline(me.id) }

        call("POST", "/api/getroom", "{}", friend.jwt)
        val history = call("POST", "/api/call", """{"users":["${me.id}"],"title":""}""", friend.jwt).asJsonObject
        val historyId = history.get("historyId")?.asString ?: history.get("_id").asString

        val ringing = startedActivity(VideoCallingActivity::class.java.name)
        val screen = Robolectric.buildActivity(VideoCallingActivity::class.java, ringing).setup().get()
        screen.startAudioVideoCall(false)

        startedActivity(JioConferenceActivity::class.java.name)
        until("the call accepted on the server") {
            call("GET", "/api/calls/$historyId", null, friend.jwt).toString().contains("\"${me.id}\":\"accepted\"")
        }
        assertEquals(true, screen.isFinishing)
    }
}

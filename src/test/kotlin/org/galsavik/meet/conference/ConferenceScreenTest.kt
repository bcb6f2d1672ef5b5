package org.galsavik.meet.conference

import android.os.Looper
import com.galsavik.meet.lite.R
import org.galsavik.meet.AppUnderTest.app
import org.galsavik.meet.AppUnderTest.call
import org.galsavik.meet.AppUnderTest.collect
import org.galsavik.meet.AppUnderTest.signInApp
import org.galsavik.meet.SignedInTest
import org.galsavik.meet.conference.view.activity.JioConferenceActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Job 27: the in-call screen as Conference.start opens it for a signed-in host's own room: the
 * user is marked as in a call, and the screen stays open showing its connection state and its
 * leave button while the core media SDK connects.
 */
@RunWith(RobolectricTestRunner::class)
class ConferenceScreenTest : SignedInTest(signsIn = false) {

    @Test
    fun hostOpensTheConferenceScreen() {
        val host = signInApp("Host")
        val room = call("POST", "/api/getroom", "{}", host.jwt)
        val params = Conference.Params(
            lorlaniaId = room.get("lorlaniaId").asString,
            roomId = room.get("roomID").asString,
            roomPin = room.get("roomPIN").asString,
            topic = "Design review",
            isOwner = true,
            ownerId = host.id,
            ownerName = "Host User",
            isAudioMuted = true,
            isVideoEnabled = false,
            source = "test",
            mediaEngine = "jm-media"
        )
        Conference.start(app, params, app.sharedPreferencesManager)
        assertTrue("marked as in a call", app.sharedPreferencesManager.getGetInCallFlag())
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(JioConferenceActivity::class.java.name, intent.component!!.className)

        val screen = Robolectric.buildActivity(JioConferenceActivity::class.java, intent).setup().get()
        repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(100) }
        assertFalse("the screen stays open", screen.isFinishing)
        val texts = mutableListOf<String>().also { collect(screen.window.decorView, it) }
        println("JioConferenceActivity: $texts")
        val states = ConferenceConnectionStatus.values().map { it.toString() } - ConferenceConnectionStatus.FAILURE.toString()
        assertTrue("it shows its connection state: $texts", texts.any { it in states })
        assertTrue("with its leave button: $texts", screen.getString(R.string.leave) in texts)
    }
}

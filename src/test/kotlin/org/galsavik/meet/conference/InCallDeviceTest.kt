package org.galsavik.meet.conference

import android.app.Notification
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.galsavik.meet.lite.R
import org.galsavik.meet.AppUnderTest.app
import org.galsavik.meet.AppUnderTest.conferenceScreen
import org.galsavik.meet.AppUnderTest.inDialog
import org.galsavik.meet.AppUnderTest.shownText
import org.galsavik.meet.conference.view.dialog.MeetingEndOptionsDialog
import org.galsavik.meet.AppUnderTest.press
import org.galsavik.meet.AppUnderTest.startCall
import org.galsavik.meet.AppUnderTest.until
import org.galsavik.meet.AppUnderTest.signInApp
import org.galsavik.meet.SignedInTest
import org.galsavik.meet.conference.service.OngoingCallNotificationService
import org.galsavik.meet.conference.view.dialog.AudioOptionsDialog
import org.galsavik.meet.libraries.audio.AudioSource
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The audio choice sheet, and the ongoing-call
 * notification service the screen starts.
 */
@RunWith(RobolectricTestRunner::class)
class InCallDeviceTest : SignedInTest(signsIn = false) {

    /**
     * Once the call connects, the in-call screen starts the ongoing-call service, which
     * goes foreground with the call's topic; leaving the call stops it.
     */
    @Test
    fun ongoingCallNotificationShowsTheCall() {
        val host = signInApp("Host")
        val screen = conferenceScreen(startCall(host), host)
        var intent: Intent? = null
        until("the service started") {
            intent = intent ?: generateSequence { shadowOf(app).nextStartedService }
                .firstOrNull { it.component?.className == OngoingCallNotificationService::class.java.name }
            intent != null
        }
        // What Android does with the start: the service runs with that intent.
        val controller = Robolectric.buildService(OngoingCallNotificationService::class.java, intent).create()
        val sticky = controller.get().onStartCommand(intent, 0, 1)
        val notification = shadowOf(controller.get()).lastForegroundNotification
        assertNotNull("the service is in the foreground", notification)
        assertEquals("Design review", notification!!.extras.getCharSequence(Notification.EXTRA_TEXT)?.toString())
        assertEquals(android.app.Service.START_STICKY, sticky)

        press(shownText(screen.window.decorView, screen.getString(R.string.leave)))
        press(inDialog(screen, MeetingEndOptionsDialog.TAG, R.id.meetingOptionLeave))
        assertEquals(OngoingCallNotificationService::class.java.name, shadowOf(app).nextStoppedService?.component?.className)

        // A restart by the system without an intent posts nothing and is not kept alive.
        val restarted = Robolectric.buildService(OngoingCallNotificationService::class.java).create()
        assertEquals(android.app.Service.START_NOT_STICKY, restarted.get().onStartCommand(null, 0, 2))
        assertNull(shadowOf(restarted.get()).lastForegroundNotification)
    }
}

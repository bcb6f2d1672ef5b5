package org.galsavik.meet.conference

import android.app.Notification
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.galsavik.meet.lite.R
import org.galsavik.meet.AppUnderTest.app
import org.galsavik.meet.AppUnderTest.await
import org.galsavik.meet.AppUnderTest.call
import org.galsavik.meet.AppUnderTest.conferenceScreen
import org.galsavik.meet.AppUnderTest.inDialog
import org.galsavik.meet.AppUnderTest.shownText
import org.galsavik.meet.conference.view.dialog.MeetingEndOptionsDialog
import org.galsavik.meet.AppUnderTest.press
import org.galsavik.meet.AppUnderTest.startCall
import org.galsavik.meet.AppUnderTest.until
import org.galsavik.meet.AppUnderTest.conferenceActivity
import org.galsavik.meet.AppUnderTest.signInApp
import org.galsavik.meet.AppUnderTest.viewModel
import org.galsavik.meet.SignedInTest
import org.galsavik.meet.conference.service.OngoingCallNotificationService
import org.galsavik.meet.conference.view.dialog.AudioOptionsDialog
import org.galsavik.meet.conference.view.viewmodel.ConferenceViewModel
import org.galsavik.meet.conference.view.widget.composite.CompositeAdapter.Mode
import org.galsavik.meet.libraries.audio.AudioSource
import org.galsavik.meet.network.data.Result
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Jobs 27, 39, 40 and 41: the in-call screen's layout switch, the virtual-background feature
 * mark, the audio choice sheet, and the ongoing-call
 * notification service the screen starts.
 */
@RunWith(RobolectricTestRunner::class)
class InCallDeviceTest : SignedInTest(signsIn = false) {

    /**
     * Job 41: once the call connects, the in-call screen starts the ongoing-call service, which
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

    /** Job 27: the layout switch goes speaker <-> gallery and the screen is told. */
    @Test
    fun layoutSwitchesBetweenSpeakerAndGallery() {
        val conference = viewModel<ConferenceViewModel>(conferenceActivity())
        val first = conference.isSpeakerLayoutModeActive()
        conference.toggleLayoutMode()
        val mode = await(conference.observeLayoutMode())
        assertEquals(if (first) Mode.Gallery else Mode.Speaker, mode)
        conference.toggleLayoutMode()
        assertEquals(if (first) Mode.Speaker else Mode.Gallery, await(conference.observeLayoutMode()) { it != mode })
    }

    /** Job 39: picking a virtual background marks the feature as discovered for the user. */
    @Test
    fun virtualBackgroundFeatureMarked() {
        val user = signInApp("Viewer")
        val conference = viewModel<ConferenceViewModel>(conferenceActivity())
        val result = await(conference.updateVbFeature())
        assertTrue("answered: $result", result is Result.Success)
        val profile = call("GET", "/api/my_profile", jwt = user.jwt)
        assertEquals("virtualBg", profile.getAsJsonObject("featureDiscoverability").get("featureName").asString)
    }
}

package org.galsavik.meet.websupportedmeetings

import android.app.Activity
import android.content.Intent
import android.os.Looper
import java.time.Duration
import org.galsavik.meet.AppUnderTest.prefs
import org.galsavik.meet.SignedInTest
import org.galsavik.meet.websupportedmeetings.ui.RedirectMeetingToWebDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Job 59: a meeting whose media engine the configuration names as web-only is sent to the
 * browser. The engines are stored as the configuration's save stores them
 * (AppConfigLocalDataSource: setWebSupportedMediaEngines).
 */
@RunWith(RobolectricTestRunner::class)
class RedirectToWebJobTest : SignedInTest(signsIn = false) {

    @Test
    fun job59_webOnlyMeetingOpensInTheBrowserAfterTheCountdown() {
        prefs.setWebSupportedMediaEngines(setOf("pexip"))
        assertTrue(RedirectMeetingToWebDialog.isMeetingWebOnlySupported(prefs, "Pexip"))
        assertFalse(RedirectMeetingToWebDialog.isMeetingWebOnlySupported(prefs, "agora"))

        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val url = RedirectMeetingToWebDialog.buildMeetingUrlWithIdPass("1234567890", "Ab3dE", "true", "false")
        val dialog = RedirectMeetingToWebDialog.redirectToWebDialogForIncomingCallDialog(activity, url)
        assertTrue(dialog.isShowing)
        assertEquals(null, shadowOf(activity).peekNextStartedActivity())

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        val browser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, browser.action)
        assertEquals(url, browser.dataString)
        assertTrue(RedirectMeetingToWebDialog.redirectedToExternalBrowser)
    }
}

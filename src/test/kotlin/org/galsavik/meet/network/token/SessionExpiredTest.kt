package org.galsavik.meet.network.token

import org.galsavik.meet.MainApplication
import org.galsavik.meet.AppUnderTest
import org.galsavik.meet.SignedInTest
import org.galsavik.meet.profile.viewmodel.ProfileViewModel
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The forced logout: the server ends the signed-in session, the app's next call is refused,
 * the token refresh is refused too (TokenAuthenticator), and the app signs out, marks the notice
 * for the introduction screen and starts again from its launcher. Reached through the app's own
 * Hilt component, no screen in front (the device-security check does not run).
 */
@RunWith(RobolectricTestRunner::class)
class SessionExpiredTest : SignedInTest() {

    @Test
    fun endedSessionSignsOutWithTheNotice() {
        val app = RuntimeEnvironment.getApplication() as MainApplication
        val pre = app.sharedPreferencesManager
        assertTrue("signed in", pre.getDirectDashBoard)
        while (shadowOf(app).nextStartedActivity != null) Unit

        AppUnderTest.server.endSessions(me.phone)
        val results = mutableListOf<Any?>()
        AppUnderTest.viewModel<ProfileViewModel>().getProfileData().observeForever { results += it }
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!.component
        var relaunch: android.content.Intent? = null
        AppUnderTest.until("the app started again from its launcher", { "$results ${pre.getGetJwtToken()}" }) {
            while (relaunch == null) {
                val next = shadowOf(app).nextStartedActivity ?: break
                if (next.component == launcher) relaunch = next
            }
            relaunch != null
        }
        assertTrue("signed out", !pre.getDirectDashBoard)
        assertTrue(pre.getGetJwtToken().isNullOrEmpty())
        assertTrue("the notice waits for the introduction screen", pre.getHasSessionExpired())
        assertTrue("the reason travels along", relaunch!!.hasExtra("force_logout_message"))
    }
}

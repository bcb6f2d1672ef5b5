package org.galsavik.meet.authentication

import org.galsavik.meet.AppUnderTest
import org.galsavik.meet.AppUnderTest.isFor
import org.galsavik.meet.AppUnderTest.server
import org.galsavik.meet.MainApplication
import org.galsavik.meet.SignedInTest
import org.galsavik.meet.dashboard.ui.DashboardActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Job 74, signing in by phone and one-time code on OTPLoginActivity against the backend stand-in:
 * the session is stored, the profile loaded and the dashboard opened.
 */
@RunWith(RobolectricTestRunner::class)
class SignInTest : SignedInTest(signsIn = false) {

    @Test
    fun phoneAndCodeOpenTheDashboard() {
        val app = AppUnderTest.launch()
        val userId = server.addUser("9876501234", "Asha", "Rao", "asha@corp.example")
        val started = AppUnderTest.signIn(app, server, "9876501234")

        assertTrue("dashboard opened: ${started.map { it.component }}", started.any { it.isFor(DashboardActivity::class.java) })
        val pre = app.sharedPreferencesManager
        assertTrue(pre.getDirectDashBoard)
        assertFalse(pre.getGetJwtToken().isNullOrEmpty())
        assertEquals(userId, pre.getGetOwnerId())
        assertEquals("9876501234", pre.getGetMobileNumber())
    }
}

package org.galsavik.meet.authentication

import android.content.Intent
import com.galsavik.meet.lite.R
import org.galsavik.meet.AppUnderTest
import org.galsavik.meet.AppUnderTest.isFor
import org.galsavik.meet.AppUnderTest.server
import org.galsavik.meet.SignedInTest
import org.galsavik.meet.authentication.viewmodels.AuthenticationViewModel
import org.galsavik.meet.dashboard.ui.DashboardActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Signing in by phone and one-time code on OTPLoginActivity against the backend stand-in:
 * the number typed and Proceed pressed, the code typed and Sign in pressed; the session is stored,
 * the profile loaded, the sign-in reported to the analytics and the dashboard opened. (The screen
 * is made visible, not resumed: the device-security check closes a screen that comes to the front.)
 */
@RunWith(RobolectricTestRunner::class)
class SignInTest : SignedInTest(signsIn = false) {

    @Test
    fun phoneAndCodeOpenTheDashboard() {
        val app = AppUnderTest.launch()
        val userId = server.addUser("9876501234", "Asha", "Rao", "asha@corp.example")
        val login = AppUnderTest.openSignIn(app)
        val started = mutableListOf<Intent>()
        AppUnderTest.typeTag(login, "phoneOrEmailEditText", "9876501234")
        AppUnderTest.clickTagWhenShown(login, "proceedButton")
        val form = AppUnderTest.viewModel<AuthenticationViewModel>(login).otpLoginUiStateFlow
        AppUnderTest.until("the code asked for") {
            server.smsQueue().isNotEmpty() && form.value.otpButtonNextText == login.getString(R.string.sign_in)
        }
        AppUnderTest.layOut(login.window.decorView)
        AppUnderTest.typeTag(login, "otpOrPasswordEditText", server.smsQueue().poll()!!.otp)
        AppUnderTest.clickTagWhenShown(login, "proceedButton")
        AppUnderTest.pump(app, started) { AppUnderTest.layOut(login.window.decorView); started.any { it.isFor(DashboardActivity::class.java) } }

        assertTrue("dashboard opened: ${started.map { it.component }}", started.any { it.isFor(DashboardActivity::class.java) })
        val pre = app.sharedPreferencesManager
        assertTrue(pre.getDirectDashBoard)
        assertFalse(pre.getGetJwtToken().isNullOrEmpty())
        assertEquals(userId, pre.getGetOwnerId())
        assertEquals("9876501234", pre.getGetMobileNumber())
        assertEquals(listOf("logged in {ownerId=$userId}"), login.cleverTapAPI.events())
    }
}

/*
 * Drives one new user from the sign-up form to logout in a single test, with each step waiting
 * through AppUnderTest.pump. That call gathers the intents of started activities into `started`,
 * so later steps can look for the dashboard or splash screen and build the dashboard from its
 * intent. The code comes from the server's SMS queue, and the wrong code is chosen to differ from
 * it. The profile change goes through the view model instead of the dialog. The end checks both
 * that the local token is cleared and that the server refuses the old one.
 */
package org.galsavik.meet.authentication

import com.galsavik.meet.lite.R
import android.content.DialogInterface
import android.content.Intent
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import com.google.android.gms.auth.api.phone.SmsRetriever
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.Request
import org.galsavik.meet.AppUnderTest
import org.galsavik.meet.SignedInTest
import org.galsavik.meet.AppUnderTest.isFor
import org.galsavik.meet.authentication.view.activity.SignupActivity
import org.galsavik.meet.dashboard.ui.DashboardActivity
import org.galsavik.meet.introduction.views.SplashActivity
import org.galsavik.meet.profile.viewmodel.ProfileViewModel
import org.galsavik.meet.settings.ui.LogoutDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import server.MeetServer

/**
 * The account part end to end: a new user signs up by phone on
 * SignupActivity's Compose screen (names and number, the terms ticked, Next sends the code); a
 * wrong code is refused; the code the stand-in texted, read by the app's SMS receiver, signs the
 * new account in and opens the dashboard; the profile's name is edited (ProfileViewModel, as
 * ProfileEditDialogFragment drives it); and the logout dialog ends the session.
 */
@RunWith(RobolectricTestRunner::class)
class AccountJourneyTest : SignedInTest(signsIn = false) {

    private val server: MeetServer get() = AppUnderTest.server

    @Test
    fun newUserSignsUpWithTheTextedCodeEditsTheProfileAndLogsOut() {
        val app = AppUnderTest.launch()
        val intent = Intent(app, SignupActivity::class.java).putExtra("invite_code", "")
        val signUp = Robolectric.buildActivity(SignupActivity::class.java, intent).create().start().visible().get()
        val started = mutableListOf<Intent>()
        // Waits up to 10 seconds for the first-name field, and on failure the message lists the
        // screen's Compose texts.
        assertTrue("the form: ${AppUnderTest.composeTexts(signUp)}",
            AppUnderTest.pump(app, started, seconds = 10) { AppUnderTest.hasTag(signUp, "edit_signup_firstname") })
        AppUnderTest.typeTag(signUp, "edit_signup_firstname", "Nila")
        AppUnderTest.typeTag(signUp, "edit_signup_lastname", "Menon")
        AppUnderTest.typeTag(signUp, "edit_signup_phone", "9876507777")
        AppUnderTest.clickTag(signUp, "signup_check")
        AppUnderTest.clickTag(signUp, "next_button")

        assertTrue("the code box: ${AppUnderTest.composeTexts(signUp)}",
            AppUnderTest.pump(app, started) { AppUnderTest.hasTag(signUp, "otp_box") })
        // Waits up to 5 seconds for the texted code, and the !! fails the test if none was queued.
        val sms = server.smsQueue().poll(5, TimeUnit.SECONDS)!!
        assertEquals("9876507777", sms.phoneNo)
        AppUnderTest.confirmDialog()

        // A wrong code: refused, nobody signed in.
        AppUnderTest.typeTag(signUp, "otp_box", if (sms.otp == "123456") "654321" else "123456")
        AppUnderTest.clickTag(signUp, "next_button")
        // This 3-second wait must run out, because no dashboard intent may appear after the wrong
        // code.
        assertFalse(AppUnderTest.pump(app, started, seconds = 3) { started.any { it.isFor(DashboardActivity::class.java) } })
        assertTrue(app.sharedPreferencesManager.getGetJwtToken().isNullOrEmpty())

        // The texted code, as the OS hands it to the app's receiver: read and sent on its own.
        assertEquals(1, SmsRetriever.deliver(sms.text))
        assertTrue("dashboard: ${started.map { it.component }}",
            AppUnderTest.pump(app, started) { started.any { it.isFor(DashboardActivity::class.java) } })
        val user = server.user("9876507777")!!
        assertEquals("Nila", user.get("name").asString)
        assertEquals("Menon", user.get("lname").asString)
        val pre = app.sharedPreferencesManager
        // Kept for the server-side check after logout.
        val jwt = pre.getGetJwtToken()
        assertFalse(jwt.isNullOrEmpty())

        val profile = ViewModelProvider(signUp)[ProfileViewModel::class.java]
        // Copies the current form state so only the names change, and the surname stays as typed
        // at sign-up.
        profile.updateUserProfileDetails(profile.profileEditDialogUiStateFlow.value.copy(firstName = "Nilima", lastName = "Menon"))
        var saved: Any? = null
        // Any emission counts as saved, and what was saved is checked on the server record below.
        profile.displayNameResponse.observeForever { saved = it }
        profile.updateUserData()
        assertTrue(AppUnderTest.pump(app, started) { saved != null })
        assertEquals("Nilima", server.user("9876507777")!!.get("name").asString)

        // The drawer's sign-out on the dashboard the sign-up opened.
        val dashboard = Robolectric.buildActivity(DashboardActivity::class.java,
            started.first { it.isFor(DashboardActivity::class.java) }).create().start().visible().get()
        LogoutDialogFragment.logoutLiveData.value = false
        AppUnderTest.openDrawer(dashboard)
        AppUnderTest.press(dashboard.findViewById(R.id.buttonSignOut))
        dashboard.supportFragmentManager.executePendingTransactions()
        // The cast throws if no fragment carries this tag after the pending transactions ran.
        val ask = dashboard.supportFragmentManager.findFragmentByTag("LogoutDialogFragment") as LogoutDialogFragment
        AppUnderTest.layOut(ask.dialog!!.window!!.decorView)
        AppUnderTest.press((ask.dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE))
        // Logout is seen as the app starting again at SplashActivity.
        assertTrue("the app starts again: ${started.map { it.component }}",
            AppUnderTest.pump(app, started) { started.any { it.isFor(SplashActivity::class.java) } })
        assertTrue(pre.getGetJwtToken().isNullOrEmpty())
        // A client outside the app, set up with the server's certificates so it can reach the same
        // TLS endpoint.
        val client = OkHttpClient.Builder()
            .sslSocketFactory(server.clientCertificates().sslSocketFactory(), server.clientCertificates().trustManager).build()
        val profileCall = Request.Builder().url(server.url() + "/api/my_profile").header("Authorization", jwt!!).build()
        // The old token must now be refused with 401, and use closes the response after its code
        // is read.
        assertEquals("the session is over on the server", 401, client.newCall(profileCall).execute().use { it.code })
    }
}

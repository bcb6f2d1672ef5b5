package org.galsavik.meet.authentication

import android.content.Intent
import org.galsavik.meet.AppUnderTest
import org.galsavik.meet.SignedInTest
import org.galsavik.meet.authentication.view.activity.SignupActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import server.MeetServer

/**
 * Signing up by e-mail on SignupActivity's Compose screen (opened from the introduction
 * with an empty invite code): names and address, the terms ticked, Next creates the account on the
 * backend and the screen says where the confirmation went; the same address again is refused with
 * the server's reason. (The phone sign-up with the texted code: AccountJourneyTest.)
 */
@RunWith(RobolectricTestRunner::class)
class SignUpTest : SignedInTest(signsIn = false) {

    private val server: MeetServer get() = AppUnderTest.server

    private fun signUp(app: android.app.Application, email: String, expected: String): List<String> {
        val intent = Intent(app, SignupActivity::class.java).putExtra("invite_code", "")
        val screen = Robolectric.buildActivity(SignupActivity::class.java, intent).create().start().visible().get()
        AppUnderTest.pump(app, mutableListOf(), seconds = 10) { AppUnderTest.hasTag(screen, "edit_signup_firstname") }
        AppUnderTest.typeTag(screen, "edit_signup_firstname", "Nila")
        AppUnderTest.typeTag(screen, "edit_signup_lastname", "Menon")
        // Typed as a user types it: the field takes a long entry once it holds more than digits.
        for (end in 1..email.length) AppUnderTest.typeTag(screen, "edit_signup_phone", email.take(end))
        AppUnderTest.clickTag(screen, "signup_check")
        AppUnderTest.clickTag(screen, "next_button")
        AppUnderTest.pump(app, mutableListOf()) { shown().any { it.contains(expected) } }
        return shown()
    }

    /** The texts of the dialog on screen. */
    private fun shown(): List<String> = mutableListOf<String>().also { texts ->
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.let { AppUnderTest.collect(it.window!!.decorView, texts) }
    }

    @Test
    fun emailSignUpCreatesTheAccountOnce() {
        val app = AppUnderTest.launch()
        val sent = signUp(app, "nila@corp.example", "nila@corp.example")
        assertTrue("the confirmation: $sent", sent.any { it.contains("nila@corp.example") })
        val user = server.user("nila@corp.example")!!
        assertEquals("Nila", user.get("name").asString)
        assertEquals("Menon", user.get("lname").asString)

        val again = signUp(app, "nila@corp.example", "exists")
        assertTrue("the same address is refused: $again", again.any { it.contains("User already exists") })
    }
}

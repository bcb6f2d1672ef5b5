package org.galsavik.meet.authentication

import android.app.AlertDialog
import android.content.Intent
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.galsavik.meet.lite.R
import com.google.android.material.textfield.TextInputLayout
import org.galsavik.meet.AppUnderTest
import org.galsavik.meet.SignedInTest
import org.galsavik.meet.authentication.view.activity.ForgotPasswordDialogFragment
import org.galsavik.meet.authentication.view.activity.OTPLoginActivity
import org.galsavik.meet.introduction.views.SplashActivity
import org.galsavik.meet.profile.ui.ChangePasswordDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import server.MeetServer

/**
 * Job 77, passwords: ChangePasswordDialogFragment (from the profile) changes the password on the
 * backend and signs the user out, after refusing a confirmation that doesn't match;
 * ForgotPasswordDialogFragment (from the sign-in screen) refuses a malformed address and has the
 * reset mail sent for a known one.
 */
@RunWith(RobolectricTestRunner::class)
class PasswordTest : SignedInTest(signsIn = false) {

    private val server: MeetServer get() = AppUnderTest.server

    private fun dialogTexts(): List<String> =
        mutableListOf<String>().also { AppUnderTest.collect(ShadowDialog.getLatestDialog()!!.window!!.decorView, it) }

    @Test
    fun job77_changedPasswordIsStoredAndSignsOut() {
        val app = AppUnderTest.launch()
        server.addUser("9876503333", "Kiran", "Shah", "kiran@corp.example")
        server.setPassword("kiran@corp.example", "Old#Pass1")
        AppUnderTest.signIn(app, server, "9876503333")
        val change = ChangePasswordDialogFragment()
        change.show(AppUnderTest.lastSignIn.supportFragmentManager, "ChangePasswordDialogFragment")
        AppUnderTest.lastSignIn.supportFragmentManager.executePendingTransactions()
        val view = change.requireView()
        view.findViewById<EditText>(R.id.editExistingPassword).setText("Old#Pass1")
        view.findViewById<EditText>(R.id.editNewPassword).setText("New#Pass2")
        view.findViewById<EditText>(R.id.editConfirmPassword).setText("New#Pass3")
        val save = view.findViewById<Button>(R.id.buttonSave)
        assertTrue(save.isEnabled)

        // The confirmation differs: refused on the form.
        save.performClick()
        assertEquals(app.getString(R.string.password_pass_mismatch),
            view.findViewById<TextInputLayout>(R.id.textInputConfirmPassword).error?.toString())
        assertEquals("Old#Pass1", server.user("kiran@corp.example")!!.get("password").asString)

        view.findViewById<EditText>(R.id.editConfirmPassword).setText("New#Pass2")
        save.performClick()
        // "Sign out from all devices?": yes.
        ShadowDialog.getLatestDialog()!!.findViewById<TextView>(R.id.buttonOk).performClick()
        val started = mutableListOf<Intent>()
        assertTrue("the app starts again: ${started.map { it.component }}",
            AppUnderTest.pump(app, started) { started.any { it.component?.className == SplashActivity::class.java.name } })
        assertEquals("New#Pass2", server.user("kiran@corp.example")!!.get("password").asString)
        assertTrue(app.sharedPreferencesManager.getGetJwtToken().isNullOrEmpty())
    }

    @Test
    fun job77_forgottenPasswordSendsTheResetMail() {
        val app = AppUnderTest.launch()
        server.addUser("9876503334", "Kiran", "Shah", "kiran.s@corp.example")
        val login = Robolectric.buildActivity(OTPLoginActivity::class.java).create().start().get()
        val forgot = ForgotPasswordDialogFragment()
        forgot.show(login.supportFragmentManager, ForgotPasswordDialogFragment.TAG)
        login.supportFragmentManager.executePendingTransactions()
        val view = forgot.requireView()
        val email = view.findViewById<EditText>(R.id.editEmailId)
        val reset = view.findViewById<Button>(R.id.btn_reset_password)

        // A malformed address: refused on the form, nothing sent.
        email.setText("kiran.s@corp")
        reset.performClick()
        assertEquals(app.getString(R.string.email_valid), email.error?.toString())

        email.setText("kiran.s@corp.example")
        reset.performClick()
        assertTrue(AppUnderTest.pump(app, mutableListOf()) {
            (ShadowDialog.getLatestDialog() as? androidx.appcompat.app.AlertDialog)?.isShowing == true ||
                (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true
        })
        val texts = dialogTexts()
        assertTrue("the reset mail is sent: $texts", texts.contains(app.getString(R.string.reset_email_sent)))
    }
}

/*
 * Fills and presses the real password dialogs on Robolectric views, then checks the outcome on the
 * server's user record and the stored token. Each dialog is reached by pressing its way in,
 * running the fragment manager's pending transactions and then finding the fragment by tag, since
 * a show() is only committed later. The dialog is laid out before anything in it is pressed. The
 * change test waits for a SplashActivity intent as proof of sign-out, and the forgot test waits
 * for an alert dialog and reads its texts.
 */
package org.galsavik.meet.authentication

import android.app.AlertDialog
import android.content.Intent
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.galsavik.meet.lite.R
import androidx.fragment.app.DialogFragment
import com.google.android.material.textfield.TextInputLayout
import org.galsavik.meet.AppUnderTest
import org.galsavik.meet.SignedInTest
import org.galsavik.meet.authentication.view.activity.ForgotPasswordDialogFragment
import org.galsavik.meet.AppUnderTest.isFor
import org.galsavik.meet.dashboard.ui.DashboardActivity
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
 * Passwords: ChangePasswordDialogFragment (from the profile editor the dashboard drawer
 * opens) changes the password on the backend and signs the user out, after refusing a
 * confirmation that doesn't match; ForgotPasswordDialogFragment (from the sign-in screen) refuses
 * a malformed address and has the reset mail sent for a known one.
 */
@RunWith(RobolectricTestRunner::class)
class PasswordTest : SignedInTest(signsIn = false) {

    private val server: MeetServer get() = AppUnderTest.server

    /**
     * Texts of the most recently shown dialog, and the !! fails if none has been shown.
     */
    private fun dialogTexts(): List<String> =
        mutableListOf<String>().also { AppUnderTest.collect(ShadowDialog.getLatestDialog()!!.window!!.decorView, it) }

    @Test
    fun changedPasswordIsStoredAndSignsOut() {
        val app = AppUnderTest.launch()
        server.addUser("9876503333", "Kiran", "Shah", "kiran@corp.example")
        // The server keeps this password as given, so the checks below compare it directly.
        server.setPassword("kiran@corp.example", "Old#Pass1")
        val dashboard = Robolectric.buildActivity(DashboardActivity::class.java,
            AppUnderTest.signIn(app, server, "9876503333").first { it.isFor(DashboardActivity::class.java) }).create().start().visible().get()
        // The drawer's plan entry opens the profile editor; its change-password row this screen.
        AppUnderTest.openDrawer(dashboard)
        AppUnderTest.press(dashboard.findViewById(R.id.planInfo))
        dashboard.supportFragmentManager.executePendingTransactions()
        val editor = dashboard.supportFragmentManager.findFragmentByTag("ProfileEditDialogFragment") as DialogFragment
        val label = app.getString(R.string.change_password)
        AppUnderTest.layOut(editor.dialog!!.window!!.decorView)
        // The row is found in the editor's laid-out window by its label text.
        AppUnderTest.press(AppUnderTest.clickable(editor.dialog!!.window!!.decorView, label)!!, label)
        dashboard.supportFragmentManager.executePendingTransactions()
        val change = dashboard.supportFragmentManager.findFragmentByTag("ChangePasswordDialogFragment") as ChangePasswordDialogFragment
        val view = change.requireView()
        AppUnderTest.layOut(change.dialog!!.window!!.decorView)
        view.findViewById<EditText>(R.id.editExistingPassword).setText("Old#Pass1")
        view.findViewById<EditText>(R.id.editNewPassword).setText("New#Pass2")
        // The confirmation differs from the new password by its last character only.
        view.findViewById<EditText>(R.id.editConfirmPassword).setText("New#Pass3")
        val save = view.findViewById<Button>(R.id.buttonSave)

        // The confirmation differs: refused on the form.
        AppUnderTest.press(save)
        assertEquals(app.getString(R.string.password_pass_mismatch),
            view.findViewById<TextInputLayout>(R.id.textInputConfirmPassword).error?.toString())
        // The stored password is unchanged, so the refused form sent nothing.
        assertEquals("Old#Pass1", server.user("kiran@corp.example")!!.get("password").asString)

        view.findViewById<EditText>(R.id.editConfirmPassword).setText("New#Pass2")
        AppUnderTest.press(save)
        // "Sign out from all devices?": yes.
        val ask = ShadowDialog.getLatestDialog()!!
        AppUnderTest.layOut(ask.window!!.decorView)
        AppUnderTest.press(ask.findViewById<TextView>(R.id.buttonOk))
        // Filled by pump with the intents of activities started while it waits.
        val started = mutableListOf<Intent>()
        assertTrue("the app starts again: ${started.map { it.component }}",
            AppUnderTest.pump(app, started) { started.any { it.component?.className == SplashActivity::class.java.name } })
        assertEquals("New#Pass2", server.user("kiran@corp.example")!!.get("password").asString)
        // The local session token is cleared along with the restart.
        assertTrue(app.sharedPreferencesManager.getGetJwtToken().isNullOrEmpty())
    }

    @Test
    fun forgottenPasswordSendsTheResetMail() {
        val app = AppUnderTest.launch()
        server.addUser("9876503334", "Kiran", "Shah", "kiran.s@corp.example")
        // The sign-in screen's "Forgot password".
        val login = AppUnderTest.openSignIn(app)
        AppUnderTest.clickTag(login, "forgotPasswordTextView")
        login.supportFragmentManager.executePendingTransactions()
        // As in the change test, the pending transactions run first so the tag lookup finds the
        // new dialog.
        val forgot = login.supportFragmentManager.findFragmentByTag("ForgotPasswordDialogFragment") as ForgotPasswordDialogFragment
        AppUnderTest.layOut(forgot.dialog!!.window!!.decorView)
        val view = forgot.requireView()
        val email = view.findViewById<EditText>(R.id.editEmailId)
        val reset = view.findViewById<Button>(R.id.btn_reset_password)

        // A malformed address: refused on the form, nothing sent.
        email.setText("kiran.s@corp")
        AppUnderTest.press(reset)
        // Here the error sits on the EditText itself, not on a TextInputLayout as in the change
        // form.
        assertEquals(app.getString(R.string.email_valid), email.error?.toString())

        email.setText("kiran.s@corp.example")
        AppUnderTest.press(reset)
        // Either dialog class is accepted, so the check holds whether the result shows an
        // AppCompat or a platform AlertDialog.
        assertTrue(AppUnderTest.pump(app, mutableListOf()) {
            (ShadowDialog.getLatestDialog() as? androidx.appcompat.app.AlertDialog)?.isShowing == true ||
                (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true
        })
        val texts = dialogTexts()
        // The failure message lists every text collected from that dialog.
        assertTrue("the reset mail is sent: $texts", texts.contains(app.getString(R.string.reset_email_sent)))
    }
}

package org.galsavik.meet.settings

import android.content.DialogInterface
import com.galsavik.meet.lite.R
import androidx.appcompat.app.AlertDialog
import org.galsavik.meet.AppUnderTest
import org.galsavik.meet.SignedInTest
import org.galsavik.meet.dashboard.ui.DashboardActivity
import org.galsavik.meet.AppUnderTest.until
import org.galsavik.meet.settings.ui.LogoutDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Logout: the dashboard drawer's sign-out opens LogoutDialogFragment; "No" keeps the
 * session, "Yes" ends it on the server (POST /api/logout), clears the app's session and the
 * dashboard starts the app afresh from its launcher.
 */
@RunWith(RobolectricTestRunner::class)
class LogoutTest : SignedInTest(signsIn = false) {

    /** The drawer's sign-out, pressed: the dialog it opens, laid out. */
    private fun logoutDialog(activity: DashboardActivity): Pair<LogoutDialogFragment, AlertDialog> {
        AppUnderTest.openDrawer(activity)
        AppUnderTest.press(activity.findViewById(R.id.buttonSignOut))
        activity.supportFragmentManager.executePendingTransactions()
        val fragment = activity.supportFragmentManager.findFragmentByTag("LogoutDialogFragment") as LogoutDialogFragment
        AppUnderTest.layOut(fragment.dialog!!.window!!.decorView)
        return fragment to fragment.dialog as AlertDialog
    }

    @Test
    fun signOutEndsTheSessionOnTheServerAndInTheApp() {
        AppUnderTest.signInApp("9876500861", "Tara")
        Robolectric.buildActivity(DashboardActivity::class.java).setup()
        // The device-security check runs once as the app comes to the front and stays in force: on
        // a host it finds unsafe it clears the session and closes the screen. Once it has run, this
        // device signs in, and the dashboard opens again (made visible, not brought to the front).
        Thread.sleep(1000)
        until(what = "the security check done") { !AppUnderTest.app.jioAppSecurity.isSecurityCheck() }
        Thread.sleep(500)
        until { true }
        AppUnderTest.signInApp("9876500862", "Tara")
        val prefs = AppUnderTest.prefs
        val jwt = prefs.getGetJwtToken()
        assertEquals(200, AppUnderTest.status("GET", "/api/my_profile", null, jwt))
        val app = AppUnderTest.app
        val activity = Robolectric.buildActivity(DashboardActivity::class.java).create().start().visible().get()
        while (shadowOf(app).nextStartedActivity != null) Unit

        // "No": nothing changes.
        val (_, ask) = logoutDialog(activity)
        AppUnderTest.press(ask.getButton(DialogInterface.BUTTON_NEGATIVE))
        until(what = "the dialog closed") { !ask.isShowing }
        assertTrue("still signed in (toasts: ${AppUnderTest.toasts()})", prefs.getGetIsAuthenticate())
        assertEquals(200, AppUnderTest.status("GET", "/api/my_profile", null, jwt))

        // "Yes": the server forgets the token, the app its session, and the launcher starts anew.
        LogoutDialogFragment.logoutLiveData.value = false
        val (_, dialog) = logoutDialog(activity)
        AppUnderTest.press(dialog.getButton(DialogInterface.BUTTON_POSITIVE))
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!.component
        var restarted = false
        until(what = "the app started again") {
            while (!restarted) restarted = (shadowOf(app).nextStartedActivity ?: break).component == launcher
            restarted
        }
        assertEquals(401, AppUnderTest.status("GET", "/api/my_profile", null, jwt))
        assertFalse(prefs.getGetIsAuthenticate())
        assertTrue(prefs.getGetJwtToken().isNullOrEmpty())
    }
}

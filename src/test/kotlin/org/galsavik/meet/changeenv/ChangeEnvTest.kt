package org.galsavik.meet.changeenv

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import com.lorlania.core.constant.Constant
import java.security.Permission
import okhttp3.OkHttpClient
import org.galsavik.meet.AppUnderTest
import org.galsavik.meet.AppUnderTest.isFor
import org.galsavik.meet.SignedInTest
import org.galsavik.meet.authentication.view.activity.OTPLoginActivity
import org.galsavik.meet.common.constants.StringConstants
import org.galsavik.meet.introduction.views.SplashActivity
import org.galsavik.meet.network.di.module.RetrofitModule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The environment switch: the sign-in screen's ChangeEnvHelper offers the API hosts, stores
 * the one picked and restarts the app on it. The sign-in screen opens the picker only in a
 * non-production build (this one is production), so the test opens it as that screen would, then
 * presses the picker's entries and its OK. The
 * environments name fixed hosts: the test asserts what is stored and calls none of them.
 */
@RunWith(RobolectricTestRunner::class)
class ChangeEnvTest : SignedInTest(signsIn = false) {

    private class ExitRefused : SecurityException()

    /** The restart ends the process (Runtime.exit); here the ending is refused so the test goes on. */
    @Suppress("DEPRECATION", "removal")
    private fun exits(block: () -> Unit): Boolean {
        var exited = false
        System.setSecurityManager(object : SecurityManager() {
            override fun checkPermission(perm: Permission?) = Unit
            override fun checkPermission(perm: Permission?, context: Any?) = Unit
            override fun checkExit(status: Int) {
                exited = true
                throw ExitRefused()
            }
        })
        try {
            block()
        } catch (e: ExitRefused) {
        } catch (e: RuntimeException) {
            if (generateSequence(e as Throwable) { it.cause }.none { it is ExitRefused }) throw e
        } finally {
            System.setSecurityManager(null)
        }
        return exited
    }

    @Test
    fun pickedEnvironmentIsStoredAndTheAppRestartsOnIt() {
        val app = AppUnderTest.launch()
        val pre = app.sharedPreferencesManager
        val login = Robolectric.buildActivity(OTPLoginActivity::class.java).create().start().get()
        // Before the switch the app's API host is this machine's (the host setting).
        assertEquals(StringConstants.NETWORK_BASE_URL, pre.getGetEnvBaseUrl())

        login.changeEnv.showNetworkEndPointSelectorDialogBox(login, pre)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        val list = dialog.listView
        val offered = (0 until list.adapter.count).map { list.adapter.getItem(it) as String }
        val rc = Constant.BaseUrl.RC_API_URL.trimEnd('/')
        assertEquals(StringConstants.NETWORK_BASE_URL, offered.first())
        assertTrue("the environments offered: $offered",
            offered.containsAll(listOf(rc, Constant.BaseUrl.PROD_API_URL.trimEnd('/'))))

        // The same host as now, picked and confirmed, changes nothing and restarts nothing.
        AppUnderTest.layOut(dialog.window!!.decorView)
        assertFalse(exits {
            AppUnderTest.press(list.getChildAt(0))
            AppUnderTest.press(dialog.getButton(DialogInterface.BUTTON_POSITIVE))
        })
        assertNull(shadowOf(app).nextStartedActivity)

        login.changeEnv.showNetworkEndPointSelectorDialogBox(login, pre)
        val again = ShadowDialog.getLatestDialog() as AlertDialog
        AppUnderTest.layOut(again.window!!.decorView)
        AppUnderTest.press(again.listView.getChildAt(offered.indexOf(rc)))
        val exited = exits { AppUnderTest.press(again.getButton(DialogInterface.BUTTON_POSITIVE)) }
        assertEquals(rc, pre.getGetEnvBaseUrl())
        assertTrue("the process ends to restart", exited)
        val restart = generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.isFor(SplashActivity::class.java) }
        assertTrue("the launcher starts on a fresh task: $restart",
            restart != null && restart.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        // The restarted app's Retrofit (built once per process) takes the stored host; nothing calls it.
        assertEquals("$rc/", RetrofitModule.INSTANCE.provideDefaultRetrofit(OkHttpClient(), pre).baseUrl().toString())
    }
}

package org.galsavik.meet

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.galsavik.meet.lite.R
import org.galsavik.meet.AppUnderTest.collect
import org.galsavik.meet.AppUnderTest.toasts
import org.galsavik.meet.introduction.views.IntroductionActivity
import org.galsavik.meet.introduction.views.SplashActivity
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast

/**
 * The app's start as Android makes it: Robolectric builds MainApplication from the manifest, the
 * launcher activity comes from the package's launch intent, and the backend stand-in answers on
 * this machine. Each screen's texts and buttons are printed as the start goes on.
 *
 * The device-security check runs when the app comes to the foreground and stays in force: where it
 * sees this host as unsafe (a rooted device, for one), the app closes with its notice, and the
 * test asserts that instead of the hand-over.
 */
@RunWith(RobolectricTestRunner::class)
class AppStartTest : SignedInTest(signsIn = false) {

    companion object {
        /** The texts and buttons on screen: views, Compose content and an open dialog. */
        fun screen(activity: Activity): List<String> {
            val out = mutableListOf<String>()
            fun semantics(node: SemanticsNode) {
                val text = node.config.getOrNull(SemanticsProperties.Text)?.joinToString(" ")
                val button = node.config.getOrNull(SemanticsActions.OnClick) != null
                if (!text.isNullOrBlank()) out += if (button) "[button] $text" else text
                node.children.forEach { semantics(it) }
            }
            fun walk(view: View) {
                if (!view.isShown) return
                when (view) {
                    is ViewRootForTest -> semantics(view.semanticsOwner.unmergedRootSemanticsNode)
                    is Button -> out += "[button] ${view.text}"
                    is TextView -> if (view.text.isNotBlank()) out += view.text.toString()
                }
                if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
            }
            walk(activity.window.decorView)
            ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView?.let { walk(it) }
            return out
        }
    }

    @Test
    fun applicationAndLauncherStart() {
        ShadowLog.stream = System.out
        val app = RuntimeEnvironment.getApplication()
        assertTrue("application from the manifest: ${app.javaClass.name}", app is MainApplication)
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)
        assertNotNull("launcher activity in the manifest", launch)
        assertTrue(launch!!.component!!.className == SplashActivity::class.java.name)

        val splash = Robolectric.buildActivity(SplashActivity::class.java, launch).setup().get()
        println("SplashActivity: ${screen(splash)}")

        // The configuration fetch and the security check run off the main thread; the splash hands
        // over when the fetch answers, the check closes the app when it fails.
        val started = mutableListOf<Intent>()
        val securityNotices = listOf(
            R.string.developer_options_failure, R.string.debug_check_failure,
            R.string.debug_options_failure, R.string.emulator_check_failure,
            R.string.root_check_failure, R.string.app_integrity_check_failure
        ).map { app.getString(it) }
        fun closing() = started.any { it.getBooleanExtra(SplashActivity.CLOSE_APP, false) }
        fun handedOver() = started.any { it.component?.className == IntroductionActivity::class.java.name }
        var last = emptyList<String>()
        fun look() {
            shadowOf(Looper.getMainLooper()).idle()
            while (true) started += shadowOf(app).nextStartedActivity ?: break
            val now = screen(splash)
            if (now != last) println("SplashActivity: $now")
            last = now
        }
        val security = (app as MainApplication).jioAppSecurity
        val deadline = System.currentTimeMillis() + 30_000
        // Done when the check has closed the app, or when the splash has handed over and no check
        // is running any more (a passed check starts nothing).
        while (!closing() && !(handedOver() && !security.isSecurityCheck()) && System.currentTimeMillis() < deadline) {
            Thread.sleep(100)
            look()
        }
        // A moment more for what the other path still starts and shows (the notice is posted to
        // the main thread).
        repeat(10) { Thread.sleep(100); look() }
        val noticeBy = System.currentTimeMillis() + 5_000
        while (closing() && ShadowToast.shownToastCount() == 0 && System.currentTimeMillis() < noticeBy) {
            Thread.sleep(100)
            look()
        }
        started.forEach { println("started: ${it.component?.className} extras=${it.extras?.keySet()?.toList()}") }
        println("splash finishing: ${splash.isFinishing}, toasts: ${ShadowToast.shownToastCount()}, " +
            "latest: ${ShadowToast.getTextOfLatestToast()} ${ShadowToast.getLatestToast()?.view?.let { v -> mutableListOf<String>().also { collect(v, it) } }}")

        val close = started.firstOrNull { it.getBooleanExtra(SplashActivity.CLOSE_APP, false) }
        if (close != null) {
            // The security check failed: the app says why and the splash, started again, closes it
            // (the task is cleared: nothing that was started before it stays).
            // The notice is a toast with the app's own layout: its text is the toast's or its view's,
            // among those shown.
            val texts = toasts()
            assertTrue("security notice shown: $texts", texts.any { it in securityNotices })
            assertTrue(close.component?.className == SplashActivity::class.java.name)
            val closer = Robolectric.buildActivity(SplashActivity::class.java, close).setup().get()
            assertTrue("the app closes", closer.isFinishing)
        } else {
            val intro = started.firstOrNull { it.component?.className == IntroductionActivity::class.java.name }
            assertTrue("the splash hands over to the introduction (signed out)", intro != null)
            val introduction = Robolectric.buildActivity(IntroductionActivity::class.java, intro).setup().get()
            shadowOf(Looper.getMainLooper()).idle()
            println("IntroductionActivity: ${screen(introduction)}")
        }
    }
}

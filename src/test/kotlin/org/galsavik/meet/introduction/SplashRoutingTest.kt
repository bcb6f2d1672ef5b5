package org.galsavik.meet.introduction

import android.app.ActivityManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import com.galsavik.meet.lite.R
import org.galsavik.meet.AppUnderTest
import org.galsavik.meet.AppUnderTest.isFor
import org.galsavik.meet.MainApplication
import org.galsavik.meet.SignedInTest
import org.galsavik.meet.conference.Conference
import org.galsavik.meet.conference.view.activity.JioConferenceActivity
import org.galsavik.meet.dashboard.ui.DashboardActivity
import org.galsavik.meet.introduction.views.IntroductionActivity
import org.galsavik.meet.introduction.views.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAppTask
import org.robolectric.shadows.ShadowDialog

/**
 * The splash's routing beyond the plain start (AppStartTest): a running call is returned to,
 * a signed-in user goes to the dashboard with the launch's extras, and a newer version that the
 * configuration offers stops at the upgrade dialog. Where the splash needs no resume it is only
 * started, so the device-security check (in force) does not close the app under the test.
 */
@RunWith(RobolectricTestRunner::class)
class SplashRoutingTest : SignedInTest(signsIn = false) {

    private lateinit var app: MainApplication

    @Before
    fun setUp() {
        app = AppUnderTest.launch()
    }

    private fun launch(extras: Map<String, String> = emptyMap()): Pair<SplashActivity, MutableList<Intent>> {
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        extras.forEach { (k, v) -> intent.putExtra(k, v) }
        val splash = Robolectric.buildActivity(SplashActivity::class.java, intent).setup().get()
        return splash to mutableListOf()
    }

    @Test
    fun runningCallIsReturnedTo() {
        // A call started the way the app starts one, its task still there.
        Conference.start(app, Conference.Params(lorlaniaId = "1234567890"), app.sharedPreferencesManager)
        shadowOf(app).nextStartedActivity
        val task = ShadowAppTask.newInstance()
        shadowOf(task).setTaskInfo(ActivityManager.RecentTaskInfo().apply {
            baseActivity = ComponentName(app, JioConferenceActivity::class.java)
        })
        shadowOf(app.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).setAppTasks(listOf(task))

        val (splash, started) = launch()
        AppUnderTest.pump(app, started, seconds = 5) { started.any { it.isFor(JioConferenceActivity::class.java) } }
        assertTrue("back to the call: ${started.map { it.component }}", started.any { it.isFor(JioConferenceActivity::class.java) })
        assertFalse(started.any { it.isFor(IntroductionActivity::class.java) || it.isFor(DashboardActivity::class.java) })
        assertTrue(splash.isFinishing)
        // Among the splash's toasts: the security check's (the splash resumed) may come before or after it.
        assertTrue("told: ${AppUnderTest.toasts()}", app.getString(R.string.ongoing_call) in AppUnderTest.toasts())
    }

    /** The launcher started and drawn (not brought to the front) with the launch intent and these extras. */
    private fun start(extras: Map<String, String> = emptyMap()): SplashActivity {
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        extras.forEach { (k, v) -> intent.putExtra(k, v) }
        return Robolectric.buildActivity(SplashActivity::class.java, intent).create().start().visible().get()
    }

    @Test
    fun signedInUserGoesToTheDashboardWithTheLaunchExtras() {
        AppUnderTest.signInApp("9876501234", "Asha", "Rao")
        val splash = start(mapOf("meetingId" to "1234567890", "hash" to "h4sh"))
        val started = mutableListOf<Intent>()
        AppUnderTest.pump(app, started) { started.isNotEmpty() }
        val next = started.firstOrNull()
        assertTrue("to the dashboard: ${started.map { it.component }}", next?.isFor(DashboardActivity::class.java) == true)
        assertEquals("1234567890", next!!.getStringExtra("meetingId"))
        assertEquals("h4sh", next.getStringExtra("hash"))
        assertTrue(splash.isFinishing)
    }

    @Test
    fun offeredNewerVersionStopsAtTheUpgradeDialog() {
        fun dialogButtons(): List<String> = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }
            ?.window?.decorView?.let { v -> mutableListOf<String>().also { AppUnderTest.collect(v, it) } } ?: emptyList()
        fun press(label: String) {
            fun find(v: android.view.View): android.widget.Button? = when {
                v is android.widget.Button && v.text == label -> v
                v is android.view.ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
                else -> null
            }
            val window = ShadowDialog.getLatestDialog().window!!.decorView
            AppUnderTest.layOut(window)
            AppUnderTest.press(find(window)!!)
        }
        val later = app.getString(R.string.remind_me_later)
        val update = app.getString(R.string.update_app)
        // The offer stays on the server for this test only (the class's tests share it).
        val offer = listOf("version", "shouldShowUpgradeDialog", "upgradeDialogTextBody", "forceUpgrade")
        try {
            AppUnderTest.server.appConfig().addProperty("version", "9.0.0")
            AppUnderTest.server.appConfig().addProperty("shouldShowUpgradeDialog", true)
            AppUnderTest.server.appConfig().addProperty("upgradeDialogTextBody", "A new version is out")

            // Offered: the user may go on.
            val splash = start()
            val started = mutableListOf<Intent>()
            AppUnderTest.pump(app, started) { later in dialogButtons() }
            assertTrue("the upgrade dialog: ${dialogButtons()}", dialogButtons().containsAll(listOf("A new version is out", update, later)))
            assertTrue("nothing opened behind it: $started", started.isEmpty())
            press(later)
            AppUnderTest.pump(app, started) { started.isNotEmpty() }
            assertTrue("on to the introduction: ${started.map { it.component }}", started.firstOrNull()?.isFor(IntroductionActivity::class.java) == true)
            assertTrue(splash.isFinishing)

            // Forced: no way past it but the store.
            AppUnderTest.server.appConfig().addProperty("forceUpgrade", true)
            val forced = start()
            val next = mutableListOf<Intent>()
            AppUnderTest.pump(app, next) { update in dialogButtons() }
            assertFalse("no later: ${dialogButtons()}", later in dialogButtons())
            assertTrue(app.sharedPreferencesManager.isForceUpdate())
            press(update)
            AppUnderTest.pump(app, next) { next.isNotEmpty() }
            assertEquals(Intent.ACTION_VIEW, next.firstOrNull()?.action)
            assertFalse(next.any { it.isFor(IntroductionActivity::class.java) })
            assertTrue(forced.isFinishing)
        } finally {
            offer.forEach { AppUnderTest.server.appConfig().remove(it) }
        }
    }
}

package org.galsavik.meet.introduction

import android.app.ActivityManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import com.galsavik.meet.lite.R
import org.galsavik.meet.AppStartTest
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
import org.robolectric.shadows.ShadowToast

/**
 * Job 1, the splash's routing beyond the plain start (AppStartTest): a running call is returned to,
 * and a meeting link's extras travel to the next screen.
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
        assertEquals(app.getString(R.string.ongoing_call), ShadowToast.getTextOfLatestToast()
            ?: ShadowToast.getLatestToast()?.view?.let { v -> mutableListOf<String>().also { AppUnderTest.collect(v, it) } }?.firstOrNull())
    }

}

package org.galsavik.meet.home

import com.galsavik.meet.lite.R
import org.galsavik.meet.AppUnderTest
import org.galsavik.meet.AppUnderTest.at
import org.galsavik.meet.AppUnderTest.call
import org.galsavik.meet.AppUnderTest.until
import org.galsavik.meet.SignedInTest
import org.galsavik.meet.dashboard.ui.DashboardActivity
import org.galsavik.meet.home.ui.HomeFragment
import org.galsavik.meet.meeting.ui.StartMeetingDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/**
 * Job 66, the home tab: after sign-in the dashboard opens on it; a meeting another user scheduled
 * with me shows among my upcoming meetings (not the ongoing ones), and the list reloads when a
 * call of mine ends on another device; a user who may not start meetings is refused Start and Plan.
 */
@RunWith(RobolectricTestRunner::class)
class HomeTest : SignedInTest() {

    private fun schedule(topic: String) = call("POST", "/api/meeting",
        """{"topic":"$topic","type":"meeting","startTime":"${at(60)}","endTime":"${at(120)}","participants":["${me.id}"]}""",
        friend.jwt)

    /** The dashboard as the sign-in opens it (made visible, not resumed), on its home tab. */
    private fun home(): DashboardActivity {
        AppUnderTest.animationsOff()
        val dashboard = Robolectric.buildActivity(DashboardActivity::class.java).create().start().visible().get()
        val home = dashboard.navHostFragment?.childFragmentManager?.fragments?.firstOrNull()
        assertTrue("home tab first: $home", home is HomeFragment)
        return dashboard
    }

    /** The home tab shows a meeting of this topic, once its next frames are laid out. */
    private fun shows(dashboard: DashboardActivity, topic: String): Boolean {
        AppUnderTest.layOutCompose(dashboard.window.decorView)
        return AppUnderTest.composeTexts(dashboard).any { topic in it }
    }

    @Test
    fun homeListsTheMeetingScheduledWithMe() {
        schedule("Design review")
        val dashboard = home()
        until("the meeting among the upcoming ones", { AppUnderTest.composeTexts(dashboard) }) { shows(dashboard, "Design review") }
        // Not an ongoing one: no ongoing card (its Ignore and Join) shows.
        assertFalse(AppUnderTest.hasTag(dashboard, "buttonIgnore"))
    }

    /** A call of mine ended on my other device: the tabs are told to reload, and home's meetings do. */
    @Test
    fun homeReloadsItsMeetingsWhenACallEndsElsewhere() {
        val dashboard = home()
        until("my socket open") { AppUnderTest.server.isOnline(me.id) }
        AppUnderTest.pump(AppUnderTest.app, mutableListOf(), seconds = 3) { false }
        schedule("Retro")
        call("POST", "/api/disconnectActiveCall",
            """{"userIds":["${me.id}"],"userId":"${me.id}","deviceId":"my-other-phone","isDisconnect":true}""", me.jwt)
        until("the new meeting on home", { AppUnderTest.composeTexts(dashboard) }) { shows(dashboard, "Retro") }
    }

    @Test
    fun startAndPlanRefuseAUserWhoMayNotStartMeetings() {
        AppUnderTest.prefs.isAORLawyerUser(true)
        val dashboard = home()
        val warning = dashboard.getString(R.string.plan_start_meeting_validation_warning)
        for (button in listOf("buttonStartMeeting", "buttonPlanMeeting")) {
            until("$button shown") { AppUnderTest.layOut(dashboard.window.decorView); AppUnderTest.hasTag(dashboard, button) }
            ShadowToast.reset()
            AppUnderTest.clickTag(dashboard, button)
            val toast = ShadowToast.getLatestToast()?.view?.let { v -> mutableListOf<String>().also { AppUnderTest.collect(v, it) } }
            assertEquals(listOf(warning), toast)
        }
        assertNull(dashboard.supportFragmentManager.findFragmentByTag(StartMeetingDialogFragment.TAG))
        assertNull(dashboard.supportFragmentManager.findFragmentByTag("PlanMeetingFragment"))
    }
}

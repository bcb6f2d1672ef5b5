package org.galsavik.meet.home

import android.Manifest
import android.os.SystemClock
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.unit.toSize
import com.galsavik.meet.lite.R
import org.galsavik.meet.AppUnderTest
import org.galsavik.meet.AppUnderTest.at
import org.galsavik.meet.AppUnderTest.call
import org.galsavik.meet.AppUnderTest.until
import org.galsavik.meet.SignedInTest
import org.galsavik.meet.appconfig.AppConfigViewModel
import org.galsavik.meet.dashboard.ui.DashboardActivity
import org.galsavik.meet.home.ui.HomeFragment
import org.galsavik.meet.meeting.ui.MeetingsComposeFragment
import org.galsavik.meet.meeting.ui.StartMeetingDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * The home tab: after sign-in the dashboard opens on it; a meeting another user scheduled
 * with me shows among my upcoming meetings (not the ongoing ones), and the list reloads when a
 * call of mine ends on another device; a user who may not start meetings is refused Start and Plan,
 * and a meeting without a PIN opens its pre-join sheet from its Start. Each upcoming card draws its parts apart; with none, home leads to the Meetings tab; an update
 * the configuration offers shows on home until closed for the day; the Plus card closes on its Ok.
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

    /** A meeting scheduled with me that has no PIN: its Start on home opens the pre-join sheet. */
    @Test
    fun aMeetingWithoutAPinOpensThePreJoinSheet() {
        val meeting = call("POST", "/api/meeting",
            """{"topic":"Open house","type":"meeting","isPinEnabled":false,"startTime":"${at(60)}","endTime":"${at(120)}","participants":["${me.id}"]}""",
            friend.jwt).getAsJsonObject("meetingDetails")
        call("PUT", "/api/meeting/meetingDetails/${meeting.get("_id").asString}", """{"pin":null}""", friend.jwt)
        shadowOf(AppUnderTest.app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_PHONE_STATE)
        val dashboard = home()
        until("the meeting on home", { AppUnderTest.composeTexts(dashboard) }) { shows(dashboard, "Open house") }
        AppUnderTest.clickTag(dashboard, "buttonStart")
        until("the pre-join sheet") { dashboard.supportFragmentManager.findFragmentByTag(StartMeetingDialogFragment.TAG) != null }
    }

    /** Two meetings scheduled with me: each card's title, host, time and Start are drawn, none over another. */
    @Test
    fun upcomingCardsDrawTheirPartsApart() {
        schedule("Design review")
        schedule("Retro")
        val dashboard = home()
        until("both meetings on home", { AppUnderTest.composeTexts(dashboard) }) { shows(dashboard, "Design review") && shows(dashboard, "Retro") }
        fun below(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { below(it) }
        fun text(n: SemanticsNode) = n.config.getOrNull(SemanticsProperties.Text)?.joinToString(" ").orEmpty()
        fun isStart(n: SemanticsNode) = n.config.getOrNull(SemanticsProperties.TestTag) == "buttonStart"
        val host = dashboard.getString(R.string.meetings_host_name, "Ravi Kumar")
        val end = "\n" + dashboard.getString(R.string.format_end_time, "")
        for (topic in listOf("Design review", "Retro")) {
            val card = generateSequence(AppUnderTest.composeNode(dashboard.window.decorView, topic)) { it.parent }.first { below(it).any(::isStart) }
            val parts = below(card).filter { text(it) == topic || text(it) == host || end in text(it) || isStart(it) }
                .map { Rect(it.positionInRoot, it.size.toSize()) }
            assertEquals("$topic: $parts", 4, parts.size)
            assertTrue("$topic: $parts", parts.all { it.width > 0 && it.height > 0 })
            for (a in parts) for (b in parts) assertTrue("$topic: $a over $b", a === b || !a.overlaps(b))
        }
    }

    /** No meetings: home says so, and its "Go to meetings" opens the Meetings tab. */
    @Test
    fun homeWithoutMeetingsLeadsToTheMeetingsTab() {
        val dashboard = home()
        until("the empty card", { AppUnderTest.composeTexts(dashboard) }) { shows(dashboard, dashboard.getString(R.string.no_meetings_scheduled)) }
        AppUnderTest.pressShown(dashboard.window.decorView, dashboard.getString(R.string.go_to_meetings))
        until("the meetings tab") { dashboard.navHostFragment?.childFragmentManager?.fragments?.firstOrNull() is MeetingsComposeFragment }
    }

    /** Home's Plus card: pressing its labelled Ok closes it. */
    @Test
    fun plusCardClosesOnItsOk() {
        val dashboard = home()
        val info = dashboard.getString(R.string.plus_info)
        until("the Plus card", { AppUnderTest.composeTexts(dashboard) }) { shows(dashboard, info) }
        AppUnderTest.pressShown(dashboard.window.decorView, dashboard.getString(R.string.ok))
        until("the card closed") { !shows(dashboard, info) }
    }

    /** The configuration offers an update of a newer version: home shows the banner; its close hides it for the day. */
    @Test
    fun offeredUpdateShowsOnHomeUntilClosedForTheDay() {
        // The phone's clock reads today: the emulated one starts on the first day of 1970, the day a
        // close never pressed (at time 0) reads as pressed.
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis())
        val config = AppUnderTest.server.appConfig()
        config.addProperty("isAppUpdateAvailable", true)
        config.addProperty("version", "99.0.0")
        try {
            AppUnderTest.await(AppUnderTest.viewModel<AppConfigViewModel>().fetchAppConfiguration())
        } finally {
            config.remove("isAppUpdateAvailable")
            config.remove("version")
        }
        val banner = "Better app version available."
        val dashboard = home()
        until("the banner on home", { AppUnderTest.composeTexts(dashboard) }) { shows(dashboard, banner) }
        // Above the bottom bar, which stays on the screen.
        val bar = dashboard.findViewById<android.view.View>(R.id.bottomNavigationView)
        assertTrue("bar at ${bar.top}", bar.isShown && bar.height > 0 && bar.bottom <= dashboard.window.decorView.height)
        AppUnderTest.pressIn(dashboard.window.decorView, "Cancel")
        until("the banner closed") { !shows(dashboard, banner) }
        val later = home()
        until("home shown again", { AppUnderTest.composeTexts(later) }) { shows(later, dashboard.getString(R.string.no_meetings_scheduled)) }
        assertFalse(shows(later, banner))
    }
}

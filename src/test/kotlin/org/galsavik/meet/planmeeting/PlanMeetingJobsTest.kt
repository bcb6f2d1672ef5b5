package org.galsavik.meet.planmeeting

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.DialogFragment
import com.prolificinteractive.materialcalendarview.MaterialCalendarView
import com.galsavik.meet.lite.R
import com.google.gson.JsonObject
import java.time.Duration
import java.time.Instant
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.util.TimeZone
import org.galsavik.meet.AppUnderTest
import org.galsavik.meet.AppUnderTest.recreatedBySystemCloses
import org.galsavik.meet.AppUnderTest.at
import org.galsavik.meet.AppUnderTest.dashboardTab
import org.galsavik.meet.AppUnderTest.dialogScreen
import org.galsavik.meet.AppUnderTest.pressShown
import org.galsavik.meet.AppUnderTest.account
import org.galsavik.meet.AppUnderTest.call
import org.galsavik.meet.AppUnderTest.press
import org.galsavik.meet.AppUnderTest.signInApp
import org.galsavik.meet.AppUnderTest.until
import org.galsavik.meet.SignedInTest
import org.galsavik.meet.dashboard.ui.DashboardActivity
import org.galsavik.meet.dialog.DaysDialogFragment
import org.galsavik.meet.dialog.FrequencyDialogFragment
import org.galsavik.meet.dialog.RepeatUntilDialogFragment
import org.galsavik.meet.planmeeting.ui.AdvancedOptionDialogFragment
import org.galsavik.meet.planmeeting.ui.MeetingInfoFragment
import org.galsavik.meet.planmeeting.ui.PlanMeetingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/**
 * Planning jobs, pressed on their screens against the backend stand-in: a meeting scheduled from
 * the Meetings tab, edited and cancelled from its details, and a meeting's details as an invitee
 * opens them from the tab and declines it. This device signs in by storing what the app's OTP login
 * stores (AppUnderTest.signInApp); screens are made visible, not resumed.
 */
@RunWith(RobolectricTestRunner::class)
class PlanMeetingJobsTest : SignedInTest(signsIn = false) {

    /** The meeting as the stand-in holds it, read by one who may see it. */
    private fun serverMeeting(id: String, jwt: String): JsonObject =
        call("GET", "/api/meeting/meetingDetails/$id", null, jwt).getAsJsonArray("array")[0].asJsonObject

    /** The Meetings tab's new-meeting button, next week's first day picked on its calendar: the tab and the schedule screen it opens. */
    private fun scheduleScreen(): Triple<DashboardActivity, DialogFragment, View> {
        val dashboard = dashboardTab(DashboardActivity.TAB_MEETINGS)
        val window = dashboard.window.decorView
        fun calendar(v: View): MaterialCalendarView? =
            v as? MaterialCalendarView ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { calendar(g.getChildAt(it)) } }
        until("the tab's calendar") { AppUnderTest.layOutCompose(window); calendar(window) != null }
        press((calendar(window)!!.getChildAt(0) as ViewGroup).getChildAt(2))
        AppUnderTest.layOutCompose(window)
        press(((calendar(window)!!.getChildAt(2) as ViewGroup).getChildAt(0) as ViewGroup).getChildAt(0))
        pressShown(window, "fabCreateMeeting")
        val (plan, planWindow) = dialogScreen(dashboard, "PlanMeetingFragment")
        return Triple(dashboard, plan, planWindow)
    }

    /**
     * The Meetings tab's new-meeting button, next week's first day picked on its calendar, opens the
     * schedule screen: a topic typed and its Done pressed put a meeting of the screen's default half
     * hour on the stand-in and open its details; their Edit opens the schedule screen on it, whose
     * Done saves the new topic onto the same meeting; their Delete, confirmed, cancels it.
     */
    @Test
    fun scheduleEditAndCancelAMeeting() {
        val me = signInApp("9700000001", "Planner")
        val (dashboard, plan, planWindow) = scheduleScreen()
        val done = dashboard.getString(R.string.done)

        // Schedule: a topic typed on the screen's defaults.
        AppUnderTest.typeIn(planWindow, "inputMeetingTopic", "Design sync")
        pressShown(planWindow, done)
        var created: JsonObject? = null
        until("the meeting on the stand-in") {
            created = call("GET", "/api/meeting/${me.id}", null, me.jwt).getAsJsonArray("meetingDetails")
                .map { it.asJsonObject }.firstOrNull { it.get("topic").asString == "Design sync" }
            created != null
        }
        val id = created!!.get("_id").asString
        val minutes = Duration.between(Instant.parse(created!!.get("startTime").asString), Instant.parse(created!!.get("endTime").asString)).toMinutes()
        assertEquals("the screen's default length", 30L, minutes)

        // Edit: the schedule screen opens on the meeting and saves the new topic onto the same meeting.
        val (info, infoWindow) = dialogScreen(dashboard, "MeetingInfoDialogFragment")
        pressShown(infoWindow, "buttonEditMeeting")
        val (_, editWindow) = dialogScreen(dashboard, "PlanMeetingFragment", old = plan)
        until("the meeting's topic on it") { AppUnderTest.layOutCompose(editWindow); "Design sync" in AppUnderTest.composeTexts(editWindow) }
        AppUnderTest.typeIn(editWindow, "inputMeetingTopic", "Design sync (moved)")
        pressShown(editWindow, done)
        until("the new topic on the stand-in") { serverMeeting(id, me.jwt).get("topic").asString == "Design sync (moved)" }

        // Cancel from its details, confirmed.
        val (_, againWindow) = dialogScreen(dashboard, "MeetingInfoDialogFragment", old = info)
        pressShown(againWindow, "buttonDeleteMeeting")
        pressShown(ShadowDialog.getLatestDialog().window!!.decorView, dashboard.getString(R.string.yes))
        until("the meeting cancelled") { serverMeeting(id, me.jwt).get("status").asString == "cancelled" }
    }

    /**
     * A meeting the host scheduled with me: its card on my Meetings tab opens its details (its
     * topic, me among the invited); their Decline, confirmed, declines it on the stand-in.
     */
    @Test
    fun inviteeSeesTheDetailsAndDeclines() {
        val hostJwt = account("9700000002", "Hostb").jwt
        val me = signInApp("9700000003", "Guestb").id
        // Declining is on for the deployment, as the app configuration's save stores it; the
        // meeting is an ordinary one, as the server describes one (its webinar off).
        AppUnderTest.prefs.setIsDeclineMeetingEnable(true)
        val meeting = call("POST", "/api/meeting",
            """{"topic":"Budget","startTime":"${at(60)}","endTime":"${at(90)}","participants":["$me"],"webinar":{"enabled":false}}""",
            hostJwt).getAsJsonObject("meetingDetails")

        val dashboard = dashboardTab(DashboardActivity.TAB_MEETINGS)
        pressShown(dashboard.window.decorView, "cardViewMainLayout")
        val (_, info) = dialogScreen(dashboard, "MeetingInfoDialogFragment")
        until("the details", { AppUnderTest.composeTexts(info) }) {
            AppUnderTest.layOutCompose(info)
            AppUnderTest.composeTexts(info).let { shown -> shown.any { "Budget" in it } && shown.any { "Guestb" in it } }
        }
        pressShown(info, "buttonDeclineMeeting")
        pressShown(ShadowDialog.getLatestDialog().window!!.decorView, dashboard.getString(R.string.decline))
        until("declined on the stand-in") {
            serverMeeting(meeting.get("_id").asString, hostJwt).getAsJsonArray("declinedBy").map { it.asString } == listOf(me)
        }
    }

    /** Done pressed on the schedule screen with the topic left blank: the meeting is named after the user in a plain sentence. */
    @Test
    fun blankTopicIsNamedAfterTheUser() {
        val me = signInApp("9700000039", "Asha", "Rao")
        val (dashboard, _, planWindow) = scheduleScreen()
        pressShown(planWindow, dashboard.getString(R.string.done))
        var topics = listOf<String>()
        until("the meeting on the stand-in", { topics }) {
            topics = call("GET", "/api/meeting/${me.id}", null, me.jwt).getAsJsonArray("meetingDetails").map { it.asJsonObject.get("topic").asString }
            topics.isNotEmpty()
        }
        assertEquals(listOf("Asha Rao's meeting"), topics)
    }

    /**
     * The schedule screen's start-date picker on a phone whose date is not the UTC date now (its
     * clock at 22:xx the day before, or 01:xx the day after): the days offered are the phone's
     * today and those after it (in the month beside, where the phone's today falls there).
     */
    @Test
    fun datePickerOffersThePhonesToday() {
        val hour = ZonedDateTime.now(ZoneOffset.UTC).hour
        val zone = TimeZone.getDefault()
        TimeZone.setDefault(TimeZone.getTimeZone(if (hour <= 10) "GMT-${hour + 2}" else "GMT+${25 - hour}"))
        try {
            signInApp("9700000046", "Dora")
            val dashboard = dashboardTab(DashboardActivity.TAB_MEETINGS)
            pressShown(dashboard.window.decorView, "fabCreateMeeting")
            pressShown(dialogScreen(dashboard, "PlanMeetingFragment").second, "inputDate")
            fun text(n: SemanticsNode) = n.config.getOrNull(SemanticsProperties.Text)?.joinToString().orEmpty()
            var days = listOf<SemanticsNode>()
            var turned = false
            until("the picker's today", { days.map { text(it) } }) {
                val shown = AppUnderTest.windowRoots().flatMap { AppUnderTest.layOutCompose(it); AppUnderTest.nodes(it) }
                days = shown.filter { text(it).isNotEmpty() && it.config.getOrNull(SemanticsActions.OnClick) != null }
                // On a month's first or last day, the phone's today is in the month beside the one shown.
                if (days.isNotEmpty() && days.none { text(it).startsWith("Today") } && !turned) {
                    val to = if (hour <= 10) "Change to previous month" else "Change to next month"
                    AppUnderTest.pressIn(AppUnderTest.windowRoots().first { AppUnderTest.composeNode(it, to) != null }, to)
                    turned = true
                }
                days.any { text(it).startsWith("Today") }
            }
            assertEquals(days.dropWhile { !text(it).startsWith("Today") }.map { text(it) },
                days.filter { it.config.getOrNull(SemanticsProperties.Disabled) == null }.map { text(it) })
        } finally {
            TimeZone.setDefault(zone)
        }
    }

    /** On the schedule screen's meeting settings, the row of a setting the plan leaves out, pressed, shows a tooltip that an upgrade unlocks it. */
    @Test
    fun lockedSettingsTooltipSaysAnUpgradeUnlocksIt() {
        signInApp("9700000041", "Planner")
        val (dashboard, _, planWindow) = scheduleScreen()
        pressShown(planWindow, "inputAdvanceOption")
        pressShown(planWindow, "classroomModeRoomLayout")
        fun shown() = AppUnderTest.windowRoots().flatMap { root -> mutableListOf<String>().also { AppUnderTest.collect(root, it) } }
        until("the tooltip", { shown() }) { dashboard.getString(R.string.upgrade_to_unlock) in shown() }
    }

    /**
     * The meeting's details made again as the system makes them after a rotation or restored
     * process: through the screen's fragment factory, with no arguments and without the listener its
     * opener handed in, then added back. It does not crash the screen and, having no meeting to show,
     * closes itself.
     */
    @Test
    fun detailsRecreatedBySystemCloseItself() {
        signInApp("9700000044", "Rota")
        val dashboard = dashboardTab(DashboardActivity.TAB_MEETINGS)
        recreatedBySystemCloses(dashboard, MeetingInfoFragment::class.java)
        assertTrue("the screen still up", !dashboard.isFinishing)
    }

    /**
     * The repeat dialogs (frequency, days, end date) and the meeting-options dialog of the
     * meeting-planning screen made again as the system makes them after a rotation or restored
     * process: through that screen's fragment factory, with no arguments and without the listener
     * their opener handed in, then added back. None crashes the screen and each, having nothing to
     * set, closes itself.
     */
    @Test
    fun repeatAndOptionDialogsRecreatedBySystemCloseThemselves() {
        signInApp("9700000045", "Rota")
        val plan = Robolectric.buildActivity(PlanMeetingActivity::class.java).create().start().visible().get()
        for (dialog in listOf(FrequencyDialogFragment::class.java, DaysDialogFragment::class.java,
                RepeatUntilDialogFragment::class.java, AdvancedOptionDialogFragment::class.java)) {
            recreatedBySystemCloses(plan, dialog)
        }
        assertTrue("the screen still up", !plan.isFinishing)
    }
}

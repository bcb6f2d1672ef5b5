package org.galsavik.meet.planmeeting

import android.content.Intent
import com.galsavik.meet.lite.R
import com.google.gson.Gson
import com.google.gson.JsonObject
import java.time.Duration
import java.time.Instant
import java.time.LocalDate
import org.galsavik.meet.SignedInTest
import org.galsavik.meet.libraries.compose_core_ui.compose.event.StateEventWithContentTriggered
import org.galsavik.meet.AppUnderTest
import org.galsavik.meet.AppUnderTest.call
import org.galsavik.meet.AppUnderTest.signInApp
import org.galsavik.meet.AppUnderTest.account
import org.galsavik.meet.AppUnderTest.until
import org.galsavik.meet.AppUnderTest.layOut
import org.galsavik.meet.AppUnderTest.press
import org.galsavik.meet.calendar.Day
import org.galsavik.meet.planmeeting.ui.PlanMeetingActivity
import org.galsavik.meet.AppUnderTest.viewModel
import org.galsavik.meet.meeting.compose.model.MeetingInfoArgs
import org.galsavik.meet.network.data.source.remote.NetworkError
import org.galsavik.meet.planmeeting.model.MeetingInfoArguments
import org.galsavik.meet.planmeeting.model.MeetingTime
import org.galsavik.meet.planmeeting.ui.model.PlanMeetingArguments
import org.galsavik.meet.planmeeting.viewModel.MeetingInfoStateEvent
import org.galsavik.meet.planmeeting.viewModel.MeetingInfoViewModel
import org.galsavik.meet.planmeeting.viewModel.PlanMeetingViewModel
import org.galsavik.meet.schedule.model.MeetingDetails
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * Jobs 54 and 55: scheduling, editing and cancelling a meeting through PlanMeetingViewModel and
 * MeetingInfoViewModel as their screens drive them (form arguments, done, cancel/decline), and the
 * meeting's details as an invitee sees them, against the backend stand-in. This device signs in by
 * storing what the app's OTP login stores (AppUnderTest.signInApp).
 */
@RunWith(RobolectricTestRunner::class)
class PlanMeetingJobsTest : SignedInTest(signsIn = false) {

    private val week = listOf("Sun", "Mon", "Tue", "Wed", "Thu", "Fri", "Sat")

    /** The meeting as the stand-in holds it, read by one who may see it. */
    private fun serverMeeting(id: String, jwt: String): JsonObject =
        call("GET", "/api/meeting/meetingDetails/$id", null, jwt).getAsJsonArray("array")[0].asJsonObject

    /** "Done" on the plan-meeting screen: the meeting-info screen's arguments, or the error. */
    private fun done(vm: PlanMeetingViewModel, subject: String): MeetingInfoArguments {
        var error: NetworkError? = null
        vm.requestCreateUpdateMeeting(subject) { error = it }
        until(what = "meeting saved") { error != null || vm.uiState.value.launchMeetingInfoScreen is StateEventWithContentTriggered }
        assertTrue("save failed: ${error?.errorMessage}", error == null)
        return (vm.uiState.value.launchMeetingInfoScreen as StateEventWithContentTriggered).content
    }

    @Test
    fun job54_scheduleEditAndCancelAMeeting() {
        signInApp("9700000001", "Planner")
        val jwt = AppUnderTest.prefs.getGetJwtToken()!!

        // Schedule: a one-hour meeting with the screen's defaults.
        val plan = viewModel(PlanMeetingViewModel::class.java)
        plan.setArguments(PlanMeetingArguments("Planner's meeting"), week)
        plan.setMeetingDuration(MeetingTime(1, 0))
        val created = done(plan, "Design sync").meetingDetails
        val stored = serverMeeting(created._id, jwt)
        assertEquals("Design sync", stored.get("topic").asString)
        val minutes = Duration.between(Instant.parse(stored.get("startTime").asString), Instant.parse(stored.get("endTime").asString)).toMinutes()
        assertEquals(60L, minutes)

        // Edit: the form opens on the meeting and saves the new topic onto the same meeting.
        val edit = viewModel(PlanMeetingViewModel::class.java)
        edit.setArguments(PlanMeetingArguments("Planner's meeting", meetingDetails = created), week)
        assertEquals("Design sync", edit.uiState.value.meetingTopic)
        val edited = done(edit, "Design sync (moved)")
        assertTrue(edited.isUpdated)
        assertEquals("Design sync (moved)", serverMeeting(created._id, jwt).get("topic").asString)

        // Cancel from the meeting-info screen.
        val info = viewModel(MeetingInfoViewModel::class.java)
        info.onInitialize(MeetingInfoArgs(created, null))
        info.deleteMeeting("all", false)
        until(what = "cancel event") { info.uiState.value.event is StateEventWithContentTriggered }
        val event = (info.uiState.value.event as StateEventWithContentTriggered).content
        assertTrue("cancelled: $event", event is MeetingInfoStateEvent.MeetingDeletedStateEvent)
        assertEquals("cancelled", serverMeeting(created._id, jwt).get("status").asString)
    }

    /**
     * The schedule screen as the meetings page opens it (with its calendar's selected day, here
     * tomorrow): a topic typed and the toolbar's done pressed put the meeting on the stand-in.
     */
    @Test
    fun job54_topicTypedOnTheScheduleScreenIsScheduled() {
        val me = signInApp("9700000004", "Planner")
        val tomorrow = LocalDate.now().plusDays(1)
        val intent = Intent(AppUnderTest.app, PlanMeetingActivity::class.java)
            .putExtra("EXTRA_SELECTED_CALENDAR_DATE", Day(tomorrow.year, tomorrow.monthValue, tomorrow.dayOfMonth))
        val screen = Robolectric.buildActivity(PlanMeetingActivity::class.java, intent).create().start().visible().get()
        layOut(screen.window.decorView)
        screen.binding.inputMeetingTopic.setText("Design sync")
        press(screen.binding.toolbar.findViewById(R.id.menuItemDone))
        until("the meeting on the stand-in") {
            call("GET", "/api/meeting/${me.id}", null, me.jwt).getAsJsonArray("meetingDetails")
                .any { it.asJsonObject.get("topic").asString == "Design sync" }
        }
    }

    @Test
    fun job55_inviteeSeesTheDetailsAndDeclines() {
        val hostJwt = account("9700000002", "Hostb").jwt
        val me = signInApp("9700000003", "Guestb").id
        val today = LocalDate.now().plusDays(1)
        val meeting = call("POST", "/api/meeting",
            """{"topic":"Budget","startTime":"${today}T09:00:00.000Z","endTime":"${today}T09:30:00.000Z","participants":["$me"]}""",
            hostJwt).getAsJsonObject("meetingDetails")
        val details = Gson().fromJson(meeting.toString(), MeetingDetails::class.java)

        val info = viewModel(MeetingInfoViewModel::class.java)
        info.onInitialize(MeetingInfoArgs(details, null))
        until(what = "details loaded") { !info.uiState.value.isFetchingMeetingDetails && info.uiState.value.meetingDetails.participants.isNotEmpty() }
        val shown = info.uiState.value.meetingDetails
        assertEquals("Budget", shown.topic)
        assertTrue("invitee listed: ${shown.participants.map { it.userId }}", shown.participants.any { it.userId == me })

        info.declineMeeting("all", false)
        until(what = "decline event") { info.uiState.value.event is StateEventWithContentTriggered }
        val event = (info.uiState.value.event as StateEventWithContentTriggered).content
        assertTrue("declined: $event", event is MeetingInfoStateEvent.MeetingDeletedStateEvent && event.isDecline)
        val declinedBy = serverMeeting(meeting.get("_id").asString, hostJwt).getAsJsonArray("declinedBy").map { it.asString }
        assertEquals(listOf(me), declinedBy)
    }

    /** Done pressed with the topic left blank: the meeting is named after the user in a plain sentence. */
    @Test
    fun job54_blankTopicIsNamedAfterTheUser() {
        val me = signInApp("9700000039", "Asha", "Rao")
        val tomorrow = LocalDate.now().plusDays(1)
        val intent = Intent(AppUnderTest.app, PlanMeetingActivity::class.java)
            .putExtra("EXTRA_SELECTED_CALENDAR_DATE", Day(tomorrow.year, tomorrow.monthValue, tomorrow.dayOfMonth))
        val screen = Robolectric.buildActivity(PlanMeetingActivity::class.java, intent).create().start().visible().get()
        layOut(screen.window.decorView)
        press(screen.binding.toolbar.findViewById(R.id.menuItemDone))
        var topics = listOf<String>()
        until("the meeting on the stand-in", { topics }) {
            topics = call("GET", "/api/meeting/${me.id}", null, me.jwt).getAsJsonArray("meetingDetails").map { it.asJsonObject.get("topic").asString }
            topics.isNotEmpty()
        }
        assertEquals(listOf("Asha Rao's meeting"), topics)
    }
}

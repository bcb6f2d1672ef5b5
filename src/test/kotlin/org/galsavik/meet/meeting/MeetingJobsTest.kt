package org.galsavik.meet.meeting

import android.Manifest
import android.content.Intent
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.galsavik.meet.lite.R
import com.google.gson.Gson
import com.google.gson.JsonObject
import java.time.LocalDate
import org.galsavik.meet.AppUnderTest
import org.galsavik.meet.SignedInTest
import org.galsavik.meet.conference.view.viewmodel.VCViewModel
import org.galsavik.meet.libraries.compose_core_ui.compose.event.StateEventWithContentTriggered
import org.galsavik.meet.AppUnderTest.await
import org.galsavik.meet.AppUnderTest.call
import org.galsavik.meet.AppUnderTest.signInApp
import org.galsavik.meet.AppUnderTest.account
import org.galsavik.meet.AppUnderTest.success
import org.galsavik.meet.AppUnderTest.until
import org.galsavik.meet.AppUnderTest.layOut
import org.galsavik.meet.AppUnderTest.press
import org.galsavik.meet.AppUnderTest.typeTag
import org.galsavik.meet.conference.Conference
import org.galsavik.meet.conference.view.activity.JioConferenceActivity
import org.galsavik.meet.dashboard.ui.DashboardActivity
import org.galsavik.meet.meeting.ui.JoinMeetingNewActivity
import org.galsavik.meet.meeting.ui.StartMeetingDialogFragment
import org.galsavik.meet.AppUnderTest.viewModel
import org.galsavik.meet.meeting.compose.viewmodel.MeetingsScreenViewModel
import org.galsavik.meet.meeting.viewmodels.JoinMeetingViewModel
import org.galsavik.meet.meeting.viewmodels.MeetingsViewModel
import org.galsavik.meet.network.data.Result
import org.galsavik.meet.schedule.model.AddOrTransferCallModel
import org.galsavik.meet.schedule.model.MeetingDetails
import org.galsavik.meet.schedule.model.WaitingStopRoomRequest
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * Jobs 50-53 and 58: joining a meeting by id and PIN (signed in, pressed on the join screen, and
 * as a guest), the guest side of the waiting room, add-or-transfer when the user is already in the
 * meeting on another device, the meetings list of the day, and a multi-session meeting's sessions,
 * the others through the ViewModel their screen gets from the app's Hilt component, against the
 * backend stand-in.
 * This device signs in by storing what the app's OTP login stores (AppUnderTest.signInApp).
 */
@RunWith(RobolectricTestRunner::class)
class MeetingJobsTest : SignedInTest(signsIn = false) {

    private var hostJwt = ""

    /** A host on another device schedules a meeting for today: the server's meeting. */
    private fun hostMeeting(extra: String = ""): JsonObject {
        hostJwt = account("9800000001", "Hosta").jwt
        val today = LocalDate.now()
        return call(
            "POST", "/api/meeting",
            """{"topic":"Weekly review","startTime":"${today}T10:00:00.000Z","endTime":"${today}T11:00:00.000Z",
               "isPinEnabled":true,"participants":[]$extra}""",
            hostJwt
        ).getAsJsonObject("meetingDetails")
    }

    private fun roomDetails(vm: JoinMeetingViewModel, id: String, pin: String, userId: String) = await(
        vm.getRoomDetails("", "", null, pin, id, "Guest User", userId, true, true)
    )

    /** The join-by-id screen as the home tab's Join opens it: made visible (not resumed), laid out at a phone's size. */
    private fun joinScreen(): JoinMeetingNewActivity {
        val dashboard = Robolectric.buildActivity(DashboardActivity::class.java).create().start().visible().get()
        AppUnderTest.clickTagWhenShown(dashboard, "buttonJoinMeeting")
        val intent = shadowOf(dashboard).nextStartedActivity
        assertEquals(JoinMeetingNewActivity::class.java.name, intent.component?.className)
        val screen = Robolectric.buildActivity(JoinMeetingNewActivity::class.java, intent).create().start().visible().get()
        layOut(screen.window.decorView)
        return screen
    }

    /** A meeting's id and PIN typed and Join pressed: that meeting's pre-join sheet, whose Join opens the call on it. */
    @Test
    fun job50_meetingIdAndPinTypedAndJoinPressedOpenThatMeetingsPreJoinSheet() {
        val meeting = hostMeeting()
        val id = meeting.get("lorlaniaId").asString
        signInApp("9800000002", "Joiner")
        shadowOf(AppUnderTest.app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_PHONE_STATE)
        val screen = joinScreen()
        typeTag(screen, "meetingLinkField", id)
        until("the PIN field") { layOut(screen.window.decorView); AppUnderTest.hasTag(screen, "meetingPasswordField") }
        typeTag(screen, "meetingPasswordField", meeting.get("pin").asString)
        AppUnderTest.clickTagWhenShown(screen, "buttonNext")
        var bottom: Fragment? = null
        until("the pre-join sheet") {
            val sheet = screen.supportFragmentManager.findFragmentByTag(StartMeetingDialogFragment.TAG) as? StartMeetingDialogFragment
            bottom = sheet?.childFragmentManager?.findFragmentByTag("StartMeetingDialogBottomFragment")
            sheet?.dialog?.isShowing == true && bottom?.view != null
        }
        layOut((screen.supportFragmentManager.findFragmentByTag(StartMeetingDialogFragment.TAG) as DialogFragment).dialog!!.window!!.decorView)
        press(bottom!!.requireView().findViewById<View>(R.id.buttonJoinMeeting))
        var started: Intent? = null
        until("the in-call screen started") {
            started = generateSequence { shadowOf(AppUnderTest.app).nextStartedActivity }.firstOrNull { it.component?.className == JioConferenceActivity::class.java.name }
            started != null
        }
        assertEquals(id, started!!.getParcelableExtra<Conference.Params>(Conference.CONFERENCE_PARAMETERS)!!.meetingId)
    }

    /** An empty meeting id (typed, then cleared) is refused when Join is pressed: the screen asks for a valid id and opens no sheet. */
    @Test
    fun job50_anEmptyMeetingIdIsRefused() {
        signInApp("9800000005", "Joiner")
        val screen = joinScreen()
        typeTag(screen, "meetingLinkField", "9")
        typeTag(screen, "meetingLinkField", "")
        AppUnderTest.clickTagWhenShown(screen, "buttonNext")
        assertEquals(screen.getString(R.string.meeting_url_validation), ShadowToast.getTextOfLatestToast())
        assertNull(screen.supportFragmentManager.findFragmentByTag(StartMeetingDialogFragment.TAG))
    }

    /** A wrong PIN is refused as invalid credentials (400: the screen says so and keeps Join off). */
    @Test
    fun job50_wrongPinIsRefused() {
        val id = hostMeeting().get("lorlaniaId").asString
        val me = signInApp("9800000006", "Joiner").id
        val wrong = roomDetails(viewModel(JoinMeetingViewModel::class.java), id, "000000", me)
        assertTrue("wrong pin refused: $wrong", wrong is Result.Failure && wrong.networkError.errorCode == 400)
    }

    @Test
    fun job50_guestLogsInToTheMeeting() {
        val meeting = hostMeeting()
        val vm = viewModel(JoinMeetingViewModel::class.java)
        val body = JSONObject()
            .put("name", "Walk In")
            .put("lorlaniaId", meeting.get("lorlaniaId").asString)
            .put("pin", meeting.get("pin").asString)
        val guest = success(await(vm.guestLogin(body)))
        assertTrue("guest id: ${guest.guestUserId}", guest.guestUserId.startsWith("gu-"))
        assertTrue(guest.jwt.isNotEmpty())
        // The stand-in knows the guest session: the guest reads the room with it.
        val room = call("POST", "/api/shorturl/roomdetails",
            """{"lorlaniaId":"${meeting.get("lorlaniaId").asString}","pin":"${meeting.get("pin").asString}"}""", guest.jwt)
        assertEquals(guest.guestUserId, room.get("userId").asString)
    }

    @Test
    fun job51_guestWaitsForTheHostAndStopsWaiting() {
        val meeting = hostMeeting(""","advancedOptions":{"isWaitingRoomEnabled":true}""")
        val id = meeting.get("lorlaniaId").asString
        val me = signInApp("9800000003", "Waiter").id
        val join = viewModel(JoinMeetingViewModel::class.java)

        val room = success(roomDetails(join, id, meeting.get("pin").asString, me))
        assertEquals(true, room.isWaitingRoom)
        val waitingId = room.waitingRoomId
        assertTrue("waiting room id: $waitingId", !waitingId.isNullOrEmpty())

        // "Stop waiting" on the waiting-room screen: the host can no longer admit this request.
        val vc = viewModel(VCViewModel::class.java)
        val stopped = await(vc.stopWaitingRoom(WaitingStopRoomRequest(waitingId, id)))
        assertTrue("stopped: $stopped", stopped is Result.Success)
        val admit = call("POST", "/api/shorturl/waitingroom/accept", """{"waitingRoomId":"$waitingId"}""", hostJwt)
        assertFalse("admitted after stop: $admit", admit.has("success") && admit.get("success").asBoolean)
    }

    @Test
    fun job52_userInTheMeetingOnAnotherDeviceIsOfferedAddOrTransfer() {
        val meeting = hostMeeting()
        val id = meeting.get("lorlaniaId").asString
        val pin = meeting.get("pin").asString
        val me = signInApp("9800000004", "Twodevice").id
        // The same user is in the call on the web.
        val webJwt = account("9800000004", "Twodevice").jwt
        call("POST", "/api/joinCall", """{"lorlaniaId":"$id","deviceId":"web-device-1"}""", webJwt)

        val vm = viewModel(JoinMeetingViewModel::class.java)
        val details = Gson().fromJson(meeting.toString(), MeetingDetails::class.java)
        vm.getMeetingRoomDetails(details)
        until(what = "a join or add/transfer event") {
            vm.joinMeetingUIState.value.addOrTransferCallModel is StateEventWithContentTriggered ||
                vm.joinMeetingUIState.value.joinMeetingDetails is StateEventWithContentTriggered
        }
        val event = vm.joinMeetingUIState.value.addOrTransferCallModel
        assertTrue("add/transfer offered, not a plain join: ${vm.joinMeetingUIState.value}",
            event is StateEventWithContentTriggered)
        val bundle = (event as StateEventWithContentTriggered).content
        val model = bundle.getParcelable<AddOrTransferCallModel>("addOrTransferCallModel")
        assertNotNull(model)
        assertEquals(id, model!!.extension)
        assertEquals(pin, model.pin)
    }

    @Test
    fun job53_meetingsOfTheDayAreListed() {
        val meeting = hostMeeting()
        val me = signInApp("9800000005", "Invitee").id
        // The host invites this user to today's meeting.
        call("PUT", "/api/meeting/meetingDetails/${meeting.get("_id").asString}", """{"participants":["$me"]}""", hostJwt)

        val vm = viewModel(MeetingsScreenViewModel::class.java)
        vm.fetchMeetingsBySelectedDate(true)
        until(what = "meetings listed") { vm.uiState.value.meetings.isNotEmpty() && !vm.uiState.value.isLoading }
        val listed = vm.uiState.value.meetings
        assertEquals(listOf(meeting.get("_id").asString), listed.map { it._id })
        assertEquals("Weekly review", listed[0].topic)
    }

    @Test
    fun job58_sessionsOfAMultiSessionMeeting() {
        val parent = hostMeeting()
        val parentId = parent.get("_id").asString
        val today = LocalDate.now()
        for (topic in listOf("Keynote", "Workshop")) {
            call("POST", "/api/meeting",
                """{"topic":"$topic","parentMeetingId":"$parentId","startTime":"${today}T12:00:00.000Z","endTime":"${today}T13:00:00.000Z"}""",
                hostJwt)
        }
        signInApp("9800000006", "Viewer")
        val vm = viewModel(MeetingsViewModel::class.java)
        val sessions = success(await(vm.getSessionsDetails(parentId, false)))
        assertEquals(parentId, sessions.meetingDetails._id)
        assertEquals(listOf("Keynote", "Workshop"), sessions.sessions.map { it.topic })
        assertTrue(sessions.sessions.all { it.parentMeetingId == parentId })
    }
}

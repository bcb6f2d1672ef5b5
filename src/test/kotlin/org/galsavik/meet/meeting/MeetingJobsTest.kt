package org.galsavik.meet.meeting

import android.Manifest
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.galsavik.meet.lite.R
import com.google.gson.JsonObject
import java.time.LocalDate
import org.galsavik.meet.AppUnderTest
import org.galsavik.meet.AppUnderTest.recreatedBySystemCloses
import org.galsavik.meet.AppUnderTest.at
import org.galsavik.meet.AppUnderTest.dashboardTab
import org.galsavik.meet.AppUnderTest.dialogScreen
import org.galsavik.meet.AppUnderTest.pressShown
import org.galsavik.meet.AppUnderTest.account
import org.galsavik.meet.AppUnderTest.call
import org.galsavik.meet.AppUnderTest.isFor
import org.galsavik.meet.AppUnderTest.layOut
import org.galsavik.meet.AppUnderTest.press
import org.galsavik.meet.AppUnderTest.signInApp
import org.galsavik.meet.AppUnderTest.typeTag
import org.galsavik.meet.AppUnderTest.until
import org.galsavik.meet.SignedInTest
import org.galsavik.meet.conference.Conference
import org.galsavik.meet.conference.view.activity.JioConferenceActivity
import org.galsavik.meet.dashboard.ui.DashboardActivity
import org.galsavik.meet.dialog.VideoPreviewDialogFragment
import org.galsavik.meet.introduction.views.IntroductionActivity
import org.galsavik.meet.meeting.ui.JoinMeetingNewActivity
import org.galsavik.meet.meeting.ui.StartMeetingDialogFragment
import org.galsavik.meet.schedule.model.AddOrTransferCallModel
import org.galsavik.meet.network.data.Result
import org.galsavik.meet.network.data.source.remote.NetworkError
import org.galsavik.meet.schedule.view.activity.AddOrTransferCallFragment
import org.galsavik.meet.schedule.view.activity.WaitingRoomFetchResultHandler
import org.galsavik.meet.schedule.view.activity.WaitingRoomFragment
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
import org.robolectric.shadows.ShadowToast

/**
 * Meeting jobs, pressed on their screens against the backend stand-in: joining a meeting by
 * id and PIN on the join screen (signed in from the home tab's Join, and as a guest from the
 * introduction's), the guest side of the waiting room, add-or-transfer when the user is already in
 * the meeting on another device, the Meetings tab's list of the day, and a multi-session
 * meeting's sessions page opened from it. This device signs in by storing what the app's OTP login
 * stores (AppUnderTest.signInApp); screens are made visible, not resumed (the device-security
 * check stays in force).
 */
@RunWith(RobolectricTestRunner::class)
class MeetingJobsTest : SignedInTest(signsIn = false) {

    private lateinit var host: AppUnderTest.Account
    private val hostJwt get() = host.jwt

    /** A host on another device schedules a meeting for today: the server's meeting. */
    private fun hostMeeting(extra: String = ""): JsonObject {
        host = account("9800000001", "Hosta")
        val today = LocalDate.now()
        return call(
            "POST", "/api/meeting",
            """{"topic":"Weekly review","startTime":"${today}T10:00:00.000Z","endTime":"${today}T11:00:00.000Z",
               "isPinEnabled":true,"participants":[]$extra}""",
            hostJwt
        ).getAsJsonObject("meetingDetails")
    }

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
    fun meetingIdAndPinTypedAndJoinPressedOpenThatMeetingsPreJoinSheet() {
        val meeting = hostMeeting()
        val id = meeting.get("lorlaniaId").asString
        signInApp("9800000002", "Joiner")
        grantCallPermissions()
        val screen = joinScreen()
        typeIdAndPin(screen, id, meeting.get("pin").asString)
        AppUnderTest.clickTagWhenShown(screen, "buttonNext")
        pressJoinOnTheSheet(screen)
        var started: Intent? = null
        until("the in-call screen started") {
            started = generateSequence { shadowOf(AppUnderTest.app).nextStartedActivity }.firstOrNull { it.isFor(JioConferenceActivity::class.java) }
            started != null
        }
        assertEquals(id, started!!.getParcelableExtra<Conference.Params>(Conference.CONFERENCE_PARAMETERS)!!.meetingId)
    }

    /** An empty meeting id (typed, then cleared) is refused when Join is pressed: the screen asks for a valid id and opens no sheet. */
    @Test
    fun anEmptyMeetingIdIsRefused() {
        signInApp("9800000005", "Joiner")
        val screen = joinScreen()
        typeTag(screen, "meetingLinkField", "9")
        typeTag(screen, "meetingLinkField", "")
        AppUnderTest.clickTagWhenShown(screen, "buttonNext")
        assertEquals(screen.getString(R.string.meeting_url_validation), ShadowToast.getTextOfLatestToast())
        assertNull(screen.supportFragmentManager.findFragmentByTag(StartMeetingDialogFragment.TAG))
    }

    /** A wrong PIN typed and Join pressed is refused as invalid credentials: the screen says so and opens no sheet. */
    @Test
    fun wrongPinIsRefused() {
        val id = hostMeeting().get("lorlaniaId").asString
        signInApp("9800000006", "Joiner")
        val screen = joinScreen()
        typeIdAndPin(screen, id, "Zz9Zz")
        AppUnderTest.clickTagWhenShown(screen, "buttonNext")
        val refused = screen.getString(R.string.invalid_meeting_credentials)
        until("the refusal shown", { AppUnderTest.composeTexts(screen) }) { layOut(screen.window.decorView); refused in AppUnderTest.composeTexts(screen) }
        assertNull(screen.supportFragmentManager.findFragmentByTag(StartMeetingDialogFragment.TAG))
    }

    /**
     * A guest (not signed in) joins from the introduction's Join a meeting: the meeting's id, PIN and
     * a name typed, Next, then the pre-join sheet's Join logs the guest in to the meeting.
     */
    @Test
    fun guestLogsInToTheMeeting() {
        val meeting = hostMeeting()
        val app = AppUnderTest.app
        grantCallPermissions()
        // The introduction as the launcher opens it for a signed-out user (made visible, not resumed).
        AppUnderTest.animationsOff()
        val intro = Robolectric.buildActivity(IntroductionActivity::class.java).create().start().visible().get()
        pressShown(intro.window.decorView, app.getString(R.string.join_a_meeting))
        val intent = generateSequence { shadowOf(app).nextStartedActivity }.first { it.isFor(JoinMeetingNewActivity::class.java) }
        val screen = Robolectric.buildActivity(JoinMeetingNewActivity::class.java, intent).create().start().visible().get()
        typeIdAndPin(screen, meeting.get("lorlaniaId").asString, meeting.get("pin").asString)
        val name = app.getString(R.string.name)
        until("the name field", { AppUnderTest.composeTexts(screen) }) { layOut(screen.window.decorView); name in AppUnderTest.composeTexts(screen) }
        AppUnderTest.typeIn(screen.window.decorView, name, "Walk In")
        AppUnderTest.clickTagWhenShown(screen, "buttonNext")
        pressJoinOnTheSheet(screen)
        until("the guest logged in") { app.sharedPreferencesManager.getGetGuestUserId().orEmpty().startsWith("gu-") }
        // The stand-in knows the guest session the app keeps: the guest reads the room with it.
        val room = call("POST", "/api/shorturl/roomdetails",
            """{"lorlaniaId":"${meeting.get("lorlaniaId").asString}","pin":"${meeting.get("pin").asString}"}""",
            app.sharedPreferencesManager.getGetGuestJwtToken())
        assertEquals(app.sharedPreferencesManager.getGetGuestUserId(), room.get("userId").asString)
    }

    /**
     * A meeting with a waiting room, joined from the join screen: the pre-join sheet's Join opens the
     * waiting-room screen (the host hears the knock); its Leave stops waiting, which the host hears,
     * and the host can no longer admit that request.
     */
    @Test
    fun guestWaitsForTheHostAndStopsWaiting() {
        val meeting = hostMeeting(""","advancedOptions":{"isWaitingRoomEnabled":true}""")
        val (socket, hostHears) = AppUnderTest.openSocket(host)
        signInApp("9800000003", "Waiter")
        grantCallPermissions()
        val screen = joinScreen()
        typeIdAndPin(screen, meeting.get("lorlaniaId").asString, meeting.get("pin").asString)
        AppUnderTest.clickTagWhenShown(screen, "buttonNext")
        pressJoinOnTheSheet(screen)
        val (_, waiting) = dialogScreen(screen, "WaitingRoomFragment")
        fun heard(event: String): JsonObject {
            var found: JsonObject? = null
            until("the host hears $event") { found = hostHears.poll()?.takeIf { it.get("event").asString == event }?.getAsJsonObject("data"); found != null }
            return found!!
        }
        val waitingId = heard("joiningInvitation").get("waitingRoomId").asString
        pressShown(waiting, screen.getString(R.string.leave))
        assertEquals(waitingId, heard("joiningInvitationWaitingStopped").get("waitingRoomId").asString)
        val admit = call("POST", "/api/shorturl/waitingroom/accept", """{"waitingRoomId":"$waitingId"}""", hostJwt)
        assertFalse("admitted after stop: $admit", admit.has("success") && admit.get("success").asBoolean)
        socket.close(1000, null)
    }

    /**
     * The room locked while I wait after joining from the join screen: the waiting room as the
     * server's wait-for-host answer (464) opens it from there, and the server's room-lock answer
     * (468) reaching its room-details result (the stand-in gives neither: it admits to its waiting
     * room, and answers a lock with 403); closing the lock notice takes me back to the join screen.
     */
    @Test
    fun guestWaitingInALockedRoomGoesBackToJoin() {
        val meeting = hostMeeting(""","advancedOptions":{"isWaitingRoomEnabled":true}""")
        signInApp("9800000007", "Waiter")
        grantCallPermissions()
        val screen = joinScreen()
        typeIdAndPin(screen, meeting.get("lorlaniaId").asString, meeting.get("pin").asString)
        AppUnderTest.clickTagWhenShown(screen, "buttonNext")
        pressJoinOnTheSheet(screen)
        val (waiting, _) = dialogScreen(screen, "WaitingRoomFragment")
        (waiting as WaitingRoomFragment).waitingRoomModel!!.isFromJoinMeeting = true
        WaitingRoomFetchResultHandler(waiting).invoke(Result.Failure(NetworkError(468, "locked")))
        val lockError = screen.getString(R.string.meeting_room_lock_error)
        val notice = ShadowDialog.getShownDialogs().last { it.findViewById<TextView>(R.id.textView_message)?.text?.toString() == lockError }
        layOut(notice.window!!.decorView)
        press(notice.findViewById(R.id.tv_no))
        val started = generateSequence { shadowOf(AppUnderTest.app).nextStartedActivity }.toList()
        assertTrue("the join screen started: $started", started.any { it.isFor(JoinMeetingNewActivity::class.java) })
    }

    /**
     * The video preview the waiting room opens once admitted, made again as the system makes it
     * after a rotation or restored process: through the join screen's fragment factory, without
     * the waiting room's listener, then added back. With no join to make, it closes itself.
     */
    @Test
    fun videoPreviewRecreatedBySystemClosesItself() {
        signInApp("9800000008", "Waiter")
        val screen = joinScreen()
        recreatedBySystemCloses(screen, VideoPreviewDialogFragment::class.java)
        assertTrue("the screen still up", !screen.isFinishing)
    }

    /** The user is in the meeting on the web: its id and PIN typed and Join pressed offer to add or transfer that call. */
    @Test
    fun userInTheMeetingOnAnotherDeviceIsOfferedAddOrTransfer() {
        val meeting = hostMeeting()
        val id = meeting.get("lorlaniaId").asString
        val pin = meeting.get("pin").asString
        signInApp("9800000004", "Twodevice")
        // The same user is in the call on the web.
        val webJwt = account("9800000004", "Twodevice").jwt
        call("POST", "/api/joinCall", """{"lorlaniaId":"$id","deviceId":"web-device-1"}""", webJwt)

        val screen = joinScreen()
        typeIdAndPin(screen, id, pin)
        AppUnderTest.clickTagWhenShown(screen, "buttonNext")
        var offer: DialogFragment? = null
        until("the add-or-transfer sheet") {
            offer = screen.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
                .firstOrNull { it is AddOrTransferCallFragment } as? DialogFragment
            offer?.dialog?.isShowing == true
        }
        val model = offer!!.requireArguments().getParcelable<AddOrTransferCallModel>("addOrTransferCallModel")
        assertEquals(id, model!!.extension)
        assertEquals(pin, model.pin)
        assertNull(screen.supportFragmentManager.findFragmentByTag(StartMeetingDialogFragment.TAG))
    }

    /** The host invites me to today's meeting: the dashboard's Meetings tab lists it. */
    @Test
    fun meetingsOfTheDayAreListed() {
        val meeting = hostMeeting()
        val me = signInApp("9800000005", "Invitee").id
        // The host invites this user to today's meeting.
        call("PUT", "/api/meeting/meetingDetails/${meeting.get("_id").asString}", """{"participants":["$me"]}""", hostJwt)

        val dashboard = dashboardTab(DashboardActivity.TAB_MEETINGS)
        until("the meeting listed", { AppUnderTest.composeTexts(dashboard) }) {
            AppUnderTest.layOutCompose(dashboard.window.decorView)
            AppUnderTest.composeTexts(dashboard).any { it.contains("Weekly review") }
        }
    }

    /** A multi-session webinar I am invited to: its Join on the Meetings tab opens its sessions page, on the next session. */
    @Test
    fun sessionsOfAMultiSessionMeeting() {
        host = account("9800000001", "Hosta")
        val me = signInApp("9800000006", "Viewer").id
        val parentId = call("POST", "/api/meeting",
            """{"topic":"Launch week","startTime":"${at(0)}","endTime":"${at(240)}","participants":["$me"],
               "webinar":{"enabled":true,"sessions":{"enabled":true}}}""", hostJwt).getAsJsonObject("meetingDetails").get("_id").asString
        for ((topic, start) in listOf("Keynote" to 120, "Workshop" to 180)) {
            call("POST", "/api/meeting",
                """{"topic":"$topic","parentMeetingId":"$parentId","startTime":"${at(start)}","endTime":"${at(start + 60)}"}""", hostJwt)
        }
        val dashboard = dashboardTab(DashboardActivity.TAB_MEETINGS)
        pressShown(dashboard.window.decorView, "buttonStartMeeting")
        val topic = AppUnderTest.inDialog(dashboard, "SessionsListDialogFragment", R.id.textSessionTopic) as TextView
        until("the next session shown", { topic.text }) { topic.text.toString() == "Keynote" }
    }

    private fun grantCallPermissions() = shadowOf(AppUnderTest.app).grantPermissions(
        Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_PHONE_STATE)

    /** The meeting's id, then its PIN once the screen asks for it, typed on the join screen. */
    private fun typeIdAndPin(screen: JoinMeetingNewActivity, id: String, pin: String) {
        typeTag(screen, "meetingLinkField", id)
        until("the PIN field") { layOut(screen.window.decorView); AppUnderTest.hasTag(screen, "meetingPasswordField") }
        typeTag(screen, "meetingPasswordField", pin)
    }

    /** The pre-join sheet the join screen opened, once shown: its Join pressed. */
    private fun pressJoinOnTheSheet(screen: JoinMeetingNewActivity) {
        var sheet: StartMeetingDialogFragment? = null
        var bottom: Fragment? = null
        until("the pre-join sheet") {
            sheet = screen.supportFragmentManager.findFragmentByTag(StartMeetingDialogFragment.TAG) as? StartMeetingDialogFragment
            bottom = sheet?.childFragmentManager?.findFragmentByTag("StartMeetingDialogBottomFragment")
            sheet?.dialog?.isShowing == true && bottom?.view != null
        }
        layOut(sheet!!.dialog!!.window!!.decorView)
        press(bottom!!.requireView().findViewById<View>(R.id.buttonJoinMeeting))
    }
}


package org.galsavik.meet.conference

import android.os.Looper
import android.Manifest
import android.content.Intent
import android.view.View
import androidx.core.view.allViews
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.google.gson.Gson
import com.google.gson.JsonObject
import org.galsavik.meet.AppUnderTest
import org.galsavik.meet.AppUnderTest.MediaPeer
import org.galsavik.meet.AppUnderTest.server
import org.galsavik.meet.dashboard.ui.DashboardActivity
import org.galsavik.meet.libraries.compose_core_ui.compose.event.StateEventWithContentTriggered
import org.galsavik.meet.meeting.model.JoinMeetingDetails
import org.galsavik.meet.meeting.ui.StartMeetingDialogFragment
import org.galsavik.meet.meeting.viewmodels.JoinMeetingViewModel
import org.galsavik.meet.schedule.model.MeetingDetails
import com.galsavik.meet.lite.R
import org.galsavik.meet.AppUnderTest.account
import org.galsavik.meet.AppUnderTest.app
import org.galsavik.meet.AppUnderTest.call
import org.galsavik.meet.AppUnderTest.conferenceScreen
import org.galsavik.meet.AppUnderTest.coreSdkDeployment
import org.galsavik.meet.AppUnderTest.startCall
import java.time.Duration
import org.galsavik.meet.AppUnderTest.collect
import org.galsavik.meet.AppUnderTest.inRoom
import org.galsavik.meet.AppUnderTest.inDialog
import org.galsavik.meet.AppUnderTest.layOut
import org.galsavik.meet.AppUnderTest.shownText
import org.galsavik.meet.conference.view.dialog.MeetingEndOptionsDialog
import org.galsavik.meet.AppUnderTest.press
import org.galsavik.meet.AppUnderTest.signInApp
import org.galsavik.meet.AppUnderTest.until
import org.galsavik.meet.SignedInTest
import org.galsavik.meet.conference.view.activity.JioConferenceActivity
import org.galsavik.meet.conference.view.widget.composite.CompositeView
import org.galsavik.meet.util.dotindicator.DotsIndicator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The pre-join sheet's choices reach the call it starts, and the in-call screen
 * connects (its timer running) and shows who the stand-ins report in the room.
 */
@RunWith(RobolectricTestRunner::class)
class ConferenceScreenTest : SignedInTest(signsIn = false) {

    /**
     * The in-call screen as a call's push starts it for a signed-in host: once the media
     * SDK reports the join (the ConnectionSuccessEvent its handler publishes), it shows the call as
     * connected, with its leave button, and its call timer runs.
     */
    @Test
    fun hostOpensTheConferenceScreen() {
        val host = signInApp("Host")
        val screen = conferenceScreen(startCall(host), host)
        until("connected", { screen.connectionState }) { screen.connectionState == ConferenceConnectionStatus.CONNECTED }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500))
        val texts = mutableListOf<String>().also { collect(screen.window.decorView, it) }
        assertTrue("it shows the call connected: $texts", ConferenceConnectionStatus.CONNECTED.toString() in texts)
        assertTrue("with its leave button: $texts", screen.getString(R.string.leave) in texts)
        // The timer is shown where the user's setting asks for it; it counts either way.
        assertTrue("the call timer runs: ${screen.mCallTimer!!.text}", screen.mCallTimer!!.text.matches(Regex("00:00:0[1-3]")))

        // Leaving (the end options' leave) closes the screen and the media SDK's meeting.
        press(shownText(screen.window.decorView, screen.getString(R.string.leave)))
        press(inDialog(screen, MeetingEndOptionsDialog.TAG, R.id.meetingOptionLeave))
        until("the screen closed") { screen.isFinishing }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    /**
     * The pre-join sheet as the home tab opens it for an ongoing meeting (JoinMeetingViewModel's
     * join event, then StartMeetingDialogFragment over the dashboard): the mic pressed on there, the
     * camera left off, Join pressed; the room is read, the call joined on the stand-in, and the in-call
     * screen started with those choices and the joiner's name. The camera preview itself is the
     * media engine's (a stand-in without frames), so it is not looked at.
     */
    @Test
    fun preJoinSheetJoinsWithTheChosenMicAndCamera() {
        val host = account("Host")
        val meeting = ongoingMeeting(host)
        val me = signInApp("Joiner")
        val started = joinFromPreJoinSheet(meeting) { sheet ->
            layOut(sheet.dialog!!.window!!.decorView)
            val mic = sheet.requireView().findViewById<View>(R.id.buttonMic)
            press(mic)
            assertTrue("the mic is on", mic.isSelected)
            assertFalse("the camera is off", sheet.requireView().findViewById<View>(R.id.buttonVideo).isSelected)
        }
        val params = started.getParcelableExtra<Conference.Params>(Conference.CONFERENCE_PARAMETERS)!!
        val lorlaniaId = meeting.get("lorlaniaId").asString
        assertEquals(lorlaniaId, params.meetingId)
        assertTrue("joins with the mic on", params.isAudioEnabled)
        assertFalse("and the camera off", params.isVideoEnabled)
        assertEquals("Joiner User", params.groupName?.trim())
        assertTrue("joined on the server", me.id in inRoom(lorlaniaId, host.jwt))
    }

    /**
     * A host is in an ongoing meeting (on its own device), and the deployment's
     * configuration turns the core SDK on. The joiner signs in, joins from the pre-join sheet, and the
     * in-call screen joins the core SDK's meeting and its media room on the stand-ins (media
     * controller, signalling); once the local participant has joined, the screen's participant list
     * (what its tiles are named from) shows the host and the joiner.
     */
    @Test
    fun inCallScreenShowsTheParticipantsTheStandInsReport() {
        val host = account("Host")
        val meeting = ongoingMeeting(host)
        val lorlaniaId = meeting.get("lorlaniaId").asString
        // The host's own app joined the call and reports its status in the room, under its display name.
        val history = call("POST", "/api/joinCall", """{"lorlaniaId":"$lorlaniaId","deviceId":"d-host"}""", host.jwt)
        call("POST", "/api/roomconnectionstatus", """{"lorlaniaId":"$lorlaniaId","historyId":"${history.get("historyId").asString}","status":"connected","deviceId":"d-host","participantName":"Host","participantUri":"host-uri","participantId":"host-uri"}""", host.jwt)
        val me = signInApp("Joiner")
        coreSdkDeployment()

        val started = joinFromPreJoinSheet(meeting) {}
        val controller = Robolectric.buildActivity(JioConferenceActivity::class.java, started).create().start()
        // Ended after the test as the others' are (endInCallScreens).
        AppUnderTest.inCallScreens += controller
        val screen = controller.get()
        val list = screen.participantViewModel.participantListLiveData
        until("both in the in-call list", { "(list: ${list.value?.map { "${it.userId}:${it.name}:${it.participantID}" }}, state: ${screen.connectionState})" }, 60_000) {
            list.value.orEmpty().map { it.name?.trim() }.containsAll(listOf("Host", "Joiner"))
        }
        assertEquals("the two, and only they, in the room on the stand-in", setOf(host.id, me.id), inRoom(lorlaniaId, host.jwt).keys)
    }

    /**
     * Five others in the call's media room fill two pages of tiles, whose dots are up
     * before the screen's share link arrives (the stand-in's answer held till then): the screen
     * stays up, with its invite panel in its container.
     */
    @Test
    fun invitePanelStaysInItsContainerWhenTheShareLinkComesAfterTheTilesPageDots() {
        val host = signInApp("Host")
        val call = startCall(host)
        listOf("Asha", "Ravi", "Meera", "Kiran", "Dev").forEach { MediaPeer(call.lorlaniaId, call.pin, it) }
        val link = server.hold("/api/shorturl/getshareurlhash")
        val screen = conferenceScreen(call, host)
        until("the tiles' page dots up") { layOut(screen.window.decorView); screen.window.decorView.allViews.filterIsInstance<DotsIndicator>().firstOrNull()?.run { isShown && childCount > 1 } == true }
        link.countDown()
        var panel: Fragment? = null
        until("the invite panel") { panel = screen.supportFragmentManager.findFragmentByTag("InvitePanelFragment"); panel?.view != null }
        assertFalse("the screen stays up", screen.isFinishing)
        assertSame(screen.findViewById<View>(R.id.invitePanelContainer), panel!!.requireView().parent)
    }

    /** Two others in the call's media room: the tiles show both names, on one page, so no page dots show. */
    @Test
    fun tilesOfTwoOthersShowTheirNamesAndNoPageDots() {
        val host = signInApp("Host")
        val call = startCall(host)
        listOf("Asha", "Ravi").forEach { MediaPeer(call.lorlaniaId, call.pin, it) }
        val tiles = conferenceScreen(call, host).window.decorView.allViews.filterIsInstance<CompositeView>().first()
        listOf("Asha", "Ravi").forEach { shownText(tiles, it) }
        assertFalse("no page dots", tiles.allViews.filterIsInstance<DotsIndicator>().firstOrNull()?.isShown == true)
    }

    private fun ongoingMeeting(host: AppUnderTest.Account): JsonObject {
        val today = java.time.LocalDate.now()
        return call("POST", "/api/meeting",
            """{"topic":"Weekly review","startTime":"${today}T00:00:00.000Z","endTime":"${today}T23:59:00.000Z","isPinEnabled":true,"participants":[],"advancedOptions":{"participantAudio":true,"participantVideo":true}}""",
            host.jwt).getAsJsonObject("meetingDetails")
    }

    /**
     * The home tab's join of an ongoing meeting (JoinMeetingViewModel's join event, then
     * StartMeetingDialogFragment over the dashboard): [choose] on the sheet, then Join; the intent
     * of the in-call screen it starts.
     */
    private fun joinFromPreJoinSheet(meeting: JsonObject, choose: (StartMeetingDialogFragment) -> Unit): Intent {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_PHONE_STATE)
        val dashboard = Robolectric.buildActivity(DashboardActivity::class.java).create().start().get()
        val join = ViewModelProvider(dashboard)[JoinMeetingViewModel::class.java]
        join.getMeetingRoomDetails(Gson().fromJson(meeting.toString(), MeetingDetails::class.java))
        until("the join event") { join.joinMeetingUIState.value.joinMeetingDetails is StateEventWithContentTriggered }
        @Suppress("UNCHECKED_CAST")
        val details = (join.joinMeetingUIState.value.joinMeetingDetails as StateEventWithContentTriggered<JoinMeetingDetails>).content
        val sheet = StartMeetingDialogFragment()
        sheet.show(dashboard.supportFragmentManager, StartMeetingDialogFragment.TAG)
        sheet.setMeetingDetails(details) {}
        var bottom: Fragment? = null
        until("the sheet shown") {
            bottom = sheet.childFragmentManager.findFragmentByTag("StartMeetingDialogBottomFragment")
            bottom?.view != null
        }
        choose(sheet)
        layOut(sheet.dialog!!.window!!.decorView)
        press(bottom!!.requireView().findViewById<View>(R.id.buttonJoinMeeting))
        var started: Intent? = null
        until("the in-call screen started") {
            generateSequence { shadowOf(app).nextStartedActivity }
                .firstOrNull { it.component?.className == JioConferenceActivity::class.java.name }
                ?.let { started = it }
            started != null
        }
        return started!!
    }
}

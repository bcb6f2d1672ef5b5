package org.galsavik.meet.dashboard

import android.os.Looper
import android.view.View
import com.galsavik.meet.lite.R
import java.time.Duration
import org.galsavik.meet.AppUnderTest
import org.galsavik.meet.AppUnderTest.call
import org.galsavik.meet.AppUnderTest.dialogScreen
import org.galsavik.meet.AppUnderTest.pressShown
import org.galsavik.meet.AppUnderTest.server
import org.galsavik.meet.AppUnderTest.until
import org.galsavik.meet.SignedInTest
import org.galsavik.meet.dashboard.ui.DashboardActivity
import org.galsavik.meet.dashboard.view.activity.EditPersonalMeetingDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The personal meeting room's settings, pressed on the dashboard (made visible, not
 * resumed): the drawer's Settings, then its personal meeting entry, opens
 * EditPersonalMeetingDialogFragment; a PIN typed and the waiting room switched on there and Save
 * pressed keep both on the backend and on the device, the screen closing with success only once both
 * are saved, and the screen opened again shows the PIN.
 */
@RunWith(RobolectricTestRunner::class)
class PersonalMeetingRoomTest : SignedInTest() {

    @Test
    fun roomPinAndMeetingRulesAreSavedAndReadBack() {
        AppUnderTest.animationsOff()
        val dashboard = Robolectric.buildActivity(DashboardActivity::class.java).create().start().visible().get()
        fun openRoomSettings(old: EditPersonalMeetingDialogFragment? = null): Pair<EditPersonalMeetingDialogFragment, View> {
            AppUnderTest.openSetting(dashboard, dashboard.getString(R.string.personal_meeting_setting))
            val (room, window) = dialogScreen(dashboard, EditPersonalMeetingDialogFragment::class.java.simpleName, old)
            return room as EditPersonalMeetingDialogFragment to window
        }
        val (room, window) = openRoomSettings()
        val pin = server.user(me.phone)!!.get("roomPIN").asString
        until("the room's PIN shown", { AppUnderTest.composeTexts(window) }) { AppUnderTest.layOutCompose(window); pin in AppUnderTest.composeTexts(window) }
        AppUnderTest.typeIn(window, "pmiPasswordText", "Q7x2P")
        pressShown(window, dashboard.getString(R.string.enableWaitingRoom))
        // The PIN's answer waits (a slow network): the rules saved meanwhile neither tell of success nor close the screen.
        val pinSave = server.hold("/api/user/personalroompreferences")
        pressShown(window, dashboard.getString(R.string.save))
        until("the rules kept on the device") { AppUnderTest.prefs.isEnableWaitingRoom }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val saved = dashboard.getString(R.string.preference_update_success)
        val openMeanwhile = room.dialog?.isShowing == true && saved !in AppUnderTest.toasts()
        pinSave.countDown()
        assertTrue("open, no success told, while the PIN's answer waits", openMeanwhile)

        until("the PIN on the stand-in") { server.user(me.phone)!!.get("roomPIN").asString == "Q7x2P" }
        until("closed, telling of success") { room.dialog?.isShowing != true && saved in AppUnderTest.toasts() }
        assertTrue(call("GET", "/api/user/meetingpreferences", null, me.jwt).get("waitingRoom").asBoolean)

        val (_, again) = openRoomSettings(room)
        until("the PIN shown again", { AppUnderTest.composeTexts(again) }) {
            AppUnderTest.layOutCompose(again)
            "Q7x2P" in AppUnderTest.composeTexts(again)
        }
        assertEquals("Q7x2P", AppUnderTest.prefs.getPersonalMeetingRoomPIN)
    }

    /** The open settings show a PIN changed on my other device (the stand-in's pwdUpdatePMI on my socket). */
    @Test
    fun pinChangedElsewhereShowsInTheOpenSettings() {
        AppUnderTest.animationsOff()
        val dashboard = Robolectric.buildActivity(DashboardActivity::class.java).create().start().visible().get()
        until("the app's socket online") { server.isOnline(me.id) }
        AppUnderTest.openSetting(dashboard, dashboard.getString(R.string.personal_meeting_setting))
        val (_, window) = dialogScreen(dashboard, EditPersonalMeetingDialogFragment::class.java.simpleName)
        val pin = server.user(me.phone)!!.get("roomPIN").asString
        until("the room's PIN shown", { AppUnderTest.composeTexts(window) }) { AppUnderTest.layOutCompose(window); pin in AppUnderTest.composeTexts(window) }

        call("PUT", "/api/user/personalroompreferences", """{"roomPIN":"M3k8d"}""", me.jwt)
        until("the new PIN shown", { AppUnderTest.composeTexts(window) }) { AppUnderTest.layOutCompose(window); "M3k8d" in AppUnderTest.composeTexts(window) }
    }
}

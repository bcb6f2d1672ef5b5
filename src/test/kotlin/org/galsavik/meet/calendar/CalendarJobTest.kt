package org.galsavik.meet.calendar

import android.Manifest
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Bundle
import android.provider.CalendarContract
import android.view.View
import android.widget.GridView
import android.widget.TextView
import com.galsavik.meet.lite.R
import org.galsavik.meet.AppUnderTest
import org.galsavik.meet.AppUnderTest.recreatedBySystemCloses
import org.galsavik.meet.AppUnderTest.at
import org.galsavik.meet.AppUnderTest.dashboardTab
import org.galsavik.meet.AppUnderTest.dialogScreen
import org.galsavik.meet.AppUnderTest.pressShown
import org.galsavik.meet.AppUnderTest.call
import org.galsavik.meet.AppUnderTest.until
import org.galsavik.meet.SignedInTest
import org.galsavik.meet.common.utilities.DateTimeUtility
import org.galsavik.meet.dashboard.ui.DashboardActivity
import org.galsavik.meet.planmeeting.ui.dialogs.SelectCalendarBottomSheet
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * A meeting added to the device calendar from its details (the Meetings tab's card): the
 * calendar button, then the phone's calendar app picked, puts the event with its times, title and
 * link and a 30-minute reminder in that app's calendar; the meeting edited, its event takes the new
 * topic, not doubled. The device's calendar provider is a small in-memory one (the emulated device
 * has none), with one local calendar.
 */
@RunWith(RobolectricTestRunner::class)
class CalendarJobTest : SignedInTest() {

    /** The device's calendar store: rows of calendars, events and reminders, selections "col = ? AND ...". */
    class DeviceCalendar : ContentProvider() {
        private val tables = listOf("calendars", "events", "reminders").associateWith { mutableListOf<ContentValues>() }
        private var nextId = 1L

        private fun table(uri: Uri) = tables.getValue(uri.pathSegments[0])

        private fun matches(row: ContentValues, selection: String?, args: Array<out String?>?): Boolean {
            if (selection == null) return true
            val columns = selection.split(" AND ").map { it.substringBefore("=").trim() }
            return columns.withIndex().all { (i, c) -> row.getAsString(c) == args?.get(i) }
        }

        override fun onCreate() = true
        override fun getType(uri: Uri): String? = null

        @Synchronized
        override fun insert(uri: Uri, values: ContentValues?): Uri {
            val row = ContentValues(values).apply { put("_id", nextId++) }
            table(uri) += row
            return ContentUris.withAppendedId(uri, row.getAsLong("_id"))
        }

        @Synchronized
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor {
            val cursor = MatrixCursor(projection)
            table(uri).filter { matches(it, selection, args) }.forEach { row ->
                cursor.addRow(projection!!.map { row.get(it) })
            }
            return cursor
        }

        @Synchronized
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?): Int {
            val rows = table(uri).filter { matches(it, selection, args) }
            rows.forEach { it.putAll(values) }
            return rows.size
        }

        override fun delete(uri: Uri, selection: String?, args: Array<out String>?): Int = 0

        @Synchronized
        fun rows(name: String): List<ContentValues> = tables.getValue(name).map { ContentValues(it) }
    }

    /** The device's calendar store with one local calendar (its id), and the phone's calendar app. */
    private fun phoneCalendar(): Pair<DeviceCalendar, String?> {
        val calendar = Robolectric.setupContentProvider(DeviceCalendar::class.java, CalendarContract.AUTHORITY)
        val local = calendar.insert(CalendarContract.Calendars.CONTENT_URI, ContentValues().apply {
            put(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, "Phone")
            put(CalendarContract.Calendars.ACCOUNT_NAME, "Phone")
            put(CalendarContract.Calendars.ACCOUNT_TYPE, CalendarContract.ACCOUNT_TYPE_LOCAL)
        }).lastPathSegment
        // The phone's calendar app, which takes new events (ACTION_INSERT).
        shadowOf(AppUnderTest.app.packageManager).addResolveInfoForIntent(
            Intent(Intent.ACTION_INSERT).setData(CalendarContract.Events.CONTENT_URI),
            ResolveInfo().apply {
                resolvePackageName = "android"
                icon = android.R.drawable.ic_menu_my_calendar
                nonLocalizedLabel = "Calendar"
                activityInfo = ActivityInfo().apply {
                    packageName = "org.example.calendar"
                    name = "org.example.calendar.EditEvent"
                    applicationInfo = ApplicationInfo().apply { packageName = "org.example.calendar" }
                }
            })
        return calendar to local
    }

    /** The calendar app offered by the sheet the calendar button opened, pressed: the event added. */
    private fun pickTheApp(grid: GridView, calendar: DeviceCalendar) {
        until("the calendar app offered", { "${grid.width}x${grid.height}, ${grid.adapter?.count} apps" }) { AppUnderTest.layOut(grid.rootView); grid.childCount == 1 }
        AppUnderTest.press(grid.getChildAt(0))
        until("event added") { calendar.rows("events").isNotEmpty() && calendar.rows("reminders").isNotEmpty() }
    }

    @Test
    fun meetingAddedToTheDeviceCalendarOnce() {
        val (calendar, local) = phoneCalendar()
        shadowOf(AppUnderTest.app).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)
        val meeting = call("POST", "/api/meeting", """{"topic":"Design sync","startTime":"${at(24 * 60)}","endTime":"${at(25 * 60)}"}""", me.jwt)
            .getAsJsonObject("meetingDetails")

        val dashboard = dashboardTab(DashboardActivity.TAB_MEETINGS)
        pressShown(dashboard.window.decorView, "cardViewMainLayout")
        val (info, infoWindow) = dialogScreen(dashboard, "MeetingInfoDialogFragment")
        pressShown(infoWindow, "buttonCalendar")
        pickTheApp(AppUnderTest.inDialog(dashboard, "SelectCalendarBottomSheet", R.id.gridCalendar) as GridView, calendar)

        val event = calendar.rows("events").single()
        assertEquals(local, event.getAsString(CalendarContract.Events.CALENDAR_ID))
        assertEquals(meeting.get("_id").asString, event.getAsString(CalendarContract.Events.UID_2445))
        assertEquals("Design sync", event.getAsString(CalendarContract.Events.TITLE))
        assertEquals(DateTimeUtility.getLongTime(meeting.get("startTime").asString), event.getAsLong(CalendarContract.Events.DTSTART))
        assertEquals(DateTimeUtility.getLongTime(meeting.get("endTime").asString), event.getAsLong(CalendarContract.Events.DTEND))
        assertEquals(meeting.get("meetingUrl").asString, event.getAsString(CalendarContract.Events.EVENT_LOCATION))
        val reminder = calendar.rows("reminders").single()
        assertEquals(event.getAsString("_id"), reminder.getAsString(CalendarContract.Reminders.EVENT_ID))
        assertEquals(30, reminder.getAsInteger(CalendarContract.Reminders.MINUTES))

        // The meeting edited from its details: its event takes the new topic, still the one event.
        pressShown(infoWindow, "buttonEditMeeting")
        val (_, edit) = dialogScreen(dashboard, "PlanMeetingFragment")
        until("the meeting's topic on it") { AppUnderTest.layOutCompose(edit); "Design sync" in AppUnderTest.composeTexts(edit) }
        AppUnderTest.typeIn(edit, "inputMeetingTopic", "Design sync (moved)")
        pressShown(edit, dashboard.getString(R.string.done))
        dialogScreen(dashboard, "MeetingInfoDialogFragment", old = info)
        until("event updated") { calendar.rows("events").single().getAsString(CalendarContract.Events.TITLE) == "Design sync (moved)" }
        assertEquals(1, calendar.rows("reminders").size)
    }

    /**
     * A session's calendar button on a multi-session meeting's page: the calendar permission asked
     * for, the screen turned while it is asked (the dashboard and the page made again from their
     * saved state), then that session's event added from the page made again.
     */
    @Test
    fun sessionAddedToTheDeviceCalendarAfterThePermission() {
        val (calendar, _) = phoneCalendar()
        val parentId = call("POST", "/api/meeting", """{"topic":"Launch week","startTime":"${at(0)}","endTime":"${at(240)}","participants":["${me.id}"],
               "webinar":{"enabled":true,"sessions":{"enabled":true}}}""", friend.jwt).getAsJsonObject("meetingDetails").get("_id").asString
        val session = call("POST", "/api/meeting", """{"topic":"Keynote","parentMeetingId":"$parentId","startTime":"${at(120)}","endTime":"${at(180)}"}""", friend.jwt)
            .getAsJsonObject("meetingDetails")
        // The calling permissions the dashboard asks for at its start, already given.
        shadowOf(AppUnderTest.app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_PHONE_STATE)
        val first = AppUnderTest.dashboardTabController(DashboardActivity.TAB_MEETINGS)
        pressShown(first.get().window.decorView, "buttonStartMeeting")
        val topic = AppUnderTest.inDialog(first.get(), "SessionsListDialogFragment", R.id.textSessionTopic) as TextView
        until("the session shown", { topic.text }) { topic.text.toString() == "Keynote" }
        AppUnderTest.press(AppUnderTest.inDialog(first.get(), "SessionsListDialogFragment", R.id.buttonCalendar))

        val asked = shadowOf(first.get()).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.WRITE_CALENDAR, Manifest.permission.READ_CALENDAR), asked.requestedPermissions.toList())
        val state = Bundle()
        first.saveInstanceState(state).stop().destroy()
        val dashboard = Robolectric.buildActivity(DashboardActivity::class.java).create(state).start().visible().get()
        shadowOf(AppUnderTest.app).grantPermissions(*asked.requestedPermissions)
        dashboard.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, IntArray(2) { PackageManager.PERMISSION_GRANTED })
        var sheet: View? = null
        until("the calendar sheet") { sheet = AppUnderTest.dialogWindow(dashboard, "SelectCalendarBottomSheet"); sheet != null }
        pickTheApp(sheet!!.findViewById(R.id.gridCalendar), calendar)
        val event = calendar.rows("events").single()
        assertEquals(session.get("_id").asString, event.getAsString(CalendarContract.Events.UID_2445))
        assertEquals("Keynote", event.getAsString(CalendarContract.Events.TITLE))
    }

    /**
     * The calendar sheet made again as the system makes it after a rotation or restored process:
     * through the screen's fragment factory, with no arguments and without its opener's listener,
     * then added back. It does not crash the screen and, with no meeting to add, closes itself.
     */
    @Test
    fun calendarSheetRecreatedBySystemClosesItself() {
        val dashboard = dashboardTab(DashboardActivity.TAB_MEETINGS)
        recreatedBySystemCloses(dashboard, SelectCalendarBottomSheet::class.java, SelectCalendarBottomSheet.TAG)
        assertTrue("the screen still up", !dashboard.isFinishing)
    }
}

package org.galsavik.meet.calendar

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.CalendarContract
import java.time.Instant
import org.galsavik.meet.AppUnderTest
import org.galsavik.meet.AppUnderTest.until
import org.galsavik.meet.SignedInTest
import org.galsavik.meet.util.CalendarContentProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * Job 56: a meeting added to the device calendar, as CalenderHelper does once a calendar is
 * picked (CalendarContentProvider.addUpdateEvent): the event with its times, title and link and a
 * 30-minute reminder; added again (edited meeting), the same event is updated, not doubled.
 * The device's calendar provider is a small in-memory one (the emulated device has none).
 */
@RunWith(RobolectricTestRunner::class)
class CalendarJobTest : SignedInTest(signsIn = false) {

    /** The device's calendar store: rows of events and reminders, selections "col = ? AND ...". */
    class DeviceCalendar : ContentProvider() {
        private val tables = mapOf("events" to mutableListOf<ContentValues>(), "reminders" to mutableListOf<ContentValues>())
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

    @Test
    fun job56_meetingAddedToTheDeviceCalendarOnce() {
        val calendar = Robolectric.setupContentProvider(DeviceCalendar::class.java, CalendarContract.AUTHORITY)
        val provider = CalendarContentProvider(AppUnderTest.app)
        val url = "https://meet.example/j/1234567890?pwd=Ab3dE"
        var added = false
        provider.addUpdateEvent("m-1", "3", "2026-12-20T10:00:00.000Z", "2026-12-20T11:00:00.000Z",
            "Design sync", "Join: $url", url, null) { added = it }
        until(what = "event added") { added }

        val event = calendar.rows("events").single()
        assertEquals("Design sync", event.getAsString(CalendarContract.Events.TITLE))
        assertEquals(Instant.parse("2026-12-20T10:00:00Z").toEpochMilli(), event.getAsLong(CalendarContract.Events.DTSTART))
        assertEquals(Instant.parse("2026-12-20T11:00:00Z").toEpochMilli(), event.getAsLong(CalendarContract.Events.DTEND))
        assertEquals(url, event.getAsString(CalendarContract.Events.EVENT_LOCATION))
        val reminder = calendar.rows("reminders").single()
        assertEquals(event.getAsString("_id"), reminder.getAsString(CalendarContract.Reminders.EVENT_ID))
        assertEquals(30, reminder.getAsInteger(CalendarContract.Reminders.MINUTES))

        // The meeting moved: added again, the same event takes the new time.
        provider.addUpdateEvent("m-1", "3", "2026-12-20T12:00:00.000Z", "2026-12-20T13:00:00.000Z",
            "Design sync", "Join: $url", url, null) { }
        until(what = "event moved") {
            calendar.rows("events").single().getAsLong(CalendarContract.Events.DTSTART) == Instant.parse("2026-12-20T12:00:00Z").toEpochMilli()
        }
        assertEquals(1, calendar.rows("reminders").size)
    }
}

/*
 * Looks up calendar ids on the device. getCalendarId checks the loaded calendars synchronously,
 * while getCalendarIdFromEvent queries events asynchronously by their iCalendar UID and returns
 * results through a callback.
 */
package org.galsavik.meet.common.utilities

import android.content.ContentResolver
import android.content.Context
import android.database.Cursor
import android.provider.CalendarContract
import org.galsavik.meet.calendar.asynchandler.QueryAsyncQueryHandler
import org.galsavik.meet.util.AndroidCalendar

class CalenderUtility {

    fun getCalendarId(context: Context, type: String): String {
        val contentResolver: ContentResolver = context.contentResolver
        val androidCalendarList: List<AndroidCalendar> = AndroidCalendar.loadAll(contentResolver)
        // Account type is compared ignoring case, and the first match wins; with no match the
        // result is an empty string.
        val myCalendar = androidCalendarList.find { it.mAccountType.equals(type, true) }
        return myCalendar?.mIdStr ?: ""
    }


   fun getCalendarIdFromEvent(context: Context, meetingId: String,  callback: (String) -> Unit) {
        val projection = arrayOf(
            CalendarContract.Events._ID,
            CalendarContract.Events.TITLE,
            CalendarContract.Events.EVENT_LOCATION,
            CalendarContract.Events.CALENDAR_ID // Include the calendar ID in the projection
        )
        // The callback runs once for every matching row, so it may run several times, or not at
        // all when the cursor is null or empty.
        val queryHandler = QueryAsyncQueryHandler(context) { cursor: Cursor? ->
            cursor?.use {
                while (it.moveToNext()) {
                    val calendarIdIndex = it.getColumnIndex(CalendarContract.Events.CALENDAR_ID)
                    val calendarId = it.getLong(calendarIdIndex)
                    callback(calendarId.toString())
                }
            }
        }

        // Token 0 and a null cookie are passed, with meetingId bound to the UID placeholder and no
        // sort order.
        queryHandler.startQuery(
            0,
            null,
            CalendarContract.Events.CONTENT_URI,
            projection,
            selectionReadEvent,
            arrayOf(meetingId),
            null
        )

    }

    companion object {
        /**
         * Compares the event's UID column with the id passed in as the selection argument.
         */
        private const val selectionReadEvent: String =
            "${CalendarContract.Events.UID_2445} = ?"
    }

}

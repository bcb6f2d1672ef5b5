/*
 * Lists the device's calendars through the calendar content provider. PROJECTION fixes the column
 * order that loadAll reads by index.
 */
package org.galsavik.meet.util

import android.content.ContentResolver
import android.provider.CalendarContract

/**
 * One calendar of the device's calendar provider.
 */
class AndroidCalendar(
    val mId: Long,
    val mName: String?,
    val mAccountName: String?,
    val mAccountType: String?
) {
    val mIdStr: String get() = mId.toString()

    companion object {
        // loadAll reads columns 0 to 3 by position, so reordering this array swaps ids, names and
        // account fields.
        private val PROJECTION = arrayOf(
            CalendarContract.Calendars._ID,
            CalendarContract.Calendars.CALENDAR_DISPLAY_NAME,
            CalendarContract.Calendars.ACCOUNT_NAME,
            CalendarContract.Calendars.ACCOUNT_TYPE
        )

        /**
         * Every calendar the provider lists; empty when it gives none or access is denied.
         */
        fun loadAll(contentResolver: ContentResolver): List<AndroidCalendar> {
            val calendars = mutableListOf<AndroidCalendar>()
            val cursor = try {
                contentResolver.query(CalendarContract.Calendars.CONTENT_URI, PROJECTION, null, null, null)
            } catch (e: SecurityException) {
                null
            }
            // query may itself return null. use closes the cursor even if a read throws.
            cursor?.use {
                while (it.moveToNext()) {
                    calendars.add(AndroidCalendar(it.getLong(0), it.getString(1), it.getString(2), it.getString(3)))
                }
            }
            return calendars
        }
    }
}

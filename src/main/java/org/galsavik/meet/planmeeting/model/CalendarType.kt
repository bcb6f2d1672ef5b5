/*
 * Lists the calendar sources and turns one into a localized display name through Android string
 * resources.
 */
package org.galsavik.meet.planmeeting.model

import android.content.Context
import com.galsavik.meet.lite.R

enum class CalendarType {
    LOCAL,
    GOOGLE,
    OUTLOOK,
    YAHOO;

    companion object {
        /**
         * A null type takes the else branch, as LOCAL does, and returns the local calendar string.
         */
        fun getText(context: Context, type: CalendarType?): String {
            return when (type) {
                GOOGLE -> context.getString(R.string.google_calendar)
                OUTLOOK -> context.getString(R.string.outlook_calendar)
                YAHOO -> context.getString(R.string.yahoo_calendar)
                else -> context.getString(R.string.local_calendar)
            }
        }
    }
}

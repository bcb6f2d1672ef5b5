/*
 * Formats the current and previous calendar day as display strings and sends fixed-shape analytics
 * events through DiagnosticsUtility.trackEvent. The tracking helpers fill in constant event names,
 * types, pages and endpoints around the few values passed in. Empty strings stand for fields that
 * do not apply, and diagnosticData is always an empty array.
 */
package org.galsavik.meet.contacts.utils

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import org.galsavik.meet.analytics.utils.DiagnosticsUtility
import org.galsavik.meet.common.utilities.DateTimeUtility
import org.galsavik.meet.language.LocaleManager

object UtilMethods {
    fun getTodayDate(): String {
        // The pattern gives a two-digit day, the abbreviated month name in the LocaleManager
        // locale, and a four-digit year. A new formatter is built on each call, so no
        // SimpleDateFormat instance is shared between threads.
        val df: DateFormat =
            SimpleDateFormat("dd MMM, yyyy", LocaleManager.getCurrentLocale())
        val today = Calendar.getInstance().time
        return df.format(today)
    }

     /**
      * Uses DateTimeUtility.SHARE_DATE_TIME_ENG_SDF instead of the locale-based pattern that the
      * other two date methods use.
      */
     fun getTodayDateInShareFormat(): String = DateTimeUtility.SHARE_DATE_TIME_ENG_SDF.format(
        Calendar.getInstance().time
    )

    fun getYesterdayDate(): String {
        val dateFormat: DateFormat =
            SimpleDateFormat("dd MMM, yyyy", LocaleManager.getCurrentLocale())
        val calendar = Calendar.getInstance()
        // Calendar.add carries over into month and year, so on the first day of a month this gives
        // the last day of the previous month, and on the first of January the last day of the
        // previous year.
        calendar.add(Calendar.DAY_OF_MONTH, -1)
        return dateFormat.format(calendar.time)
    }

    fun trackContactGAEvents(
        diagnosticsRepository: DiagnosticsUtility,
        outcome: String,
        clickedText: String
    ) {
        // outcome becomes the event status, while the event name, type and page are fixed to
        // "button_click", "app_event" and "contacts".
        diagnosticsRepository.trackEvent(
            event = "button_click",
            status = outcome,
            eventType = "app_event",
            category = "",
            endpoint = "",
            statusCode = "",
            diagnosticData = arrayOf(),
            currentPage = "contacts",
            clickedText = clickedText
        )
    }

    fun trackFaulireGAEvents(
        diagnosticsRepository: DiagnosticsUtility,
        eventName: String,
        statusCode: String
    ) {
        // Whatever eventName is, the event is always recorded as an api_failure against
        // "/api/getroom"; only the name and the status code vary.
        diagnosticsRepository.trackEvent(
            event = eventName,
            status = "failure",
            eventType = "api_failure",
            category = "",
            endpoint = "/api/getroom",
            statusCode = statusCode,
            diagnosticData = arrayOf()
        )
    }

    /**
     * Reads no permission state. It always records three "succeeded" app events under "App
     * Permissions", one for each listed permission name, in this order.
     */
    fun trackPermissionsEvent(diagnosticsRepository: DiagnosticsUtility) {
        diagnosticsRepository.trackEvent(
            category = "App Permissions",
            event = "Take Pictures and Record Video",
            status = "succeeded",
            eventType = "app_event",
            endpoint = "",
            statusCode = "",
            diagnosticData = arrayOf()
        )

        diagnosticsRepository.trackEvent(
            category = "App Permissions",
            event = "Record Audio",
            status = "succeeded",
            eventType = "app_event",
            endpoint = "",
            statusCode = "",
            diagnosticData = arrayOf()
        )

        diagnosticsRepository.trackEvent(
            category = "App Permissions",
            event = "Make and Manage Phone Calls",
            status = "succeeded",
            eventType = "app_event",
            endpoint = "",
            statusCode = "",
            diagnosticData = arrayOf()
        )
    }

    /**
     * Like trackContactGAEvents, but the label is fixed to "succeeded" and currentPage is passed
     * as currentPage.
     */
    fun trackSuccessContactGAEvents(
        diagnosticsRepository: DiagnosticsUtility,
        eventName: String,
        currentPage: String,
        clickedText: String
    ) {
        diagnosticsRepository.trackEvent(
            event = eventName,
            status = "succeeded",
            eventType = "app_event",
            category = "",
            endpoint = "",
            statusCode = "",
            diagnosticData = arrayOf(),
            currentPage = currentPage,
            clickedText = clickedText
        )
    }
}

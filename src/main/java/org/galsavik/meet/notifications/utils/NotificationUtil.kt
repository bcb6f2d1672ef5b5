/*
 * Helpers for notification settings: a WhatsApp banner-count check read from
 * SharedPreferencesManager, stripping of leading phone-number prefixes, and one fixed-shape
 * analytics click event.
 */
package org.galsavik.meet.notifications.utils

import org.galsavik.meet.analytics.utils.DiagnosticsUtility
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager

object NotificationUtil {
    var MAX_BANNER_LIMIT_FALLBACK = 5
    const val INDIA_COUNTRY_CODE = "+91"

    fun canEnableWhatsAppBanner(sharedPreferencesManager: SharedPreferencesManager): Boolean {
        // Returns true while the count is at or below the max, so with a max of 5 the banner is
        // still allowed at a count of 5.
        return (sharedPreferencesManager.getWhatsAppBannerCount <= sharedPreferencesManager.getWhatsAppBannerMaxCount)

    }

    object NotificationGAEvents {
        const val EMAIL_NOTIFICATION = "email_notification"
        const val SMS_NOTIFICATION = "sms_notification"
        const val WHATSAPP_NOTIFICATION = "whatsapp_notification"
        const val WHATSAPP_BANNER_CLICKED = "whatsapp_banner_clicked"
        const val MESSAGE_ON_WHATSAPP = "message_us_on_whatsapp"
    }

    fun cleanNumber(number: String):String {
        var num = number
		
        // Only the first matching prefix is stripped, so "0919..." loses just the "0". "+91 " is
        // checked before "+91", so "+91 98765" gives "98765".
        if (num.startsWith("0")) {
            num = num.substring(1)
        } else if (num.startsWith("91")) {
            num = num.substring(2)
        } else if (num.startsWith("+91 ")) {
            num = num.substring(4)
        } else if (num.startsWith("+91")) {
            num = num.substring(3)
        }
        return num
    }

    /**
     * Sends a button_click app_event for the settings page, with empty category, endpoint and
     * status code.
     */
    fun trackGAEvents(diagnosticsUtility: DiagnosticsUtility, clickedText: String, eventStatus: String) {
        diagnosticsUtility.trackEvent(
                category = "",
                event = "button_click",
                status = eventStatus,
                eventType = "app_event",
                endpoint = "",
                statusCode = "",
                diagnosticData = arrayOf(),
                currentPage = "settings",
                clickedText = clickedText
        )
    }
}

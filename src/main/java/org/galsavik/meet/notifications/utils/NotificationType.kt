/*
 * Holds the two notification channel strings and a source-only annotation limiting String values
 * to them.
 */
package org.galsavik.meet.notifications.utils

import androidx.annotation.StringDef

class NotificationType {
    companion object {
        const val EMAIL = "email"
        const val SMS = "sms"
    }

    @StringDef(EMAIL, SMS)
    @Retention(AnnotationRetention.SOURCE)
    annotation class NotificationTypeAnnotation
}

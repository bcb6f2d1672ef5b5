/*
 * Turns email notifications on or off on the server through the repository. Only after a confirmed
 * success does it record the same state locally, so the stored flag follows the server's answer.
 */
package org.galsavik.meet.notifications.data.domain.impls

import org.galsavik.meet.network.data.Result
import org.galsavik.meet.notifications.data.domain.Notification
import org.galsavik.meet.notifications.data.dto.SuccessResponse
import org.galsavik.meet.notifications.data.repository.NotificationsRepository

/**
 * Email notification implementation of the notification
 **/
public class EmailNotification(private val repository: NotificationsRepository) : Notification {
    override suspend fun updateNotification(state: Boolean): Result<SuccessResponse> {
        val result = repository.enableEmailNotification(state)
        // A failure, a null response body or isSuccess not true leaves the saved state unchanged,
        // but the result is still returned to the caller.
        if (result is Result.Success && result.data?.isSuccess == true) {
            saveNotification(state)
        }
        return result
    }

    override suspend fun saveNotification(state: Boolean) {
        repository.saveEmailNotificationState(state)
    }
}

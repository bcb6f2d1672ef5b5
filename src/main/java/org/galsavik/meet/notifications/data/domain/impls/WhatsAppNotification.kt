/*
 * Toggles WhatsApp notifications on the server and then locally, and also verifies a number with
 * an OTP, changes the number and declines a banner. All of this goes through the repository. Each
 * call returns the repository's result unchanged, and local saves happen only on confirmed
 * success.
 */
package org.galsavik.meet.notifications.data.domain.impls

import org.galsavik.meet.network.data.Result
import org.galsavik.meet.notifications.data.domain.Notification
import org.galsavik.meet.notifications.data.dto.SuccessResponse
import org.galsavik.meet.notifications.data.repository.NotificationsRepository

/**
 * Whatsapp notification implementation of the notification
 **/
public class WhatsAppNotification(private val repository: NotificationsRepository) : Notification {
    override suspend fun updateNotification(state: Boolean): Result<SuccessResponse> {
        val result = repository.enableWhatsAppNotification(state)
        if (result is Result.Success && result.data?.isSuccess == true) {
            saveNotification(state)
        }
        return result
    }

    override suspend fun saveNotification(status: Boolean) {
        repository.saveWhatsAppNotificationState(status)
    }

    public suspend fun verifyNumber(phoneNumber: String, otp: String): Result<SuccessResponse> {
        val result = repository.verifyWhatsAppNumber(phoneNumber, otp)

        // The repository is given the bare number, but the saved copy is prefixed with "+91", so
        // "12345" is stored as "+9112345".
        if (result is Result.Success && result.data?.isSuccess == true) {
            saveNumber(phoneNumber = "+91" + phoneNumber)
        }

        return result
    }

    public suspend fun changeNumber(phoneNumber: String): Result<SuccessResponse> {
        val result = repository.changeWhatsAppNumber(phoneNumber)
        // A changed number is saved only if the response also reports isVerified as true. A
        // successful but unverified change keeps the old saved number.
        if (result is Result.Success && result.data?.isSuccess == true && result.data?.isVerified == true) {
            saveNumber(phoneNumber = "+91" + phoneNumber)
        }
        return result
    }

    public suspend fun saveNumber(phoneNumber: String) {
        repository.saveWhatsAppNumber(phoneNumber)
    }

    /**
     * Only forwards to the repository, and nothing is saved locally whatever the outcome.
     */
    public suspend fun declineBanner(): Result<SuccessResponse> {
        return repository.declineWhatsAppBanner()
    }
}

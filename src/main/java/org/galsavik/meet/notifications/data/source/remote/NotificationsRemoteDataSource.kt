/*
 * Implements the notifications data source by forwarding each request to the API service. Every
 * method passes its request unchanged to the matching service call, runs that call inside
 * getResult from RemoteDataSource with the stored Context, and returns the Result it produces.
 * Besides the Context and the service, no state is kept, so calls need no particular order.
 */
package org.galsavik.meet.notifications.data.source.remote

import android.content.Context
import org.galsavik.meet.network.data.Result
import org.galsavik.meet.network.data.source.remote.RemoteDataSource
import org.galsavik.meet.notifications.data.dto.ChangeWhatsAppNumberRequest
import org.galsavik.meet.notifications.data.dto.DeclineBannerRequest
import org.galsavik.meet.notifications.data.dto.NotificationRequest
import org.galsavik.meet.notifications.data.dto.SuccessResponse
import org.galsavik.meet.notifications.data.dto.VerifyWhatsAppNumberRequest
import org.galsavik.meet.notifications.data.dto.WhatsAppEnableRequest
import org.galsavik.meet.notifications.data.service.NotificationsApiService
import org.galsavik.meet.notifications.data.source.NotificationsDataSource

class NotificationsRemoteDataSource(
    private val context: Context,
    private val api: NotificationsApiService
) : NotificationsDataSource, RemoteDataSource {

    /**
     * The lambda given to getResult holds the suspend API call, and getResult hands back a
     * Result<SuccessResponse> for it.
     */
    override suspend fun changeWhatsAppNumber(request: ChangeWhatsAppNumberRequest): Result<SuccessResponse> {
        return getResult(context) {
            api.changeWhatsAppNumber(request)
        }
    }

    /**
     * Callers pass nothing here, because the request body is a DeclineBannerRequest built with its
     * default values.
     */
    override suspend fun declineWhatsAppBanner(): Result<SuccessResponse> {
        return getResult(context) {
            api.declineBanner(DeclineBannerRequest())
        }
    }

    override suspend fun enableEmailNotification(request: NotificationRequest): Result<SuccessResponse> {
        return getResult(context) {
            api.enableEmailNotification(request)
        }
    }

    override suspend fun enableSmsNotification(request: NotificationRequest): Result<SuccessResponse> {
        return getResult(context) {
            api.enableSmsNotification(request)
        }
    }

    override suspend fun enableWhatsAppNotification(request: WhatsAppEnableRequest): Result<SuccessResponse> {
        return getResult(context) {
            api.enableWhatsAppNotification(request)
        }
    }

    /**
     * Like the other methods, any outcome comes back as getResult's Result.
     */
    override suspend fun verifyWhatsAppNumber(request: VerifyWhatsAppNumberRequest): Result<SuccessResponse> {
        return getResult(context) {
            api.verifyWhatsAppNumber(request)
        }
    }

}

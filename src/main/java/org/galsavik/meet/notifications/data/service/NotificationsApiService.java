/*
 * Declares the notification-settings HTTP calls as Retrofit suspend methods. Each method posts its
 * request object as the body and resumes its coroutine with the decoded SuccessResponse, or throws
 * when the call fails. Every path starts with a slash, so Retrofit resolves it against the host of
 * the base URL and drops any path the base URL carries.
 */
package org.galsavik.meet.notifications.data.service;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.galsavik.meet.notifications.data.dto.ChangeWhatsAppNumberRequest;
import org.galsavik.meet.notifications.data.dto.DeclineBannerRequest;
import org.galsavik.meet.notifications.data.dto.NotificationRequest;
import org.galsavik.meet.notifications.data.dto.SuccessResponse;
import org.galsavik.meet.notifications.data.dto.VerifyWhatsAppNumberRequest;
import org.galsavik.meet.notifications.data.dto.WhatsAppEnableRequest;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface NotificationsApiService {

    /**
     * This call uses the same path and request type as enableSmsNotification, so the HTTP call
     * alone does not tell the two apart. Any difference has to be carried in the
     * NotificationRequest contents.
     */
    @POST("/api/user/notifications")
    Object enableEmailNotification(
        @Body @NotNull NotificationRequest enableRequest,
        @NotNull Continuation<? super SuccessResponse> continuation
    );


    @POST("/api/user/notifications")
    Object enableSmsNotification(
        @Body @NotNull NotificationRequest enableRequest,
        @NotNull Continuation<? super SuccessResponse> continuation
    );


    /**
     * This call posts under /api/profile/whatsapp rather than /api/user/notifications, and it
     * takes its own WhatsAppEnableRequest type.
     */
    @POST("/api/profile/whatsapp")
    Object enableWhatsAppNotification(
        @Body @NotNull WhatsAppEnableRequest enableRequest,
        @NotNull Continuation<? super SuccessResponse> continuation
    );

    @POST("/api/profile/whatsapp/addnumber")
    Object changeWhatsAppNumber(
        @Body @NotNull ChangeWhatsAppNumberRequest request,
        @NotNull Continuation<? super SuccessResponse> continuation
    );


    @POST("/api/profile/whatsapp/verifynumber")
    Object verifyWhatsAppNumber(
        @Body @NotNull VerifyWhatsAppNumberRequest request,
        @NotNull Continuation<? super SuccessResponse> continuation
    );


    /**
     * NotificationsDataSource exposes this call as declineWhatsAppBanner, which takes no request
     * argument, while this method needs a DeclineBannerRequest body.
     */
    @POST("/api/profile/whatsapp/banner")
    Object declineBanner(@Body @NotNull DeclineBannerRequest declineBannerRequest,
        @NotNull Continuation<? super SuccessResponse> continuation);

}

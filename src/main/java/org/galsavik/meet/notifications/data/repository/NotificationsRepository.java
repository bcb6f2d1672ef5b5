/*
 * Contract for notification preferences, split into two groups. The enable, verify, change and
 * decline calls complete with Result<SuccessResponse>. The save calls complete with Unit. Each is
 * a compiled Kotlin suspend function, so the returned Object is either the result or the
 * suspension marker, and the Continuation receives the value later.
 * ConcreteNotificationsRepository sends the first group to a remote data source and the second to
 * a local one.
 */
package org.galsavik.meet.notifications.data.repository;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.galsavik.meet.network.data.Result;
import org.galsavik.meet.notifications.data.dto.SuccessResponse;

public interface NotificationsRepository {

    Object enableEmailNotification(boolean enabled, @NotNull Continuation<? super Result<SuccessResponse>> continuation);

    Object enableWhatsAppNotification(boolean enabled, @NotNull Continuation<? super Result<SuccessResponse>> continuation);

    /**
     * The implementation prefixes +91 itself, so pass the number without a country code.
     */
    Object verifyWhatsAppNumber(@NotNull String whatsappNumber, @NotNull String otp, @NotNull Continuation<? super Result<SuccessResponse>> continuation);

    Object changeWhatsAppNumber(@NotNull String newWhatsAppNumber, @NotNull Continuation<? super Result<SuccessResponse>> continuation);

    Object declineWhatsAppBanner(@NotNull Continuation<? super Result<SuccessResponse>> continuation);

    Object enableSmsNotification(boolean enabled, @NotNull Continuation<? super Result<SuccessResponse>> continuation);

    /**
     * Completes with Unit only, so no success or failure Result is reported to the caller.
     */
    Object saveEmailNotificationState(boolean enabled, @NotNull Continuation<? super Unit> continuation);

    Object saveSmsNotificationState(boolean enabled, @NotNull Continuation<? super Unit> continuation);

    Object saveWhatsAppNotificationState(boolean enabled, @NotNull Continuation<? super Unit> continuation);

    Object saveWhatsAppNumber(@NotNull String whatsappNumber, @NotNull Continuation<? super Unit> continuation);

}

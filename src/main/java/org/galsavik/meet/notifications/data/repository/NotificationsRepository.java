package org.galsavik.meet.notifications.data.repository;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.galsavik.meet.network.data.Result;
import org.galsavik.meet.notifications.data.dto.SuccessResponse;

/**
 * Methods returning Result reach the server, while the save methods only record state locally.
 * Every method is continuation-passing and may return the coroutine suspended marker instead of a
 * result.
 */
public interface NotificationsRepository {

    @Nullable
    Object enableEmailNotification(boolean enabled, @NotNull Continuation<? super Result<SuccessResponse>> continuation);

    @Nullable
    Object enableWhatsAppNotification(boolean enabled, @NotNull Continuation<? super Result<SuccessResponse>> continuation);

    /**
     * ConcreteNotificationsRepository adds +91 itself, so pass the number without a country code.
     */
    @Nullable
    Object verifyWhatsAppNumber(@NotNull String whatsappNumber, @NotNull String otp, @NotNull Continuation<? super Result<SuccessResponse>> continuation);

    @Nullable
    Object changeWhatsAppNumber(@NotNull String newWhatsAppNumber, @NotNull Continuation<? super Result<SuccessResponse>> continuation);

    @Nullable
    Object declineWhatsAppBanner(@NotNull Continuation<? super Result<SuccessResponse>> continuation);

    @Nullable
    Object enableSmsNotification(boolean enabled, @NotNull Continuation<? super Result<SuccessResponse>> continuation);

    @Nullable
    Object saveEmailNotificationState(boolean enabled, @NotNull Continuation<? super Unit> continuation);

    @Nullable
    Object saveSmsNotificationState(boolean enabled, @NotNull Continuation<? super Unit> continuation);

    @Nullable
    Object saveWhatsAppNotificationState(boolean enabled, @NotNull Continuation<? super Unit> continuation);

    @Nullable
    Object saveWhatsAppNumber(@NotNull String whatsappNumber, @NotNull Continuation<? super Unit> continuation);

}

/*
 * Routes notification-preference operations to one of two NotificationsDataSource instances. The
 * enable, verify, change and decline calls build request objects and pass them to remote,
 * returning its Result<SuccessResponse>. The save calls pass values to local and complete with
 * Unit. Each method is a compiled Kotlin suspend function: it forwards the caller's Continuation
 * and returns either a finished value or COROUTINE_SUSPENDED. The class holds no state of its own
 * beyond the two sources.
 */
package org.galsavik.meet.notifications.data.repository;

import androidx.compose.runtime.internal.StabilityInferred;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.galsavik.meet.network.data.Result;
import org.galsavik.meet.notifications.data.dto.ChangeWhatsAppNumberRequest;
import org.galsavik.meet.notifications.data.dto.NotificationRequest;
import org.galsavik.meet.notifications.data.dto.SuccessResponse;
import org.galsavik.meet.notifications.data.dto.VerifyWhatsAppNumberRequest;
import org.galsavik.meet.notifications.data.dto.WhatsAppEnableRequest;
import org.galsavik.meet.notifications.data.source.NotificationsDataSource;

import unnamed.ComposeHelpers;

@StabilityInferred(parameters = 1)
public final class ConcreteNotificationsRepository implements NotificationsRepository {

    /**
     * Receives only the save calls, which carry plain values rather than request objects.
     */
    @NotNull
    private final NotificationsDataSource local;

    /**
     * Receives every call that returns a Result<SuccessResponse>.
     */
    @NotNull
    private final NotificationsDataSource remote;

    public ConcreteNotificationsRepository(@NotNull NotificationsDataSource local, @NotNull NotificationsDataSource remote) {
        this.local = local;
        this.remote = remote;
    }

    @Override
    @Nullable
    public Object enableEmailNotification(boolean enabled, @NotNull Continuation<? super Result<SuccessResponse>> continuation) {
        // The channel string tags the shared NotificationRequest type. SMS reuses it with "sms",
        // while WhatsApp uses its own request type.
        return remote.enableEmailNotification(new NotificationRequest("email", enabled), continuation);
    }

    @Override
    @Nullable
    public Object enableWhatsAppNotification(boolean enabled, @NotNull Continuation<? super Result<SuccessResponse>> continuation) {
        return remote.enableWhatsAppNotification(new WhatsAppEnableRequest(enabled), continuation);
    }

    // Numbers are sent with the +91 country code prefixed.
    @Override
    @Nullable
    public Object verifyWhatsAppNumber(@NotNull String whatsappNumber, @NotNull String otp, @NotNull Continuation<? super Result<SuccessResponse>> continuation) {
        return remote.verifyWhatsAppNumber(new VerifyWhatsAppNumberRequest(ComposeHelpers.concat("+91", whatsappNumber), otp), continuation);
    }

    @Override
    @Nullable
    public Object changeWhatsAppNumber(@NotNull String newWhatsAppNumber, @NotNull Continuation<? super Result<SuccessResponse>> continuation) {
        // The same prefixing as in verification applies, so callers pass the bare number: "12345"
        // is sent as "+9112345".
        return remote.changeWhatsAppNumber(new ChangeWhatsAppNumberRequest(ComposeHelpers.concat("+91", newWhatsAppNumber)), continuation);
    }

    @Override
    @Nullable
    public Object declineWhatsAppBanner(@NotNull Continuation<? super Result<SuccessResponse>> continuation) {
        // Carries no payload. Only the continuation is forwarded.
        return remote.declineWhatsAppBanner(continuation);
    }

    @Override
    @Nullable
    public Object enableSmsNotification(boolean enabled, @NotNull Continuation<? super Result<SuccessResponse>> continuation) {
        return remote.enableSmsNotification(new NotificationRequest("sms", enabled), continuation);
    }

    @Override
    @Nullable
    public Object saveEmailNotificationState(boolean enabled, @NotNull Continuation<? super Unit> continuation) {
        Object saveEmailNotificationState = this.local.saveEmailNotificationState(enabled, continuation);
        // When local suspends, the marker is handed back so the caller waits to be resumed.
        // Otherwise local finished at once, and its value is replaced by Unit.
        if (saveEmailNotificationState == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return saveEmailNotificationState;
        }
        return Unit.INSTANCE;
    }

    @Override
    @Nullable
    public Object saveWhatsAppNotificationState(boolean enabled, @NotNull Continuation<? super Unit> continuation) {
        Object saveWhatsAppNotificationState = this.local.saveWhatsAppNotificationState(enabled, continuation);
        if (saveWhatsAppNotificationState == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return saveWhatsAppNotificationState;
        }
        return Unit.INSTANCE;
    }

    @Override
    @Nullable
    public Object saveSmsNotificationState(boolean enabled, @NotNull Continuation<? super Unit> continuation) {
        Object saveSmsNotificationState = this.local.saveSmsNotificationState(enabled, continuation);
        if (saveSmsNotificationState == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return saveSmsNotificationState;
        }
        return Unit.INSTANCE;
    }

    @Override
    @Nullable
    public Object saveWhatsAppNumber(@NotNull String whatsappNumber, @NotNull Continuation<? super Unit> continuation) {
        // The number is stored exactly as given, without the +91 prefix that the remote calls add.
        Object saveWhatsAppNumber = this.local.saveWhatsAppNumber(whatsappNumber, continuation);
        if (saveWhatsAppNumber == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return saveWhatsAppNumber;
        }
        return Unit.INSTANCE;
    }

}

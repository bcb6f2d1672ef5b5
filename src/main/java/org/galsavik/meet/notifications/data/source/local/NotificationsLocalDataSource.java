/*
 * Stores notification preferences on the device by overriding the four save operations of
 * NotificationsDataSource. Each override writes one value into the injected
 * SharedPreferencesManager. Every save writes first and then returns Unit.INSTANCE, so the suspend
 * call completes without suspending and the continuation stays unused. NotificationsModule binds
 * this class as the @Local source, and the repository receives it as its first constructor
 * argument.
 */
package org.galsavik.meet.notifications.data.source.local;

import androidx.compose.runtime.internal.StabilityInferred;

import kotlin.NotImplementedError;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.galsavik.meet.network.data.Result;
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager;
import org.galsavik.meet.notifications.data.dto.ChangeWhatsAppNumberRequest;
import org.galsavik.meet.notifications.data.dto.NotificationRequest;
import org.galsavik.meet.notifications.data.dto.SuccessResponse;
import org.galsavik.meet.notifications.data.dto.VerifyWhatsAppNumberRequest;
import org.galsavik.meet.notifications.data.dto.WhatsAppEnableRequest;
import org.galsavik.meet.notifications.data.source.NotificationsDataSource;

@StabilityInferred(parameters = 0)
public final class NotificationsLocalDataSource implements NotificationsDataSource
{
    public static final int $stable = 8;
    @NotNull
    private final SharedPreferencesManager preferences;

    public NotificationsLocalDataSource(@NotNull SharedPreferencesManager preferences)
    {
        this.preferences = preferences;
    }

    @Override
    @Nullable
    public Object saveEmailNotificationState(boolean enabled, @NotNull Continuation<? super Unit> continuation)
    {
        // The write runs before the return, so by the time the caller resumes, the flag has been
        // handed to the manager. There is no Result here, so an exception thrown by the setter
        // propagates straight out of this call.
        preferences.setEmailNotificationEnabled(enabled);
        return Unit.INSTANCE;
    }

    @Override
    @Nullable
    public Object saveSmsNotificationState(boolean enabled, @NotNull Continuation<? super Unit> continuation)
    {
        // This follows the same pattern as the email flag. Each channel has its own preference
        // setter, so the three flags are written through separate calls.
        preferences.setSmsNotificationEnabled(enabled);
        return Unit.INSTANCE;
    }

    @Override
    @Nullable
    public Object saveWhatsAppNotificationState(boolean enabled, @NotNull Continuation<? super Unit> continuation)
    {
        preferences.setWhatsAppNotificationEnabled(enabled);
        return Unit.INSTANCE;
    }

    @Override
    @Nullable
    public Object saveWhatsAppNumber(@NotNull String userWhatsAppNotificationNumber,
            @NotNull Continuation<? super Unit> continuation)
    {
        // The number is passed through unchanged, with no trimming or format check here. An empty
        // or malformed string is stored as given unless the manager itself rejects it.
        preferences.setUserWhatsAppNotificationNumber(userWhatsAppNotificationNumber);
        return Unit.INSTANCE;
    }

    @Override
    @Nullable
    public Object enableEmailNotification(@NotNull NotificationRequest enableRequest,
            @NotNull Continuation<? super Result<SuccessResponse>> continuation)
    {
        throw new NotImplementedError("An operation is not implemented: Not yet implemented");
    }

    @Override
    @Nullable
    public Object enableSmsNotification(@NotNull NotificationRequest enableRequest,
            @NotNull Continuation<? super Result<SuccessResponse>> continuation)
    {
        throw new NotImplementedError("An operation is not implemented: Not yet implemented");
    }

    @Override
    @Nullable
    public Object enableWhatsAppNotification(@NotNull WhatsAppEnableRequest enableRequest,
            @NotNull Continuation<? super Result<SuccessResponse>> continuation)
    {
        throw new NotImplementedError("An operation is not implemented: Not to be implemented");
    }

    @Override
    @Nullable
    public Object changeWhatsAppNumber(@NotNull ChangeWhatsAppNumberRequest request,
            @NotNull Continuation<? super Result<SuccessResponse>> continuation)
    {
        throw new NotImplementedError("An operation is not implemented: Not to be implemented");
    }

    @Override
    @Nullable
    public Object verifyWhatsAppNumber(@NotNull VerifyWhatsAppNumberRequest request,
            @NotNull Continuation<? super Result<SuccessResponse>> continuation)
    {
        throw new NotImplementedError("An operation is not implemented: Not to be implemented");
    }

    @Override
    @Nullable
    public Object declineWhatsAppBanner(@NotNull Continuation<? super Result<SuccessResponse>> continuation)
    {
        throw new NotImplementedError("An operation is not implemented: Not yet implemented");
    }



}

/*
 * Defines one contract for stored and remote notification settings. Four save operations record a
 * flag or a WhatsApp number and report only completion as Unit. Six request operations send a
 * request and resume with a Result that wraps SuccessResponse. Every method takes a trailing
 * Continuation, the shape of a Kotlin suspend function, and returns Object so it can either finish
 * with its value or signal suspension. The save operations have default bodies, so an
 * implementation only has to supply the six request operations.
 */
package org.galsavik.meet.notifications.data.source;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.galsavik.meet.network.data.Result;
import org.galsavik.meet.notifications.data.dto.ChangeWhatsAppNumberRequest;
import org.galsavik.meet.notifications.data.dto.NotificationRequest;
import org.galsavik.meet.notifications.data.dto.SuccessResponse;
import org.galsavik.meet.notifications.data.dto.VerifyWhatsAppNumberRequest;
import org.galsavik.meet.notifications.data.dto.WhatsAppEnableRequest;

public interface NotificationsDataSource {
    // The save operations default to the no-ops of DefaultImpls, so a Kotlin source (the remote
    // one) need not override them.
    @Nullable
    default Object saveEmailNotificationState(boolean enabled, @NotNull Continuation<? super Unit> continuation) {
        // The three flag savers and saveWhatsAppNumber all route through DefaultImpls. Changing a
        // helper there changes the fallback for every implementation that does not override that
        // saver.
        return DefaultImpls.saveEmailNotificationState(this, enabled, continuation);
    }
    @Nullable
    default Object saveSmsNotificationState(boolean enabled, @NotNull Continuation<? super Unit> continuation) {
        return DefaultImpls.saveSmsNotificationState(this, enabled, continuation);
    }
    @Nullable
    default Object saveWhatsAppNotificationState(boolean enabled, @NotNull Continuation<? super Unit> continuation) {
        return DefaultImpls.saveWhatsAppNotificationState(this, enabled, continuation);
    }
    @Nullable
    default Object saveWhatsAppNumber(@NotNull String userWhatsAppNotificationNumber,
            @NotNull Continuation<? super Unit> continuation) {
        return DefaultImpls.saveWhatsAppNumber(this, userWhatsAppNotificationNumber, continuation);
    }

    /**
     * Unlike the save operations, these have no default body, so every implementation must provide
     * them. They resume with Result<SuccessResponse> rather than the bare SuccessResponse that the
     * API service yields.
     */
    Object enableEmailNotification(@NotNull NotificationRequest enableRequest,
            @NotNull Continuation<? super Result<SuccessResponse>> continuation);
    Object enableSmsNotification(@NotNull NotificationRequest enableRequest,
            @NotNull Continuation<? super Result<SuccessResponse>> continuation);
    Object enableWhatsAppNotification(@NotNull WhatsAppEnableRequest enableRequest,
            @NotNull Continuation<? super Result<SuccessResponse>> continuation);

    Object changeWhatsAppNumber(
        @NotNull ChangeWhatsAppNumberRequest request,
        @NotNull Continuation<? super Result<SuccessResponse>> continuation
    );

    Object verifyWhatsAppNumber(
        @NotNull VerifyWhatsAppNumberRequest request,
        @NotNull Continuation<? super Result<SuccessResponse>> continuation
    );

    /**
     * This operation takes no request argument, unlike NotificationsApiService.declineBanner,
     * which expects a DeclineBannerRequest body.
     */
    Object declineWhatsAppBanner(@NotNull Continuation<? super Result<SuccessResponse>> continuation);

    // No-op defaults for the save operations, used by sources that do not persist state.
    final class DefaultImpls {
        /**
         * The source and enabled arguments are ignored. The helper exists only so the interface
         * default has a static body to call.
         */
        @Nullable
        public static Object saveEmailNotificationState(@NotNull NotificationsDataSource source, boolean enabled,
                @NotNull Continuation<? super Unit> continuation) {
            // Returning Unit.INSTANCE at once, instead of a suspension marker, completes the
            // suspend call immediately, and the continuation is never touched.
            return Unit.INSTANCE;
        }

        @Nullable
        public static Object saveSmsNotificationState(@NotNull NotificationsDataSource source, boolean enabled,
                @NotNull Continuation<? super Unit> continuation) {
            return Unit.INSTANCE;
        }

        @Nullable
        public static Object saveWhatsAppNotificationState(@NotNull NotificationsDataSource source, boolean enabled,
                @NotNull Continuation<? super Unit> continuation) {
            return Unit.INSTANCE;
        }

        /**
         * The number is discarded, so an empty string has exactly the same effect as any other
         * value.
         */
        @Nullable
        public static Object saveWhatsAppNumber(@NotNull NotificationsDataSource source,
                @NotNull String userWhatsAppNotificationNumber, @NotNull Continuation<? super Unit> continuation) {
            return Unit.INSTANCE;
        }
    }
}

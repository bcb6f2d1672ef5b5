/*
 * Password operations for callers, wrapping each outcome in Result, in the coroutine shape where
 * the Object return is either the value or a suspension marker.
 */
package org.galsavik.meet.authentication.source;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.galsavik.meet.authentication.model.ChangePasswordResponse;
import org.galsavik.meet.authentication.source.dto.ForgotPasswordRequestBody;
import org.galsavik.meet.authentication.source.dto.ForgotPasswordResponse;
import org.galsavik.meet.network.data.Result;

public interface PasswordDataSource {
    /**
     * The new password comes before the old one, and because both are plain Strings, swapped
     * arguments would still compile.
     */
    Object changeNewPassword(@NotNull String newPassword, @NotNull String oldPassword, @NotNull Continuation<? super Result<ChangePasswordResponse>> continuation);

    Object forgotPassword(@NotNull ForgotPasswordRequestBody forgotPasswordRequestBody, @NotNull Continuation<? super Result<ForgotPasswordResponse>> continuation);
}

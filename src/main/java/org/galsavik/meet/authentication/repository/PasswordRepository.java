/*
 * Declares two suspending password operations, each returning its response wrapped in Result. One
 * changes a password given the new and old values, and the other requests a reset for an email
 * address.
 */
package org.galsavik.meet.authentication.repository;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.galsavik.meet.authentication.model.ChangePasswordResponse;
import org.galsavik.meet.authentication.source.dto.ForgotPasswordResponse;
import org.galsavik.meet.network.data.Result;

public interface PasswordRepository {
    Object changeNewPassword(@NotNull String newPassword, @NotNull String oldPassword, @NotNull Continuation<? super Result<ChangePasswordResponse>> continuation);

    Object forgotPassword(@NotNull String emailId, @NotNull Continuation<? super Result<ForgotPasswordResponse>> continuation);
}

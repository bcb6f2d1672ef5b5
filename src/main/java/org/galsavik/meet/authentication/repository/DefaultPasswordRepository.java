/*
 * Implements PasswordRepository by forwarding password reset and change requests to the injected
 * PasswordDataSource. The only work done here is wrapping the email address in a
 * ForgotPasswordRequestBody; the change call passes its strings straight through.
 */
package org.galsavik.meet.authentication.repository;

import androidx.compose.runtime.internal.StabilityInferred;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.galsavik.meet.authentication.model.ChangePasswordResponse;
import org.galsavik.meet.authentication.source.PasswordDataSource;
import org.galsavik.meet.authentication.source.dto.ForgotPasswordRequestBody;
import org.galsavik.meet.authentication.source.dto.ForgotPasswordResponse;
import org.galsavik.meet.network.data.Result;

@StabilityInferred(parameters = 0)
public final class DefaultPasswordRepository implements PasswordRepository {

    @NotNull
    private final PasswordDataSource passwordDataSource;

    public static final int $stable = 8;

    @Inject
    public DefaultPasswordRepository(@NotNull PasswordDataSource passwordDataSource) {
        // A null data source fails here at construction, not at the first request.
        Intrinsics.checkNotNullParameter(passwordDataSource, "passwordDataSource");
        this.passwordDataSource = passwordDataSource;
    }

    @Override
    public Object forgotPassword(@NotNull String emailId, @NotNull Continuation<? super Result<ForgotPasswordResponse>> continuation) {
        // Builds the request object here so callers deal only with the raw email string.
        return this.passwordDataSource.forgotPassword(new ForgotPasswordRequestBody(emailId), continuation);
    }

    @Override
    public Object changeNewPassword(@NotNull String newPassword, @NotNull String oldPassword, @NotNull Continuation<? super Result<ChangePasswordResponse>> continuation) {
        // Order is new password then old; both are plain strings, so a swapped call at a caller
        // would still compile.
        return this.passwordDataSource.changeNewPassword(newPassword, oldPassword, continuation);
    }
}

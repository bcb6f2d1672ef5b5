package org.galsavik.meet.authentication.source;

import ch.a_2;
import ch.o_2;

import ff.e;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.galsavik.meet.authentication.model.ChangePasswordResponse;
import org.galsavik.meet.authentication.source.dto.ChangeNewPasswordRequest;
import org.galsavik.meet.authentication.source.dto.ForgotPasswordRequestBody;
import org.galsavik.meet.authentication.source.dto.ForgotPasswordResponse;

/**
 * Each method sends its request object to the path in its annotation. Responses arrive unwrapped,
 * without the Result wrapper that PasswordDataSource adds.
 */
public interface PasswordApiService {
    @o_2("/api/invokeResetPassword")
    @Nullable
    Object forgotPassword(@a_2 @NotNull ForgotPasswordRequestBody forgotPasswordRequestBody, @NotNull e<? super ForgotPasswordResponse> continuation);

    @o_2("/api/changePassword")
    @Nullable
    Object changePassword(@a_2 @NotNull ChangeNewPasswordRequest changePasswordRequest, @NotNull e<? super ChangePasswordResponse> continuation);
}

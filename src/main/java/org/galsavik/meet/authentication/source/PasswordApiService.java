/*
 * Retrofit service for two password endpoints: each method posts its request object as the HTTP
 * body and returns the decoded response in the coroutine-with-continuation shape, with no Result
 * wrapper around it.
 */
package org.galsavik.meet.authentication.source;

import retrofit2.http.Body;
import retrofit2.http.POST;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.galsavik.meet.authentication.model.ChangePasswordResponse;
import org.galsavik.meet.authentication.source.dto.ChangeNewPasswordRequest;
import org.galsavik.meet.authentication.source.dto.ForgotPasswordRequestBody;
import org.galsavik.meet.authentication.source.dto.ForgotPasswordResponse;

public interface PasswordApiService {
    /**
     * The forgot-password request is sent to the reset endpoint, and the reply is decoded as a
     * list-shaped ForgotPasswordResponse.
     */
    @POST("/api/invokeResetPassword")
    Object forgotPassword(@Body @NotNull ForgotPasswordRequestBody forgotPasswordRequestBody, @NotNull Continuation<? super ForgotPasswordResponse> continuation);

    /**
     * Sends the old and new password data held in the request body.
     */
    @POST("/api/changePassword")
    Object changePassword(@Body @NotNull ChangeNewPasswordRequest changePasswordRequest, @NotNull Continuation<? super ChangePasswordResponse> continuation);
}

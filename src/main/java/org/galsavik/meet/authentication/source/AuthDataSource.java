/*
 * Declares the remote operations for sign-up, login, one-time-password checks, tokens, logout,
 * guest access and profile edits, each in the coroutine-with-continuation shape. Callers pass
 * typed request objects, raw JSON or plain strings, and get back a wrapped response whose failure
 * reporting depends on the wrapper type.
 */
package org.galsavik.meet.authentication.source;

import kotlin.coroutines.Continuation;

import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.galsavik.meet.authentication.model.IsOttUserResponse;
import org.galsavik.meet.authentication.model.JioCloudKeyResponse;
import org.galsavik.meet.authentication.source.dto.EmailSignUpRequestBody;
import org.galsavik.meet.authentication.source.dto.ForgotPasswordRequestBody;
import org.galsavik.meet.authentication.source.dto.PhoneSignUpRequestBody;
import org.galsavik.meet.authentication.source.dto.VerifyOTPRequestBody;
import org.galsavik.meet.authentication.source.dto.VerifyOtpResponse;
import org.galsavik.meet.dashboard.view.activity.model.UpdateNameRequest;
import org.galsavik.meet.meeting.model.GuestLoginResponse;
import org.galsavik.meet.network.data.Result;
import org.galsavik.meet.network.models.DeleteProfilePhotoResponse;
import org.galsavik.meet.network.models.SSOWhiteListResponse;
import org.galsavik.meet.network.models.SsoAuthRequestDetails;
import org.galsavik.meet.network.token.model.RefreshTokenResponse;
import org.galsavik.meet.webinar.model.SuccessResponse;
import org.json.JSONObject;

import retrofit2.Response;

/**
 * Contract for authentication calls. Each method hands its outcome to the continuation argument.
 * The result wrapper differs: raw Response bodies for sign-up and login, AuthResult for OTP and token
 * calls, and Result elsewhere.
 */
public interface AuthDataSource {
    /**
     * The Object return follows the Kotlin coroutine calling shape: it is either the finished
     * value or a suspension marker, in which case the outcome arrives later through the
     * continuation.
     */
    Object emailSignUp(@NotNull EmailSignUpRequestBody emailSignUpRequestBody, @NotNull Continuation<? super Response<ResponseBody>> continuation);

    Object phoneSignUp(@NotNull PhoneSignUpRequestBody signUpRequestBody, @NotNull Continuation<? super Response<ResponseBody>> continuation);

    /**
     * Unlike the sign-up and login calls, the OTP check returns AuthResult, so its callers need a
     * separate branch from the ones that read raw Response objects.
     */
    Object verifyOTP(@NotNull VerifyOTPRequestBody requestBody, @NotNull Continuation<? super AuthResult<VerifyOtpResponse>> continuation);

    /**
     * The activation-link resend reuses the forgot-password request body type rather than having
     * its own.
     */
    Object resendActivationEmailLink(@NotNull ForgotPasswordRequestBody body, @NotNull Continuation<? super Result<? extends ResponseBody>> continuation);

    // Email login
    Object emailLogin(@NotNull String emailAddress, @NotNull String password, @NotNull Continuation<? super Response<ResponseBody>> continuation);

    // Phone login
    Object phoneLogin(@NotNull String isdCode, @NotNull Continuation<? super Response<ResponseBody>> continuation);

    /**
     * The request is a raw JSONObject, so its field names and types are not checked at compile
     * time.
     */
    Object isOttUser(@NotNull JSONObject body, @NotNull Continuation<? super Result<IsOttUserResponse>> continuation);

    Object logout(@NotNull LogoutRequestBody logoutRequestBody, @NotNull Continuation<? super Result<SuccessResponse>> continuation);

    /**
     * Takes only an access token, while getAccessToken below takes an app id and a refresh token
     * instead.
     */
    Object switchLogin(@NotNull String accessToken, @NotNull Continuation<? super Result<? extends RefreshTokenResponse>> continuation);

    /**
     * Both app id and refresh token may be null, so any implementation must decide what to send or
     * report when either is missing.
     */
    Object getAccessToken(@Nullable String appId, @Nullable String refreshToken, @NotNull Continuation<? super AuthResult<? extends RefreshTokenResponse>> continuation);

    /**
     * Takes no request arguments besides the continuation, as do deleteProfilePhoto and
     * getJioCloudKeys below.
     */
    Object getSSOWhiteList(@NotNull Continuation<? super Result<SSOWhiteListResponse>> continuation);

    Object deleteProfilePhoto(@NotNull Continuation<? super Result<DeleteProfilePhotoResponse>> continuation);

    Object updateDisplayName(@NotNull UpdateNameRequest updateNameRequest, @NotNull Continuation<? super Result<? extends ResponseBody>> continuation);

    /**
     * As with isOttUser, the body is untyped JSON rather than a request class.
     */
    Object getGuestJWTToken(@NotNull JSONObject jsonBody, @NotNull Continuation<? super Result<GuestLoginResponse>> continuation);

    Object getJioCloudKeys(@NotNull Continuation<? super Result<JioCloudKeyResponse>> continuation);

    /**
     * Both app id and email are nullable here, matching getAccessToken rather than the non-null
     * login methods.
     */
    Object getSsoAuthRequestDetails(@Nullable String appId, @Nullable String email, @NotNull Continuation<? super Result<SsoAuthRequestDetails>> continuation);
}

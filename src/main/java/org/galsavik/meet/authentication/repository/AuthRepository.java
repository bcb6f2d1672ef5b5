/*
 * Declares the account operations the app runs against the authentication backend: email and phone
 * sign-up and login, OTP verification, logout, profile edits, SSO lookups, guest and refreshed
 * tokens, and key retrieval. Each method takes a Kotlin Continuation as its last argument and
 * returns Object, the Java shape of a Kotlin suspend function. Callers therefore get either the
 * value or a suspension marker. Results come wrapped in Result, except verifyOTP and
 * getAccessToken, which use AuthResult.
 */
package org.galsavik.meet.authentication.repository;

import kotlin.coroutines.Continuation;

import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.galsavik.meet.authentication.model.IsOttUserResponse;
import org.galsavik.meet.authentication.model.JioCloudKeyResponse;
import org.galsavik.meet.authentication.source.AuthResult;
import org.galsavik.meet.authentication.source.dto.ForgotPasswordRequestBody;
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

public interface AuthRepository {
    Object emailLogin(@NotNull String emailId, @NotNull String password, @NotNull Continuation<? super Result<String>> continuation);

    Object emailSignUp(@NotNull String name, @NotNull String emailId, @NotNull String userName, @NotNull String password, @NotNull Continuation<? super Result<String>> continuation);

    Object phoneSignUp(@NotNull String mobile, @NotNull String name, boolean isResend, @NotNull Continuation<? super Result<String>> continuation);

    Object phoneLogin(@NotNull String mobile, boolean isResend, @NotNull Continuation<? super Result<String>> continuation);

    /**
     * Reuses ForgotPasswordRequestBody as its request and yields the raw ResponseBody, leaving
     * parsing to the caller; updateDisplayName also yields a raw body.
     */
    Object resendActivationEmailLink(@NotNull ForgotPasswordRequestBody forgotPasswordRequestBody, @NotNull Continuation<? super Result<? extends ResponseBody>> continuation);

    /**
     * Only mobile and otp are required; the other five arguments are nullable, so callers may omit
     * the device, token, session and email details.
     */
    Object verifyOTP(@NotNull String mobile, @NotNull String otp, @Nullable String deviceId, @Nullable String fcmToken, @Nullable String sessionId, @Nullable Boolean isEmailOTP, @Nullable String emailId, @NotNull Continuation<? super AuthResult<VerifyOtpResponse>> continuation);

    Object logout(@NotNull Continuation<? super Result<SuccessResponse>> continuation);

    Object updateDisplayName(@NotNull UpdateNameRequest updateNameRequest, @NotNull Continuation<? super Result<? extends ResponseBody>> continuation);

    Object deleteProfilePhoto(@NotNull Continuation<? super Result<DeleteProfilePhotoResponse>> continuation);

    Object getSsoAuthRequestDetails(@Nullable String source, @Nullable String sourceTransactionID, @NotNull Continuation<? super Result<SsoAuthRequestDetails>> continuation);

    Object getSSOWhiteList(@NotNull Continuation<? super Result<SSOWhiteListResponse>> continuation);

    /**
     * isOttUser and getGuestJWTToken take a prebuilt JSONObject as the request, so the caller
     * decides its field names.
     */
    Object isOttUser(@NotNull JSONObject jSONObject, @NotNull Continuation<? super Result<IsOttUserResponse>> continuation);

    Object getGuestJWTToken(@NotNull JSONObject jSONObject, @NotNull Continuation<? super Result<GuestLoginResponse>> continuation);

    /**
     * switchLogin and getAccessToken both yield a RefreshTokenResponse subtype; getAccessToken
     * accepts a null wwid and refreshToken and reports through AuthResult instead of Result.
     */
    Object switchLogin(@NotNull String wwid, @NotNull Continuation<? super Result<? extends RefreshTokenResponse>> continuation);

    Object getAccessToken(@Nullable String wwid, @Nullable String refreshToken, @NotNull Continuation<? super AuthResult<? extends RefreshTokenResponse>> continuation);

    Object getJioCloudKeys(@NotNull Continuation<? super Result<JioCloudKeyResponse>> continuation);
}

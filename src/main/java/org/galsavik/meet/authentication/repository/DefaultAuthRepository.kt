/*
 * Implements the authentication repository as a thin layer over the data source, where most
 * methods pass their arguments straight through and return its result unchanged. The four login
 * and sign-up methods instead build a request, hand the raw response to a login or sign-up parser,
 * and wrap the parser's string in Result.Success. Logout is the only method that reads stored
 * state, taking the push token from shared preferences. Token refresh and OTP verification return
 * AuthResult rather than Result, so callers deal with two result types.
 */
package org.galsavik.meet.authentication.repository

import okhttp3.ResponseBody
import org.galsavik.meet.authentication.model.IsOttUserResponse
import org.galsavik.meet.authentication.model.JioCloudKeyResponse
import org.galsavik.meet.authentication.source.AuthDataSource
import org.galsavik.meet.authentication.source.AuthResult
import org.galsavik.meet.authentication.source.LogoutRequestBody
import org.galsavik.meet.authentication.source.SignUpResponseParser
import org.galsavik.meet.authentication.source.dto.EmailSignUpRequestBody
import org.galsavik.meet.authentication.source.dto.ForgotPasswordRequestBody
import org.galsavik.meet.authentication.source.dto.PhoneSignUpRequestBody
import org.galsavik.meet.authentication.source.dto.VerifyOTPRequestBody
import org.galsavik.meet.authentication.source.dto.VerifyOtpResponse
import org.galsavik.meet.dashboard.view.activity.model.UpdateNameRequest
import org.galsavik.meet.meeting.model.GuestLoginResponse
import org.galsavik.meet.network.data.Result
import org.galsavik.meet.network.models.DeleteProfilePhotoResponse
import org.galsavik.meet.network.models.SSOWhiteListResponse
import org.galsavik.meet.network.models.SsoAuthRequestDetails
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager
import org.galsavik.meet.network.token.model.RefreshTokenResponse
import org.galsavik.meet.webinar.model.SuccessResponse
import org.json.JSONObject
import javax.inject.Inject

/**
 * The two parsers turn raw login and sign-up responses into strings, and the preferences manager
 * is touched only by logout.
 */
class DefaultAuthRepository @Inject constructor(
    private val authDataSource: AuthDataSource,
    private val loginResponseParser: LoginResponseParser,
    private val signUpResponseParser: SignUpResponseParser,
    private val sharedPreferencesManager: SharedPreferencesManager
) : AuthRepository {
    override suspend fun emailSignUp(
        name: String,
        emailId: String,
        userName: String,
        password: String
    ): Result<String> {
        val signupRequestBody = EmailSignUpRequestBody(name, emailId, userName, password)
        val response = authDataSource.emailSignUp(signupRequestBody)
        // The parser gets userName, not emailId, as its identifier. Success is built for every
        // call that reaches this line, so this method never produces a failure value itself; any
        // error has to leave as a thrown exception.
        return Result.Success(signUpResponseParser.parse(userName, response))
    }

    override suspend fun deleteProfilePhoto(): Result<DeleteProfilePhotoResponse> {
        return authDataSource.deleteProfilePhoto()
    }

    override suspend fun emailLogin(emailId: String, password: String): Result<String> {
        val response = authDataSource.emailLogin(emailId, password)
        return Result.Success(loginResponseParser.parse(response, "email", emailId, false))
    }

    override suspend fun getGuestJWTToken(objParams: JSONObject): Result<GuestLoginResponse> {
        return authDataSource.getGuestJWTToken(objParams)
    }

    override suspend fun getAccessToken(
        wwid: String?,
        refreshToken: String?
    ): AuthResult<RefreshTokenResponse> {
        // Unlike most methods here, the result type is AuthResult, passed back untouched.
        return authDataSource.getAccessToken(wwid, refreshToken)
    }

    override suspend fun getJioCloudKeys(): Result<JioCloudKeyResponse> {
        return authDataSource.getJioCloudKeys()
    }

    override suspend fun getSSOWhiteList(): Result<SSOWhiteListResponse> {
        return authDataSource.getSSOWhiteList()
    }

    override suspend fun getSsoAuthRequestDetails(
        source: String?,
        sourceTransactionID: String?,
    ): Result<SsoAuthRequestDetails> {
        return authDataSource.getSsoAuthRequestDetails(source, sourceTransactionID)
    }

    override suspend fun isOttUser(isOTTObject: JSONObject): Result<IsOttUserResponse> {
        return authDataSource.isOttUser(isOTTObject)
    }

    override suspend fun logout(): Result<SuccessResponse> {
        // The push token is read when logout runs, so the value stored at that moment is the one
        // sent.
        val logoutRequestBody = LogoutRequestBody(sharedPreferencesManager.getGCMToken)
        return authDataSource.logout(logoutRequestBody)
    }

    override suspend fun phoneLogin(mobile: String, isResend: Boolean): Result<String> {
        val response = authDataSource.phoneLogin(mobile)
        // Uses the same parser as email login but keyed "phoneNo", and the caller's isResend is
        // forwarded instead of being fixed.
        return Result.Success(loginResponseParser.parse(response, "phoneNo", mobile, isResend))
    }

    override suspend fun phoneSignUp(mobile: String, name: String, isResend: Boolean): Result<String> {
        val signupRequestBody = PhoneSignUpRequestBody(mobile, name)
        val response = authDataSource.phoneSignUp(signupRequestBody)
        // The name goes only into the request, not to the parser. The parser gets the mobile
        // number, the caller's isResend and a fixed true that emailSignUp does not pass.
        return Result.Success(signUpResponseParser.parse(mobile, response, isResend, true))
    }

    override suspend fun resendActivationEmailLink(body: ForgotPasswordRequestBody): Result<ResponseBody> {
        return authDataSource.resendActivationEmailLink(body)
    }

    override suspend fun switchLogin(wwid: String): Result<RefreshTokenResponse> {
        return authDataSource.switchLogin(wwid)
    }

    override suspend fun updateDisplayName(request: UpdateNameRequest): Result<ResponseBody> {
        return authDataSource.updateDisplayName(request)
    }

    override suspend fun verifyOTP(
        mobile: String,
        otp: String,
        deviceId: String?,
        fcmToken: String?,
        sessionId: String?,
        isEmailOTP: Boolean?,
        emailId: String?
    ): AuthResult<VerifyOtpResponse> {
        // All seven arguments go into the body in declaration order, and nullable ones are passed
        // as given with no defaults filled in.
        val body = VerifyOTPRequestBody(
            mobile, otp, deviceId, fcmToken, sessionId, isEmailOTP, emailId
        )
        return authDataSource.verifyOTP(body)
    }
}

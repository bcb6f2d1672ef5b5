/*
 * Implements the authentication data source on top of AuthApiService, and each call returns one of
 * three shapes. Login and sign-up calls pass the raw Response straight through. Most other calls
 * wrap the service call in the inherited getResult helper, together with the context. verifyOTP
 * and getAccessToken build an AuthResult themselves: they check connectivity first, then call the
 * service, then map any thrown exception through authFailure. Calls that take JSON serialize their
 * payload into a request body with a UTF-8 JSON media type.
 */
package org.galsavik.meet.authentication.source

import android.content.Context
import androidx.compose.runtime.internal.StabilityInferred
import com.galsavik.meet.lite.R
import javax.inject.Inject
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import org.galsavik.meet.authentication.model.IsOttUserResponse
import org.galsavik.meet.authentication.model.JioCloudKeyResponse
import org.galsavik.meet.authentication.source.dto.EmailLoginRequestBody
import org.galsavik.meet.authentication.source.dto.EmailSignUpRequestBody
import org.galsavik.meet.authentication.source.dto.ForgotPasswordRequestBody
import org.galsavik.meet.authentication.source.dto.PhoneLoginRequestBody
import org.galsavik.meet.authentication.source.dto.PhoneSignUpRequestBody
import org.galsavik.meet.authentication.source.dto.VerifyOTPRequestBody
import org.galsavik.meet.authentication.source.dto.VerifyOtpResponse
import org.galsavik.meet.common.utilities.HelperUtility
import org.galsavik.meet.common.utilities.LorlaNiaExceptionHandler
import org.galsavik.meet.dashboard.view.activity.model.UpdateNameRequest
import org.galsavik.meet.meeting.model.GuestLoginResponse
import org.galsavik.meet.network.data.Result
import org.galsavik.meet.network.data.source.remote.NetworkError
import org.galsavik.meet.network.data.source.remote.NetworkErrorKind
import org.galsavik.meet.network.data.source.remote.RemoteDataSource
import org.galsavik.meet.network.models.DeleteProfilePhotoResponse
import org.galsavik.meet.network.models.SSOWhiteListResponse
import org.galsavik.meet.network.models.SsoAuthRequestDetails
import org.galsavik.meet.network.token.model.RefreshTokenResponse
import org.galsavik.meet.webinar.model.SuccessResponse
import org.json.JSONException
import org.json.JSONObject
import retrofit2.HttpException
import retrofit2.Response

/**
 * The context is used for connectivity checks, for string resources and as the argument to
 * getResult, while apiService performs every HTTP call.
 */
@StabilityInferred(parameters = 0)
class AuthRemoteDataSource @Inject constructor(
    private val context: Context,
    private val apiService: AuthApiService,
) : AuthDataSource, RemoteDataSource {
    override suspend fun emailLogin(
        email: String,
        pass: String,
    ): Response<ResponseBody> {
        // There is no connectivity check and no catch here, so anything apiService throws
        // propagates to the caller, and HTTP error statuses stay inside the returned Response.
        return apiService.emailLogin(EmailLoginRequestBody(email, pass))
    }

    override suspend fun emailSignUp(
        body: EmailSignUpRequestBody,
    ): Response<ResponseBody> {
        return apiService.emailSignUp(body)
    }

    override suspend fun verifyOTP(
        requestBody: VerifyOTPRequestBody,
    ): AuthResult<VerifyOtpResponse> {
        // The check runs before any request is sent. When it fails, the service is never called
        // and the failure carries errorCode 100, kind INTERNET and a null token.
        if (!HelperUtility.internetCheck(context)) {
            return AuthResult.Failure(
                AuthNetworkError(
                    NetworkError(
                        errorCode = 100,
                        errorMessage = context.getString(R.string.network_error_poor_internet),
                        errorKind = NetworkErrorKind.INTERNET,
                    ),
                    token = null,
                )
            )
        }
        // Catching Exception sends every thrown error, HTTP or otherwise, through authFailure, so
        // this method returns a Failure instead of throwing.
        return try {
            AuthResult.Success(apiService.verifyOTP(requestBody))
        } catch (exception: Exception) {
            exception.authFailure()
        }
    }

    /**
     * Same pass-through contract as emailLogin: the raw Response is returned and exceptions are
     * not caught.
     */
    override suspend fun phoneLogin(phone: String): Response<ResponseBody> {
        return apiService.phoneLogin(
            request = PhoneLoginRequestBody(phone)
        )
    }

    override suspend fun phoneSignUp(body: PhoneSignUpRequestBody): Response<ResponseBody> {
        return apiService.phoneSignUp(body)
    }

    /**
     * Error handling for this call, and for the others that use getResult, lives in
     * RemoteDataSource rather than in this class.
     */
    override suspend fun logout(logoutRequestBody: LogoutRequestBody): Result<SuccessResponse> {
        return getResult(
            context = context,
            function = {
                apiService.logout(logoutRequestBody)
            },
        )
    }

    override suspend fun resendActivationEmailLink(
        emailId: ForgotPasswordRequestBody,
    ): Result<ResponseBody> {
        return getResult(
            context = context,
            function = {
                apiService.resendActivationEmailLink(emailId)
            },
        )
    }

    override suspend fun switchLogin(token: String): Result<RefreshTokenResponse> {
        // The body is built by hand as a single-field object. For example, token abc becomes
        // {"token":"abc"}, and JSONObject escapes any quotes inside the token.
        val payload = JSONObject()
        payload.put("token", token)
        val body = payload
            .toString()
            .toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        return getResult(
            context = context,
            function = {
                apiService.switchLogin(body)
            },
        )
    }

    override suspend fun updateDisplayName(
        updateNameRequest: UpdateNameRequest,
    ): Result<ResponseBody> {
        return getResult(context) {
            apiService.updateDisplayName(updateNameRequest)
        }
    }

    override suspend fun deleteProfilePhoto(): Result<DeleteProfilePhotoResponse> {
        return getResult(context) {
            apiService.deleteProfilePhoto()
        }
    }

    override suspend fun getAccessToken(
        uid: String?,
        encryptedToken: String?,
    ): AuthResult<RefreshTokenResponse> {
        // Same guard as in verifyOTP: offline means an immediate INTERNET failure with code 100
        // and no request.
        if (!HelperUtility.internetCheck(context)) {
            return AuthResult.Failure(
                AuthNetworkError(
                    NetworkError(
                        errorCode = 100,
                        errorMessage = context.getString(R.string.network_error_poor_internet),
                        errorKind = NetworkErrorKind.INTERNET,
                    ),
                    token = null,
                )
            )
        }
        return try {
            // uid and encryptedToken are forwarded unchanged, nulls included. Any exception is
            // mapped by authFailure in the same way as for verifyOTP.
            AuthResult.Success(apiService.getAccessToken(uid, encryptedToken))
        } catch (exception: Exception) {
            exception.authFailure()
        }
    }

    override suspend fun getJioCloudKeys(): Result<JioCloudKeyResponse> {
        return getResult(
            context = context,
            function = { apiService.getJioCloudKeys() },
        )
    }

    override suspend fun getSSOWhiteList(): Result<SSOWhiteListResponse> {
        return getResult(context) {
            apiService.getSSOWhiteList()
        }
    }

    override suspend fun isOttUser(
        isOttUserObject: JSONObject,
    ): Result<IsOttUserResponse> {
        // The JSONObject is serialized inside the lambda, so the body reflects the object's
        // contents at the moment getResult invokes the function.
        return getResult(
            context = context,
            function = {
                apiService.isOttUser(
                    isOttUserObject.toString()
                        .toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
                )
            },
        )
    }

    /**
     * Built like isOttUser: the caller's JSONObject becomes the JSON request body inside the
     * getResult lambda.
     */
    override suspend fun getGuestJWTToken(guestJWTPayload: JSONObject): Result<GuestLoginResponse> {
        return getResult(
            context = context,
            function = {
                apiService.getGuestJWTToken(
                    guestJWTPayload.toString()
                        .toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
                )
            },
        )
    }

    override suspend fun getSsoAuthRequestDetails(
        saml: String?,
        emailId: String?,
    ): Result<SsoAuthRequestDetails> {
        // saml and emailId are passed through as-is, and either may be null.
        return getResult(
            context = context,
            function = {
                apiService.getSsoAuthRequestDetails(saml, emailId)
            },
        )
    }

    // HTTP 429 responses carry the error text and a token in their JSON error body.
    private fun Exception.authFailure(): AuthResult.Failure {
        // Only an HttpException with status 429 takes this path. Every other status, and every
        // non-HTTP exception, falls through to parseNetworkError below.
        if (this is HttpException && code() == 429) {
            // A missing response, a missing error body or a failure while reading it all end up as
            // an empty string. JSONObject then rejects that empty string, so these cases land in
            // the RESPONSE_PARSING branch with an empty message.
            val responseBody = runCatching {
                response()?.errorBody()?.string()
            }.getOrNull().orEmpty()

            return try {
                // optString returns an empty string for a missing key. A 429 body without "token"
                // therefore yields token "" rather than null.
                val jsonObject = JSONObject(responseBody)
                // Example: a body of {"errors":"Too many attempts","token":"t1"} gives code 429,
                // message "Too many attempts", kind SERVER and token "t1".
                AuthResult.Failure(
                    AuthNetworkError(
                        networkError = NetworkError(
                            errorCode = code(),
                            errorMessage = jsonObject.optString("errors"),
                            errorKind = NetworkErrorKind.SERVER,
                        ),
                        token = jsonObject.optString("token"),
                    )
                )
            } catch (jsonException: JSONException) {
                // The handler receives the HttpException itself, not the JSONException. The
                // unparsed body text becomes the message, so a plain-text body such as "slow down"
                // is kept verbatim with a null token.
                LorlaNiaExceptionHandler.handle(this)
                AuthResult.Failure(
                    AuthNetworkError(
                        networkError = NetworkError(
                            errorCode = code(),
                            errorMessage = responseBody,
                            errorKind = NetworkErrorKind.RESPONSE_PARSING,
                        ),
                        token = null,
                    )
                )
            }
        }

        // For everything other than a 429, the error fields come from the shared
        // parseNetworkError, and the token is always null.
        val networkError: NetworkError = parseNetworkError(context, this)
        return AuthResult.Failure(
            AuthNetworkError(networkError = networkError, token = null)
        )
    }
}

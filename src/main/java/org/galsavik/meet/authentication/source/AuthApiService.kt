/*
 * Declares the Retrofit HTTP endpoints used for sign-in, sign-up, OTP, SSO, session tokens,
 * profile edits and logout. Retrofit builds the implementation at runtime, and every method is a
 * suspend call that must run inside a coroutine. Methods that return a model or a ResponseBody get
 * the parsed body directly, so a non-2xx reply surfaces as a thrown HttpException. The login and
 * sign-up methods return Response<ResponseBody> instead, so callers can read the status code and
 * error body themselves.
 */
package org.galsavik.meet.authentication.source

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import okhttp3.RequestBody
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
import org.galsavik.meet.dashboard.view.activity.model.UpdateNameRequest
import org.galsavik.meet.meeting.model.GuestLoginResponse
import org.galsavik.meet.network.models.DeleteProfilePhotoResponse
import org.galsavik.meet.network.models.SSOWhiteListResponse
import org.galsavik.meet.network.models.SsoAuthRequestDetails
import org.galsavik.meet.network.token.model.RefreshTokenResponse
import org.galsavik.meet.webinar.model.SuccessResponse
import retrofit2.Response

interface AuthApiService {

    @GET("/api/jc")
    suspend fun getJioCloudKeys() : JioCloudKeyResponse

    @PUT("/api/my_profile")
    suspend fun updateDisplayName(@Body updateNameRequest: UpdateNameRequest): ResponseBody

    @DELETE("api/my_profile/unsetPic")
    suspend fun deleteProfilePhoto(): DeleteProfilePhotoResponse

    /**
     * With encoded = true, id is inserted into the path without URL-encoding, so the caller must
     * pass a value that is already encoded. A null id makes Retrofit throw, while a null token
     * just leaves out the query parameter.
     */
    @GET("/api/session/{id}/accesstoken")
    suspend fun getAccessToken(@Path(
        value = "id",
        encoded = true
    ) id: String?,
                               @Query("token") token: String?) : RefreshTokenResponse

    /**
     * Retrofit encodes neither the organization name nor the email, so both reach the URL exactly
     * as the caller supplies them. A null organization name makes the call fail, while a null
     * email leaves out the query.
     */
    @GET("/api/authorize/{saml}")
    suspend fun getSsoAuthRequestDetails(@Path(
        value = "saml",
        encoded = true
    )
    ssoOrganizationName: String?,
                                         @Query(
                                             value = "email",
                                             encoded = true
                                         ) emailId: String?): SsoAuthRequestDetails

    @GET("/api/authorize/ssowhitelist")
    suspend fun getSSOWhiteList(): SSOWhiteListResponse

    /**
     * Takes a prebuilt RequestBody, so the caller chooses the serialized content and its media
     * type.
     */
    @POST("/api/roomconnectionstatus/login")
    suspend fun getGuestJWTToken(@Body request:  RequestBody): GuestLoginResponse

    @POST("/api/sign/resend")
    suspend fun resendActivationEmailLink(@Body request: ForgotPasswordRequestBody): ResponseBody

    @POST("/api/isottuser")
    suspend fun isOttUser(@Body request: RequestBody): IsOttUserResponse

    @POST("/api/logout")
    suspend fun logout(@Body request: LogoutRequestBody): SuccessResponse

    @POST("/api/login/switch")
    suspend fun switchLogin(@Body request: RequestBody) : RefreshTokenResponse

    @POST("/api/user/login/v1")
    suspend fun emailLogin(@Body request: EmailLoginRequestBody): Response<ResponseBody>

    @POST("/api/sign/signup")
    suspend fun emailSignUp(@Body request: EmailSignUpRequestBody): Response<ResponseBody>

    /**
     * Shares /api/getotp with phoneLogin, and only the body type differs. isAndroid is sent as
     * true unless a caller passes false.
     */
    @POST("/api/getotp")
    suspend fun phoneSignUp(
        @Body request: PhoneSignUpRequestBody,
        @Query("isAndroid") isAndroid: Boolean = true,
    ): Response<ResponseBody>

    @POST("/api/getotp")
    suspend fun phoneLogin(
        @Body request: PhoneLoginRequestBody,
        @Query("isAndroid") isAndroid: Boolean = true,
    ): Response<ResponseBody>

    @POST("/api/verifyotp")
    suspend fun verifyOTP(@Body b: VerifyOTPRequestBody): VerifyOtpResponse

}

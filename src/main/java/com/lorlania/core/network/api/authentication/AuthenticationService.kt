/*
 * Declares suspend Retrofit calls for app configuration, guest login and room validation; each
 * returns its parsed response body or throws, for example HttpException on a non-2xx answer.
 */
package com.lorlania.core.network.api.authentication

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import com.lorlania.core.network.api.authentication.model.AppConfiguration
import com.lorlania.core.network.api.authentication.model.CreateGuestLoginRequest
import com.lorlania.core.network.api.authentication.model.GuestLoginResponse
import com.lorlania.core.network.api.authentication.model.ValidateRoomRequest
import com.lorlania.core.network.api.authentication.model.ValidateRoomResponse

interface AuthenticationService {
    /**
     * The os_type query is fixed in the path string, so the caller supplies only the version
     * header.
     */
    @GET("api/config?os_type=watchparty")
    suspend fun getAppConfigurationDetails(@Header("version") str: String): AppConfiguration

    /**
     * These paths lack a leading slash, so they resolve under the base URL's path.
     */
    @POST("api/roomconnectionstatus/login")
    suspend fun guestLogin(@Body createGuestLoginRequest: CreateGuestLoginRequest): GuestLoginResponse

    @POST("api/thirdparty/validateExtTokenAndProvisionRoom")
    suspend fun validateExtTokenAndProvisionRoom(@Body validateRoomRequest: ValidateRoomRequest): ValidateRoomResponse
}

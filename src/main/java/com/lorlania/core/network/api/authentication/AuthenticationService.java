package com.lorlania.core.network.api.authentication;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;

import com.lorlania.core.network.api.authentication.model.AppConfiguration;
import com.lorlania.core.network.api.authentication.model.CreateGuestLoginRequest;
import com.lorlania.core.network.api.authentication.model.GuestLoginResponse;
import com.lorlania.core.network.api.authentication.model.ValidateRoomRequest;
import com.lorlania.core.network.api.authentication.model.ValidateRoomResponse;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Paths here have no leading slash, so they resolve under the base URL's path, unlike the
 * root-based paths in ChatMessageService.
 */
public interface AuthenticationService {
    /**
     * os_type is fixed in the path; the string argument is sent as the version header.
     */
    @GET("api/config?os_type=watchparty")
    @Nullable
    Object getAppConfigurationDetails(@Header("version") @NotNull String str, @NotNull Continuation<? super AppConfiguration> continuation);

    @POST("api/roomconnectionstatus/login")
    @Nullable
    Object guestLogin(@Body @NotNull CreateGuestLoginRequest createGuestLoginRequest, @NotNull Continuation<? super GuestLoginResponse> continuation);

    /**
     * Resumes with the decoded ValidateRoomResponse body.
     */
    @POST("api/thirdparty/validateExtTokenAndProvisionRoom")
    @Nullable
    Object validateExtTokenAndProvisionRoom(@Body @NotNull ValidateRoomRequest validateRoomRequest, @NotNull Continuation<? super ValidateRoomResponse> continuation);
}

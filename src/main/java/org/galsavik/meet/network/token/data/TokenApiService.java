package org.galsavik.meet.network.token.data;

import kotlin.coroutines.Continuation;

import java.util.Map;

import okhttp3.RequestBody;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.galsavik.meet.network.token.model.RefreshTokenResponse;

import retrofit2.Response;

import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

/**
 * The path here matches the "api/refreshtoken" check in TokenAuthenticator, so a 401 from this
 * call leads to logout rather than another refresh.
 */
public interface TokenApiService {

    @POST("/api/refreshtoken")
    @Nullable
    Object refreshToken(
            @HeaderMap @NotNull Map<String, String> headerMap,
            @Body @NotNull RequestBody body,
            @NotNull Continuation<? super Response<RefreshTokenResponse>> continuation
    );
}

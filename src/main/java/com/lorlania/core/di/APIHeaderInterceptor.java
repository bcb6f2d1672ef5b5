/*
 * Adds JSON content headers, a User-Agent and an Authorization token to each request passing
 * through the OkHttp chain; the token comes from the shared PreferenceHelper at call time.
 */
package com.lorlania.core.di;

import com.lorlania.core.utils.BaseUrl;
import com.lorlania.core.utils.preferences.PreferenceHelper;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import org.jetbrains.annotations.NotNull;

public final class APIHeaderInterceptor implements Interceptor {
    @NotNull
    private final PreferenceHelper preferenceHelper;

    public APIHeaderInterceptor(@NotNull PreferenceHelper preferenceHelper) {
        this.preferenceHelper = preferenceHelper;
    }

    private Request.Builder requestBuilderWithDefaultHeaders(Request request) {
        // header() replaces any value the caller already set for these names, so these always win.
        Request.Builder builder = request.newBuilder().header("Accept", "application/json").header("content-type", "application/json");

// Get the user-agent string
        String userAgent = BaseUrl.Companion.getInstance().getUserAgent();

// Add the User-Agent header
        builder.header("User-Agent", userAgent != null ? userAgent : "AndroidSDK");
        // The guest token must be non-null because its length is read; an empty one, "", falls
        // back to the client token.
        String token = this.preferenceHelper.getJwtGuestToken();

// Add Authorization header
        Request.Builder apiBuilder = builder.header("Authorization", token.length() == 0 ? this.preferenceHelper.getClientToken() : token);
        // Carries over the original request's method and body unchanged.
        apiBuilder = apiBuilder.method(request.method(), request.body());
        return apiBuilder;
    }

    @Override
    @NotNull
    public Response intercept(@NotNull Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        // Only the rebuilt request reaches later interceptors and the network.
        return chain.proceed(this.requestBuilderWithDefaultHeaders(request).build());
    }
}

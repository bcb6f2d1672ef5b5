/*
 * OkHttp interceptor that rebuilds each outgoing request, stamping fixed JSON and user-agent
 * headers plus an Authorization header taken from the stored guest token.
 */
package com.lorlania.core.websocket;

public final class WebSocketHeaderInterceptor implements okhttp3.Interceptor {
    @org.jetbrains.annotations.NotNull()
    private final com.lorlania.core.utils.preferences.PreferenceHelper preferenceHelper;

    public WebSocketHeaderInterceptor(@org.jetbrains.annotations.NotNull()
    com.lorlania.core.utils.preferences.PreferenceHelper preferenceHelper) {
        super();
        this.preferenceHelper = preferenceHelper;
    }

    /**
     * Starts from the original request's builder, so the URL and existing headers carry over;
     * header() replaces any same-named value instead of adding a second one.
     */
    private final okhttp3.Request.Builder requestBuilderWithDefaultHeaders(okhttp3.Request request) {
        okhttp3.Request.Builder builder = request.newBuilder()
                .header("Accept", "application/json")
                .header("content-type", "application/json")
                .header("User-Agent", "AndroidSDK");
        java.lang.String jwtGuestToken = preferenceHelper.getJwtGuestToken();
        // Authorization is set even when no token is stored, then with an empty value; the method
        // and body are copied unchanged.
        return builder.header("Authorization", jwtGuestToken.length() == 0 ? "" : jwtGuestToken)
                .method(request.method(), request.body());
    }

    @java.lang.Override()
    @org.jetbrains.annotations.NotNull()
    public okhttp3.Response intercept(@org.jetbrains.annotations.NotNull()
    okhttp3.Interceptor.Chain chain) throws java.io.IOException {
        // The rebuilt request, not the original, goes on down the chain.
        return chain.proceed(requestBuilderWithDefaultHeaders(chain.request()).build());
    }
}

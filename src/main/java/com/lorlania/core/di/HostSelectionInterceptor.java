package com.lorlania.core.di;

import java.io.IOException;
import java.net.URISyntaxException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Only the scheme, host name and port are taken from the chosen base URL. Its path is ignored, so
 * request paths pass through unchanged.
 */
public final class HostSelectionInterceptor implements Interceptor {
    // Variable for the new base URL, which can be set dynamically
    @Nullable
    private HttpUrl host = HttpUrl.Companion.parse(
            System.getProperty(com.lorlania.core.utils.BaseUrl.API_BASE_URL_PROPERTY, "https://service.example/"));

    @Override
    @NotNull
    public Response intercept(@NotNull Chain chain) throws IOException {
        Request originalRequest = chain.request();
        // Read once so the null check and the rewrite use the same value even if setHostBaseUrl
        // runs meanwhile.
        HttpUrl newHost = this.host;

        // Rebuild the URL with the new host's scheme, host name and port, if a host is set
        HttpUrl url;
        try {
            if (newHost != null) {
                if (false) {
                    // Lets the catch below compile; HttpUrl.uri() declares no checked exception
                    throw (URISyntaxException) null;
                }
                HttpUrl.Builder urlBuilder = originalRequest.url().newBuilder().scheme(newHost.scheme());
                String hostName = newHost.uri().getHost();
                url = urlBuilder.host(hostName).port(newHost.port()).build();
            } else {
                url = null;
            }
        } catch (URISyntaxException e) {
            e.printStackTrace();
            url = null;
        }

        // Null means no host is set. The request is then sent as it came.
        if (url != null) {
            Request.Builder requestBuilder = originalRequest.newBuilder();
            requestBuilder = requestBuilder.url(url);
            Request newRequest = requestBuilder.build();
            return chain.proceed(newRequest);
        } else {
            return chain.proceed(originalRequest);
        }
    }

    // Function to set the new URL
    public final void setHostBaseUrl(@NotNull String url) {
        // parse() returns null for an unparsable URL. Rewriting then stops instead of throwing.
        this.host = HttpUrl.Companion.parse(url);
    }
}

package com.lorlania.core.di;

import com.lorlania.core.websocket.ISocketMessage;
import com.lorlania.core.websocket.WebSocketManager;

import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.jetbrains.annotations.NotNull;

/**
 * Provider for the socket connection stack. The request, TLS factory, trust manager, interceptor
 * and client must all be non-null.
 */
public interface CoreSocketModule {
    @NotNull
    Request getSocketRequest();

    @NotNull
    SSLSocketFactory getSslSocketFactory();

    @NotNull
    X509TrustManager getTrustManager();

    @NotNull
    ISocketMessage getSocketPushCentral();

    @NotNull
    Interceptor getSocketHeaderInterceptor();

    @NotNull
    OkHttpClient getSocketOkHttp();

    @NotNull
    WebSocketManager getCoreWebSocketManager();

    /**
     * Takes a wss URL in the same form as the BaseUrl socket constants.
     */
    void setSocketUrl(@NotNull String wss);
}

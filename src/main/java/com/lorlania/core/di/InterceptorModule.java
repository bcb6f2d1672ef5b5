package com.lorlania.core.di;

import okhttp3.Interceptor;
import okhttp3.logging.HttpLoggingInterceptor;

import org.jetbrains.annotations.NotNull;

/**
 * Interceptor getters, all non-null. The host selection getter returns the concrete type so
 * callers can reach setHostBaseUrl.
 */
public interface InterceptorModule {
    @NotNull
    HttpLoggingInterceptor getHttpLoggingInterceptor();

    @NotNull
    Interceptor getHeaderInterceptor();

    @NotNull
    HostSelectionInterceptor getHostSelectionInterceptor();
}

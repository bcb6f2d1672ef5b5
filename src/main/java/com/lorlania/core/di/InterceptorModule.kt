/*
 * Dependency holder for the OkHttp interceptors: logging, request headers and host selection.
 */
package com.lorlania.core.di

import okhttp3.Interceptor
import okhttp3.logging.HttpLoggingInterceptor

interface InterceptorModule {
    val httpLoggingInterceptor: HttpLoggingInterceptor

    val headerInterceptor: Interceptor

    val hostSelectionInterceptor: HostSelectionInterceptor
}

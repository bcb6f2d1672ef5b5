/*
 * Supplies the OkHttp interceptors, each built once on first access and then shared; the header
 * interceptor takes its preference helper from CoreApplication's preferences module.
 */
package com.lorlania.core.di

import com.lorlania.core.BuildConfig
import com.lorlania.core.CoreApplication
import okhttp3.Interceptor
import okhttp3.logging.HttpLoggingInterceptor

internal class InterceptorModuleImpl : InterceptorModule {

    override val headerInterceptor: Interceptor by lazy {
        APIHeaderInterceptor(CoreApplication.preferencesModule.preferenceHelper)
    }

    override val httpLoggingInterceptor: HttpLoggingInterceptor by lazy {
        HttpLoggingInterceptor().apply {
            // BODY logs full request and response bodies, so only debug builds log traffic.
            level = if (BuildConfig.DEBUG) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE
        }
    }
    override val hostSelectionInterceptor: HostSelectionInterceptor by lazy {
        HostSelectionInterceptor()
    }

}

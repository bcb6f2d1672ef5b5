package com.lorlania.core.di;

import com.lorlania.core.main.JMClientNetwork;
import com.lorlania.core.network.InternetHelper;
import com.lorlania.core.network.NetworkCall;
import com.lorlania.core.network.NetworkConnectivityObserver;

import okhttp3.OkHttpClient;

import org.jetbrains.annotations.NotNull;

import ra.n_2;

import retrofit2.Retrofit;

/**
 * Provider for the HTTP stack, call helper and connectivity helpers. Every getter must return an
 * instance, never null.
 */
public interface NetworkModule {
    @NotNull
    n_2 getGson();

    @NotNull
    bh.a_2 getGsonConverterFactory();

    @NotNull
    OkHttpClient getOkHttpClient();

    @NotNull
    Retrofit getRetrofit();

    @NotNull
    NetworkCall getNetworkCall();

    @NotNull
    InternetHelper getInternetHelper();

    @NotNull
    NetworkConnectivityObserver getNetworkConnectivityObserver();

    @NotNull
    JMClientNetwork getJmClientNetwork();
}

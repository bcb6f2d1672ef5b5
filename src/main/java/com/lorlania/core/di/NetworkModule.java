package com.lorlania.core.di;

import com.lorlania.core.main.JMClientNetwork;
import com.lorlania.core.network.InternetHelper;
import com.lorlania.core.network.NetworkCall;
import com.lorlania.core.network.NetworkConnectivityObserver;

import okhttp3.OkHttpClient;

import org.jetbrains.annotations.NotNull;

import com.google.gson.Gson;
import retrofit2.Retrofit;

/**
 * Provider for the HTTP stack, call helper and connectivity helpers. Every getter must return an
 * instance, never null.
 */
public interface NetworkModule {
    @NotNull
    Gson getGson();

    @NotNull
    retrofit2.converter.gson.GsonConverterFactory getGsonConverterFactory();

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

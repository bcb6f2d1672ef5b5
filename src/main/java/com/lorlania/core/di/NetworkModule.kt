/*
 * Dependency holder for the HTTP stack: Gson with its Retrofit converter factory, the OkHttp
 * client and Retrofit instance, the network call helper, the internet and connectivity checks, and
 * the client's network layer.
 */
package com.lorlania.core.di

import com.lorlania.core.main.JMClientNetwork
import com.lorlania.core.network.InternetHelper
import com.lorlania.core.network.NetworkCall
import com.lorlania.core.network.NetworkConnectivityObserver
import okhttp3.OkHttpClient
import com.google.gson.Gson
import retrofit2.Retrofit

interface NetworkModule {
    val gson: Gson

    val gsonConverterFactory: retrofit2.converter.gson.GsonConverterFactory

    val okHttpClient: OkHttpClient

    val retrofit: Retrofit

    val networkCall: NetworkCall

    val internetHelper: InternetHelper

    val networkConnectivityObserver: NetworkConnectivityObserver

    val jmClientNetwork: JMClientNetwork
}

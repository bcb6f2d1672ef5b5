/*
 * Builds and caches the HTTP and JSON stack used for API calls, plus connectivity helpers, each
 * created lazily on first read. Reading retrofit pulls in the OkHttp client and the Gson
 * converter. The client in turn pulls its interceptors from CoreApplication's interceptor module,
 * so that module must be set up before retrofit is first read. Connectivity checking flows from
 * InternetHelper into NetworkCall, and the event flow passed to the constructor is handed to
 * JMClientNetwork.
 */
package com.lorlania.core.di

import android.content.Context
import retrofit2.converter.gson.GsonConverterFactory
import com.lorlania.core.CoreApplication
import com.lorlania.core.main.JMClientNetwork
import com.lorlania.core.main.event.JmClientEvent
import com.lorlania.core.network.InternetHelper
import com.lorlania.core.network.NetworkCall
import com.lorlania.core.network.NetworkConnectivityObserver
import com.lorlania.core.shareevent.SharedEventFlow
import com.lorlania.core.utils.BaseUrl
import okhttp3.OkHttpClient
import com.google.gson.FieldNamingPolicy
import com.google.gson.Gson
import com.google.gson.LongSerializationPolicy
import com.google.gson.GsonBuilder
import com.google.gson.internal.Excluder
import retrofit2.Retrofit
import java.util.Collections
import java.util.Objects

internal class NetworkModuleImpl(
    private val context: Context,
    private val jmClientNetworkFlow: SharedEventFlow<JmClientEvent>
) : NetworkModule {

    override val gson: Gson by lazy {
        val excluder = Excluder.DEFAULT
        val longSerializationPolicy = LongSerializationPolicy.DEFAULT
        val fieldNamingPolicy = FieldNamingPolicy.IDENTITY
        val instanceCreators = HashMap<Any, Any>()
        val factories = ArrayList<Any>()
        val hierarchyFactories = ArrayList<Any>()
        // Registered factories first (reversed), then hierarchy factories (reversed)
        val allFactories = ArrayList<Any>(factories.size + hierarchyFactories.size + 3)
        allFactories.addAll(factories)
        Collections.reverse(allFactories)
        val reversedHierarchyFactories = ArrayList<Any>(hierarchyFactories)
        Collections.reverse(reversedHierarchyFactories)
        allFactories.addAll(reversedHierarchyFactories)
        // Only identity field naming and the default long policy reach the builder, so JSON keys
        // match Kotlin field names exactly and longs are written as numbers.
        GsonBuilder()
            .setFieldNamingPolicy(fieldNamingPolicy)
            .setLongSerializationPolicy(longSerializationPolicy)
            .create()
    }

    override val gsonConverterFactory: GsonConverterFactory by lazy {
        Objects.requireNonNull(gson, "gson == null")
        GsonConverterFactory.create(gson)
    }

    override val okHttpClient: OkHttpClient by lazy {
        // Application interceptors run in the order added, so each request passes the header
        // interceptor, then the logger, then host selection.
        OkHttpClient().newBuilder().run {
            addInterceptor(CoreApplication.interceptorModule.headerInterceptor)
            addInterceptor(CoreApplication.interceptorModule.httpLoggingInterceptor)
            addInterceptor(CoreApplication.interceptorModule.hostSelectionInterceptor)
            build()
        }
    }

    override val retrofit: Retrofit by lazy {
        val builder = Retrofit.Builder()
        Objects.requireNonNull(okHttpClient, "client == null")
        builder.client(okHttpClient)
        // The base URL is read only once, when retrofit is first accessed; later changes to
        // BaseUrl.instance do not reach this cached instance.
        builder.baseUrl(BaseUrl.instance.baseUrl)
        Objects.requireNonNull(gsonConverterFactory, "factory == null")
        builder.addConverterFactory(gsonConverterFactory)
        builder.build()
    }

    override val networkConnectivityObserver: NetworkConnectivityObserver by lazy {
        NetworkConnectivityObserver(context)
    }

    override val internetHelper: InternetHelper by lazy {
        InternetHelper(context)
    }

    override val networkCall: NetworkCall by lazy {
        // Uses the same cached InternetHelper as internetHelper rather than making its own.
        NetworkCall(internetHelper)
    }

    override val jmClientNetwork: JMClientNetwork by lazy {
        JMClientNetwork(jmClientNetworkFlow)
    }
}

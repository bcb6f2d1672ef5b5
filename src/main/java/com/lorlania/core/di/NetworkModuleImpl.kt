package com.lorlania.core.di

import android.content.Context
import bh.a_2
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
import ra.n_2
import com.google.gson.LongSerializationPolicy
import ta.g_2
import zg.y0_2
import retrofit2.Retrofit
import java.util.Collections
import java.util.Objects

internal class NetworkModuleImpl(
    private val context: Context,
    private val jmClientNetworkFlow: SharedEventFlow<JmClientEvent>
) : NetworkModule {

    override val gson: n_2 by lazy {
        val excluder = g_2.c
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
        n_2(
            excluder,
            fieldNamingPolicy,
            instanceCreators,
            true,
            true,
            longSerializationPolicy,
            factories,
            hierarchyFactories,
            allFactories
        )
    }

    override val gsonConverterFactory: a_2 by lazy {
        Objects.requireNonNull(gson, "gson == null")
        a_2(gson)
    }

    override val okHttpClient: OkHttpClient by lazy {
        OkHttpClient().newBuilder().run {
            addInterceptor(CoreApplication.interceptorModule.headerInterceptor)
            addInterceptor(CoreApplication.interceptorModule.httpLoggingInterceptor)
            addInterceptor(CoreApplication.interceptorModule.hostSelectionInterceptor)
            build()
        }
    }

    override val retrofit: Retrofit by lazy {
        val builder = y0_2()
        Objects.requireNonNull(okHttpClient, "client == null")
        builder.b = okHttpClient
        builder.a(BaseUrl.instance.getBaseUrl())
        val converterFactories = builder.d
        Objects.requireNonNull(gsonConverterFactory, "factory == null")
        converterFactories.add(gsonConverterFactory)
        builder.b()
    }

    override val networkConnectivityObserver: NetworkConnectivityObserver by lazy {
        NetworkConnectivityObserver(context)
    }

    override val internetHelper: InternetHelper by lazy {
        InternetHelper(context)
    }

    override val networkCall: NetworkCall by lazy {
        NetworkCall(internetHelper)
    }

    override val jmClientNetwork: JMClientNetwork by lazy {
        JMClientNetwork(jmClientNetworkFlow)
    }
}

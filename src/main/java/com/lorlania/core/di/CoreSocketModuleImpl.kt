/*
 * Configures the OkHttp client, request and managers for the core web socket connection, each
 * built lazily once. The TLS setup runs trustManager into sslSocketFactory into socketOkHttp.
 * coreWebSocketManager combines that client with socketRequest, socketPushCentral and both event
 * flows. socketRequest captures socketUrl on its first read, so setSocketUrl takes effect only if
 * called before then.
 */
package com.lorlania.core.di

import com.lorlania.core.CoreApplication
import com.lorlania.core.main.event.ParticipantUpdateEvent
import com.lorlania.core.shareevent.SharedEventFlow
import com.lorlania.core.utils.BaseUrl
import com.lorlania.core.websocket.CoreWebSocketManager
import com.lorlania.core.websocket.ISocketMessage
import com.lorlania.core.websocket.SocketPushCentral
import com.lorlania.core.websocket.WebSocketHeaderInterceptor
import com.lorlania.core.websocket.WebSocketManager
import com.lorlania.core.websocket.model.SocketMessageEvent
import com.google.gson.Gson
import java.security.KeyStore
import java.security.SecureRandom
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request

class CoreSocketModuleImpl(
    private val socketSharedFlowEvent: SharedEventFlow<SocketMessageEvent>,
    private val participantUpdateEventFlow: SharedEventFlow<ParticipantUpdateEvent>
) : CoreSocketModule {

    /**
     * Has no effect on a socketRequest that is already built; later calls change only the stored
     * field.
     */
    override fun setSocketUrl(url: String) {
        this.socketUrl = url
    }

    // Platform default trust store
    override val trustManager: X509TrustManager by lazy {
        val factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        factory.init(null as KeyStore?)
        // first() throws NoSuchElementException if the factory returns no X509TrustManager.
        factory.trustManagers.filterIsInstance<X509TrustManager>().first()
    }

    override val sslSocketFactory: SSLSocketFactory by lazy {
        val trustManagers = arrayOf<TrustManager>(trustManager)
        val sslContext = SSLContext.getInstance("SSL")
        // Null key managers mean no client certificate is offered, and trust decisions come from
        // trustManager alone.
        sslContext.init(null, trustManagers, SecureRandom())
        sslContext.socketFactory
    }

    override val socketHeaderInterceptor: Interceptor by lazy {
        WebSocketHeaderInterceptor(
            CoreApplication.preferencesModule.preferenceHelper
        )
    }

    /**
     * All three timeouts are one minute, and a ping interval of zero turns off OkHttp's automatic
     * web socket pings.
     */
    override val socketOkHttp: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .sslSocketFactory(sslSocketFactory, trustManager)
            .readTimeout(1, TimeUnit.MINUTES)
            .writeTimeout(1, TimeUnit.MINUTES)
            .connectTimeout(1, TimeUnit.MINUTES)
            .pingInterval(0, TimeUnit.MILLISECONDS)
            .addInterceptor(socketHeaderInterceptor)
            .build()
    }

    override val socketRequest: Request by lazy {
        // OkHttp's url(String) throws IllegalArgumentException for an unparseable URL, so a bad
        // socketUrl fails here on first access rather than at construction.
        Request.Builder().url(socketUrl).build()

    }

    override val socketPushCentral: ISocketMessage by lazy {
        // Gets a fresh Gson instance and the same socketSharedFlowEvent that coreWebSocketManager
        // receives.
        SocketPushCentral(
            CoreApplication.preferencesModule.preferenceHelper,
            Gson(), socketSharedFlowEvent
        )
    }

    override val coreWebSocketManager: WebSocketManager by lazy {
        CoreWebSocketManager(
            CoreApplication.preferencesModule.preferenceHelper,
            socketPushCentral,
            socketOkHttp,
            socketRequest, socketSharedFlowEvent,participantUpdateEventFlow
        )
    }

    /**
     * Set during construction from BaseUrl.instance. It is declared last, but the lazy blocks read
     * it only later, so they see this value.
     */
    private var socketUrl: String = BaseUrl.instance.socketUrl
}

/*
 * Dependency holder for the WebSocket connection: its request, TLS factory and trust manager,
 * header interceptor, OkHttp client and manager, and the message target. setSocketUrl takes the
 * wss address; how it is applied is left to implementations.
 */
package com.lorlania.core.di

import com.lorlania.core.websocket.ISocketMessage
import com.lorlania.core.websocket.WebSocketManager
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.X509TrustManager
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request

interface CoreSocketModule {
    val socketRequest: Request

    val sslSocketFactory: SSLSocketFactory

    val trustManager: X509TrustManager

    val socketPushCentral: ISocketMessage

    val socketHeaderInterceptor: Interceptor

    val socketOkHttp: OkHttpClient

    val coreWebSocketManager: WebSocketManager

    fun setSocketUrl(wss: String)
}

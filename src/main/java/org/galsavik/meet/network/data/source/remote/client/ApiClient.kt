/*
 * Builds the app's OkHttp clients from injected interceptors, an authenticator, preferences and a
 * logger. getSafeOkHttpClient produces the base builder, pinning the configured host's certificate
 * fingerprints through add unless asked not to. The two public methods then layer a single-request
 * dispatcher and an ordered interceptor chain on top and build a new client on each call.
 * Interceptors run in the order they are added, so the sequence in getApiClient sets which one
 * sees each request first.
 */
package org.galsavik.meet.network.data.source.remote.client

import android.annotation.SuppressLint
import android.content.Context
import java.security.KeyStore
import java.security.SecureRandom
import java.util.concurrent.TimeUnit
import javax.net.ssl.HostnameVerifier
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSession
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import okhttp3.CertificatePinner
import okhttp3.Dispatcher
import okhttp3.OkHttpClient
import org.galsavik.meet.libraries.logger.Logger
import org.galsavik.meet.network.interceptor.ApiHeadersInterceptor
import org.galsavik.meet.network.interceptor.ApiLoggingInterceptor
import org.galsavik.meet.network.interceptor.GzipRequestInterceptor
import org.galsavik.meet.network.interceptor.GzipResponseInterceptor
import org.galsavik.meet.network.interceptor.RetryInterceptor
import org.galsavik.meet.network.interceptor.TokenExpiryCheckInterceptor
import org.galsavik.meet.common.constants.StringConstants
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager
import org.galsavik.meet.network.token.authentication.TokenAuthenticator

class ApiClient (
    private val applicationContext: Context,
    private val apiHeadersInterceptor: ApiHeadersInterceptor,
    private val tokenExpiryCheckInterceptor: TokenExpiryCheckInterceptor,
    private val tokenAuthenticator: TokenAuthenticator,
    private val sharedPreferencesManager: SharedPreferencesManager,
    private val logger: Logger
) {

    /**
     * Builds a client that pins certificates for the API host; pinning is skipped when [isLog] is set.
     */
    private fun getSafeOkHttpClient(isLog: Boolean): OkHttpClient.Builder {
        // When isLog is true the builder keeps OkHttp's default TLS and hostname checks, with no
        // pins and no host restriction.
        val builder = OkHttpClient.Builder()
        if (isLog) {
            return builder
        }
        // Passing a null KeyStore initialises the factory with the platform's default trusted
        // certificates.
        val trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        trustManagerFactory.init(null as KeyStore?)
        val trustManagers = trustManagerFactory.getTrustManagers()
        val trustManager = trustManagers.firstOrNull { it is X509TrustManager } as X509TrustManager?
        val sslContext = SSLContext.getInstance("TLSv1.2")
        sslContext.init(null, arrayOf<TrustManager?>(trustManager), null)
        // Every fingerprint is pinned to the IDC_HOST pattern. A connection to that host fails
        // unless its chain contains one of these keys.
        val pinner = add(CertificatePinner.Builder(), StringConstants.IDC_HOST, StringConstants.CERTIFICATE_FINGERPRINTS).build()
        // Hosts not ending in IDC_HOST are rejected even if their certificate is otherwise valid.
        builder.hostnameVerifier(HostnameVerifier { s: String, sslSession: SSLSession ->
            s.endsWith(StringConstants.IDC_HOST) &&
                HttpsURLConnection.getDefaultHostnameVerifier().verify(s, sslSession)
        })
        // OkHttp compares the pins against the server's certificate chain after the TLS handshake.
        // A host that matches IDC_HOST but presents none of the pinned keys fails the call.
        builder.certificatePinner(pinner)
        return builder
    }

    /**
     * Normalises each fingerprint into OkHttp pin form and appends it to the builder's pins list.
     * For example, "abc" becomes "sha256/abc" and "sha256/abc" stays unchanged. An empty array
     * adds nothing, and duplicates are appended again.
     */
    private fun add(certBuilder: CertificatePinner.Builder, pattern: String, keyFingerPrints: Array<out String>) : CertificatePinner.Builder {
        for(keyFingerPrint in keyFingerPrints) {
            val pin = if (!keyFingerPrint.startsWith(CERTIFICATE_PIN_PREFIX)) CERTIFICATE_PIN_PREFIX + keyFingerPrint else keyFingerPrint
            certBuilder.pins.add(CertificatePinner.Pin(pattern, pin))
        }
        return certBuilder
    }

    private fun getUnsafeOkHttpClient(): OkHttpClient.Builder {
        try { // Create a trust manager backed by the platform's default trust store
            val trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
            trustManagerFactory.init(null as KeyStore?)
            val trustManager = trustManagerFactory.trustManagers.first { it is X509TrustManager } as X509TrustManager

            // Install the default trust manager
            val sslContext = SSLContext.getInstance("SSL")
            sslContext.init(null, arrayOf<TrustManager>(trustManager), SecureRandom())

            // Create an ssl socket factory with the default trust manager
            val sslSocketFactory = sslContext.socketFactory
            val builder = OkHttpClient.Builder()
            builder.sslSocketFactory(sslSocketFactory, trustManager)
            return builder
        } catch (e: java.lang.Exception) {
            throw RuntimeException(e)
        }
    }

    /**
     * Always requests the pinned builder, since false is hard-coded. isLogging only decides
     * whether the token expiry interceptor joins the chain.
     */
    fun getApiClient(isLogging: Boolean): OkHttpClient {
        val builder = getSafeOkHttpClient(false)
        // allow only one request at a time
        val dispatcher = Dispatcher()
        // The dispatcher limits asynchronously enqueued calls, so a second enqueued call waits
        // until the first completes.
        dispatcher.maxRequests = 1
        // Read, write and connect each time out after one minute.
        builder
            .dispatcher(dispatcher)
            .readTimeout(1, TimeUnit.MINUTES)
            .writeTimeout(1, TimeUnit.MINUTES)
            .connectTimeout(1, TimeUnit.MINUTES)

        //add Logger
        builder.addInterceptor(ApiLoggingInterceptor(applicationContext, logger))

        //add TokenExpiryCheckInterceptor
        if (isLogging) {
            // When present, this interceptor runs after logging and before the headers
            // interceptor.
            builder.addInterceptor(tokenExpiryCheckInterceptor)
        }

        //add header interceptor
        builder.addInterceptor(apiHeadersInterceptor)

        //Gzip
        if (sharedPreferencesManager.isGZipEnable) {
            // The preference is read once, at build time, so later changes only affect clients
            // built afterwards. Both Gzip interceptors are added together.
            builder.addInterceptor(GzipRequestInterceptor(logger))
            builder.addInterceptor(GzipResponseInterceptor(logger))
        }
        //add token authenticator
        builder.authenticator(tokenAuthenticator)

        //add Retry Interceptor
        builder.addInterceptor(RetryInterceptor(logger))


        // The chain order is logging, optional token expiry, headers, the optional Gzip pair, then
        // retry. Retry is added last, so it runs closest to the network and every earlier
        // interceptor wraps it. The authenticator is separate from this chain and is consulted by
        // OkHttp on authentication challenges.
        return builder.build()
    }

    /**
     * Uses the unpinned builder and adds only logging. With no timeouts, headers or authenticator
     * set, OkHttp's defaults apply.
     */
    fun getApiClientForJioEngage(): OkHttpClient {
        val builder = getSafeOkHttpClient(true)
        // allow only one request at a time
        val dispatcher = Dispatcher()
        dispatcher.maxRequests = 1
        builder.dispatcher(dispatcher)

        //add Logger
        builder.addInterceptor(ApiLoggingInterceptor(applicationContext, logger))

        return builder.build()
    }

    private companion object {
        /**
         * OkHttp expects each pin string to begin with its hash algorithm, and add supplies it
         * when missing.
         */
        private const val CERTIFICATE_PIN_PREFIX = "sha256/"
    }
}

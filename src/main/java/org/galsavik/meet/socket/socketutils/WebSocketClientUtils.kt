package org.galsavik.meet.socket.socketutils

import java.security.KeyManagementException
import java.security.KeyStore
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.SecureRandom
import java.security.cert.CertificateException
import java.security.cert.X509Certificate
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSession
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import okhttp3.CertificatePinner
import okhttp3.OkHttpClient
import org.galsavik.meet.common.constants.StringConstants

object WebSocketClientUtils {
    private const val CERTIFICATE_PIN_PREFIX = "sha256/"

    private fun add(
        builder: CertificatePinner.Builder, pattern: String, vararg pins: String
    ): CertificatePinner.Builder {
        for (pin in pins) {
            var pin = pin
            if (!pin.startsWith(CERTIFICATE_PIN_PREFIX)) {
                pin = CERTIFICATE_PIN_PREFIX + pin
            }
            builder.pins.add(CertificatePinner.Pin(pattern, pin))
        }
        return builder
    }

    // Accepts only hostnames that contain the IDC API host (its host part, without a port)
    // and that match the certificate presented in the session
    private fun verifyApiHostname(hostname: String?, sslSession: SSLSession?): Boolean {
        return hostname!!.contains(StringConstants.IDC_HOST) &&
            HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, sslSession)
    }

    private fun allowAllHostnames(hostname: String?, sslSession: SSLSession?): Boolean {
        return true
    }

    fun getUnsafeOkHttpClient(): OkHttpClient.Builder {
        try {
            // Create a trust manager that does not validate certificate chains
            val trustAllCerts = arrayOf<TrustManager>(object : X509TrustManager {
                @Throws(CertificateException::class)
                override fun checkClientTrusted(
                    chain: Array<X509Certificate>, authType: String
                ) {
                }

                @Throws(CertificateException::class)
                override fun checkServerTrusted(
                    chain: Array<X509Certificate>, authType: String
                ) {
                }

                override fun getAcceptedIssuers(): Array<X509Certificate> {
                    return arrayOf()
                }
            })

            // Install the all-trusting trust manager
            val sslContext: SSLContext
            sslContext = SSLContext.getInstance("SSL")
            sslContext.init(null, trustAllCerts, SecureRandom())
            // Create an ssl socket factory with our all-trusting manager
            val sslSocketFactory = sslContext.socketFactory
            val builder = OkHttpClient.Builder()
            builder.sslSocketFactory(sslSocketFactory, trustAllCerts[0] as X509TrustManager)
            builder.hostnameVerifier { hostname, sslSession -> allowAllHostnames(hostname, sslSession) }
            return builder
        } catch (e: Exception) {
            throw RuntimeException(e)
        }
    }

    @Throws(KeyManagementException::class, KeyStoreException::class, NoSuchAlgorithmException::class)
    fun getSafeOkHttpClient(): OkHttpClient.Builder {
        val builder = OkHttpClient.Builder()
        val trustManagerFactory =
            TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        trustManagerFactory.init(null as KeyStore?)
        var trustManager: X509TrustManager? = null
        for (tm in trustManagerFactory.trustManagers) {
            if (tm is X509TrustManager) {
                trustManager = tm
                break
            }
        }
        val sslContext = SSLContext.getInstance("TLSv1.2")
        sslContext.init(null, arrayOf<TrustManager?>(trustManager), null)
        builder.hostnameVerifier { hostname, sslSession -> verifyApiHostname(hostname, sslSession) }
        var patterns = StringConstants.IDC_HOST
        var fingerPrint = StringConstants.CERTIFICATE_FINGERPRINTS
        var certificatePinner = CertificatePinner.Builder()
        certificatePinner = add(certificatePinner, patterns, *fingerPrint)
        builder.certificatePinner(certificatePinner.build())
        return builder
    }

}

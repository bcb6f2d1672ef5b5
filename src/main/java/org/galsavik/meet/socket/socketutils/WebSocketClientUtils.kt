/*
 * Builds OkHttp client builders in two variants. getUnsafeOkHttpClient sets an SSL context over
 * the platform's default trust manager and keeps the platform hostname check for any host.
 * getSafeOkHttpClient accepts only hostnames containing the IDC host and pins its certificates,
 * using add to turn the configured fingerprints into pins. Both return the builder unbuilt, so
 * callers can add settings before build().
 */
package org.galsavik.meet.socket.socketutils

import java.security.KeyManagementException
import java.security.KeyStore
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.SecureRandom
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

    /**
     * Appends one pin per entry to the builder's pin list, all under the same host pattern, and
     * returns the same builder. "AbC=" is stored as "sha256/AbC=", while "sha256/AbC=" is kept as
     * is. Duplicates are not removed, and an empty array adds nothing.
     */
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
        // A null hostname makes !! throw a NullPointerException instead of returning false. The
        // certificate check runs only after the substring test passes.
        return hostname!!.contains(StringConstants.IDC_HOST) &&
            HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, sslSession)
    }

    // The platform's default hostname check, with no host restriction of its own
    private fun verifyHostname(hostname: String?, sslSession: SSLSession?): Boolean {
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, sslSession)
    }

    fun getUnsafeOkHttpClient(): OkHttpClient.Builder {
        try {
            // Create a trust manager backed by the platform's default trust store
            val trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
            // A null KeyStore makes the factory load the platform's default trust store.
            trustManagerFactory.init(null as KeyStore?)
            // first throws NoSuchElementException if there is no X509 manager, and the catch below
            // wraps it.
            val trustManager = trustManagerFactory.trustManagers.first { it is X509TrustManager } as X509TrustManager

            // Install the default trust manager
            val sslContext: SSLContext
            sslContext = SSLContext.getInstance("SSL")
            sslContext.init(null, arrayOf<TrustManager>(trustManager), SecureRandom())
            // Create an ssl socket factory with the default trust manager
            val sslSocketFactory = sslContext.socketFactory
            val builder = OkHttpClient.Builder()
            builder.sslSocketFactory(sslSocketFactory, trustManager)
            builder.hostnameVerifier { hostname, sslSession -> verifyHostname(hostname, sslSession) }
            return builder
        } catch (e: Exception) {
            // Checked failures from factory or context setup surface as an unchecked
            // RuntimeException.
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
        // A host that does not contain IDC_HOST fails verification, so the connection is refused.
        builder.hostnameVerifier { hostname, sslSession -> verifyApiHostname(hostname, sslSession) }
        var patterns = StringConstants.IDC_HOST
        var fingerPrint = StringConstants.CERTIFICATE_FINGERPRINTS
        var certificatePinner = CertificatePinner.Builder()
        // Spreads the fingerprint array into the vararg and pins each entry under IDC_HOST. OkHttp
        // accepts the chain if any one pin matches.
        certificatePinner = add(certificatePinner, patterns, *fingerPrint)
        builder.certificatePinner(certificatePinner.build())
        return builder
    }

}

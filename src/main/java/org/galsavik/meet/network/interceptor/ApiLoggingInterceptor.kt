/*
 * OkHttp interceptor that writes one debug line before each call and one after it, or an error
 * line when proceeding throws IOException. The response itself is returned unchanged.
 */
package org.galsavik.meet.network.interceptor

import android.content.Context
import android.content.pm.ApplicationInfo
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response
import org.galsavik.meet.libraries.logger.Logger

/**
 * Logs every API call through [Logger]: method, URL, status and time taken. Response bodies are
 * logged only in debuggable builds; headers (which carry the tokens) are never logged.
 */
class ApiLoggingInterceptor(private val applicationContext: Context, private val logger: Logger) :
    Interceptor {

    companion object {
        const val TAG = "ApiLoggingInterceptor"
        private const val MAX_BODY_LOG_BYTES = 4096L
    }

    /**
     * Read from the ApplicationInfo flags on each call rather than cached.
     */
    private val isDebuggable: Boolean
        get() = (applicationContext.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        logger.debug(TAG, "--> ${request.method} ${request.url}")
        val startTime = System.nanoTime()
        val response = try {
            chain.proceed(request)
        } catch (e: IOException) {
            // Logged and then rethrown, so the failure still reaches the caller.
            logger.error(TAG, "<-- HTTP FAILED ${request.method} ${request.url}", e)
            throw e
        }
        // Integer division truncates to whole milliseconds: 2,999,999 ns logs as 2ms.
        val tookMs = (System.nanoTime() - startTime) / 1_000_000
        logger.debug(TAG, "<-- ${response.code} ${request.method} ${request.url} (${tookMs}ms)")
        if (isDebuggable) {
            // peekBody copies at most 4096 bytes without consuming the response, so the caller can
            // still read the full body. runCatching turns a failed read into null, which skips the
            // log line.
            val body = runCatching { response.peekBody(MAX_BODY_LOG_BYTES).string() }.getOrNull()
            if (!body.isNullOrEmpty()) {
                logger.verbose(TAG, body)
            }
        }
        return response
    }
}

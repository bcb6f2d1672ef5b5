/*
 * Retries a request once, after a delay, when it comes back with 404, 500 or 502. A map from full
 * URL to count, guarded by the instance lock, decides this: shouldRetry reads and bumps the count,
 * and retryApi sleeps by it. Any response that is not retried resets the count to 1.
 */
package org.galsavik.meet.network.interceptor

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.internal.closeQuietly
import org.galsavik.meet.libraries.logger.Logger
import java.io.IOException

class RetryInterceptor constructor(private val logger: Logger) : Interceptor {
    companion object {
        const val MAX_RETRY_COUNT = 1
        const val TAG = "RetryInterceptor"
    }

    /**
     * Keys are whole URL strings, so the same path with another query string is counted
     * separately.
     */
    private val apiRetryCounter: HashMap<String, Int>

    init {
        apiRetryCounter = HashMap()
    }

    @Synchronized
    private fun addApiUrl(apiUrl: String) {
        apiRetryCounter[apiUrl] = 1
    }

    @Synchronized
    private fun resetRetryCount(apiUrl: String) {
        apiRetryCounter[apiUrl] = 1
    }

    /**
     * Closes the failed body before sleeping, then runs a clone of the call as a new call on the
     * same client instead of continuing this chain. Its result is returned without another check.
     */
    private fun retryApi(apiUrl: String, response: Response, chain: Interceptor.Chain): Response {
        response.body?.let { it.closeQuietly() }
        Thread.sleep(getDelayTime(synchronized(this) { apiRetryCounter[apiUrl] } ?: 1))
        return FirebasePerfOkHttpClient.execute(chain.call().clone())
    }

    private fun getDelayTime(count: Int): Long {
        when (count) {
            1 -> return 1000L
            2 -> return 2000L
            3 -> return 5000L
        }
        return 0
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()

        val apiUrl = chain.request().url.toString()

        var response = chain.proceed(request)

        if (shouldRetry(apiUrl, response.code)) {
            response = retryApi(apiUrl, response, chain)
        } else {
            logger.info(TAG, "Resetting Retry count for $apiUrl")
            resetRetryCount(apiUrl)
        }

        return response
    }

    /**
     * A URL seen for the first time is only stored at 1, so its first failure is not retried. At 1
     * with a failing code, the count becomes 2 and true is returned, giving a 2000 ms delay. At 2
     * it returns false and intercept resets the count.
     */
    @Synchronized
    private fun shouldRetry(
        apiUrl: String?,
        responseCode: Int
    ): Boolean {
        var shouldRetry: Boolean
        if (null != apiUrl) {
            apiRetryCounter[apiUrl]?.let {
                shouldRetry =
                    it <= MAX_RETRY_COUNT && checkCode(responseCode)
                if (shouldRetry) {
                    logger.info(TAG, "Retry count for $apiUrl is ${apiRetryCounter[apiUrl]}")
                    apiRetryCounter[apiUrl] = it
                        .plus(1)
                    return true
                }
            } ?: addApiUrl(apiUrl)
            apiRetryCounter.containsKey(apiUrl)
        }
        return false
    }

    private fun checkCode(code: Int): Boolean {
        return (code == 404 || code == 500 || code == 502)
    }
}

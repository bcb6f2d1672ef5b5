/*
 * Asks the server for gzip and unpacks gzip responses for the rest of the chain. intercept adds
 * Accept-Encoding and proceeds. When the response says Content-Encoding gzip, it swaps the body
 * for one that reads through GzipSource; other responses, and any that fail while being wrapped,
 * come back as they are. The response headers are copied unchanged.
 */
package org.galsavik.meet.network.interceptor

import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.Response
import okhttp3.ResponseBody
import okio.BufferedSource
import okio.GzipSource
import okio.buffer
import okio.source
import org.galsavik.meet.libraries.logger.Logger
import org.galsavik.meet.network.sharedpreferences.utility.StringExtensionsKt.isValidAndNotEmpty

class GzipResponseInterceptor constructor(private val logger: Logger) :
    Interceptor {

    companion object {
        const val TAG = "GzipResponseInterceptor"
    }

    /**
     * Decompression is lazy: bytes are inflated only as the caller reads from source.
     */
    private fun decompressed(source: BufferedSource, mediaType: MediaType?): ResponseBody {
        return object :
            ResponseBody() {
            /**
             * Reports an unknown length, since the full decompressed size is not known in
             * advance.
             */
            override fun contentLength(): Long {
                return -1L
            }

            override fun contentType(): MediaType? {
                return mediaType
            }

            override fun source(): BufferedSource {
                return source
            }
        }
    }

    private fun isGZipResponse(response: Response): Boolean {
        // The comparison ignores case, so "GZIP" also counts.
        return isValidAndNotEmpty(response.header("Content-Encoding")) && response.header(
            "Content-Encoding"
        )
            .equals("gzip", true)
    }

    private fun unZipResponse(response: Response): Response {

        if (response.body == null) {
            return response
        }
        val body = response.body
        val gzipSource = GzipSource(body?.byteStream()?.source()!!)

        val bufferedGzipSource = gzipSource.buffer()
        val body1 = decompressed(bufferedGzipSource, body.contentType())
        return response.newBuilder().body(body1).build()
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val requestBuilder = chain.request().newBuilder()

        // addHeader appends rather than replaces, so an Accept-Encoding the caller already set
        // stays alongside this one.
        requestBuilder.addHeader("Accept-Encoding", "gzip")

        val response = chain.proceed(requestBuilder.build())

        // Only errors while setting up the wrapper are caught here; inflating happens later, when
        // the body is read.
        return if (isGZipResponse(response)) {
            try {
                unZipResponse(response)
            } catch (e: Exception) {
                logger.error(TAG, "Error in unzip response = " + e.message)
                response
            }
        } else {
            response
        }
    }
}

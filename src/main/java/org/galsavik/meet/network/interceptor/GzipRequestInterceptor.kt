/*
 * Gzips larger request bodies before they are sent. intercept passes some requests through
 * unchanged: upload stream and log upload paths, requests with no body, a body under 200 bytes or
 * of unknown length, requests that already have a Content-Encoding, and profile picture uploads.
 * Otherwise gZipRequest wraps the body in a compressing stream, and forceContentLength runs it at
 * once into memory. The new body then has an exact Content-Length and carries Content-Encoding:
 * gzip.
 */
package org.galsavik.meet.network.interceptor

import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import okio.Buffer
import okio.BufferedSink
import okio.GzipSink
import okio.buffer
import org.galsavik.meet.libraries.logger.Logger

class GzipRequestInterceptor constructor(private val logger: Logger) :
    Interceptor {

    companion object {
        const val TAG = "GzipRequestInterceptor"
    }

    /**
     * Writes the whole body into a buffer when called, so any wrapped compression happens here and
     * not at send time. snapshot() copies without draining, so writeTo can run more than once with
     * the same bytes.
     */
    private fun forceContentLength(body: RequestBody?): RequestBody {
        val buffer = Buffer()
        body?.writeTo(buffer)
        return object : RequestBody() {
            override fun contentType(): MediaType? {
                return body?.contentType()
            }

            override fun contentLength(): Long {
                return buffer.size
            }

            override fun writeTo(sink: BufferedSink) {
                sink.write(buffer.snapshot())
            }
        }
    }

    private fun gZipRequest(body: RequestBody?): RequestBody {
        return object : RequestBody() {
            override fun contentType(): MediaType? {
                return body?.contentType()
            }

            override fun writeTo(sink: BufferedSink) {
                val gzipSink: BufferedSink = GzipSink(sink).buffer()
                body?.writeTo(gzipSink)
                // Closing writes the last compressed data and the gzip trailer; without it the
                // stream would be cut short.
                gzipSink.close()
            }

            override fun contentLength(): Long {
                return -1
            }
        }
    }

    override fun intercept(chain: Interceptor.Chain): Response {

        val originalRequest: Request = chain.request()

        if (originalRequest.url.encodedPath.startsWith("/upload/stream") ||
            originalRequest.url.encodedPath.startsWith("/api/logs/upload")
        ) {
            return chain.proceed(originalRequest)
        }

        // An unknown length of -1 counts as under 200. So a 150-byte body or a streamed body goes
        // out uncompressed, while a 200-byte one is compressed.
        if (originalRequest.body == null || (originalRequest.body?.contentLength()
                ?: -1L) < 200L ||
            originalRequest.header(
                "Content-Encoding"
            ) != null
        ) {
            return chain.proceed(originalRequest)
        }

        if (originalRequest.url.encodedPath.contains("/api/my_profile/uploadPic")) {
            return chain.proceed(originalRequest)
        }

        // Errors thrown while compressing into the buffer land in the catch, and the untouched
        // original is sent instead.
        val requestToSend: Request = try {
            val compressedRequest: Request = originalRequest.newBuilder()
                .header("Content-Encoding", "gzip")
                .method(
                    originalRequest.method,
                    forceContentLength(gZipRequest(originalRequest.body))
                )
                .build()

            logger.info(
                TAG,
                "Original request size and CompressRequest size  = ${originalRequest.body?.contentLength()},${compressedRequest.body?.contentLength()}"
            )
            compressedRequest
        } catch (e: Exception) {
            logger.error(TAG, "Unable to compress request body param = " + e.message)
            originalRequest
        }
        return chain.proceed(requestToSend)
    }
}

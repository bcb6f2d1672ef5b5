/*
 * Checks that GzipRequestInterceptor gzips a large JSON request body, sets a gzip Content-Encoding
 * header and a length that matches the compressed bytes, and leaves small bodies and three upload
 * paths unchanged. Each test puts the interceptor in front of a second interceptor that acts as
 * the network. That second interceptor either records the rewritten request and answers with an
 * empty 200, or throws to count how many sends reach it.
 */
package org.galsavik.meet.network.interceptor

import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer
import okio.GzipSource
import okio.buffer
import org.galsavik.meet.libraries.logger.Logger
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.IOException

@RunWith(RobolectricTestRunner::class)
class GzipRequestInterceptorTest {

    /**
     * A Logger that drops every message, so the interceptor can be built without real logging
     * output.
     */
    private val silent = object : Logger {
        override fun debug(tag: String, message: String?) {}
        override fun error(tag: String, message: String?) {}
        override fun error(tag: String, message: String?, throwable: Throwable?) {}
        override fun info(tag: String, message: String?) {}
        override fun verbose(tag: String, message: String?) {}
        override fun warn(tag: String, message: String?) {}
    }

    /** Sends [body] to [path] through the interceptor; returns what reached the network. */
    private fun send(path: String, body: String): Request {
        // This is set by the second interceptor, which runs after the gzip one and so sees the
        // request exactly as it would go out.
        var seen: Request? = null
        val client = OkHttpClient.Builder()
            .addInterceptor(GzipRequestInterceptor(silent))
            .addInterceptor(Interceptor { chain ->
                seen = chain.request()
                // Answering here ends the chain locally, so no connection is ever opened.
                Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200)
                    .message("OK").body("".toResponseBody()).build()
            })
            .build()
        val request = Request.Builder().url("https://api.test$path")
            .post(body.toRequestBody("application/json".toMediaType())).build()
        // execute() runs the chain synchronously, so seen is already set when it returns; close()
        // releases the empty response.
        client.newCall(request).execute().close()
        return seen!!
    }

    /**
     * Writes the body into a fresh buffer; for a gzipped request these are the compressed bytes,
     * not the JSON.
     */
    private fun Request.bodyBytes(): Buffer = Buffer().also { body!!.writeTo(it) }

    @Test
    fun largeBodiesGoGzippedWithTheirLength() {
        val json = "{\"meetingTitle\":\"" + "x".repeat(500) + "\"}"
        val sent = send("/api/meetings", json)
        assertEquals("gzip", sent.header("Content-Encoding"))
        val compressed = sent.bodyBytes()
        // The declared length must be the compressed size, not the 519 characters of the original
        // JSON.
        assertEquals(compressed.size, sent.body!!.contentLength())
        assertEquals(json, GzipSource(compressed).buffer().readUtf8())
    }

    @Test
    fun smallBodiesAndUploadsGoAsTheyAre() {
        val small = send("/api/meetings", "{\"a\":1}")
        assertNull(small.header("Content-Encoding"))
        assertEquals("{\"a\":1}", small.bodyBytes().readUtf8())
        val big = "y".repeat(1000)
        // Each of these paths stays uncompressed at 1000 bytes, even though the 519-byte body
        // above was gzipped.
        for (path in listOf("/upload/stream/1", "/api/logs/upload", "/api/my_profile/uploadPic")) {
            val upload = send(path, big)
            assertNull(path, upload.header("Content-Encoding"))
            assertEquals(big, upload.bodyBytes().readUtf8())
        }
    }

    @Test
    fun aCompressedRequestLostOnTheWayIsNotSentAgain() {
        var sends = 0
        val client = OkHttpClient.Builder()
            .addInterceptor(GzipRequestInterceptor(silent))
            .addInterceptor(Interceptor { sends++; throw IOException("connection reset") })
            .build()
        val json = "{\"meetingTitle\":\"" + "x".repeat(500) + "\"}"
        val request = Request.Builder().url("https://api.test/api/meetings")
            .post(json.toRequestBody("application/json".toMediaType())).build()
        assertThrows(IOException::class.java) { client.newCall(request).execute() }
        // Exactly one attempt reached the fake network, so the failed compressed request was not
        // re-sent.
        assertEquals(1, sends)
    }
}

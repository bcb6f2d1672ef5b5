/*
 * Maps any request failure to a NetworkError with a user-facing message taken from string
 * resources or the server. Callers go through parseNetworkError, which passes HTTP errors to
 * parseHttpError and sorts the rest by exception type. The methods need the application context
 * only to read string resources and hold no state. The when branches are checked in order and the
 * first match wins.
 */
package org.galsavik.meet.network.data.source.remote

import android.content.Context
import com.galsavik.meet.lite.R
import com.google.gson.JsonParseException
import com.lorlania.core.network.NoInternetException
import org.json.JSONException
import org.json.JSONObject
import retrofit2.HttpException
import java.io.IOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

/**
 * Turns a failed request into a [NetworkError]. HTTP errors keep their status code and the
 * server's "errors" (or "message") text; other failures are sorted by [NetworkErrorKind].
 */
interface FailureHandler {

    fun parseHttpError(applicationContext: Context, error: HttpException): NetworkError {
        // The error body can be read only once; it is kept as extras for callers that need it.
        val errorBody = runCatching { error.response()?.errorBody()?.string() }.getOrNull()
        // A body that is not JSON also gives null. For {"message":"Bad pin"}, "errors" is missing,
        // so optString returns "" and the message "Bad pin" is used.
        val serverMessage = errorBody?.let { body ->
            runCatching {
                val json = JSONObject(body)
                json.optString("errors").ifEmpty { json.optString("message") }
            }.getOrNull()
        }
        return NetworkError(
            errorCode = error.code(),
            errorMessage = if (serverMessage.isNullOrEmpty()) {
                applicationContext.getString(R.string.network_error)
            } else {
                serverMessage
            },
            errorKind = NetworkErrorKind.HTTP,
            extras = errorBody
        )
    }

    fun parseNetworkError(applicationContext: Context, error: Throwable): NetworkError {
        // The timeout, unknown-host and connect exceptions are all IOExceptions, so they must come
        // before the IOException branch or they would be reported as IO errors. Code 100 is used
        // only for the internet branch; the other non-HTTP branches use 0.
        return when (error) {
            is HttpException -> parseHttpError(applicationContext, error)
            is SocketTimeoutException -> NetworkError(
                0, applicationContext.getString(R.string.timeout_error), NetworkErrorKind.SOCKET_TIMEOUT, error
            )
            is NoInternetException, is UnknownHostException, is ConnectException -> NetworkError(
                100, applicationContext.getString(R.string.no_internet), NetworkErrorKind.INTERNET, error
            )
            is JsonParseException, is JSONException -> NetworkError(
                0, applicationContext.getString(R.string.network_error), NetworkErrorKind.RESPONSE_PARSING, error
            )
            is IOException -> NetworkError(
                0, applicationContext.getString(R.string.network_error), NetworkErrorKind.IO, error
            )
            else -> NetworkError(
                0, error.message ?: applicationContext.getString(R.string.network_error), NetworkErrorKind.UNKNOWN, error
            )
        }
    }
}

package com.lorlania.core.main

/**
 * Result of a request made by the client: Loading, Success with its data, Error with the server's
 * error (if any), or Exception when the request itself failed.
 */
sealed class DataResult<out T> {
    object Loading : DataResult<Nothing>()

    data class Success<out T>(val data: T) : DataResult<T>()

    data class Error(val error: Throwable? = null) : DataResult<Nothing>()

    data class Exception(val error: Throwable) : DataResult<Nothing>()
}

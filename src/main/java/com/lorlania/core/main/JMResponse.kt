package com.lorlania.core.main

/**
 * State of a client request handed to the SDK's caller: Loading, Success with data, or Error.
 */
sealed class JMResponse<out T> {
    object Loading : JMResponse<Nothing>()

    data class Success<out T>(val data: T) : JMResponse<T>()

    data class Error(val error: Throwable? = null) : JMResponse<Nothing>()
}

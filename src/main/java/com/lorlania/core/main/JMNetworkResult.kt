package com.lorlania.core.main

/**
 * Outcome of one network call of the client: Success with its value or Error with the cause.
 */
sealed class JMNetworkResult<out T> {
    data class Success<out T>(val data: T) : JMNetworkResult<T>()

    data class Error(val error: Throwable) : JMNetworkResult<Nothing>()
}

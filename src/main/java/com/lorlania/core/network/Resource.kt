package com.lorlania.core.network

import retrofit2.HttpException

/**
 * State of one network call: Loading while it runs, then Success with the body or Error with the
 * cause.
 */
sealed class Resource<out T> {
    data class Success<out T>(val data: T) : Resource<T>()

    data class Error(val error: Throwable) : Resource<Nothing>() {
        val errorMessage: String
            get() = error.message ?: ""

        /** HTTP status of the failed call; null when the call failed before a response came. */
        val statusCode: Int?
            get() = (error as? HttpException)?.code()
    }

    object Loading : Resource<Nothing>()
}

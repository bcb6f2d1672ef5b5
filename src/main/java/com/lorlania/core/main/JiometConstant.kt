package com.lorlania.core.main

/**
 * Outcome of a host-control request: Success with the value the server returned, or Error.
 */
sealed class JiometConstant<out T> {
    data class Success<out T>(val data: T) : JiometConstant<T>()

    data class Error(val exception: Throwable) : JiometConstant<Nothing>()
}

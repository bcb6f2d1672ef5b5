package com.lorlania.core.main

/**
 * What a join step reports: success, an error or a log line of one API, socket events, or a
 * refusal (not authorized, invalid request).
 */
sealed class JMNetworkResponse {
    data class Success(val data: Any? = null) : JMNetworkResponse()

    data class OnError(val apiName: String, val message: String) : JMNetworkResponse()

    data class OnLog(val apiName: String, val message: String) : JMNetworkResponse()

    object ConnectSocket : JMNetworkResponse()

    object SocketTimeOut : JMNetworkResponse()

    data class UserNotAuthorized(val message: String? = null) : JMNetworkResponse()

    data class ValidationError(val message: String? = null) : JMNetworkResponse()
}

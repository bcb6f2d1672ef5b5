package org.galsavik.meet.network.data.source.remote

/**
 * Encapsulates information related to a network error.
 *
 * @property errorCode A numeric code identifying the error.
 * @property errorMessage A human-readable message describing the error.
 * @property errorKind The kind of error that occurred, as defined in the `NetworkErrorKind` enum.
 * @property extras Any extra data that may be related to the error, such as a specific exception that was thrown.
 */
data class NetworkError(
    val errorCode: Int = 0,
    val errorMessage: String,
    val errorKind: NetworkErrorKind = NetworkErrorKind.HTTP,
    val extras: Any? = null
)

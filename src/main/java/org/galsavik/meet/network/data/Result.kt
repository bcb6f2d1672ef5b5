/*
 * Models a network call's state as Loading, Success with possibly null data, or Failure holding a
 * NetworkError.
 */
package org.galsavik.meet.network.data

import org.galsavik.meet.network.data.source.remote.NetworkError

sealed class Result<out T> {
    object Loading: Result<Nothing>()
    data class Success<out R>(val data:R?): Result<R>()
    data class Failure(val networkError: NetworkError): Result<Nothing>()
}

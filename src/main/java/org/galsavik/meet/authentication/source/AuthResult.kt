/*
 * Three-state outcome for auth calls: success with nullable data, failure carrying an
 * AuthNetworkError, or loading.
 */
package org.galsavik.meet.authentication.source

sealed class AuthResult<out T> {
    data class Success<out R>(val data: R?) : AuthResult<R>()
    data class Failure(val networkError: AuthNetworkError) : AuthResult<Nothing>()
    data object Loading : AuthResult<Nothing>()
}

/*
 * Models a call outcome as either a success with nullable data or an error code and message.
 */
package org.galsavik.meet.conference.data.remote

sealed class ApiResponse<out response> {
    data class Success<T>(val data: T?) : ApiResponse<T>()
    data class Error(val errorCode: Int, val errorMessage: String) :
        ApiResponse<Nothing>()
}

package com.lorlania.core.network

import java.io.IOException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.HttpException

/**
 * Runs one Retrofit call for a repository and reports it as a flow of Resource:
 * Loading, then Success with the body or Error with the cause (HttpException for a non-2xx answer).
 */
class NetworkCall(private val internetHelper: InternetHelper) {

    fun <T> sendRequest(request: suspend () -> T): Flow<Resource<T>> = flow {
        emit(Resource.Loading)
        if (!internetHelper.isInternetAvailable()) {
            emit(Resource.Error(IOException(NO_INTERNET)))
            return@flow
        }
        val result = try {
            Resource.Success(request())
        } catch (e: IOException) {
            Resource.Error(e)
        } catch (e: HttpException) {
            Resource.Error(e)
        }
        emit(result)
    }

    companion object {
        const val NO_INTERNET = "No internet connection"
    }
}

package org.galsavik.meet.network.data.source.remote

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat
import org.galsavik.meet.network.data.Result

/**
 * A base interface for all remote data sources. This interface provides a method to get a result
 * from a remote source, and handle any errors that may occur.
 *
 * This interface also provides a default implementation for checking if there is an internet connection.
 * If there is no internet connection, this implementation will return a [Result.Failure] with a custom
 * [NetworkError].
 */
interface RemoteDataSource : FailureHandler {

    /**
     * Makes a request to a remote source and returns the result of the request.
     *
     * @param function The function to execute to make the request.
     * @return The result of the request, or a [Result.Failure] if there is an error.
     */
    suspend fun <T> getResult(
        context: Context,
        function: suspend () -> T
    ): Result<T> {
        // Connectivity is checked before the request runs, so an offline device never invokes
        // function. This overload reports code 100 with the INTERNET kind, the same as the mapping
        // overload.
        if (!internetCheck(context)) {
            return Result.Failure(NetworkError(100, "Poor Network", NetworkErrorKind.INTERNET))
        }

        // Any Exception from function becomes a Failure through parseNetworkError. Throwables that
        // are not Exceptions still propagate.
        return try {
            Result.Success(function.invoke())
        } catch (e: Exception) {
            Result.Failure(parseNetworkError(context, e))
        }
    }

    /**
     * Makes a request to a remote source and returns the result of the request, mapped to a new type.
     *
     * @param function The function to execute to make the request.
     * @param mapper The function to map the result of the request to the new type.
     * @return The result of the request, mapped to the new type, or a [Result.Failure] if there is an error.
     */
    @Suppress("BlockingMethodInNonBlockingContext")
    suspend fun <NetworkModel, DomainModel> getResult(
        context: Context,
        function: suspend () -> NetworkModel,
        mapper: (NetworkModel) -> DomainModel
    ): Result<DomainModel> {
        if (!internetCheck(context)) {
            return Result.Failure(
                NetworkError(
                    100,
                    "Poor Network",
                    NetworkErrorKind.INTERNET
                )
            )
        }

        return try {
            // The mapper runs inside the try, so an exception while mapping is reported the same
            // way as a request failure.
            Result.Success(mapper.invoke(function.invoke()))
        } catch (e: Exception) {
            Result.Failure(parseNetworkError(context, e))
        }
    }

    /**
     * Checks if there is an internet connection.
     *
     *@return true if there is an internet connection, false otherwise.
     */
    private fun internetCheck(context: Context): Boolean {
        // If no ConnectivityManager is available, the device is treated as offline.
        val connectivityManager = ContextCompat.getSystemService(context, ConnectivityManager::class.java)
            ?: return false

        // activeNetwork and getNetworkCapabilities need API 23, so older devices fall back to the
        // deprecated activeNetworkInfo.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val activeNetwork = connectivityManager.activeNetwork
            val networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork)
            // Capabilities are null when there is no active network, which counts as offline.
            networkCapabilities?.let {
                isNetworkCapabilitiesValid(it)
            } ?: run { false }
        } else {
            @Suppress("DEPRECATION") val activeNetwork = connectivityManager.activeNetworkInfo
            return activeNetwork?.isConnected ?: false
        }
    }

    /**
     * Callers must check that SDK_INT is at least 23 before calling this.
     */
    @RequiresApi(Build.VERSION_CODES.M)
    fun isNetworkCapabilitiesValid(networkCapabilities: NetworkCapabilities): Boolean {
        // The network must be validated, meaning the system confirmed it can reach the internet.
        // It must also use one of these four transports, so others such as Bluetooth are rejected.
        return networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) &&
                networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED) &&
                (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                        networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN) ||
                        networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                        networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
    }
}

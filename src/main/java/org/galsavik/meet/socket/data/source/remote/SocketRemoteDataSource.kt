package org.galsavik.meet.socket.data.source.remote

import android.content.Context

import java.util.HashMap

import org.galsavik.meet.network.data.Result
import org.galsavik.meet.network.data.source.remote.RemoteDataSource
import org.galsavik.meet.socket.data.source.SocketDataSource
import org.galsavik.meet.socket.models.HistoryData
import org.galsavik.meet.socket.models.InvitedParticipantsResponse

/**
 * [SocketRemoteDataSource] is a class that implements the [SocketDataSource] interface
 * and provides methods to fetch socket history data from a remote data source.
 *
 * @param applicationContext The application context used for network operations.
 * @param apiService The [SocketApiService] responsible for network requests.
 */
internal class SocketRemoteDataSource(
    private val applicationContext: Context,
    private val apiService: SocketApiService
) : SocketDataSource, RemoteDataSource {

    /**
     * Retrieves socket history data from the remote data source.
     *
     * This suspend function makes a request to the [SocketApiService] to fetch history data.
     * The response is wrapped in a [Result] object, which may be a success or an error.
     *
     * @param url The URL to fetch history data from.
     * @param payloadData The payload data to send with the request.
     * @return A [Result] object containing the history data or an error.
     */
    override suspend fun socketCallAPI(
        url: String, payloadData: HashMap<String, Any>
    ): Result<HistoryData> = getResult(
        applicationContext
    ) {
        // url and payloadData are passed by position (a Java method takes no named arguments);
        // the caller's map is handed on as the same instance and is not copied here.
        apiService.socketCallAPI(
            url, payloadData
        )
    }

    /**
     * Retrieves the list of invited participants from the remote data source.
     *
     * This suspend function makes a request to the [SocketApiService] to fetch the list of invited participants.
     * The response is wrapped in a [Result] object, which may be a success or an error.
     *
     * @param historyId The ID of the history to fetch the invited participants from.
     * @return A [Result] object containing the list of invited participants or an error.
     */
    override suspend fun getInvitedParticipants(historyId: String): Result<InvitedParticipantsResponse> = getResult(
        applicationContext
    ) {
        // historyId is forwarded as given, with no check for empty or blank values, so such ids
        // reach the API call unchanged.
        apiService.getInvitedParticipants(historyId)
    }
}

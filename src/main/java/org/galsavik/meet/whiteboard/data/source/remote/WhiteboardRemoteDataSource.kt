/*
 * Fetches and starts whiteboard sessions through the remote API. Each of the three suspend methods
 * wraps one api call in a lambda and passes it, with the application context, to getResult from
 * RemoteDataSource, which yields the Result of WhiteboardModel. The two start methods build an
 * identical StartWhiteboardBody and differ only in the api method they invoke.
 */
package org.galsavik.meet.whiteboard.data.source.remote

import android.content.Context

import androidx.compose.runtime.internal.StabilityInferred

import org.galsavik.meet.network.data.Result
import org.galsavik.meet.network.data.source.remote.RemoteDataSource
import org.galsavik.meet.whiteboard.data.source.WhiteboardDataSource
import org.galsavik.meet.whiteboard.data.source.remote.dto.StartWhiteboardBody
import org.galsavik.meet.whiteboard.model.WhiteboardModel

@StabilityInferred(parameters = 0)
class WhiteboardRemoteDataSource constructor(
    private val applicationContext: Context,private val api: WhiteboardApiService,
) : WhiteboardDataSource, RemoteDataSource {

    /**
     * The lookup sends only lorlaniaId, and no request body is built.
     */
    override suspend fun getWhiteBoardParticipant(lorlaniaId: String): Result<WhiteboardModel> {
        return getResult(applicationContext,
            {api.getWhiteBoardParticipant(lorlaniaId)}
        )
    }

    /**
     * lorlaniaId goes as its own argument; participantUri and historyId are both required and
     * travel in the request body.
     */
    override suspend fun startWhiteboardSharing(
        lorlaniaId: String,
        participantUri: String,
        historyId: String,
    ): Result<WhiteboardModel> {
        return getResult(applicationContext,
            {
                api.startWhiteboardSharing(
                    lorlaniaId,
                    StartWhiteboardBody(
                        participantUri = participantUri,
                        historyId = historyId
                    )
                )
            }
        )
    }

    /**
     * Takes the same arguments and builds the same body as startWhiteboardSharing, so a change to
     * StartWhiteboardBody reaches both calls; only the guest api method differs.
     */
    override suspend fun startWhiteboardSharingAsGuest(
        lorlaniaId: String,
        participantUri: String,
        historyId: String,
    ): Result<WhiteboardModel> {
        return getResult(applicationContext,
            {
                api.startWhiteboardSharingAsGuest(
                    lorlaniaId,
                    StartWhiteboardBody(
                        participantUri = participantUri,
                        historyId = historyId
                    )
                )
            }
        )
    }
}

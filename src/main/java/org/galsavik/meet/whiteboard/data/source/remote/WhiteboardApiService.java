/*
 * Retrofit description of the three whiteboard HTTP endpoints, which the whiteboard module turns
 * into a working client. Each call puts lorlaniaId into the room path. The two start calls POST a
 * StartWhiteboardBody, and the guest call differs only by its extra path segment. Responses are
 * parsed straight into WhiteboardModel with no Result wrapper, so HTTP and parsing failures reach
 * the caller as exceptions.
 */
package org.galsavik.meet.whiteboard.data.source.remote;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.galsavik.meet.whiteboard.data.source.remote.dto.StartWhiteboardBody;
import org.galsavik.meet.whiteboard.model.WhiteboardModel;

public interface WhiteboardApiService {
    /**
     * The leading slash makes Retrofit resolve this path from the host root and drop any path in
     * the base URL. The two POST paths below have no leading slash, so they resolve relative to
     * the base URL.
     */
    @GET("/api/rooms/{lorlaniaId}/whiteboard")
    Object getWhiteBoardParticipant(@Path("lorlaniaId") @NotNull String lorlaniaId, @NotNull Continuation<? super WhiteboardModel> continuation);

    @POST("api/rooms/{lorlaniaId}/whiteboard/startsharing")
    Object startWhiteboardSharing(@Path("lorlaniaId") @NotNull String lorlaniaId, @Body @NotNull StartWhiteboardBody startWhiteboardBody, @NotNull Continuation<? super WhiteboardModel> continuation);

    @POST("api/rooms/{lorlaniaId}/whiteboard/startsharing/guest")
    Object startWhiteboardSharingAsGuest(@Path("lorlaniaId") @NotNull String lorlaniaId, @Body @NotNull StartWhiteboardBody startWhiteboardBody, @NotNull Continuation<? super WhiteboardModel> continuation);
}

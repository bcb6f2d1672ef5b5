/*
 * Retrofit interface declaring the two HTTP endpoints behind the socket data source. As suspend
 * functions they resume with the decoded body itself, so HTTP and network failures surface as
 * exceptions instead of return values.
 */
package org.galsavik.meet.socket.data.source.remote;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

import kotlin.coroutines.Continuation;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.galsavik.meet.socket.models.HistoryData;
import org.galsavik.meet.socket.models.InvitedParticipantsResponse;

public interface SocketApiService {
    /**
     * With encoded = true, Retrofit inserts historyId without percent-encoding it, so any reserved
     * characters in it stay literal in the path.
     */
    @GET("/api/calls/invitedParticipants/{historyId}")
    Object getInvitedParticipants(@Path(encoded = true, value = "historyId") @NotNull String historyId, @NotNull Continuation<? super InvitedParticipantsResponse> continuation);


    /**
     * The entire relative path comes from the caller. With encoded = true its slashes stay as path
     * separators, so a url of "a/b" is posted to a/b under the Retrofit base URL.
     */
    @POST("{url}")
    Object socketCallAPI(@Path(encoded = true, value = "url") @NotNull String url, @Body @NotNull HashMap<String, Object> payloadData, @NotNull Continuation<? super HistoryData> continuation);
}

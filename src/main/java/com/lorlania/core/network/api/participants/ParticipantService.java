package com.lorlania.core.network.api.participants;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import com.lorlania.core.network.api.participants.model.CameraStatusRequest;
import com.lorlania.core.network.api.participants.model.CreateRoomRequestWithPin;
import com.lorlania.core.network.api.participants.model.FetchCurrentParticipant;
import com.lorlania.core.network.api.participants.model.GetRoomParticipantsResponse;
import com.lorlania.core.network.api.participants.model.HistoryIdResponse;
import com.lorlania.core.network.api.participants.model.JoinCallRequest;
import com.lorlania.core.network.api.participants.model.LeaveMeetingChatResponse;
import com.lorlania.core.network.api.participants.model.LeaveMeetingRequest;
import com.lorlania.core.network.api.participants.model.LeaveResponse;
import com.lorlania.core.network.api.participants.model.MicStatusRequest;
import com.lorlania.core.network.api.participants.model.NotifyJoinCallRequest;
import com.lorlania.core.network.api.participants.model.ParticipantConnectionStatusRequestBody;
import com.lorlania.core.network.api.participants.model.ParticipantConnectionStatusResponse;
import com.lorlania.core.network.api.participants.model.RoomDetailsTokenResponse;
import com.lorlania.core.network.api.participants.model.RoomDetailsWithPinResponse;
import com.lorlania.core.network.api.participants.model.WaitingStopRoomRequest;

import kotlin.coroutines.Continuation;

import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Retrofit suspend calls for participants. Methods with a url argument have no fixed route: the
 * caller supplies the whole path, and encoded = true inserts it unescaped, keeping its slashes and
 * any query text.
 */
public interface ParticipantService {
    /**
     * A null deviceId drops the deviceid header instead of sending it empty. The flag is sent as
     * blockWaitingRoomSocket=true or false.
     */
    @POST("/api/shorturl/roomdetails")
    @Nullable
    Object getRoomDetails(@Header("deviceid") @Nullable String deviceId, @Body @Nullable CreateRoomRequestWithPin createRoomRequestWithPin, @Query("blockWaitingRoomSocket") boolean blockWaitingRoomSocket, @NotNull Continuation<? super RoomDetailsWithPinResponse> continuation);
    /**
     * The url starts at the host root when it begins with a slash, and otherwise is relative to
     * the base URL.
     */
    @POST("{url}")
    @Nullable
    Object joinCall(@Path(encoded = true, value = "url") @NotNull String url, @Body @NotNull JoinCallRequest joinCallRequest, @NotNull Continuation<? super HistoryIdResponse> continuation);
    /**
     * historyId is inserted without escaping. Retrofit rejects a null path value at call time, so
     * no request is sent for a null id.
     */
    @GET("/api/calls/{historyId}")
    @Nullable
    Object getCallDetails(@Path(encoded = true, value = "historyId") @Nullable String historyId, @NotNull Continuation<? super RoomDetailsTokenResponse> continuation);

    @POST("{url}")
    @Nullable
    Object updateConnectionStatusForGuestUser(@Path(encoded = true, value = "url") @NotNull String url,
                                              @Body @NotNull ParticipantConnectionStatusRequestBody participantConnectionStatusRequestBody,
                                              @NotNull Continuation<? super ParticipantConnectionStatusResponse> continuation);

    @POST("{url}")
    @Nullable
    Object fetchCurrentParticipantsLatest(@Path(encoded = true, value = "url") @NotNull String url,
                                          @Body @Nullable FetchCurrentParticipant fetchCurrentParticipant,
                                          @NotNull Continuation<? super GetRoomParticipantsResponse> continuation);
    @POST("{url}")
    @Nullable
    Object muteUnMuteParticipantLatest(@Path(encoded = true, value = "url") @NotNull String url,
                                       @Body @NotNull MicStatusRequest micStatusRequest,
                                       @NotNull Continuation<? super ResponseBody> continuation);

    /**
     * The same null-body rule applies to the camera request.
     */
    @POST("{url}")
    @Nullable
    Object cameraMuteUnMuteParticipantLatest(@Path(encoded = true, value = "url") @NotNull String url,
                                             @Body @Nullable CameraStatusRequest cameraStatusRequest,
                                             @NotNull Continuation<? super ResponseBody> continuation);
    /**
     * The deviceid header is left out when deviceId is null. The url and the body follow the other
     * url-driven calls.
     */
    @POST("{url}")
    @Nullable
    Object leaveFromMeeting(@Header("deviceid") @Nullable String deviceId,
                            @Path(encoded = true, value = "url") @NotNull String url,
                            @Body @NotNull LeaveMeetingRequest leaveMeetingRequest,
                            @NotNull Continuation<? super LeaveResponse> continuation);

    /**
     * A fixed path, unlike the join call above. The null-body rule still applies.
     */
    @POST("/api/notifyhhcalljoincb")
    @Nullable
    Object notifyOnJoinCall(@Body @Nullable NotifyJoinCallRequest notifyJoinCallRequest,
                            @NotNull Continuation<? super ResponseBody> continuation);

    @POST("/api/shorturl/waitingroom/stopwaiting")
    @Nullable
    Object stopWaitingRoom(@Body @NotNull WaitingStopRoomRequest waitingStopRoomRequest,
                           @NotNull Continuation<? super ResponseBody> continuation);

    /**
     * threadId is escaped here, unlike the encoded url paths, so a slash inside it cannot add path
     * segments.
     */
    @DELETE("/api/chat/thread/{threadId}/leave")
    @Nullable
    Object leaveChatThread(
            @Path("threadId") @NotNull String threadId, @NotNull Continuation<? super LeaveMeetingChatResponse> continuation);
}

/*
 * Declares the room-details lookups the app calls, as Kotlin suspend functions seen from Java:
 * each takes a trailing Continuation and returns Object. The awaited value is a Result holding
 * either a RoomDetailsResponse or a DecodeShortUrlResponse.
 */
package org.galsavik.meet.profile.repository;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.galsavik.meet.meeting.model.DynamicRoomDetailsRequest;
import org.galsavik.meet.network.data.Result;
import org.galsavik.meet.profile.source.dto.RoomDetailsResponse;
import org.galsavik.meet.schedule.model.DecodeShortUrlResponse;
import org.galsavik.meet.schedule.model.RoomDetailsRequest;

public interface RoomDetailsRepository {
    Object getRoomDetails(@NotNull DynamicRoomDetailsRequest request, @NotNull Continuation<? super Result<RoomDetailsResponse>> continuation);

    /**
     * The captcha id and typed answer travel with the request; isLoggedIn tells the implementation
     * whether the caller is logged in.
     */
    Object getRoomDetailsWithCaptcha(@NotNull String captchaId, @NotNull String captchaVal, @NotNull RoomDetailsRequest request,boolean isLoggedIn,  @NotNull Continuation<? super Result<DecodeShortUrlResponse>> continuation);

    /**
     * An overload of getRoomDetails told apart by its parameter list; breakoutpoll,
     * blockWaitingRoomSocket and roomID match the query values of the API call.
     */
    Object getRoomDetails(@NotNull RoomDetailsRequest request, boolean breakoutpoll, boolean blockWaitingRoomSocket, @NotNull String roomID,boolean isLoggedIn, @NotNull Continuation<? super Result<DecodeShortUrlResponse>> continuation);

}

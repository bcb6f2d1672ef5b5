/*
 * Declares the data-source contract that DefaultRoomDetailsRepository forwards to, matching the
 * repository's three methods one for one with the same Continuation-based suspend shape and
 * Result-wrapped values. Unlike RoomDetailsApiService, it folds the plain and logged-in endpoints
 * into one method each through the isLoggedIn flag.
 */
package org.galsavik.meet.profile.source;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.galsavik.meet.meeting.model.DynamicRoomDetailsRequest;
import org.galsavik.meet.network.data.Result;
import org.galsavik.meet.profile.source.dto.RoomDetailsResponse;
import org.galsavik.meet.schedule.model.DecodeShortUrlResponse;
import org.galsavik.meet.schedule.model.RoomDetailsRequest;

public interface RoomDetailsDataSource {
    Object getRoomDetails(@NotNull DynamicRoomDetailsRequest request, @NotNull Continuation<? super Result<RoomDetailsResponse>> continuation);

    Object getRoomDetailsWithCaptcha(@NotNull String captchaId, @NotNull String captchaVal, @NotNull RoomDetailsRequest request, boolean isLoggedIn,  @NotNull Continuation<? super Result<DecodeShortUrlResponse>> continuation);

    /**
     * Takes the same breakoutpoll, blockWaitingRoomSocket and roomID values as the API call, plus
     * isLoggedIn.
     */
    Object getRoomDetails(@NotNull RoomDetailsRequest request, boolean breakoutpoll, boolean blockWaitingRoomSocket, @NotNull String roomID,boolean isLoggedIn, @NotNull Continuation<? super Result<DecodeShortUrlResponse>> continuation);

}

/*
 * Implements RoomDetailsRepository by passing each call, arguments unchanged, to an injected
 * RoomDetailsDataSource, with no caching or mapping of its own. Each method is a Kotlin suspend
 * function seen from Java: the trailing Continuation carries the caller's coroutine, and the
 * Object return is either the finished Result or the coroutine suspension marker. The dynamic
 * request yields a RoomDetailsResponse, while the short-URL lookups, plain or with captcha, yield
 * a DecodeShortUrlResponse.
 */
package org.galsavik.meet.profile.repository;

import androidx.compose.runtime.internal.StabilityInferred;

import kotlin.coroutines.Continuation;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.galsavik.meet.meeting.model.DynamicRoomDetailsRequest;
import org.galsavik.meet.network.data.Result;
import org.galsavik.meet.profile.source.RoomDetailsDataSource;
import org.galsavik.meet.profile.source.dto.RoomDetailsResponse;
import org.galsavik.meet.schedule.model.DecodeShortUrlResponse;
import org.galsavik.meet.schedule.model.RoomDetailsRequest;

@StabilityInferred(parameters = 0)
public final class DefaultRoomDetailsRepository implements RoomDetailsRepository {

    public static final int $stable = 8;

    @NotNull
    private final RoomDetailsDataSource roomDetailsDataSource;

    /**
     * Dagger supplies the data source through this constructor, either directly or through
     * DefaultRoomDetailsRepository_Factory.newInstance.
     */
    @Inject
    public DefaultRoomDetailsRepository(@NotNull RoomDetailsDataSource roomDetailsDataSource) {
        this.roomDetailsDataSource = roomDetailsDataSource;
    }

    @Override
    public Object getRoomDetails(@NotNull DynamicRoomDetailsRequest request, @NotNull Continuation<? super Result<RoomDetailsResponse>> continuation) {
        return roomDetailsDataSource.getRoomDetails(request, continuation);
    }

    @Override
    public Object getRoomDetailsWithCaptcha(@NotNull String captchaId, @NotNull String captchaVal, @NotNull RoomDetailsRequest request, boolean isLoggedIn, @NotNull Continuation<? super Result<DecodeShortUrlResponse>> continuation) {
        // isLoggedIn is forwarded untouched, so this layer never chooses between the plain and
        // host lookups itself.
        return roomDetailsDataSource.getRoomDetailsWithCaptcha(captchaId, captchaVal, request, isLoggedIn, continuation);
    }

    @Override
    public Object getRoomDetails(@NotNull RoomDetailsRequest request, boolean breakoutpoll, boolean blockWaitingRoomSocket, @NotNull String roomID, boolean isLoggedIn, @NotNull Continuation<? super Result<DecodeShortUrlResponse>> continuation) {
        // Argument order is kept exactly; the two booleans, roomID and the login flag reach the
        // data source in the same positions.
        return roomDetailsDataSource.getRoomDetails(request,breakoutpoll,blockWaitingRoomSocket,roomID, isLoggedIn,  continuation);

    }
}

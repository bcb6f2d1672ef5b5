/*
 * Declares two suspend Retrofit POST calls that send the same LeaveAllRequestBody and decode a
 * LeaveAllModel; they differ only in path.
 */
package org.galsavik.meet.conference.data.remote;

import retrofit2.http.Body;
import retrofit2.http.POST;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.galsavik.meet.conference.data.remote.entity.LeaveAllRequestBody;
import org.galsavik.meet.conference.model.LeaveAllModel;

public interface LeaveAllApiService {

    /**
     * The leading slash makes Retrofit resolve this path from the host root of the base URL,
     * dropping any path the base URL carries.
     */
    @POST("/api/leaveall")
    Object fetchLeaveAllStatusForLoggedInUser(
        @Body @NotNull LeaveAllRequestBody leaveAllPayload,
        @NotNull Continuation<? super LeaveAllModel> continuation);

    @POST("/api/leaveall/guest")
    Object fetchLeaveAllStatusForGuestUser(
        @Body @NotNull LeaveAllRequestBody leaveAllPayload,
        @NotNull Continuation<? super LeaveAllModel> continuation);
}

/*
 * Lock and unlock calls for a room as suspend Retrofit POSTs; both send a LockRoomPayloadModel
 * body plus a transferCall query flag and decode a LockUnLockRoomModel.
 */
package org.galsavik.meet.conference.data.remote;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Query;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.galsavik.meet.conference.model.LockRoomPayloadModel;
import org.galsavik.meet.conference.model.LockUnLockRoomModel;

public interface LockRoomApiService {

    /**
     * The boolean is sent as text, so true adds ?transferCall=true; the Java parameter name and
     * the query key differ.
     */
    @POST("/api/lock-room")
    Object fetchLockRoomStatus(
        @Body @NotNull LockRoomPayloadModel lockRoomPayloadModel,
        @Query("transferCall") boolean isAudioOnlyCall,
        @NotNull Continuation<? super LockUnLockRoomModel> continuation);

    @POST("/api/unlock-room")
    Object fetchUnlockRoomStatus(
        @Body @NotNull LockRoomPayloadModel unLockRoomPayloadModel,
        @Query("transferCall") boolean isAudioOnlyCall,
        @NotNull Continuation<? super LockUnLockRoomModel> continuation);
}

package org.galsavik.meet.conference.data.remote

import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query


import org.galsavik.meet.conference.model.LockRoomPayloadModel
import org.galsavik.meet.conference.model.LockUnLockRoomModel

interface LockRoomApiService {
    /**
     * The query key is transferCall, filled from isAudioOnlyCall. Being a primitive boolean, it is
     * always sent.
     */
    @POST("/api/lock-room")
    suspend fun fetchLockRoomStatus(@Body lockRoomPayloadModel: LockRoomPayloadModel, @Query("transferCall") isAudioOnlyCall: Boolean): LockUnLockRoomModel

    /**
     * Uses the same body type and query flag as locking. Only the path differs.
     */
    @POST("/api/unlock-room")
    suspend fun fetchUnlockRoomStatus(@Body unLockRoomPayloadModel: LockRoomPayloadModel, @Query("transferCall") isAudioOnlyCall: Boolean): LockUnLockRoomModel

}

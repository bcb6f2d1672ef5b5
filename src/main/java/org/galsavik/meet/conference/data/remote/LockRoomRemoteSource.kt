package org.galsavik.meet.conference.data.remote

import android.content.Context
import org.galsavik.meet.conference.data.repository.LockRoomDataSource
import org.galsavik.meet.conference.model.LockRoomPayloadModel
import org.galsavik.meet.conference.model.LockRoomStatus
import org.galsavik.meet.conference.model.LockUnLockRoomModel
import org.galsavik.meet.network.data.Result
import org.galsavik.meet.network.data.source.remote.RemoteDataSource

/**
 * A remote data source implementation for fetching lock room related data.
 * This class is responsible for making API calls to the backend using Retrofit.
 */
class LockRoomRemoteSource(
    private val applicationContext: Context,
    private val api: LockRoomApiService
) : LockRoomDataSource, RemoteDataSource {
    /**
     * Fetches lock or unlock room data from the remote source.
     *
     * This method invokes the appropriate API call based on the lock room status
     * and returns a result containing the response model wrapped in a [Result] type.
     *
     * @param lockRoomPayloadModel The payload containing lock room request information.
     * @param lockRoomStatus The lock room status indicating whether to lock or unlock the room.
     * @param transferCall Passed on unchanged to the lock or unlock API call.
     * @return A [Result] containing [LockUnLockRoomModel] on success or an error message.
     */
    override suspend fun getLockRoomData(
        lockRoomPayloadModel: LockRoomPayloadModel,
        lockRoomStatus: LockRoomStatus,
        transferCall: Boolean
    ): Result<LockUnLockRoomModel> = getResult(applicationContext) {
        // Only LOCK_ROOM selects the lock call. Every other status, including any added to the
        // enum later, falls through to unlock.
        if (LockRoomStatus.LOCK_ROOM == lockRoomStatus) {
            // The same payload and transferCall flag go to both endpoints unchanged, so only the
            // chosen endpoint differs.
            api.fetchLockRoomStatus(lockRoomPayloadModel, transferCall)
        } else {
            api.fetchUnlockRoomStatus(lockRoomPayloadModel, transferCall)
        }
    }
  }

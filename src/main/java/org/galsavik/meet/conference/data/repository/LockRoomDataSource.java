/*
 * Declares one Kotlin suspend call for the room lock operation, yielding a Result of
 * LockUnLockRoomModel.
 */
package org.galsavik.meet.conference.data.repository;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.galsavik.meet.conference.model.LockRoomPayloadModel;
import org.galsavik.meet.conference.model.LockRoomStatus;
import org.galsavik.meet.conference.model.LockUnLockRoomModel;
import org.galsavik.meet.network.data.Result;

public interface LockRoomDataSource {
    /**
     * Besides the payload it takes a LockRoomStatus and a boolean; the Object return is either
     * that Result or the coroutine suspension marker, as for any suspend function called from
     * Java.
     */
    Object getLockRoomData(@NotNull LockRoomPayloadModel payload, @NotNull LockRoomStatus type, boolean lockUnLock, @NotNull Continuation<? super Result<LockUnLockRoomModel>> $completion);
}

/*
 * Declares a single Kotlin suspend call that turns a LeaveAllRequestBody into a Result of
 * LeaveAllModel, either returned directly or delivered later through the Continuation.
 */
package org.galsavik.meet.conference.data.repository;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.galsavik.meet.conference.data.remote.entity.LeaveAllRequestBody;
import org.galsavik.meet.conference.model.LeaveAllModel;
import org.galsavik.meet.network.data.Result;

public interface LeaveAllDataSource {
    Object getLeaveAllData(@NotNull LeaveAllRequestBody payload, @NotNull Continuation<? super Result<LeaveAllModel>> $completion);
}

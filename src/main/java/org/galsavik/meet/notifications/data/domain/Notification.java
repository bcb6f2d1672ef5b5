/*
 * Contract in compiled Kotlin suspend form. The caller's Continuation is resumed when the call
 * completes, and the returned Object is either the result or the suspension marker.
 */
package org.galsavik.meet.notifications.data.domain;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.galsavik.meet.network.data.Result;
import org.galsavik.meet.notifications.data.dto.SuccessResponse;

public interface Notification {

    Object saveNotification(boolean enabled, @NotNull Continuation<? super Unit> continuation);

    Object updateNotification(boolean shouldEnable, @NotNull Continuation<? super Result<SuccessResponse>> continuation);

}

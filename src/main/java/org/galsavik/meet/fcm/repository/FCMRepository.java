/*
 * Contract for registering the device's push token; the Continuation parameter and Object return
 * form a Kotlin suspend function as Java sees it.
 */
package org.galsavik.meet.fcm.repository;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.galsavik.meet.fcm.source.dto.SuccessResponse;
import org.galsavik.meet.network.data.Result;

public interface FCMRepository {

  Object registerFCMToken(@NotNull Continuation<? super Result<SuccessResponse>> continuation);
}

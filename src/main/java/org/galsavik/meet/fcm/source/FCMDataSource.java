/*
 * Abstracts device-token registration behind a coroutine call that wraps the reply in Result, so
 * callers get SuccessResponse inside that wrapper rather than straight from the HTTP interface.
 */
package org.galsavik.meet.fcm.source;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.galsavik.meet.fcm.source.dto.FCMRequestBody;
import org.galsavik.meet.fcm.source.dto.SuccessResponse;
import org.galsavik.meet.network.data.Result;

public interface FCMDataSource {
    Object registerFCMToken(@NotNull FCMRequestBody fcmRequestBody,
            @NotNull Continuation<? super Result<SuccessResponse>> continuation);
}

/*
 * Declares the HTTP endpoint that registers a device token: Retrofit sends the FCMRequestBody as
 * the body of a PUT request and decodes the reply into a SuccessResponse.
 */
package org.galsavik.meet.fcm.source;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.galsavik.meet.fcm.source.dto.FCMRequestBody;
import org.galsavik.meet.fcm.source.dto.SuccessResponse;

import retrofit2.http.Body;
import retrofit2.http.PUT;

public interface FCMApiService {
    /**
     * The trailing Continuation parameter makes this a coroutine suspend call, so the returned
     * Object is either the response or the suspension marker.
     */
    @PUT("/api/registerdevice")
    Object registerFCMToken(@Body @NotNull FCMRequestBody fcmRequestBody,
            @NotNull Continuation<? super SuccessResponse> continuation);
}

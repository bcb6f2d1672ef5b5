/*
 * Describes the room-details HTTP calls for Retrofit: every method is a POST whose request object
 * is sent as the body. Each method takes a Continuation, so Retrofit runs it as a suspend call and
 * the awaited value is the decoded response itself, not a Result. The short-URL lookup has a plain
 * path and a /host path, each reachable either with query flags or with captcha headers.
 */
package org.galsavik.meet.profile.source;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.galsavik.meet.meeting.model.DynamicRoomDetailsRequest;
import org.galsavik.meet.profile.source.dto.RoomDetailsResponse;
import org.galsavik.meet.schedule.model.DecodeShortUrlResponse;
import org.galsavik.meet.schedule.model.RoomDetailsRequest;

public interface RoomDetailsApiService {
    /**
     * The only call returning RoomDetailsResponse; it takes the dynamic request and sends no query
     * or header values.
     */
    @POST("/api/getroom")
    Object getRoomDetails(@Body @NotNull DynamicRoomDetailsRequest request, @NotNull Continuation<? super RoomDetailsResponse> continuation);

    /**
     * The booleans become query text, for example breakoutpoll=true and
     * blockWaitingRoomSocket=false, with the roomID string added as a third query parameter.
     */
    @POST("/api/shorturl/roomdetails")
    Object getRoomDetails(@Body @NotNull RoomDetailsRequest request, @Query("breakoutpoll") boolean breakoutpoll, @Query("blockWaitingRoomSocket") boolean blockWaitingRoomSocket, @Query("roomID") @NotNull String roomID, @NotNull Continuation<? super DecodeShortUrlResponse> continuation);

    /**
     * Same body and query values as the plain lookup, sent to the /host path.
     */
    @POST("/api/shorturl/roomdetails/host")
    Object getRoomDetailsLoggedIn(@Body @NotNull RoomDetailsRequest request, @Query("breakoutpoll") boolean breakoutpoll, @Query("blockWaitingRoomSocket") boolean blockWaitingRoomSocket, @Query("roomID") @NotNull String roomID, @NotNull Continuation<? super DecodeShortUrlResponse> continuation);

    /**
     * The captcha id and typed text go as request headers; this variant sends none of the query
     * flags.
     */
    @POST("/api/shorturl/roomdetails")
    Object getRoomDetailsWithCaptcha(@Header("captcha-id") @NotNull String captchaId, @Header("captcha-text") @NotNull String captchaVal, @Body @NotNull RoomDetailsRequest request, @NotNull Continuation<? super DecodeShortUrlResponse> continuation);

    /**
     * Captcha variant on the /host path, with the same headers and body as the plain captcha call.
     */
    @POST("/api/shorturl/roomdetails/host")
    Object getRoomDetailsWithCaptchaLoggedIn(@Header("captcha-id") @NotNull String captchaId, @Header("captcha-text") @NotNull String captchaVal, @Body @NotNull RoomDetailsRequest request, @NotNull Continuation<? super DecodeShortUrlResponse> continuation);

}

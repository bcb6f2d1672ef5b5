package org.galsavik.meet.planmeeting.data.source.remote;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

import kotlin.coroutines.Continuation;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.galsavik.meet.network.models.ScheduleOnBehalfInfo;
import org.galsavik.meet.planmeeting.data.source.remote.dto.DeclineMeetingRequest;
import org.galsavik.meet.planmeeting.data.source.remote.dto.DeleteMeetingRequest;
import org.galsavik.meet.planmeeting.data.source.remote.dto.PlanMeetingRequest;
import org.galsavik.meet.planmeeting.model.DeclineMeetingResponse;
import org.galsavik.meet.planmeeting.model.MeetingRecordingListResponse;
import org.galsavik.meet.schedule.model.MeetingDetails;
import org.galsavik.meet.schedule.model.MeetingScheduleModel;

/**
 * Retrofit endpoint declarations. The continuations carry the bare response type, not Result.
 */
public interface PlanMeetingApiService {

    @POST("/api/meeting/{meetingId}/decline")
    Object declineMeeting(
            @Path("meetingId") @NotNull String meetingId,
            @Body @NotNull DeclineMeetingRequest declineMeetingRequest,
            @NotNull Continuation<? super DeclineMeetingResponse> continuation);

    /**
     * encoded = true inserts deleteMeetingUrl without percent-escaping, so it may contain slashes
     * and span several path segments. With the default setting, each slash would be escaped.
     */
    @POST("{deleteMeetingUrl}/{meetingId}")
    Object deleteMeeting(
            @Path(value = "deleteMeetingUrl", encoded = true) @Nullable String deleteMeetingUrl,
            @Path("meetingId") @NotNull String meetingId,
            @Body @NotNull DeleteMeetingRequest deleteMeetingRequest,
            @NotNull Continuation<? super MeetingDetails> continuation);

    /**
     * When date is null, Retrofit leaves the query parameter out.
     */
    @GET("/api/meeting/meetingDetails/{meetingId}")
    Object getMeetingDetails(
            @Path("meetingId") @NotNull String meetingId,
            @Query("date") @Nullable String date,
            @NotNull Continuation<? super ArrayList<MeetingDetails>> continuation);

    @GET("/api/onBehalf/scheduleForUsers")
    Object getOnBehalfScheduleUsers(
            @NotNull Continuation<? super ScheduleOnBehalfInfo> continuation);

    /**
     * Each list entry becomes its own parameter, so two ids give historyId=a&historyId=b. A null
     * list sends no historyId at all.
     */
    @GET("/api/recording/bymeeting/{lorlaniaId}")
    Object getRecordingsList(
            @Path("lorlaniaId") @NotNull String lorlaniaId,
            @Query("historyId") @Nullable List<String> historyIds,
            @NotNull Continuation<? super MeetingRecordingListResponse> continuation);

    /**
     * The whole path comes from planMeetingUrl. Despite the annotation, Retrofit throws on a null
     * path value, so callers must pass a non-null one.
     */
    @POST("{planMeetingUrl}")
    Object planMeeting(
            @Path(value = "planMeetingUrl", encoded = true) @Nullable String planMeetingUrl,
            @Body @NotNull PlanMeetingRequest planMeetingRequest,
            @NotNull Continuation<? super MeetingScheduleModel> continuation);

    @PUT("{updateMeetingUrl}/{meetingId}")
    Object updateMeetingDetails(
            @Path(value = "updateMeetingUrl", encoded = true) @Nullable String updateMeetingUrl,
            @Path("meetingId") @NotNull String meetingId,
            @Body @NotNull PlanMeetingRequest planMeetingRequest,
            @NotNull Continuation<? super MeetingDetails> continuation);
}

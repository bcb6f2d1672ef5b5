package org.galsavik.meet.planmeeting.data.source;

import kotlin.coroutines.Continuation;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.galsavik.meet.network.data.Result;
import org.galsavik.meet.network.models.ScheduleOnBehalfInfo;
import org.galsavik.meet.planmeeting.data.source.remote.dto.DeclineMeetingRequest;
import org.galsavik.meet.planmeeting.data.source.remote.dto.DeleteMeetingRequest;
import org.galsavik.meet.planmeeting.data.source.remote.dto.PlanMeetingRequest;
import org.galsavik.meet.planmeeting.model.DeclineMeetingResponse;
import org.galsavik.meet.planmeeting.model.MeetingRecordingListResponse;
import org.galsavik.meet.schedule.model.MeetingDetails;
import org.galsavik.meet.schedule.model.MeetingScheduleModel;

/**
 * Sits between the repository and the network API. Here the continuations carry Result, while
 * PlanMeetingApiService carries bare responses, so an implementation must wrap both responses and
 * failures into Result.
 */
public interface PlanMeetingDataSource {
    Object declineMeeting(
            @NotNull String meetingId,
            @NotNull DeclineMeetingRequest declineMeetingRequest,
            @NotNull Continuation<? super Result<DeclineMeetingResponse>> continuation);

    /**
     * The boolean is passed down unchanged from the repository. Its meaning is decided by the
     * implementation.
     */
    Object deleteMeeting(
            boolean flag,
            @NotNull String meetingId,
            @NotNull DeleteMeetingRequest deleteMeetingRequest,
            @NotNull Continuation<? super Result<MeetingDetails>> continuation);

    Object getMeetingInfo(
            @NotNull String meetingId,
            @Nullable String date,
            @NotNull Continuation<? super Result<? extends ArrayList<MeetingDetails>>> continuation);

    Object getRecordingsList(
            @NotNull String lorlaniaId,
            @Nullable List<String> historyIds,
            @NotNull Continuation<? super Result<MeetingRecordingListResponse>> continuation);

    /**
     * Several names differ from the API: getMeetingInfo maps to getMeetingDetails,
     * updateMeetingInfo to updateMeetingDetails, and scheduleOnBehalfInfo to
     * getOnBehalfScheduleUsers.
     */
    Object planMeeting(
            boolean flag,
            @NotNull PlanMeetingRequest planMeetingRequest,
            @NotNull Continuation<? super Result<MeetingScheduleModel>> continuation);

    Object scheduleOnBehalfInfo(
            @NotNull Continuation<? super Result<ScheduleOnBehalfInfo>> continuation);

    Object updateMeetingInfo(
            boolean flag,
            @NotNull String meetingId,
            @NotNull PlanMeetingRequest planMeetingRequest,
            @NotNull Continuation<? super Result<MeetingDetails>> continuation);
}

package org.galsavik.meet.planmeeting.data.repository;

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
 * Contract for planning, updating, deleting and declining meetings and for looking up meetings,
 * recordings and on-behalf scheduling. Every method returns Object and delivers its Result through
 * the trailing continuation.
 */
public interface PlanMeetingRepository {

    Object declineMeeting(@NotNull String meetingId, @NotNull DeclineMeetingRequest declineMeetingRequest, @NotNull Continuation<? super Result<DeclineMeetingResponse>> continuation);

    Object deleteMeeting(boolean flag, @NotNull String meetingId, @NotNull DeleteMeetingRequest deleteMeetingRequest, @NotNull Continuation<? super Result<MeetingDetails>> continuation);

    /**
     * date may be null. The list comes wrapped in Result here, while the API layer yields the bare
     * list.
     */
    Object getMeetingInfo(@NotNull String meetingId, @Nullable String date, @NotNull Continuation<? super Result<? extends ArrayList<MeetingDetails>>> continuation);

    /**
     * historyIds may be null and is passed down unchanged.
     */
    Object getRecordingsList(@NotNull String lorlaniaId, @Nullable List<String> historyIds, @NotNull Continuation<? super Result<MeetingRecordingListResponse>> continuation);

    Object planAMeeting(boolean flag, @NotNull PlanMeetingRequest planMeetingRequest, @NotNull Continuation<? super Result<MeetingScheduleModel>> continuation);

    Object scheduleOnBehalfInfo(@NotNull Continuation<? super Result<ScheduleOnBehalfInfo>> continuation);

    Object updateMeetingInfo(boolean flag, @NotNull String meetingId, @NotNull PlanMeetingRequest planMeetingRequest, @NotNull Continuation<? super Result<MeetingDetails>> continuation);
}

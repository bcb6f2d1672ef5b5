package org.galsavik.meet.planmeeting.data.repository;

import androidx.compose.runtime.internal.StabilityInferred;

import kotlin.coroutines.Continuation;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.galsavik.meet.network.data.Result;
import org.galsavik.meet.network.models.ScheduleOnBehalfInfo;
import org.galsavik.meet.planmeeting.data.source.PlanMeetingDataSource;
import org.galsavik.meet.planmeeting.data.source.remote.dto.DeclineMeetingRequest;
import org.galsavik.meet.planmeeting.data.source.remote.dto.DeleteMeetingRequest;
import org.galsavik.meet.planmeeting.data.source.remote.dto.PlanMeetingRequest;
import org.galsavik.meet.planmeeting.model.DeclineMeetingResponse;
import org.galsavik.meet.planmeeting.model.MeetingRecordingListResponse;
import org.galsavik.meet.schedule.model.MeetingDetails;
import org.galsavik.meet.schedule.model.MeetingScheduleModel;

/**
 * Forwards every call unchanged to the single data source. It adds no caching, mapping or error
 * handling, so the Result values callers see are the ones the data source builds.
 */
@StabilityInferred(parameters = 0)
public final class DefaultPlanMeetingRepository implements PlanMeetingRepository {

    @NotNull
    private final PlanMeetingDataSource remote;

    /**
     * The source is fixed at construction and never replaced, so a different source means a new
     * repository.
     */
    public DefaultPlanMeetingRepository(@NotNull PlanMeetingDataSource remote) {
        this.remote = remote;
    }

    @Nullable
    @Override
    public Object declineMeeting(@NotNull String meetingId, @NotNull DeclineMeetingRequest declineMeetingRequest, @NotNull Continuation<? super Result<DeclineMeetingResponse>> continuation) {
        // The Object return is passed through as is; the typed Result reaches the caller through
        // the continuation.
        return this.remote.declineMeeting(meetingId, declineMeetingRequest, continuation);
    }

    @Nullable
    @Override
    public Object deleteMeeting(boolean flag, @NotNull String meetingId, @NotNull DeleteMeetingRequest deleteMeetingRequest, @NotNull Continuation<? super Result<MeetingDetails>> continuation) {
        return this.remote.deleteMeeting(flag, meetingId, deleteMeetingRequest, continuation);
    }

    @Nullable
    @Override
    public Object getMeetingInfo(@NotNull String meetingId, @Nullable String date, @NotNull Continuation<? super Result<? extends ArrayList<MeetingDetails>>> continuation) {
        return this.remote.getMeetingInfo(meetingId, date, continuation);
    }

    @Nullable
    @Override
    public Object getRecordingsList(@NotNull String lorlaniaId, @Nullable List<String> historyIds, @NotNull Continuation<? super Result<MeetingRecordingListResponse>> continuation) {
        return this.remote.getRecordingsList(lorlaniaId, historyIds, continuation);
    }

    @Nullable
    @Override
    public Object planAMeeting(boolean flag, @NotNull PlanMeetingRequest planMeetingRequest, @NotNull Continuation<? super Result<MeetingScheduleModel>> continuation) {
        // The names differ across the layers: the repository calls it planAMeeting and the source
        // calls it planMeeting. Keep both in step when renaming.
        return this.remote.planMeeting(flag, planMeetingRequest, continuation);
    }

    @Nullable
    @Override
    public Object scheduleOnBehalfInfo(@NotNull Continuation<? super Result<ScheduleOnBehalfInfo>> continuation) {
        return this.remote.scheduleOnBehalfInfo(continuation);
    }

    @Nullable
    @Override
    public Object updateMeetingInfo(boolean flag, @NotNull String meetingId, @NotNull PlanMeetingRequest planMeetingRequest, @NotNull Continuation<? super Result<MeetingDetails>> continuation) {
        return this.remote.updateMeetingInfo(flag, meetingId, planMeetingRequest, continuation);
    }
}

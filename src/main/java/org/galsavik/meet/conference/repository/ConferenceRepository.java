package org.galsavik.meet.conference.repository;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.galsavik.meet.dashboard.view.activity.model.GetConferenceHistoryResponse;
import org.galsavik.meet.dashboard.view.activity.model.UpdateFeatureVBReq;
import org.galsavik.meet.network.data.Result;
import org.galsavik.meet.profile.model.SuccessResponse;

public interface ConferenceRepository {

    Object updateVbFeature(@NotNull UpdateFeatureVBReq updateFeatureVBReq, @NotNull Continuation<? super Result<SuccessResponse>> continuation);

    Object getConferenceHistory(int offset, int limit, @NotNull String query, @NotNull Continuation<? super Result<GetConferenceHistoryResponse>> continuation);

    boolean isClassRoomModeEnabled();

    boolean isAgoraConference();
}

/*
 * Implements ConferenceRepository from two collaborators: the two suspend calls go straight to a
 * ConferenceDataSource, and the classroom-mode check asks SharedPreferencesManager. Nothing is
 * cached here, so each call reflects the data source or preferences at that moment.
 */
package org.galsavik.meet.conference.repository;

import androidx.compose.runtime.internal.StabilityInferred;

import kotlin.NotImplementedError;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.galsavik.meet.conference.data.ConferenceDataSource;
import org.galsavik.meet.dashboard.view.activity.model.GetConferenceHistoryResponse;
import org.galsavik.meet.dashboard.view.activity.model.UpdateFeatureVBReq;
import org.galsavik.meet.network.data.Result;
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager;
import org.galsavik.meet.profile.model.SuccessResponse;

@StabilityInferred(parameters = 0)
public final class DefaultConferenceRepository implements ConferenceRepository {
    public static final int $stable = 8;

    @NotNull
    private final SharedPreferencesManager preferences;

    @NotNull
    private final ConferenceDataSource conferenceDataSource;

    /**
     * Both collaborators are stored by reference and never replaced afterwards.
     */
    public DefaultConferenceRepository(@NotNull SharedPreferencesManager preferences,
                                           @NotNull ConferenceDataSource conferenceDataSource) {
        super();
        this.preferences = preferences;
        this.conferenceDataSource = conferenceDataSource;
    }

    @Override
    public Object updateVbFeature(@NotNull UpdateFeatureVBReq updateFeatureVBReq, @NotNull Continuation<? super Result<SuccessResponse>> continuation) {
        // Forwards the request object and continuation unchanged; the returned Object is the data
        // source's Result or its suspension marker.
        return conferenceDataSource.updateVbFeature(updateFeatureVBReq, continuation);    }

    @Override
    public Object getConferenceHistory( int offset,  int limit, @NotNull String query, @NotNull Continuation<? super Result<GetConferenceHistoryResponse>> continuation) {
        // offset, limit and query go through as given, so offset 20 with limit 10 reaches the data
        // source as exactly 20 and 10; any page arithmetic belongs to the caller.
        return conferenceDataSource.getConferenceHistory(offset, limit, query, continuation);
    }

    @Override
    public boolean isClassRoomModeEnabled() {
        // Asks the preferences manager on every call rather than keeping the answer here.
        return preferences.isClassRoomModeEnabled();
    }

    @Override
    public boolean isAgoraConference() {
        throw new NotImplementedError("An operation is not implemented: Not yet implemented");
    }
}

/*
 * Supplies the conference feature's objects from a single INSTANCE: three Retrofit-built API
 * interfaces for conference, participants and participant controls, a ConferenceRemoteDataSource
 * built from a Context and the conference API, a DefaultConferenceRepository that combines that
 * data source with SharedPreferencesManager, and two view-layer managers. The host manager depends
 * only on a SocketApiAdapter, while the participant control manager takes two participant
 * repositories and the preferences. Each method constructs a new object on every call.
 */
package org.galsavik.meet.conference.di;

import android.content.Context;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;
import org.galsavik.meet.conference.data.ConferenceDataSource;
import org.galsavik.meet.conference.data.remote.ConferenceApiService;
import org.galsavik.meet.conference.data.remote.ConferenceRemoteDataSource;
import org.galsavik.meet.conference.repository.ConferenceRepository;
import org.galsavik.meet.conference.repository.DefaultConferenceRepository;
import org.galsavik.meet.conference.view.utils.DefaultHostConferenceManager;
import org.galsavik.meet.conference.view.utils.DefaultParticipantControlManager;
import org.galsavik.meet.conference.view.utils.HostConferenceManager;
import org.galsavik.meet.conference.view.utils.ParticipantControlManager;
import org.galsavik.meet.network.di.qualifier.Default;
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager;
import org.galsavik.meet.participants.data.repository.ParticipantControlsRepository;
import org.galsavik.meet.participants.data.repository.ParticipantRepository;
import org.galsavik.meet.participants.data.source.remote.ParticipantApiService;
import org.galsavik.meet.participants.data.source.remote.ParticipantControlsApiService;
import org.galsavik.meet.socket.socket.SocketApiAdapter;

import retrofit2.Retrofit;

@StabilityInferred(parameters = 1)
public final class ConferenceModule {
    public static final int $stable = 0;
    @NotNull
    public static final ConferenceModule INSTANCE = new ConferenceModule();

    @NotNull
    public final ConferenceApiService provideConferenceApiService(@NotNull @Default Retrofit retrofit) {
        // All three API services come from the same @Default-qualified Retrofit, so they share its
        // base URL and converters.
        return retrofit.create(ConferenceApiService.class);
    }

    @NotNull
    public final ConferenceDataSource provideConferenceRemoteDataSource(@NotNull Context context,
            @NotNull ConferenceApiService api) {
        return new ConferenceRemoteDataSource(context, api);
    }

    @NotNull
    public final ConferenceRepository provideConferenceRepository(@NotNull SharedPreferencesManager preferences,
            @NotNull ConferenceDataSource conferenceDataSource) {
        // The repository receives the interface type ConferenceDataSource, so any implementation
        // bound for it, not only the remote one, can be passed in.
        return new DefaultConferenceRepository(preferences, conferenceDataSource);
    }

    @NotNull
    public final HostConferenceManager provideDefaultHostConferenceManager(@NotNull SocketApiAdapter socketApiAdapter) {
        // The host manager is built only from the socket adapter, with no REST service or
        // preferences.
        return new DefaultHostConferenceManager(socketApiAdapter);
    }

    @NotNull
    public final ParticipantControlManager provideDefaultParticipantControlManager(@NotNull ParticipantControlsRepository participantControlsRepository,
            @NotNull ParticipantRepository participantRepository, @NotNull SharedPreferencesManager preferences) {
        // Arguments follow the constructor order: controls repository, participant repository,
        // then preferences.
        return new DefaultParticipantControlManager(participantControlsRepository, participantRepository, preferences);
    }

    @NotNull
    public final ParticipantApiService provideParticipantApiService(@NotNull @Default Retrofit retrofit) {
        return retrofit.create(ParticipantApiService.class);
    }

    @NotNull
    public final ParticipantControlsApiService provideParticipantControlApiService(@NotNull @Default Retrofit retrofit) {
        return retrofit.create(ParticipantControlsApiService.class);
    }

    /**
     * Private so INSTANCE is the only instance the factories call.
     */
    private ConferenceModule() {}
}

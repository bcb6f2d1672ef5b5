package com.lorlania.core.di;

import com.lorlania.core.network.api.authentication.AuthenticationService;
import com.lorlania.core.network.api.chat.ChatMessageService;
import com.lorlania.core.network.api.hostcontroller.ParticipantControlsApiService;
import com.lorlania.core.network.api.livestreaming.LiveStreamApiService;
import com.lorlania.core.network.api.participants.ParticipantService;
import com.lorlania.core.network.api.recording.RecordingService;
import com.lorlania.core.network.api.screenshare.ScreenShareControlApiService;

import org.jetbrains.annotations.NotNull;

/**
 * One service per feature area, each paired with a repository in RepositoryModule. All getters are
 * non-null, so every service must be provided.
 */
public interface RetrofitServiceModule {
    @NotNull
    ParticipantService getParticipantService();

    @NotNull
    ChatMessageService getChatMessageService();

    @NotNull
    ParticipantControlsApiService getParticipantControlsApiService();

    @NotNull
    AuthenticationService getAuthenticationService();

    @NotNull
    ScreenShareControlApiService getScreenShareControlApiService();

    @NotNull
    LiveStreamApiService getLiveStreamApiService();

    @NotNull
    RecordingService getRecordingService();
}

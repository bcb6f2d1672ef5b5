package com.lorlania.core.di;

import com.lorlania.core.network.api.authentication.AuthenticationRepository;
import com.lorlania.core.network.api.chat.ChatMessageRepository;
import com.lorlania.core.network.api.hostcontroller.ParticipantControlsRepository;
import com.lorlania.core.network.api.livestreaming.LiveStreamingRepository;
import com.lorlania.core.network.api.participants.ParticipantRepository;
import com.lorlania.core.network.api.recording.RecordingRepository;
import com.lorlania.core.network.api.screenshare.ScreenShareRepository;

import org.jetbrains.annotations.NotNull;

/**
 * One repository per feature area, matching the services in RetrofitServiceModule. All getters are
 * non-null, so an implementation must build each one.
 */
public interface RepositoryModule {
    @NotNull
    ParticipantRepository getParticipantRepository();

    @NotNull
    ChatMessageRepository getChatMessageRepository();

    @NotNull
    ParticipantControlsRepository getParticipantControlsRepository();

    @NotNull
    AuthenticationRepository getAuthenticationRepository();

    @NotNull
    ScreenShareRepository getScreenShareRepository();

    @NotNull
    LiveStreamingRepository getLiveStreamingRepository();

    @NotNull
    RecordingRepository getRecordingRepository();
}

package com.lorlania.core.di;

import com.lorlania.core.main.JMClient;
import com.lorlania.core.mediaEngine.hostcontroller.ParticipantControlManager;
import com.lorlania.core.mediaEngine.mediacontroller.MediaController;

import org.jetbrains.annotations.NotNull;

/**
 * Provider of the client entry point and its participant and media controllers, all non-null.
 */
public interface CoreMainModule {
    @NotNull
    JMClient getJmClient();

    @NotNull
    ParticipantControlManager getParticipantControlManager();

    @NotNull
    MediaController getMediaController();
}

package com.lorlania.core.di;

import com.lorlania.core.downloadmanager.AgoraDownloadManager;
import com.lorlania.core.mediaEngine.agora.AgoraChannelMessageCallback;
import com.lorlania.core.mediaEngine.agora.ScreenShareManager;
import com.lorlania.core.mediaEngine.agora.message.AgoraMessageClientCallback;
import com.lorlania.core.mediaEngine.conference.message.MessageService;

import org.jetbrains.annotations.NotNull;

public interface AgoraModule {
    @NotNull
    ScreenShareManager getScreenShareManager();

    @NotNull
    AgoraDownloadManager getAgoraDownloadManager();

    @NotNull
    AgoraMessageClientCallback getAgoraMessageClientCallback();

    @NotNull
    AgoraChannelMessageCallback getAgoraChannelMessageCallback();

    @NotNull
    MessageService getMessageService();
}

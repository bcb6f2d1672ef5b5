/*
 * Contract for driving screen sharing within a conference. It covers requesting and stopping a
 * share, handling the permission result, joining a channel with a token and uid, reporting whether
 * sharing is in progress, and following configuration and orientation changes. setConferenceSdk
 * hands the implementation a ConferenceSdkManager, which may be null.
 */
package org.galsavik.meet.conference.screenshare;

import android.content.Intent;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.galsavik.meet.conference.ConferenceSdkManager;

public interface ScreenShareManager {
    void createScreenShareVideoSource();

    void destroy();

    void handlePermissionsResponse(int requestCode, int resultCode, @Nullable Intent data);

    boolean isScreenSharingInProgress();

    void joinChannel(@NotNull String channelName, @NotNull String agoraToken, int uid);

    void onConfigurationChanged();

    void requestAgoraShare(@NotNull String appId, int direction);

    void requestShare();

    void requestStopShare();

    void setConferenceSdk(@Nullable ConferenceSdkManager sdk);

    void startShare(boolean joinSdk);

    void updateShareOrientation();

    /**
     * Static bodies for seven of the methods, each taking the manager as $this. All of them do
     * nothing, except that joinChannel and requestAgoraShare first reject null string arguments
     * with an exception. An implementation that delegates here therefore gets a no-op.
     */
    public static final class DefaultImpls {
        public static void createScreenShareVideoSource(@NotNull ScreenShareManager $this) {
        }

        public static void joinChannel(@NotNull ScreenShareManager $this, @NotNull String channelName, @NotNull String agoraToken, int uid) {
            Intrinsics.checkNotNullParameter(channelName, "channelName");
            Intrinsics.checkNotNullParameter(agoraToken, "agoraToken");
        }

        public static void onConfigurationChanged(@NotNull ScreenShareManager $this) {
        }

        public static void requestAgoraShare(@NotNull ScreenShareManager $this, @NotNull String appId, int uid) {
            Intrinsics.checkNotNullParameter(appId, "appId");
        }

        public static void setConferenceSdk(@NotNull ScreenShareManager $this, @Nullable ConferenceSdkManager sdk) {
        }

        public static void startShare(@NotNull ScreenShareManager $this, boolean thisIsShare) {
        }

        public static void updateShareOrientation(@NotNull ScreenShareManager $this) {
        }
    }
}

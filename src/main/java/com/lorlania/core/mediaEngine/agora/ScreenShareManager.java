package com.lorlania.core.mediaEngine.agora;

import android.content.Intent;

import kotlinx.coroutines.flow.SharedFlow;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * joinChannel here takes agoraUid as a String, while ScreenShareClient.joinChannel takes an int
 * uid. An implementation that forwards it must convert the value itself. requestScreenShare also
 * takes the uid as an int.
 */
public interface ScreenShareManager {
    /**
     * This has no parameters and no default body, so every implementation must supply it.
     * requestScreenShare is the variant that takes appId and user id.
     */
    void requestShare();

    /**
     * <b>This method gives the screen share state </b>
     */
    @NotNull
    SharedFlow screenShareState();

    /**
     * <b>This method gives the screen share status</b>
     */
    boolean isScreenSharingInProgress();

    /**
     * <b>This method is responsible for creating the screen sharing video source</b>
     */
    void createScreenShareVideoSource();

    /**
     * <b>This method is responsible for requesting the screen share</b>
     * @param appId {the screen share application id}
     * @param screenShareUserId {the screen share user id}
     */
    void requestScreenShare(@NotNull String appId, int screenShareUserId);

    /**
     * <b>This method is responsible for joining the screen share channel</b>
     * @param channelName (name of the rtc channel)
     * @param agoraToken (the agora screen share token)
     * @param agoraUid (the agora screen share uid)
     */
    void joinChannel(@NotNull String channelName, @NotNull String agoraToken,
                     @NotNull String agoraUid);

    /**
     * <b>This method is responsible for changing the screen share video according to the orientation</b>
     */
    void updateShareOrientation();

    /**
     * This has no documentation of its own. Its DefaultImpls body is empty, so it does nothing
     * unless overridden.
     */
    void onConfigurationChanged();

    /**
     * <b>This method is responsible for requesting to stop the screen share</b>
     */
    void requestStopShare();

    /**
     * <b>This method is responsible for handling the permission result</b>
     * @param resultCode (screen share permission activity result code)
     * @param data {MediaProjection Intent information}
     * @param requestCode (requestCode for the intent result)
     */
    void handlePermissionsResponse(int requestCode, int resultCode, @Nullable Intent data);

    /**
     * <b>This method is responsible for starting the screen share</b>
     * @param enableEffects (screen share video effects)
     */
    void startShare(boolean enableEffects);

    /**
     * <b>This method is responsible for releasing the screen share resources</b>
     */
    void destroy();

    /**
     * These are static counterparts to the interface's default methods, taking the manager as an
     * argument. Every body is empty. An implementation that does not override these six methods
     * gets no behaviour from them. requestShare, requestStopShare, handlePermissionsResponse,
     * destroy and the state getters are not covered here.
     */
    final class DefaultImpls {
        public static void createScreenShareVideoSource(@NotNull ScreenShareManager manager) {
        }

        public static void startShare(@NotNull ScreenShareManager manager, boolean enableEffects) {
        }

        public static void requestScreenShare(@NotNull ScreenShareManager manager, @NotNull String appId,
                                              int screenShareUserId) {
        }

        public static void joinChannel(@NotNull ScreenShareManager manager, @NotNull String channelName,
                                       @NotNull String agoraToken, @NotNull String agoraUid) {
        }

        public static void updateShareOrientation(@NotNull ScreenShareManager manager) {
        }

        public static void onConfigurationChanged(@NotNull ScreenShareManager manager) {
        }
    }
}

/*
 * Drives screen sharing through the JMClient taken from CoreApplication's main module instead of a
 * bound service. requestShare marks sharing as active and tells the client to share.
 * requestStopShare clears the flag, tells the client to stop and publishes a STOPPED
 * ScreenShareEvent on the EventBus. The other interface methods either delegate to
 * ScreenShareManager.DefaultImpls or are empty.
 */
package org.galsavik.meet.libraries.agora.screenshare;

import android.content.Intent;

import com.lorlania.core.CoreApplication;
import com.lorlania.core.main.JMClient;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.galsavik.meet.conference.ConferenceSdkManager;
import org.galsavik.meet.conference.events.ScreenShareEvent;
import org.galsavik.meet.conference.events.State;
import org.galsavik.meet.conference.screenshare.ScreenShareManager;
import org.galsavik.meet.libraries.eventbus.EventBus;

public final class CoreScreenShareManager implements ScreenShareManager {

    private boolean isSharing;

    /**
     * Resolved once, when the manager is constructed, so CoreApplication's main module must be
     * available before this class is instantiated.
     */
    @NotNull
    private final JMClient jmClient =
            CoreApplication.Companion.getCoreMainModule().getJmClient();

    @Override
    public void createScreenShareVideoSource() {
        ScreenShareManager.DefaultImpls.createScreenShareVideoSource(this);
    }

    @Override
    public boolean isScreenSharingInProgress() {
        return isSharing;
    }

    @Override
    public void updateShareOrientation() {
        ScreenShareManager.DefaultImpls.updateShareOrientation(this);
    }

    @Override
    public void onConfigurationChanged() {
        ScreenShareManager.DefaultImpls.onConfigurationChanged(this);
    }

    @Override
    public void requestShare() {
        // The flag is set before the client call, and no STARTED event is published here, unlike
        // the stop path, which publishes STOPPED.
        isSharing = true;
        jmClient.screenShareState(true);
    }

    @Override
    public void requestAgoraShare(@NotNull String appId, int areaCode) {
        ScreenShareManager.DefaultImpls.requestAgoraShare(this, appId, areaCode);
    }

    @Override
    public void setConferenceSdk(@Nullable ConferenceSdkManager conferenceSdkManager) {
        ScreenShareManager.DefaultImpls.setConferenceSdk(this, conferenceSdkManager);
    }

    @Override
    public void startShare(boolean enabled) {
        ScreenShareManager.DefaultImpls.startShare(this, enabled);
    }

    @Override
    public void requestStopShare() {
        isSharing = false;
        jmClient.screenShareState(false);
        EventBus.INSTANCE.publish(new ScreenShareEvent.Success(State.STOPPED));
    }

    @Override
    public void joinChannel(@NotNull String channelName, @NotNull String agoraToken, int channelId) {
        ScreenShareManager.DefaultImpls.joinChannel(this, channelName, agoraToken, channelId);
    }

    @Override
    public void handlePermissionsResponse(int requestCode, int resultCode, @Nullable Intent data) {

    }

    @Override
    public void destroy() {
    }
}

/*
 * Drives screen sharing through the ScreenShareClient from ScreenShareClientCreator and reports
 * progress on the EventBus as ScreenShareEvent values. requestAgoraShare attaches mListener and
 * starts the client once, and joinChannel forwards the channel details. requestStopShare stops the
 * client and publishes STOPPED. The isSharing flag, reported by isScreenSharingInProgress, is set
 * on request and cleared on stop, on error or when permission is denied. Several interface methods
 * delegate to ScreenShareManager.DefaultImpls.
 */
package org.galsavik.meet.libraries.agora.screenshare;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.galsavik.meet.conference.ConferenceSdkManager;
import org.galsavik.meet.conference.events.ScreenShareEvent;
import org.galsavik.meet.conference.events.State;
import org.galsavik.meet.conference.screenshare.ScreenShareClient;
import org.galsavik.meet.conference.screenshare.ScreenShareManager;
import org.galsavik.meet.libraries.eventbus.EventBus;

public final class AgoraScreenShareManager implements ScreenShareManager {

    /**
     * Set as soon as a share is requested, before the client reports onStart, so it also covers a
     * request still in progress.
     */
    private boolean isSharing;

    /**
     * Passed to the client's start and stop; dismissNotification skips the cancel when it is null.
     */
    @Nullable
    private Context context;

    /**
     * Null until requestAgoraShare runs; before then joinChannel and requestStopShare leave the
     * client alone.
     */
    @Nullable
    private ScreenShareClient mSSClient;

    public AgoraScreenShareManager(@Nullable Context context) {
        this.context = context;
    }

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

    }

    @Override
    public void requestAgoraShare(@NotNull String appId, int areaCode) {
        // The client is fetched and the listener reattached on every request, including repeats,
        // so callbacks reach this manager's mListener.
        mSSClient = ScreenShareClientCreator.getInstance();
        if (mSSClient != null) {
            mSSClient.setListener(mListener);
        }

        // Stops a repeat request from starting the client again while isSharing is true. onError,
        // onPermissionDenied and requestStopShare clear the flag.
        if (!isSharing) {
            if (mSSClient != null) {
                mSSClient.start(context, appId, areaCode);
            }
            isSharing = true;
        }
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
        // STOPPED is published and the flag cleared whether or not a client exists, so a stop
        // before any request still emits the event.
        if (mSSClient != null) {
            mSSClient.stop(context);
        }
        isSharing = false;
        EventBus.INSTANCE.publish(new ScreenShareEvent.Success(State.STOPPED));
    }

    @Override
    public void handlePermissionsResponse(int requestCode, int resultCode, @Nullable Intent data) {

    }

    @Override
    public void destroy() {
        dismissNotification();
    }

    @Override
    public void joinChannel(@NotNull String channelName, @NotNull String agoraToken, int channelId) {
            if (mSSClient != null) {
                mSSClient.joinChannel(channelName, agoraToken, channelId);
            }
    }

    /**
     * 取消显示通知
     */
    private void dismissNotification() {
        NotificationManager mgr = null;
        // getSystemService may return null or an object of another type; the instanceof check
        // covers both before the cast.
        Object service = context != null ? context.getSystemService(Context.NOTIFICATION_SERVICE) : null;
        if (service instanceof NotificationManager) {
            mgr = (NotificationManager) service;
        }

        if (mgr != null) {
            // Cancels the notification posted under this fixed id, if one exists.
            int NOTIFY_ID = 125123;
            mgr.cancel(NOTIFY_ID);
        }
    }

    /**
     * Turns client callbacks into EventBus events. An error publishes ScreenShareEvent.Error with
     * the code as text, so code -1 becomes "-1", and clears isSharing. A joined channel publishes
     * JOINED. onStart publishes STARTED whatever its success flag. A token warning asks the client
     * to renew with a null token.
     */
    private final ScreenShareClient.IStateListener mListener = new ScreenShareClient.IStateListener() {
        @Override
        public void onError(int shareCode) {
            isSharing = false;
            EventBus.INSTANCE.publish(new ScreenShareEvent.Error(String.valueOf(shareCode)));
        }

        @Override
        public void onJoinChannel() {
            onJoinChannelAfterMediaPermission();
        }

        @Override
        public void onPermissionDenied() {
            isSharing = false;
            EventBus.INSTANCE.publish(new ScreenShareEvent.Error("permissionDenied"));
        }

        @Override
        public void onStart(boolean success) {
            onShareStarted();
        }

        @Override
        public void onTokenWillExpire() {
            if (mSSClient != null) {
                mSSClient.renewToken(null);
            }
        }
    };

    private void onJoinChannelAfterMediaPermission() {
        EventBus.INSTANCE.publish(new ScreenShareEvent.Success(State.JOINED));
    }

    private void onShareStarted() {
        EventBus.INSTANCE.publish(new ScreenShareEvent.Success(State.STARTED));
    }
}

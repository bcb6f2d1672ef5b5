/*
 * Implements ConferenceSdkManager over a single JMClient that is looked up at construction and
 * kept for the object's lifetime. A call either goes straight to that client, passes through
 * DefaultImpls, runs later as an action object, or does nothing. The connected flag is the only
 * mutable state: connectToRoom sets it and disconnectFromRoom clears it, so at most one leave is
 * launched per join. Launched actions run after the calling method has returned, so callers get no
 * completion signal and no ordering between them.
 */
package unnamed;

import android.view.TextureView;
import android.view.View;

import com.galsavik.jmmediasdk.DEVICETYPE;
import com.lorlania.core.CoreApplication;
import com.lorlania.core.main.JMClient;

import java.util.Map;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;

import org.galsavik.meet.conference.ConferenceSdkManager;
import org.galsavik.meet.conference.model.ConferenceMessage;
import org.galsavik.meet.conference.model.LocalCamera;
import org.galsavik.meet.conference.model.MediaFormat;
import org.galsavik.meet.conference.model.RemoteCamera;
import org.galsavik.meet.conference.model.RemoteWindowShare;
import org.galsavik.meet.conference.model.RoomConfig;
import org.galsavik.meet.conference.model.VideoFrame;
import org.galsavik.meet.conference.model.VirtualBackgroundType;
import org.galsavik.meet.conference.model.VirtualVideoSource;
import org.galsavik.meet.libraries.audio.AudioSource;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * Maps ConferenceSdkManager onto the JMClient from CoreApplication's main module. Many methods are
 * empty or return fixed values, some defer to DefaultImpls, and the toggles hand their work to
 * actions passed to BuildersKt.launch.
 */
public final class ConferenceSdkManagerImpl implements ConferenceSdkManager {
    /**
     * Resolved once in the constructor; every direct call and every launched action goes through
     * this same instance.
     */
    public final JMClient jmClient;
    /**
     * Set by connectToRoom, then read and cleared by disconnectFromRoom; hasConnectedToRoom does
     * not look at it.
     */
    public boolean connected;

    public ConferenceSdkManagerImpl() {
        // CoreApplication's main module must already be reachable when this object is created.
        this.jmClient = CoreApplication.Companion.getCoreMainModule().getJmClient();
    }

    @Override
    public void adjustSpeakerVolume(int progress) {
        // The value is passed through unchecked, so any range limit is whatever JMClient enforces.
        this.jmClient.adjustSpeakerVolume(progress);
    }

    @Override
    public void changeAudioSource(AudioSource source) {
        DefaultImpls.changeAudioSource(this, source);
    }

    @Override
    public void connectToRoom(RoomConfig params) {
        // Fails fast on a null params, but no field of params is passed on to joinRoom.
        Intrinsics.checkNotNullParameter(params, "params");
        this.jmClient.joinRoom();
        // The flag is set only after joinRoom returns, so if joinRoom throws, the object stays
        // disconnected.
        this.connected = true;
    }

    @Override
    public boolean createVirtualVideoSource(String id, String name) {
        return DefaultImpls.createVirtualVideoSource(this, id, name);
    }

    @Override
    public void disconnectFromRoom() {

        // The guard makes repeat calls, and calls made before any join, do nothing. The flag is
        // cleared before the launch, so a second call while the leave is running does not launch
        // another.
        if ( this.connected ) {
            this.connected = false;
            // A new IO-dispatcher scope is created on each call and not stored; the
            // LeaveMeetingAction keeps a reference to this manager.
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LeaveMeetingAction(this));
        }
    }

    @Override
    public void enableDebugStatsOnPreview() {
    }

    @Override
    public String getConferenceStatsJson() {
        return DefaultImpls.getConferenceStatsJson(this);
    }

    @Override
    public long getCurrentFps(VirtualVideoSource source) {
        return DefaultImpls.getCurrentFps(this, source);
    }

    @Override
    public int getParticipantsCount() {
        // Counts whatever list JMClient reports for the current meeting; an empty list gives 0.
        return this.jmClient.getCurrentMeetingParticipants().size();
    }

    @Override
    public int getParticipantsCountAsSpeaker() {
        // Always 0, regardless of the meeting.
        return 0;
    }

    @Override
    public boolean hasConnectedToRoom() {
        // Always true, whatever the state of the connected flag.
        return true;
    }

    @Override
    public void initiateScreenShare(RemoteWindowShare remoteWindowShare) {
        Intrinsics.checkNotNullParameter(remoteWindowShare, "remoteWindowShare");
        // With a null callback the share is dropped silently; otherwise success is reported at
        // once with the wrapped window share, and no engine call is made.
        RemoteWindowShare.Callback callback = remoteWindowShare.getCallback();
        if (callback != null) {
            callback.onSuccess(remoteWindowShare.getWindowShare());
        }
    }

    @Override
    public void localVideoPreview(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Both preview overloads attach to camera id "0", unlike setupLocalVideo, which uses the
        // given camera's own id.
        this.jmClient.setupLocalAddViewVideo(view, "0");
    }

    @Override
    public void localVideoPreview(TextureView textureView) {
        Intrinsics.checkNotNullParameter(textureView, "view");
        this.jmClient.setupLocalAddViewVideo(textureView, "0");
    }

    @Override
    public void resetParticipantsStatus() {
    }

    @Override
    public void resizeVideoPreview(View view) {
    }

    @Override
    public boolean selectVirtualSourceWindowShare(VirtualVideoSource source) {
        return DefaultImpls.selectVirtualSourceWindowShare(this, source);
    }

    @Override
    public void sendChannelMessage(ConferenceMessage message) {
        Intrinsics.checkNotNullParameter(message, "message");
        // Channel and peer-to-peer messages take the same path: each is serialised to JSON and
        // handed to the same sendMessages call, so the two kinds are not told apart here.
        String json = message.toJsonString();
        this.jmClient.sendMessages(json);
    }

    @Override
    public void sendPeerToPeerMessage(ConferenceMessage message) {
        Intrinsics.checkNotNullParameter(message, "message");
        String json = message.toJsonString();
        this.jmClient.sendMessages(json);
    }

    @Override
    public void sendVideoFrame(VirtualVideoSource virtualVideoSource, VideoFrame videoFrame, MediaFormat mediaFormat) {
        DefaultImpls.sendVideoFrame(this, virtualVideoSource, videoFrame, mediaFormat);
    }

    @Override
    public void setAudienceClientRole() {
    }

    @Override
    public void setAudioDeviceType(String deviceType) {
        DEVICETYPE devicetype;
        Intrinsics.checkNotNullParameter(deviceType, "deviceType");
        // Switches on the string's hash first and then confirms with equals, so a different string
        // with the same hash is not mistaken for a match. For example, "JMHEADSET" selects
        // JMHEADSET.
        int iHashCode = deviceType.hashCode();
        if (iHashCode == -1616542549) {
            if (!deviceType.equals("JMBLUETOOTH")) {
                devicetype = DEVICETYPE.JMSPEAKER;
            } else {
                devicetype = DEVICETYPE.JMBLUETOOTH;
            }
        } else if (iHashCode == 879570843) {
            if (!deviceType.equals("JMEARPIECE")) {
                devicetype = DEVICETYPE.JMSPEAKER;
            } else {
                devicetype = DEVICETYPE.JMEARPIECE;
            }
        } else if (iHashCode != 1958069183 || !deviceType.equals("JMHEADSET")) {
            // Any other string, including a lowercase form such as "jmheadset", falls back to
            // JMSPEAKER.
            devicetype = DEVICETYPE.JMSPEAKER;
        } else {
            devicetype = DEVICETYPE.JMHEADSET;
        }
        this.jmClient.setAudioDeviceType(devicetype);
    }

    @Override
    public int setBroadcasterClientRole() {
        // Always reports 0 and changes nothing.
        return 0;
    }

    @Override
    public boolean setBoundsConstraints(VirtualVideoSource virtualVideoSource, long top, long left, int bottom, int right, int zFar, int zNear) {
        return DefaultImpls.setBoundsConstraints(this, virtualVideoSource, top, left, bottom, right, zFar, zNear);
    }

    @Override
    public void setSenderVideoQuality(boolean high) {
    }

    @Override
    public void setVideoResolutionSettings(boolean isHDEnabled) {
    }

    @Override
    public void setVideoStreamQuality(Map map) {
        DefaultImpls.setVideoStreamQuality(this, map);
    }

    @Override
    public void setVideoTileCrop(int resId) {
    }

    @Override
    public void setVirtualBackground(VirtualBackgroundType virtualBackgroundType) {
        Intrinsics.checkNotNullParameter(virtualBackgroundType, "virtualBackgroundType");
        // Looks up the ordinal in the table built by VirtualBackgroundTypeMapping, which gives 1
        // to 4 for NONE, BLUR, CUSTOM and IMAGE, so this choice does not depend on the enum's
        // declaration order.
        int mapped = VirtualBackgroundTypeMapping.$SwitchMap$org$jio$meet$conference$model$VirtualBackgroundType[virtualBackgroundType.ordinal()];
        com.lorlania.core.mediaEngine.agora.model.VirtualBackgroundType engineBackgroundType;
        if (mapped == 1) {
            engineBackgroundType = com.lorlania.core.mediaEngine.agora.model.VirtualBackgroundType.NONE;
        } else if (mapped == 2) {
            engineBackgroundType = com.lorlania.core.mediaEngine.agora.model.VirtualBackgroundType.BLUR;
        } else if (mapped == 3) {
            engineBackgroundType = com.lorlania.core.mediaEngine.agora.model.VirtualBackgroundType.CUSTOM;
        } else {
            if (mapped != 4) {
                engineBackgroundType = null;
            } else {
                engineBackgroundType = com.lorlania.core.mediaEngine.agora.model.VirtualBackgroundType.IMAGE;
                engineBackgroundType.setImagePath(virtualBackgroundType.getImagePath());
            }
        }
        // In every case, not only IMAGE, the image path is copied onto the chosen engine type
        // before it is applied.
        engineBackgroundType.setImagePath(virtualBackgroundType.getImagePath());

        this.jmClient.applyVirtualBackground(engineBackgroundType);
    }

    @Override
    public void setupVirtualVideoSource() {
    }

    @Override
    public void setupVirtualCamera(VirtualVideoSource virtualVideoSource) {
        DefaultImpls.setupVirtualCamera(this, virtualVideoSource);
    }

    @Override
    public void setupLocalVideo(View view, LocalCamera camera) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(camera, "camera");
        // Launches the camera-visibility action with false before attaching the view. The launch
        // returns at once, so the attach below may run before that action does.
        toggleCameraVisibility(false);
        this.jmClient.setupLocalAddViewVideo(view, camera.getId());
    }

    @Override
    public void setupRemoteVideo(View view) {
        // All three setupRemoteVideo overloads only reject null arguments; none of them attaches a
        // remote view.
        Intrinsics.checkNotNullParameter(view, "view");
    }

    @Override
    public void setupRemoteVideo(View view, int importantRemoteViewIndex) {
        Intrinsics.checkNotNullParameter(view, "view");
    }

    @Override
    public void setupRemoteVideo(View view, RemoteCamera camera, boolean isWebRenderingEnabled) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(camera, "camera");
    }

    @Override
    public void setupVirtualVideo(View view, VirtualVideoSource virtualVideoSource) {
        DefaultImpls.setupVirtualVideo(this, view, virtualVideoSource);
    }

    @Override
    public void start(boolean isBroadcaster, boolean autoEnableCamera) {
        DefaultImpls.start(this, isBroadcaster, autoEnableCamera);
    }

    @Override
    public void startMessagingService() {
    }

    @Override
    public void startScreenShare(View view, Object remoteWindowShare) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Only checks its arguments for null; no sharing is started.
        Intrinsics.checkNotNullParameter(remoteWindowShare, "remoteWindowShare");
    }

    @Override
    public void stop() {
    }

    @Override
    public void stopMessagingService() {
    }

    @Override
    public boolean stopRemoteVideo(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Reports success without touching the view.
        return true;
    }

    @Override
    public void stopScreenSharePreview(View view) {
    }

    @Override
    public boolean stopLocalVideo(View view) {
        // Unlike most view methods here, this one accepts a null view, does nothing with it, and
        // still returns true.
        if ( view != null ) {
            this.jmClient.stopLocalVideo(view);
        }
        return true;
    }

    @Override
    public void stopVirtualVideo(View view) {
    }

    @Override
    public void subScribeVideoStream(Map videoSubscribeMap) {
        // The action stores the same map object, so changes made to the map before the action runs
        // are what JMClient receives.
        Intrinsics.checkNotNullParameter(videoSubscribeMap, "videoSubscribeMap");

        // The JMClient call runs inside the SubscribeVideoStreamAction passed to BuildersKt.launch, not
        // in this method.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SubscribeVideoStreamAction(this,videoSubscribeMap,null));
    }

    @Override
    public void subscribeAllAudioStreams(boolean subscribe) {
    }

    @Override
    public void subscribeAllVideoStreams(boolean subscribe) {
    }

    @Override
    public void switchCamera() {
        this.jmClient.switchCameraMode();
    }

    @Override
    public void switchClientRole(RoomConfig params, boolean disableVideo) {
        Intrinsics.checkNotNullParameter(params, "params");
        // Only the disableVideo flag reaches JMClient; params is checked for null but not
        // otherwise used.
        this.jmClient.switchClientRole(disableVideo);
    }

    @Override
    public void toggleAudioOnlyMode(boolean enable) {
        // Like the toggles below, this wraps its flag in an action passed to BuildersKt.launch rather
        // than calling JMClient directly.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SetAudioOnlyModeAction(this,enable));
    }

    @Override
    public void toggleCameraVisibility(boolean shouldDisableCam) {
        // Each toggle call starts its own coroutine on the multi-threaded IO dispatcher, so two
        // quick calls can reach JMClient in either order.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MuteLocalVideoAction(this,shouldDisableCam));
    }

    @Override
    public void toggleMicrophone(boolean shouldMuteMic) {
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MuteLocalAudioAction(this,shouldMuteMic));
    }

    @Override
    public void toggleSelfPreview(boolean shouldStart) {
        // Same launch pattern; the shouldStart flag travels inside ToggleLocalVideoAction.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ToggleLocalVideoAction(this,shouldStart));
    }

    @Override
    public void toggleSpeaker(boolean enable) {
        // Same launch pattern; the enable flag travels inside SetLocalAudioEnabledAction.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SetLocalAudioEnabledAction(this,enable));
    }

    @Override
    public boolean unregisterVirtualVideoSourceEventListener() {
        return DefaultImpls.unregisterVirtualVideoSourceEventListener(this);
    }
}

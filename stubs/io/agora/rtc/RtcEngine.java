// Stand-in for the Agora RTC 3.x SDK (not served by the registry): an engine without media that
// keeps its state and answers join, leave and role changes through the handler, as the SDK does.
package io.agora.rtc;

import android.content.Context;
import android.view.TextureView;

import io.agora.rtc.models.ChannelMediaOptions;
import io.agora.rtc.models.ClientRoleOptions;
import io.agora.rtc.video.VideoCanvas;
import io.agora.rtc.video.VideoEncoderConfiguration;
import io.agora.rtc.video.VirtualBackgroundSource;

import java.util.concurrent.CopyOnWriteArrayList;

public class RtcEngine {
    private static RtcEngine instance;
    private static String libPath;

    private final CopyOnWriteArrayList<IRtcEngineEventHandler> handlers = new CopyOnWriteArrayList<>();
    private String channel;
    private int uid;
    private int clientRole = Constants.CLIENT_ROLE_AUDIENCE;
    private boolean localAudioMuted;
    private boolean localVideoMuted;
    private boolean previewing;

    private RtcEngine(IRtcEngineEventHandler handler) {
        if (handler != null) handlers.add(handler);
    }

    public static synchronized RtcEngine create(Context context, String appId, IRtcEngineEventHandler handler) {
        if (appId == null || appId.isEmpty()) {
            throw new IllegalArgumentException("appId is empty");
        }
        instance = new RtcEngine(handler);
        return instance;
    }

    public static synchronized RtcEngine create(RtcEngineConfig config) {
        return create(config.mContext, config.mAppId, config.mEventHandler);
    }

    /** The client role of the engine made last (the app's), as its onClientRoleChanged tells it: what a test reads. */
    public static synchronized int currentClientRole() {
        return instance == null ? -1 : instance.clientRole;
    }

    /**
     * Here destroy only forgets the engine made last; the SDK's destroy also releases the engine's
     * native resources.
     */
    public static synchronized void destroy() {
        instance = null;
    }

    public static TextureView CreateTextureView(Context context) {
        return new TextureView(context);
    }

    public static void setAgoraLibPath(String path) {
        libPath = path;
    }

    public static String getSdkVersion() {
        // The stub returns a fixed string, while the SDK returns the version of the library it
        // loaded.
        return "3.7.2-standin";
    }

    /**
     * What the engine notices on its own (its devices, the voices and the network it measures,
     * played by a test here, where no media flows): handed to the handlers of the engine made
     * last, as the SDK calls them.
     */
    public static void report(java.util.function.Consumer<IRtcEngineEventHandler> event) {
        for (IRtcEngineEventHandler h : instance.handlers) event.accept(h);
    }

    public void removeHandler(IRtcEngineEventHandler handler) {
        handlers.remove(handler);
    }

    public int joinChannel(String token, String channelName, String optionalInfo, int optionalUid,
                           ChannelMediaOptions options) {
        if (channelName == null || channelName.isEmpty()) return -2;
        channel = channelName;
        uid = optionalUid;
        // The join always succeeds, and onJoinChannelSuccess reaches every handler inside this
        // call; the SDK returns first and reports the join later from its own thread, once
        // connected.
        for (IRtcEngineEventHandler h : handlers) h.onJoinChannelSuccess(channelName, optionalUid, 0);
        return 0;
    }

    public int getConnectionState() {
        return channel != null ? 3 : 1; // CONNECTED while in a channel, else DISCONNECTED
    }

    public int leaveChannel() {
        if (channel == null) return 0;
        channel = null;
        for (IRtcEngineEventHandler h : handlers) h.onLeaveChannel(new IRtcEngineEventHandler.RtcStats());
        return 0;
    }

    public int setClientRole(int role) {
        int old = clientRole;
        clientRole = role;
        if (channel != null && old != role) {
            for (IRtcEngineEventHandler h : handlers) h.onClientRoleChanged(old, role);
        }
        return 0;
    }

    public int setClientRole(int role, ClientRoleOptions options) {
        return setClientRole(role);
    }

    public int muteLocalAudioStream(boolean muted) {
        localAudioMuted = muted;
        return 0;
    }

    public int muteLocalVideoStream(boolean muted) {
        localVideoMuted = muted;
        return 0;
    }

    public int enableLocalAudio(boolean enabled) {
        return 0;
    }

    public int enableLocalVideo(boolean enabled) {
        return 0;
    }

    public int startPreview() {
        previewing = true;
        return 0;
    }

    public int stopPreview() {
        previewing = false;
        return 0;
    }

    /**
     * The canvas is ignored and no video is drawn here, while the SDK renders into the canvas's
     * view.
     */
    public int setupLocalVideo(VideoCanvas canvas) {
        return 0;
    }

    public int setupRemoteVideo(VideoCanvas canvas) {
        return 0;
    }

    public int muteAllRemoteAudioStreams(boolean muted) {
        return 0;
    }

    public int muteAllRemoteVideoStreams(boolean muted) {
        return 0;
    }

    public int muteRemoteAudioStream(int uid, boolean muted) {
        return 0;
    }

    public int muteRemoteVideoStream(int uid, boolean muted) {
        return 0;
    }

    public int enableDualStreamMode(boolean enabled) {
        return 0;
    }

    public int setVideoEncoderConfiguration(VideoEncoderConfiguration config) {
        return 0;
    }

    public int setRemoteVideoStreamType(int uid, int streamType) {
        return 0;
    }

    public int setParameters(String parameters) {
        return 0;
    }

    public int setRemoteUserPriority(int uid, int userPriority) {
        return 0;
    }

    public int setRemoteSubscribeFallbackOption(int option) {
        return 0;
    }

    public int setLocalPublishFallbackOption(int option) {
        return 0;
    }

    public int setDefaultAudioRoutetoSpeakerphone(boolean defaultToSpeaker) {
        return 0;
    }

    public int setEnableSpeakerphone(boolean enabled) {
        return 0;
    }

    public int adjustPlaybackSignalVolume(int volume) {
        return 0;
    }

    public int adjustAudioMixingVolume(int volume) {
        return 0;
    }

    public int switchCamera() {
        return 0;
    }

    public int setChannelProfile(int profile) {
        return 0;
    }

    public int setAudioProfile(int profile, int scenario) {
        return 0;
    }

    public int enableVirtualBackground(boolean enabled, VirtualBackgroundSource source) {
        return 0;
    }

    public int enableVideo() {
        return 0;
    }

    public int enableDeepLearningDenoise(boolean enabled) {
        return 0;
    }

    /**
     * No volume reports follow from this call; onAudioVolumeIndication reaches handlers only
     * through report(), whereas the SDK calls it on its own at the given interval.
     */
    public int enableAudioVolumeIndication(int interval, int smooth, boolean reportVad) {
        return 0;
    }
}

// Stand-in for the Agora RTC 3.x SDK (not served by the registry): the engine callbacks, no-op by default.
package io.agora.rtc;

public abstract class IRtcEngineEventHandler {

    /**
     * This RtcStats holds only three of the statistics the SDK's RtcStats carries, and the stub
     * fills none of them in.
     */
    public static class RtcStats {
        public int lastmileDelay;
        public int txPacketLossRate;
        public int rxPacketLossRate;
    }

    public static class AudioVolumeInfo {
        public int uid;
        public int volume;
        public int vad;
    }

    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {}

    public void onRejoinChannelSuccess(String channel, int uid, int elapsed) {}

    public void onLeaveChannel(RtcStats stats) {}

    public void onUserJoined(int uid, int elapsed) {}

    public void onUserOffline(int uid, int reason) {}

    public void onClientRoleChanged(int oldRole, int newRole) {}

    public void onClientRoleChangeFailed(int reason, int currentRole) {}

    public void onConnectionLost() {}

    public void onConnectionStateChanged(int state, int reason) {}

    public void onError(int err) {}

    public void onActiveSpeaker(int uid) {}

    public void onAudioVolumeIndication(AudioVolumeInfo[] speakers, int totalVolume) {}

    public void onFirstRemoteVideoFrame(int uid, int width, int height, int elapsed) {}

    public void onLocalAudioStateChanged(int state, int error) {}

    public void onLocalVideoStateChanged(int state, int error) {}

    public void onRemoteAudioStateChanged(int uid, int state, int reason, int elapsed) {}

    public void onRemoteVideoStateChanged(int uid, int state, int reason, int elapsed) {}

    public void onNetworkQuality(int uid, int txQuality, int rxQuality) {}

    public void onRtcStats(RtcStats stats) {}
}

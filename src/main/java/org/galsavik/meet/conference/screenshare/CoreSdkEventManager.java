package org.galsavik.meet.conference.screenshare;

import android.view.View;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.galsavik.meet.conference.events.ConferenceEvent;

/**
 * Callbacks for conference SDK events. uid is an int in onRemoteAudioStateChanged but a String in
 * onRemoteVideoStateChanged and onUserJoined, so implementers must convert before comparing
 * identifiers.
 */
public interface CoreSdkEventManager {
    int getParticipantsCount();

    @Nullable
    View getRemoteScreenShareView();

    void onAudioVolumeIndication(int totalVolume, @NotNull List<ConferenceEvent.ActiveParticipant> activeParticipants, int processedAudioProfile, boolean processedAudioEcho);

    void onConnectionLost();

    void onConnectionStateChanged(int state, int reason);

    void onError(int err);

    void onJoinChannelSuccess(@NotNull String channel, @NotNull View screenShareView);

    void onNetworkQuality(@NotNull String user, int uplinkQuality, int downlinkQuality);

    /**
     * The channel may be null here, unlike in onJoinChannelSuccess.
     */
    void onRejoinChannelSuccess(@Nullable String channel, int user, int elapsed);

    void onRemoteAudioStateChanged(int uid, int state, int reason, int elapsed);

    void onRemoteVideoStateChanged(@NotNull String uid, int state, int reason, int elapsed, boolean profile, @NotNull View screenShareView);

    void onUserJoined(@NotNull String uid, @NotNull String user, @NotNull View screenShareView, boolean givenVideoCallAnon);

    void onUserOffline(@NotNull String uid, @NotNull String user, boolean venueName, boolean participant, @NotNull String feedbackData);
}

package com.lorlania.core.mediaEngine.hostcontroller;

import kotlin.Unit;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.SharedFlow;

import com.lorlania.core.main.JMCurrentRoom;
import com.lorlania.core.main.MediaEngine;
import com.lorlania.core.main.models.JMMeetingUser;
import com.lorlania.core.mediaEngine.conference.model.ConferenceMessage;
import com.lorlania.core.mediaEngine.mediacontroller.MediaController;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

/**
 * Host and participant controls for a room. Methods that take a Continuation suspend; most of
 * those resume with a Flow, and muteAllParticipantsVideo and onParticipantTypeChanged resume with
 * Unit. The rest return immediately.
 */
public interface ParticipantControlManager {

    /**
     * Hot stream of channel messages shared by every collector.
     */
    @NotNull
    SharedFlow channelMessageSharedFlowEventCollector();

    @Nullable
    Object addRemoveCoHost(@NotNull JMMeetingUser jMMeetingUser, @NotNull JMCurrentRoom jMCurrentRoom, boolean z, @NotNull Continuation<? super Flow> continuation);

    void configureRtmKit(@NotNull String str, @NotNull String str2, @NotNull String str3, @NotNull String str4);

    void declineCameraRequestMessage(@NotNull JMMeetingUser jMMeetingUser, @NotNull JMCurrentRoom jMCurrentRoom);

    void declineMicRequestMessage(@NotNull JMMeetingUser jMMeetingUser, @NotNull JMCurrentRoom jMCurrentRoom);

    void hostEndMeetingForAll(@NotNull JMCurrentRoom jMCurrentRoom);

    void leaveAndLogout();

    @Nullable
    Object muteAllParticipantsVideo(boolean z, boolean z2, @NotNull JMCurrentRoom jMCurrentRoom, @NotNull Continuation<? super Unit> continuation);

    void onHostStartRecording(@NotNull JMMeetingUser jMMeetingUser, @NotNull JMCurrentRoom jMCurrentRoom);

    void onHostStartScreenShare(@NotNull JMMeetingUser jMMeetingUser, @NotNull JMCurrentRoom jMCurrentRoom);

    void onHostStopParticipantScreenShare(@NotNull JMMeetingUser jMMeetingUser, @NotNull JMCurrentRoom jMCurrentRoom);

    void onHostStopRecording(@NotNull JMMeetingUser jMMeetingUser, @NotNull JMCurrentRoom jMCurrentRoom);

    void onHostStopScreenShare(@NotNull JMMeetingUser jMMeetingUser, @NotNull JMCurrentRoom jMCurrentRoom);

    @Nullable
    Object onLockUnlockMeeting(boolean z, @NotNull JMCurrentRoom jMCurrentRoom, @NotNull String str, @NotNull Continuation<? super Flow> continuation);

    @Nullable
    Object onParticipantTypeChanged(@NotNull JMMeetingUser jMMeetingUser, @NotNull JMCurrentRoom jMCurrentRoom, boolean z, @NotNull Continuation<? super Unit> continuation);

    @Nullable
    Object removeParticipant(@NotNull JMMeetingUser jMMeetingUser, @NotNull JMCurrentRoom jMCurrentRoom, @NotNull Continuation<? super Flow> continuation);

    void sendAddOrRemoveParticipantRtmMessage(@NotNull JMMeetingUser jMMeetingUser, @NotNull JMCurrentRoom jMCurrentRoom, boolean z);

    void sendChatEmojiReaction(@NotNull String str, @NotNull JMCurrentRoom jMCurrentRoom);

    void sendHandRaiseRtmMessage(boolean z, @NotNull JMCurrentRoom jMCurrentRoom);

    void sendHardMuteRtmMessage(boolean z, @NotNull JMCurrentRoom jMCurrentRoom);

    void sendLowerAllHandsRtmMessage(@NotNull JMCurrentRoom jMCurrentRoom);

    void sendLowerParticipantHandRtmMessage(@NotNull JMMeetingUser jMMeetingUser, @NotNull JMCurrentRoom jMCurrentRoom);

    void sendMessage(@NotNull ConferenceMessage conferenceMessage, @NotNull JMCurrentRoom jMCurrentRoom);

    void sendMuteParticipantsAudioRtmMessage(@NotNull JMMeetingUser jMMeetingUser, boolean z, @NotNull JMCurrentRoom jMCurrentRoom);

    void sendMuteParticipantsVideoRtmMessage(@NotNull JMMeetingUser jMMeetingUser, boolean z, @NotNull JMCurrentRoom jMCurrentRoom);

    void sendScreenShareStarted(@NotNull JMCurrentRoom jMCurrentRoom);

    void sendSoftMuteRtmMessage(boolean z, @NotNull JMCurrentRoom jMCurrentRoom);

    void sendWhiteBoardStopped(@NotNull JMMeetingUser jMMeetingUser, @NotNull JMCurrentRoom jMCurrentRoom);

    /**
     * Has a default body in DefaultImpls, so implementers may skip it.
     */
    void setEngine(@NotNull MediaEngine mediaEngine, @NotNull MediaController mediaController);

    /**
     * Holds the default body for setEngine.
     */
    final class DefaultImpls {
        /**
         * Only checks that both arguments are non-null and stores nothing. An implementation that
         * needs the engine or controller later must override setEngine.
         */
        public static void setEngine(@NotNull ParticipantControlManager participantControlManager, @NotNull MediaEngine sdkMediaEngine, @NotNull MediaController mediaController) {
            Intrinsics.checkNotNullParameter(sdkMediaEngine, "sdkMediaEngine");
            Intrinsics.checkNotNullParameter(mediaController, "mediaController");
        }
    }
}

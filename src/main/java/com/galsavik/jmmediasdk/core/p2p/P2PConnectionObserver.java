/*
 * Gives PeerConnection an observer to extend that does nothing. A null argument fails at once in
 * Intrinsics.checkNotNullParameter, which names the parameter, and a non-null event is simply
 * dropped. Only onIceCandidateError is final, and it forwards to the interface's default method.
 * The two callbacks that take a boolean or no argument have empty bodies, so they can never throw.
 */
package com.galsavik.jmmediasdk.core.p2p;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.webrtc.CandidatePairChangeEvent;
import org.webrtc.DataChannel;
import org.webrtc.IceCandidate;
import org.webrtc.IceCandidateErrorEvent;
import org.webrtc.MediaStream;
import org.webrtc.PeerConnection;
import org.webrtc.RtpReceiver;
import org.webrtc.RtpTransceiver;

/**
 * Base observer overriding every PeerConnection.Observer callback. Each body only hands its
 * argument to Intrinsics.checkNotNullParameter, or is empty. Subclasses therefore override just
 * the events they care about, and the rest stay inert.
 */
public class P2PConnectionObserver implements PeerConnection.Observer {

    /**
     * Final, so subclasses cannot replace this callback. The error event always goes to the
     * Observer's default handler.
     */
    @Override
    public final void onIceCandidateError(IceCandidateErrorEvent iceCandidateErrorEvent) {
        // Observer.super reaches the interface's own default body, which is allowed because this
        // class implements Observer directly.
        PeerConnection.Observer.super.onIceCandidateError(iceCandidateErrorEvent);
    }

    @Override
    public void onAddStream(@NotNull MediaStream mediaStream) {
        Intrinsics.checkNotNullParameter(mediaStream, "mediaStream");
    }

    @Override
    public void onAddTrack(@NotNull RtpReceiver receiver, @NotNull MediaStream[] mediaStreams) {
        Intrinsics.checkNotNullParameter(receiver, "receiver");
        // The receiver is checked before the array, so a call where both are null reports
        // receiver.
        Intrinsics.checkNotNullParameter(mediaStreams, "mediaStreams");
    }

    @Override
    public void onConnectionChange(@NotNull PeerConnection.PeerConnectionState newState) {
        Intrinsics.checkNotNullParameter(newState, "newState");
    }

    @Override
    public void onDataChannel(@NotNull DataChannel dataChannel) {
        Intrinsics.checkNotNullParameter(dataChannel, "dataChannel");
    }

    @Override
    public void onIceCandidate(@NotNull IceCandidate iceCandidate) {
        Intrinsics.checkNotNullParameter(iceCandidate, "iceCandidate");
    }

    @Override
    public void onIceCandidatesRemoved(@NotNull IceCandidate[] iceCandidates) {
        // Only the array reference is checked; null entries inside it pass through without error.
        Intrinsics.checkNotNullParameter(iceCandidates, "iceCandidates");
    }

    @Override
    public void onIceConnectionChange(@NotNull PeerConnection.IceConnectionState iceConnectionState) {
        Intrinsics.checkNotNullParameter(iceConnectionState, "iceConnectionState");
    }

    /**
     * A primitive boolean cannot be null, so there is nothing to check and the body stays empty.
     */
    @Override
    public void onIceConnectionReceivingChange(boolean receiving) {
    }

    @Override
    public void onIceGatheringChange(@NotNull PeerConnection.IceGatheringState iceGatheringState) {
        Intrinsics.checkNotNullParameter(iceGatheringState, "iceGatheringState");
    }

    @Override
    public void onRemoveStream(@NotNull MediaStream mediaStream) {
        Intrinsics.checkNotNullParameter(mediaStream, "mediaStream");
    }

    @Override
    public void onRemoveTrack(@NotNull RtpReceiver receiver) {
        Intrinsics.checkNotNullParameter(receiver, "receiver");
    }

    /**
     * There is no argument to validate, so the body is empty.
     */
    @Override
    public void onRenegotiationNeeded() {
    }

    @Override
    public void onSelectedCandidatePairChanged(@NotNull CandidatePairChangeEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
    }

    @Override
    public void onSignalingChange(@NotNull PeerConnection.SignalingState signalingState) {
        Intrinsics.checkNotNullParameter(signalingState, "signalingState");
    }

    @Override
    public void onStandardizedIceConnectionChange(@NotNull PeerConnection.IceConnectionState newState) {
        // This is separate from onIceConnectionChange even though it takes the same state type, so
        // overriding one does not cover the other.
        Intrinsics.checkNotNullParameter(newState, "newState");
    }

    /**
     * Only the transceiver reference is checked; its receiver and sender are not inspected.
     */
    @Override
    public void onTrack(@NotNull RtpTransceiver transceiver) {
        Intrinsics.checkNotNullParameter(transceiver, "transceiver");
    }
}

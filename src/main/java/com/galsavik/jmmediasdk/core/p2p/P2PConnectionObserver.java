package com.galsavik.jmmediasdk.core.p2p;

import org.jetbrains.annotations.NotNull;
import org.webrtc.CandidatePairChangeEvent;
import org.webrtc.DataChannel;
import org.webrtc.IceCandidate;
import org.webrtc.IceCandidateErrorEvent;
import org.webrtc.MediaStream;
import org.webrtc.PeerConnection;
import org.webrtc.RtpReceiver;
import org.webrtc.RtpTransceiver;

import t8.b0_2;

/**
 * Base observer overriding every PeerConnection.Observer callback. Each body only hands its
 * argument to b0_2.o, or is empty. Subclasses therefore override just the events they care about,
 * and the rest stay inert.
 */
public class P2PConnectionObserver implements PeerConnection.Observer {

    /**
     * Final, so subclasses cannot replace this callback. The error event always goes to the
     * Observer's default handler.
     */
    @Override
    public final void onIceCandidateError(IceCandidateErrorEvent iceCandidateErrorEvent) {
        PeerConnection.Observer.super.onIceCandidateError(iceCandidateErrorEvent);
    }

    @Override
    public void onAddStream(@NotNull MediaStream mediaStream) {
        b0_2.o(mediaStream, "mediaStream");
    }

    @Override
    public void onAddTrack(@NotNull RtpReceiver receiver, @NotNull MediaStream[] mediaStreams) {
        b0_2.o(receiver, "receiver");
        b0_2.o(mediaStreams, "mediaStreams");
    }

    @Override
    public void onConnectionChange(@NotNull PeerConnection.PeerConnectionState newState) {
        b0_2.o(newState, "newState");
    }

    @Override
    public void onDataChannel(@NotNull DataChannel dataChannel) {
        b0_2.o(dataChannel, "dataChannel");
    }

    @Override
    public void onIceCandidate(@NotNull IceCandidate iceCandidate) {
        b0_2.o(iceCandidate, "iceCandidate");
    }

    @Override
    public void onIceCandidatesRemoved(@NotNull IceCandidate[] iceCandidates) {
        b0_2.o(iceCandidates, "iceCandidates");
    }

    @Override
    public void onIceConnectionChange(@NotNull PeerConnection.IceConnectionState iceConnectionState) {
        b0_2.o(iceConnectionState, "iceConnectionState");
    }

    /**
     * Empty because a boolean leaves no reference to hand on.
     */
    @Override
    public void onIceConnectionReceivingChange(boolean receiving) {
    }

    @Override
    public void onIceGatheringChange(@NotNull PeerConnection.IceGatheringState iceGatheringState) {
        b0_2.o(iceGatheringState, "iceGatheringState");
    }

    @Override
    public void onRemoveStream(@NotNull MediaStream mediaStream) {
        b0_2.o(mediaStream, "mediaStream");
    }

    @Override
    public void onRemoveTrack(@NotNull RtpReceiver receiver) {
        b0_2.o(receiver, "receiver");
    }

    /**
     * Empty: this callback carries no argument at all, unlike its neighbours.
     */
    @Override
    public void onRenegotiationNeeded() {
    }

    @Override
    public void onSelectedCandidatePairChanged(@NotNull CandidatePairChangeEvent event) {
        b0_2.o(event, "event");
    }

    @Override
    public void onSignalingChange(@NotNull PeerConnection.SignalingState signalingState) {
        b0_2.o(signalingState, "signalingState");
    }

    @Override
    public void onStandardizedIceConnectionChange(@NotNull PeerConnection.IceConnectionState newState) {
        b0_2.o(newState, "newState");
    }

    @Override
    public void onTrack(@NotNull RtpTransceiver transceiver) {
        b0_2.o(transceiver, "transceiver");
    }
}

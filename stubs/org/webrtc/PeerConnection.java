// Stand-in for WebRTC (not served): a peer connection doing offer/answer, ICE and remote streams over text SDP, on its own signalling thread; no network media.
package org.webrtc;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class PeerConnection {

    public enum IceGatheringState { NEW, GATHERING, COMPLETE }

    public enum IceConnectionState { NEW, CHECKING, CONNECTED, COMPLETED, FAILED, DISCONNECTED, CLOSED }

    public enum PeerConnectionState { NEW, CONNECTING, CONNECTED, DISCONNECTED, FAILED, CLOSED }

    public enum SignalingState { STABLE, HAVE_LOCAL_OFFER, HAVE_LOCAL_PRANSWER, HAVE_REMOTE_OFFER, HAVE_REMOTE_PRANSWER, CLOSED }

    public enum IceTransportsType { NONE, RELAY, NOHOST, ALL }

    public interface Observer {
        void onSignalingChange(SignalingState newState);

        void onIceConnectionChange(IceConnectionState newState);

        default void onStandardizedIceConnectionChange(IceConnectionState newState) {
        }

        default void onConnectionChange(PeerConnectionState newState) {
        }

        void onIceConnectionReceivingChange(boolean receiving);

        void onIceGatheringChange(IceGatheringState newState);

        void onIceCandidate(IceCandidate candidate);

        default void onIceCandidateError(IceCandidateErrorEvent event) {
        }

        void onIceCandidatesRemoved(IceCandidate[] candidates);

        default void onSelectedCandidatePairChanged(CandidatePairChangeEvent event) {
        }

        void onAddStream(MediaStream stream);

        void onRemoveStream(MediaStream stream);

        void onDataChannel(DataChannel dataChannel);

        void onRenegotiationNeeded();

        default void onAddTrack(RtpReceiver receiver, MediaStream[] mediaStreams) {
        }

        default void onRemoveTrack(RtpReceiver receiver) {
        }

        default void onTrack(RtpTransceiver transceiver) {
        }
    }

    public static class IceServer {
        public final String uri;
        public final List<String> urls;
        public final String username;
        public final String password;

        @Deprecated
        public IceServer(String uri, String username, String password) {
            this(Collections.singletonList(uri), username, password);
        }

        private IceServer(List<String> urls, String username, String password) {
            this.uri = urls.get(0);
            this.urls = urls;
            this.username = username;
            this.password = password;
        }

        public static Builder builder(String uri) {
            return new Builder(Collections.singletonList(uri));
        }

        public static class Builder {
            private final List<String> urls;
            private String username = "";
            private String password = "";

            Builder(List<String> urls) {
                this.urls = urls;
            }

            public IceServer createIceServer() {
                return new IceServer(urls, username, password);
            }
        }
    }

    public static class RTCConfiguration {
        public IceTransportsType iceTransportsType = IceTransportsType.ALL;
        public List<IceServer> iceServers;

        public RTCConfiguration(List<IceServer> iceServers) {
            this.iceServers = iceServers;
        }
    }

    private static final ExecutorService SIGNALING = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "signaling_thread");
        t.setDaemon(true);
        return t;
    });

    private final RTCConfiguration config;
    private final Observer observer;
    private final List<MediaStream> localStreams = new ArrayList<>();
    private final Map<String, MediaStream> remoteStreams = new LinkedHashMap<>();
    private final List<IceCandidate> remoteCandidates = new ArrayList<>();
    private SessionDescription localDescription;
    private SessionDescription remoteDescription;
    private SignalingState signalingState = SignalingState.STABLE;
    private IceConnectionState iceConnectionState = IceConnectionState.NEW;
    private final String sessionId = Long.toString(Math.abs(UUID.randomUUID().getMostSignificantBits()));
    private boolean closed;

    PeerConnection(RTCConfiguration config, Observer observer) {
        this.config = config;
        this.observer = observer;
    }

    public boolean addStream(MediaStream stream) {
        if (closed || stream == null || localStreams.contains(stream)) {
            return false;
        }
        localStreams.add(stream);
        if (observer != null) {
            SIGNALING.execute(observer::onRenegotiationNeeded);
        }
        return true;
    }

    public void createOffer(SdpObserver sdpObserver, MediaConstraints constraints) {
        SIGNALING.execute(() -> {
            if (closed) {
                sdpObserver.onCreateFailure("PeerConnection is closed.");
                return;
            }
            sdpObserver.onCreateSuccess(new SessionDescription(SessionDescription.Type.OFFER, sdp(constraints)));
        });
    }

    public void createAnswer(SdpObserver sdpObserver, MediaConstraints constraints) {
        SIGNALING.execute(() -> {
            if (closed) {
                sdpObserver.onCreateFailure("PeerConnection is closed.");
            } else if (remoteDescription == null || remoteDescription.type != SessionDescription.Type.OFFER) {
                sdpObserver.onCreateFailure("CreateAnswer can't be called before SetRemoteDescription.");
            } else {
                sdpObserver.onCreateSuccess(new SessionDescription(SessionDescription.Type.ANSWER, sdp(constraints)));
            }
        });
    }

    /**
     * Any description is accepted in any signaling state, unlike WebRTC, which fails a set that
     * does not fit the state, such as an answer with no remote offer.
     */
    public void setLocalDescription(SdpObserver sdpObserver, SessionDescription sdp) {
        SIGNALING.execute(() -> {
            if (closed || sdp == null) {
                sdpObserver.onSetFailure("Failed to set local description.");
                return;
            }
            localDescription = sdp;
            changeSignaling(sdp.type == SessionDescription.Type.OFFER ? SignalingState.HAVE_LOCAL_OFFER : SignalingState.STABLE);
            sdpObserver.onSetSuccess();
            gather();
            connectIfReady();
        });
    }

    public void setRemoteDescription(SdpObserver sdpObserver, SessionDescription sdp) {
        SIGNALING.execute(() -> {
            if (closed || sdp == null || sdp.description == null) {
                sdpObserver.onSetFailure("Failed to set remote description.");
                return;
            }
            remoteDescription = sdp;
            changeSignaling(sdp.type == SessionDescription.Type.OFFER ? SignalingState.HAVE_REMOTE_OFFER : SignalingState.STABLE);
            sdpObserver.onSetSuccess();
            addRemoteStreams(sdp.description);
            connectIfReady();
        });
    }

    /**
     * The candidate is only stored and nothing reads the list, so it never affects the connection,
     * unlike WebRTC, which applies it to the session.
     */
    public boolean addIceCandidate(IceCandidate candidate) {
        if (closed || candidate == null) {
            return false;
        }
        synchronized (remoteCandidates) {
            remoteCandidates.add(candidate);
        }
        return true;
    }

    /**
     * Closing is queued on the signaling thread, so state seen right after this returns is still
     * open, whereas WebRTC's close blocks until the connection is closed.
     */
    public void close() {
        SIGNALING.execute(() -> {
            if (closed) {
                return;
            }
            closed = true;
            changeSignaling(SignalingState.CLOSED);
            changeIce(IceConnectionState.CLOSED, PeerConnectionState.CLOSED);
        });
    }

    /** A text SDP: one m= section per local track, and receive-only sections the constraints ask for. */
    private String sdp(MediaConstraints constraints) {
        StringBuilder b = new StringBuilder();
        b.append("v=0\r\no=- ").append(sessionId).append(" 2 IN IP4 127.0.0.1\r\ns=-\r\nt=0 0\r\n");
        boolean audio = false;
        boolean video = false;
        for (MediaStream stream : localStreams) {
            for (AudioTrack track : stream.audioTracks) {
                b.append("m=audio 9 UDP/TLS/RTP/SAVPF 111\r\na=sendrecv\r\na=msid:").append(stream.getId()).append(' ').append(track.id()).append("\r\n");
                audio = true;
            }
            for (VideoTrack track : stream.videoTracks) {
                b.append("m=video 9 UDP/TLS/RTP/SAVPF 96\r\na=sendrecv\r\na=msid:").append(stream.getId()).append(' ').append(track.id()).append("\r\n");
                video = true;
            }
        }
        if (!audio && constraints != null && "true".equals(constraints.find("OfferToReceiveAudio"))) {
            b.append("m=audio 9 UDP/TLS/RTP/SAVPF 111\r\na=recvonly\r\n");
        }
        if (!video && constraints != null && "true".equals(constraints.find("OfferToReceiveVideo"))) {
            b.append("m=video 9 UDP/TLS/RTP/SAVPF 96\r\na=recvonly\r\n");
        }
        return b.toString();
    }

    private void addRemoteStreams(String description) {
        String kind = null;
        for (String line : description.split("\r?\n")) {
            if (line.startsWith("m=")) {
                kind = line.substring(2, line.indexOf(' ') > 2 ? line.indexOf(' ') : line.length());
            } else if (line.startsWith("a=msid:") && kind != null) {
                String[] ids = line.substring("a=msid:".length()).trim().split(" ");
                String trackId = ids.length > 1 ? ids[1] : ids[0] + "_" + kind;
                MediaStream stream = remoteStreams.get(ids[0]);
                boolean isNew = stream == null;
                if (isNew) {
                    stream = new MediaStream(ids[0]);
                    remoteStreams.put(ids[0], stream);
                }
                if ("audio".equals(kind)) {
                    stream.addTrack(new AudioTrack(trackId));
                } else {
                    stream.addTrack(new VideoTrack(trackId));
                }
                if (observer != null) {
                    observer.onAddTrack(new RtpReceiver(), new MediaStream[] {stream});
                    observer.onTrack(new RtpTransceiver());
                }
            }
        }
        // Every remote stream seen so far is reported again on each remote description, where
        // WebRTC reports a stream once, when it first appears.
        if (observer != null) {
            for (MediaStream stream : remoteStreams.values()) {
                observer.onAddStream(stream);
            }
        }
    }

    /**
     * Gathering yields one fixed loopback host candidate, or none under RELAY, and runs only while
     * ICE is still NEW, instead of the real network candidates WebRTC gathers.
     */
    private void gather() {
        if (observer == null || iceConnectionState != IceConnectionState.NEW) {
            return;
        }
        observer.onIceGatheringChange(IceGatheringState.GATHERING);
        if (config == null || config.iceTransportsType != IceTransportsType.RELAY) {
            observer.onIceCandidate(new IceCandidate("0", 0, "candidate:1 1 udp 2122260223 127.0.0.1 9 typ host"));
        }
        observer.onIceGatheringChange(IceGatheringState.COMPLETE);
    }

    /**
     * ICE jumps from NEW through CHECKING to CONNECTED as soon as both descriptions are set, with
     * no candidate checks, where WebRTC connects only after a candidate pair succeeds.
     */
    private void connectIfReady() {
        if (localDescription != null && remoteDescription != null && iceConnectionState == IceConnectionState.NEW) {
            changeIce(IceConnectionState.CHECKING, PeerConnectionState.CONNECTING);
            changeIce(IceConnectionState.CONNECTED, PeerConnectionState.CONNECTED);
            if (observer != null) {
                observer.onIceConnectionReceivingChange(true);
            }
        }
    }

    private void changeSignaling(SignalingState state) {
        if (signalingState != state) {
            signalingState = state;
            if (observer != null) {
                observer.onSignalingChange(state);
            }
        }
    }

    private void changeIce(IceConnectionState ice, PeerConnectionState pc) {
        iceConnectionState = ice;
        if (observer != null) {
            observer.onIceConnectionChange(ice);
            observer.onStandardizedIceConnectionChange(ice);
            observer.onConnectionChange(pc);
        }
    }
}

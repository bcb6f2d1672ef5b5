// Stand-in for the native media stack's Consumer (not served): a remote track received on a RecvTransport, with pause/resume and stats.
package com.galsavik.jmcore;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.webrtc.MediaStreamTrack;

public class Consumer {

    public interface Listener {
        void onTransportClose(Consumer consumer);
    }

    private final Listener listener;
    private final String id;
    private final MediaStreamTrack track;
    private boolean paused = true;
    private boolean closed;

    Consumer(Listener listener, String id, MediaStreamTrack track) {
        this.listener = listener;
        this.id = id;
        this.track = track;
    }

    public String getId() {
        return id;
    }

    public String getKind() {
        return track.kind();
    }

    public MediaStreamTrack getTrack() {
        return track;
    }

    public boolean isPaused() {
        return paused;
    }

    public void pause() {
        if (!closed) {
            paused = true;
        }
    }

    public void resume() {
        if (!closed) {
            paused = false;
        }
    }

    public String getStats() throws MediaStackException {
        if (closed) {
            throw new MediaStackException("closed");
        }
        try {
            JSONArray stats = new JSONArray();
            // In this stub jitter, packetsLost and packetsReceived are always 0, so the caller
            // never sees any traffic, whereas WebRTC statistics of the inbound-rtp type carry
            // counts measured from the received stream.
            stats.put(new JSONObject().put("type", "inbound-rtp").put("kind", getKind()).put("jitter", 0)
                    .put("packetsLost", 0).put("packetsReceived", 0));
            return stats.toString();
        } catch (JSONException e) {
            throw new MediaStackException(e.getMessage());
        }
    }

    public void close() {
        if (!closed) {
            closed = true;
            track.dispose();
        }
    }

    /** The transport this consumer uses closed. */
    void transportClosed() {
        if (!closed) {
            close();
            listener.onTransportClose(this);
        }
    }
}

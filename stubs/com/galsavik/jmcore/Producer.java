// Stand-in for the native media stack's Producer (not served): a local track sent on a SendTransport, with pause/resume, spatial-layer cap and stats.
package com.galsavik.jmcore;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.webrtc.MediaStreamTrack;

public class Producer {

    public interface Listener {
        void onTransportClose(Producer producer);
    }

    private final Listener listener;
    private final MediaStreamTrack track;
    private int maxSpatialLayer;
    private boolean paused;
    private boolean closed;

    Producer(Listener listener, MediaStreamTrack track, int layers) {
        this.listener = listener;
        this.track = track;
        this.maxSpatialLayer = layers;
    }

    public String getKind() {
        return track.kind();
    }

    public boolean isClosed() {
        return closed;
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

    public int getMaxSpatialLayer() {
        return maxSpatialLayer;
    }

    public void setMaxSpatialLayer(int spatialLayer) {
        if (closed) {
            return;
        }
        maxSpatialLayer = spatialLayer;
    }

    public String getStats() throws MediaStackException {
        if (closed) {
            throw new MediaStackException("closed");
        }
        try {
            JSONArray stats = new JSONArray();
            // In this stub packetsSent, jitter and packetsLost are always 0, whereas WebRTC
            // statistics of the outbound-rtp and remote-inbound-rtp types carry counts measured
            // from the live stream.
            stats.put(new JSONObject().put("type", "outbound-rtp").put("kind", getKind()).put("packetsSent", 0));
            stats.put(new JSONObject().put("type", "remote-inbound-rtp").put("kind", getKind()).put("jitter", 0).put("packetsLost", 0));
            return stats.toString();
        } catch (JSONException e) {
            throw new MediaStackException(e.getMessage());
        }
    }

    public void close() {
        closed = true;
    }

    /** The transport this producer uses closed. */
    void transportClosed() {
        if (!closed) {
            closed = true;
            listener.onTransportClose(this);
        }
    }
}

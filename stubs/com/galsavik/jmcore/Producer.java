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
    private final String id;
    private final MediaStreamTrack track;
    private final String rtpParameters;
    private final String appData;
    private final int layers;
    private int maxSpatialLayer;
    private boolean paused;
    private boolean closed;

    Producer(Listener listener, String id, MediaStreamTrack track, String rtpParameters, String appData, int layers) {
        this.listener = listener;
        this.id = id;
        this.track = track;
        this.rtpParameters = rtpParameters;
        this.appData = appData;
        this.layers = layers;
        this.maxSpatialLayer = layers;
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

    public String getRtpParameters() {
        return rtpParameters;
    }

    public String getAppData() {
        return appData;
    }

    public boolean isClosed() {
        return closed;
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

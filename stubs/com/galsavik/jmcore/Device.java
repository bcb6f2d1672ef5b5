// Stand-in for the native media stack's Device (not served): loads the router's RTP capabilities and makes the send and receive transports.
package com.galsavik.jmcore;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Device {
    private String rtpCapabilities;
    private boolean canProduceAudio;
    private boolean canProduceVideo;
    private boolean loaded;
    private boolean disposed;

    public Device() {
    }

    public void load(String routerRtpCapabilities, PeerConnection.Options options) throws MediaStackException {
        checkDisposed();
        if (loaded) {
            throw new MediaStackException("already loaded");
        }
        try {
            JSONObject caps = new JSONObject(routerRtpCapabilities);
            JSONArray codecs = caps.optJSONArray("codecs");
            if (codecs != null) {
                for (int i = 0; i < codecs.length(); i++) {
                    JSONObject codec = codecs.getJSONObject(i);
                    String kind = codec.optString("kind");
                    if ("audio".equals(kind)) {
                        canProduceAudio = true;
                    } else if ("video".equals(kind)) {
                        canProduceVideo = true;
                    }
                }
            }
            rtpCapabilities = caps.toString();
            loaded = true;
        } catch (JSONException e) {
            throw new MediaStackException("invalid router RTP capabilities: " + e.getMessage());
        }
    }

    public boolean isLoaded() {
        return loaded;
    }

    public String getRtpCapabilities() throws MediaStackException {
        checkLoaded();
        return rtpCapabilities;
    }

    public boolean canProduce(String kind) throws MediaStackException {
        checkLoaded();
        if ("audio".equals(kind)) {
            return canProduceAudio;
        }
        if ("video".equals(kind)) {
            return canProduceVideo;
        }
        throw new MediaStackException("invalid kind: " + kind);
    }

    public SendTransport createSendTransport(SendTransport.Listener listener, String id, String iceParameters,
            String iceCandidates, String dtlsParameters, String sctpParameters, PeerConnection.Options options,
            String appData) throws MediaStackException {
        checkLoaded();
        checkTransportArgs(listener, id, iceParameters, iceCandidates, dtlsParameters);
        return new SendTransport(listener, id, iceParameters, dtlsParameters, options, appData);
    }

    public RecvTransport createRecvTransport(RecvTransport.Listener listener, String id, String iceParameters,
            String iceCandidates, String dtlsParameters, String sctpParameters, PeerConnection.Options options,
            String appData) throws MediaStackException {
        checkLoaded();
        checkTransportArgs(listener, id, iceParameters, iceCandidates, dtlsParameters);
        return new RecvTransport(listener, id, iceParameters, dtlsParameters, options, appData);
    }

    public void dispose() {
        disposed = true;
    }

    private void checkTransportArgs(Object listener, String id, String iceParameters, String iceCandidates,
            String dtlsParameters) throws MediaStackException {
        if (listener == null || id == null || iceParameters == null || iceCandidates == null || dtlsParameters == null) {
            throw new MediaStackException("missing transport parameters");
        }
    }

    private void checkDisposed() throws MediaStackException {
        if (disposed) {
            throw new MediaStackException("device disposed");
        }
    }

    private void checkLoaded() throws MediaStackException {
        checkDisposed();
        if (!loaded) {
            throw new MediaStackException("not loaded");
        }
    }
}

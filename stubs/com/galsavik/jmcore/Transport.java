// Stand-in for the native media stack's Transport (not served): id, connection state, DTLS connect on first use, ICE restart, stats.
package com.galsavik.jmcore;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class Transport {

    public interface Listener {
        void onConnect(Transport transport, String dtlsParameters);

        void onConnectionStateChange(Transport transport, String connectionState);
    }

    private final Listener listener;
    private final String id;
    private final PeerConnection.Options options;
    private String iceParameters;
    private String connectionState = "new";
    private boolean connected;
    private boolean closed;
    private final List<Runnable> onClose = new ArrayList<>();

    Transport(Listener listener, String id, String iceParameters, String remoteDtlsParameters,
            PeerConnection.Options options, String appData) {
        this.listener = listener;
        this.id = id;
        this.iceParameters = iceParameters;
        this.options = options;
    }

    public String getId() {
        return id;
    }

    public String getConnectionState() {
        return connectionState;
    }

    public void restartIce(String iceParameters) throws MediaStackException {
        checkClosed();
        this.iceParameters = iceParameters;
        if (connected) {
            setConnectionState("connected");
        }
    }

    public void close() {
        if (!closed) {
            closed = true;
            setConnectionState("closed");
            for (Runnable r : new ArrayList<>(onClose)) {
                r.run();
            }
            onClose.clear();
        }
    }

    /** Runs when this transport closes (its producers and consumers are told). */
    void own(Runnable onTransportClose) {
        onClose.add(onTransportClose);
    }

    void checkClosed() throws MediaStackException {
        if (closed) {
            throw new MediaStackException("closed");
        }
    }

    /** The first produce or consume runs the DTLS connect: the listener gets the local DTLS parameters. */
    void connectIfNeeded() throws MediaStackException {
        checkClosed();
        if (connected) {
            return;
        }
        connected = true;
        setConnectionState("connecting");
        try {
            JSONObject fingerprint = new JSONObject().put("algorithm", "sha-256")
                    .put("value", UUID.nameUUIDFromBytes(id.getBytes()).toString().toUpperCase());
            JSONObject dtls = new JSONObject().put("role", "client")
                    .put("fingerprints", new JSONArray().put(fingerprint));
            listener.onConnect(this, dtls.toString());
        } catch (JSONException e) {
            throw new MediaStackException(e.getMessage());
        }
        setConnectionState("connected");
    }

    private void setConnectionState(String state) {
        if (!state.equals(connectionState)) {
            connectionState = state;
            listener.onConnectionStateChange(this, state);
        }
    }
}

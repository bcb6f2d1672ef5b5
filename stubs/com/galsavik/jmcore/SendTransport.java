// Stand-in for the native media stack's SendTransport (not served): produce() hands the track's RTP parameters to the app (onProduce, which tells the server) and yields a Producer.
package com.galsavik.jmcore;

import java.util.List;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.webrtc.MediaStreamTrack;
import org.webrtc.RtpParameters;

public class SendTransport extends Transport {

    public interface Listener extends Transport.Listener {
        String onProduce(Transport transport, String kind, String rtpParameters, String appData);

        String onProduceData(Transport transport, String sctpStreamParameters, String label, String protocol, String appData);
    }

    private final Listener listener;
    private int nextMid;

    SendTransport(Listener listener, String id, String iceParameters, String dtlsParameters,
            PeerConnection.Options options, String appData) {
        super(listener, id, iceParameters, dtlsParameters, options, appData);
        this.listener = listener;
    }

    public Producer produce(Producer.Listener listener, MediaStreamTrack track, List<RtpParameters.Encoding> encodings,
            String codecOptions, String appData) throws MediaStackException {
        checkClosed();
        if (track == null) {
            throw new MediaStackException("missing track");
        }
        if (track.state() == MediaStreamTrack.State.ENDED) {
            throw new MediaStackException("track ended");
        }
        connectIfNeeded();
        String kind = track.kind();
        String app = appData == null ? "{}" : appData;
        String rtpParameters;
        try {
            JSONObject rtp = new JSONObject();
            rtp.put("mid", String.valueOf(nextMid++));
            JSONArray codecs = new JSONArray();
            codecs.put(new JSONObject().put("mimeType", "audio".equals(kind) ? "audio/opus" : "video/VP8")
                    .put("clockRate", "audio".equals(kind) ? 48000 : 90000));
            rtp.put("codecs", codecs);
            JSONArray encs = new JSONArray();
            if (encodings != null && !encodings.isEmpty()) {
                for (RtpParameters.Encoding e : encodings) {
                    JSONObject enc = new JSONObject().put("active", e.active);
                    if (e.rid != null) {
                        enc.put("rid", e.rid);
                    }
                    if (e.maxBitrateBps != null) {
                        enc.put("maxBitrate", e.maxBitrateBps);
                    }
                    if (e.scaleResolutionDownBy != null) {
                        enc.put("scaleResolutionDownBy", e.scaleResolutionDownBy);
                    }
                    encs.put(enc);
                }
            } else {
                encs.put(new JSONObject().put("active", true));
            }
            rtp.put("encodings", encs);
            if (codecOptions != null) {
                rtp.put("codecOptions", new JSONObject(codecOptions));
            }
            rtpParameters = rtp.toString();
        } catch (JSONException e) {
            throw new MediaStackException(e.getMessage());
        }
        this.listener.onProduce(this, kind, rtpParameters, app);
        int layers = encodings == null || encodings.isEmpty() ? 1 : encodings.size();
        Producer producer = new Producer(listener, track, layers);
        own(producer::transportClosed);
        return producer;
    }
}

// Stand-in for the media server's socket.io signalling (/socket.io/): rooms, peers, transports, producers and consumers, in memory; no media flows.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The rooms of the media server; a peer's socket carries the token and roomId /api/roomdetails gave. */
final class MediaRooms implements SocketIo.Handler {

    static final class Producer {
        final String id;
        final String kind;
        final boolean share;
        volatile boolean paused;

        Producer(String id, String kind, boolean share) {
            this.id = id;
            this.kind = kind;
            this.share = share;
        }
    }

    static final class Peer {
        final String id;
        final String roomId;
        final SocketIo.Conn conn;
        volatile String displayName = "";
        volatile boolean joined;
        final Map<String, Producer> producers = new ConcurrentHashMap<>();
        /** The ids of the send and receive transports the peer was given. */
        final List<String> transports = new ArrayList<>();

        Peer(String id, String roomId, SocketIo.Conn conn) {
            this.id = id;
            this.roomId = roomId;
            this.conn = conn;
        }
    }

    private final MeetServer server;
    private final Map<String, Map<String, Peer>> rooms = new ConcurrentHashMap<>();

    MediaRooms(MeetServer server) {
        this.server = server;
    }

    @Override
    public boolean onConnect(SocketIo.Conn conn) {
        String token = conn.query.get("token");
        String roomId = conn.query.get("roomId");
        State.Session s;
        synchronized (server.state) {
            s = token == null ? null : server.state.byJwt.get(token);
        }
        if (s == null || s.jwtExpires < System.currentTimeMillis() || roomId == null) {
            return false;
        }
        Map<String, Peer> room = rooms.computeIfAbsent(roomId, k -> new ConcurrentHashMap<>());
        String oldPeerId = conn.query.get("oldPeerId");
        if (oldPeerId != null && room.containsKey(oldPeerId)) {
            leave(room.get(oldPeerId), "disconnected");
            conn.attrs.put("rejoin", true);
        }
        Peer peer = new Peer(server.state.newId(), roomId, conn);
        room.put(peer.id, peer);
        conn.attrs.put("peer", peer);
        return true;
    }

    @Override
    public void afterConnect(SocketIo.Conn conn) {
        Peer peer = (Peer) conn.attrs.get("peer");
        JsonObject data = new JsonObject();
        data.addProperty("peerId", peer.id);
        data.add("rtpCapabilities", rtpCapabilities());
        JsonObject send = transport();
        data.add("sendTransport", send);
        JsonObject receive = transport();
        peer.transports.add(State.str(send, "id"));
        peer.transports.add(State.str(receive, "id"));
        receive.add("iceServers", new JsonArray());
        receive.addProperty("iceTransportPolicy", "all");
        data.add("receiveTransport", receive);
        conn.emit("socketConnected", data);
    }

    @Override
    public void onEvent(SocketIo.Conn conn, String name, JsonArray args, Integer ackId) {
        Peer peer = (Peer) conn.attrs.get("peer");
        JsonObject d = SocketIo.arg(args);
        Map<String, Peer> room = rooms.get(peer.roomId);
        switch (name) {
            case "joinRoom": {
                // A meeting locked (its roomStatus) lets no one new into a call under way in its room; whoever
                // opens the room, and a peer back after a drop, get in.
                boolean locked;
                synchronized (server.state) {
                    locked = "Locked".equals(State.str(server.state.roomsById.get(peer.roomId), "roomStatus"));
                }
                if (locked && !conn.attrs.containsKey("rejoin") && room.values().stream().anyMatch(p -> p != peer && p.joined)) {
                    conn.ack(ackId, fail("The meeting is locked"));
                    return;
                }
                String dn = State.str(d, "displayName");
                peer.displayName = dn != null ? dn : State.str(d, "name") != null ? State.str(d, "name") : "";
                JsonArray others = new JsonArray();
                for (Peer p : room.values()) {
                    if (p != peer && p.joined) {
                        others.add(describe(p));
                    }
                }
                peer.joined = true;
                conn.ack(ackId, ok(others));
                JsonObject np = new JsonObject();
                np.addProperty("peerId", peer.id);
                np.addProperty("displayName", peer.displayName);
                np.add("producers", new JsonArray());
                toOthers(peer, "newPeer", np);
                return;
            }
            case "produce": {
                boolean share = d.has("appData") && d.get("appData").isJsonObject()
                        && d.getAsJsonObject("appData").has("share") && d.getAsJsonObject("appData").get("share").getAsBoolean();
                Producer p = new Producer(server.state.newId(), State.str(d, "kind"), share);
                peer.producers.put(p.id, p);
                JsonObject res = new JsonObject();
                res.addProperty("producerId", p.id);
                conn.ack(ackId, ok(res));
                toOthers(peer, "newProducer", producerEvent(peer, p));
                return;
            }
            case "consume": {
                Producer p = null;
                Peer owner = null;
                String producerId = State.str(d, "producerId");
                for (Peer o : room.values()) {
                    if (producerId != null && o.producers.containsKey(producerId)) {
                        owner = o;
                        p = o.producers.get(producerId);
                    }
                }
                if (p == null) {
                    conn.ack(ackId, fail("Producer not found"));
                    return;
                }
                JsonObject info = new JsonObject();
                info.addProperty("producerPeerId", owner.id);
                info.addProperty("kind", p.kind);
                info.addProperty("producerId", p.id);
                String consumerId = server.state.newId();
                info.addProperty("consumerId", consumerId);
                info.add("rtpParameters", rtpParameters(p.kind));
                info.addProperty("type", "simple");
                JsonObject appData = new JsonObject();
                appData.addProperty("share", p.share);
                info.add("appData", appData);
                info.addProperty("producerPaused", p.paused);
                JsonObject res = new JsonObject();
                res.add("consumerInfo", info);
                conn.ack(ackId, ok(res));
                JsonObject score = new JsonObject();
                score.addProperty("consumerId", consumerId);
                score.addProperty("producerPeerId", owner.id);
                score.addProperty("producerId", p.id);
                score.addProperty("kind", p.kind);
                score.addProperty("mediaType", p.kind);
                JsonObject sc = new JsonObject();
                sc.addProperty("score", 10);
                sc.addProperty("producerScore", 10);
                JsonArray ps = new JsonArray();
                ps.add(10);
                sc.add("producerScores", ps);
                score.add("score", sc);
                conn.emit("score", score);
                return;
            }
            case "pauseProducer":
            case "resumeProducer":
            case "endProducer": {
                Producer p = peer.producers.get(String.valueOf(State.str(d, "producerId")));
                if (p == null) {
                    conn.ack(ackId, fail("Producer not found"));
                    return;
                }
                conn.ack(ackId, ok(new JsonObject()));
                if (name.equals("endProducer")) {
                    peer.producers.remove(p.id);
                    toOthers(peer, "producerEnd", producerEvent(peer, p));
                } else {
                    p.paused = name.equals("pauseProducer");
                    toOthers(peer, p.paused ? "pausedProducer" : "resumedProducer", producerEvent(peer, p));
                }
                return;
            }
            case "endCall":
                conn.ack(ackId, ok(new JsonObject()));
                leave(peer, "left");
                return;
            case "broadcastMessage":
                conn.ack(ackId, ok(new JsonObject()));
                d.addProperty("peerId", peer.id);
                toOthers(peer, "broadcastMessage", d);
                return;
            case "broadcastMessageToPeer": {
                Peer target = room.get(String.valueOf(State.str(d, "targetPeerId")));
                if (target == null) {
                    conn.ack(ackId, fail("Peer not found"));
                    return;
                }
                conn.ack(ackId, ok(new JsonObject()));
                d.addProperty("peerId", peer.id);
                target.conn.emit("broadcastMessageToPeer", d);
                return;
            }
            case "getProducerStats": {
                // No media flows, so no stats: the list under "stats", as the client reads it.
                JsonObject stats = new JsonObject();
                stats.add("stats", new JsonArray());
                conn.ack(ackId, ok(stats));
                return;
            }
            case "getTransportStats": {
                // Each of the peer's transports asked for, with nothing sent or received on it (no media flows).
                JsonArray list = new JsonArray();
                for (String id : State.ids(d.get("transportIds"))) {
                    if (peer.transports.contains(id)) {
                        JsonObject counters = new JsonObject();
                        counters.addProperty("type", "webrtc-transport");
                        counters.addProperty("transportId", id);
                        counters.addProperty("bytesSent", 0);
                        counters.addProperty("bytesReceived", 0);
                        JsonArray one = new JsonArray();
                        one.add(counters);
                        JsonObject t = new JsonObject();
                        t.addProperty("transport", id);
                        t.add("stats", one);
                        list.add(t);
                    }
                }
                JsonObject stats = new JsonObject();
                stats.add("stats", list);
                conn.ack(ackId, ok(stats));
                return;
            }
            case "restartIce": {
                JsonObject res = new JsonObject();
                res.add("iceParameters", transport().get("iceParameters"));
                conn.ack(ackId, ok(res));
                return;
            }
            default:
                // connectTransport, pause/resumeConsumer, setPreferredLayers(Priority), request: accepted
                conn.ack(ackId, ok(new JsonObject()));
        }
    }

    @Override
    public void onClose(SocketIo.Conn conn) {
        Peer peer = (Peer) conn.attrs.get("peer");
        if (peer != null) {
            leave(peer, "disconnected");
        }
    }

    /** The level of a peer's voice, heard by the others in its room if it sends audio (an audio producer not paused). */
    void audioLevel(String peerId, int volume) {
        for (Map<String, Peer> room : rooms.values()) {
            Peer peer = room.get(peerId);
            if (peer != null && peer.producers.values().stream().anyMatch(p -> "audio".equals(p.kind) && !p.paused)) {
                JsonObject level = new JsonObject();
                level.addProperty("peerId", peerId);
                level.addProperty("volume", volume);
                JsonArray producers = new JsonArray();
                producers.add(level);
                JsonObject d = new JsonObject();
                d.add("audioProducers", producers);
                toOthers(peer, "audioLevel", d);
            }
        }
    }

    /** The peer is out of its room; the others hear why (it left, or its socket dropped). */
    private void leave(Peer peer, String reason) {
        Map<String, Peer> room = rooms.get(peer.roomId);
        if (room == null || room.remove(peer.id) == null) {
            return;
        }
        JsonObject d = new JsonObject();
        d.addProperty("peerId", peer.id);
        d.addProperty("reason", reason);
        for (Peer o : room.values()) {
            o.conn.emit("peerClosed", d);
        }
    }

    private void toOthers(Peer from, String event, JsonElement data) {
        for (Peer o : rooms.get(from.roomId).values()) {
            if (o != from && o.joined) {
                o.conn.emit(event, data);
            }
        }
    }

    private static JsonObject describe(Peer p) {
        JsonObject o = new JsonObject();
        o.addProperty("peerId", p.id);
        o.addProperty("displayName", p.displayName);
        JsonArray producers = new JsonArray();
        for (Producer pr : p.producers.values()) {
            JsonObject e = new JsonObject();
            e.addProperty("producerId", pr.id);
            e.addProperty("mediaType", pr.kind);
            e.addProperty("share", pr.share);
            e.addProperty("paused", pr.paused);
            producers.add(e);
        }
        o.add("producers", producers);
        return o;
    }

    private static JsonObject producerEvent(Peer peer, Producer p) {
        JsonObject o = new JsonObject();
        o.addProperty("peerId", peer.id);
        o.addProperty("displayName", peer.displayName);
        o.addProperty("producerId", p.id);
        o.addProperty("mediaType", p.kind);
        o.addProperty("kind", p.kind);
        o.addProperty("share", p.share);
        o.addProperty("paused", p.paused);
        return o;
    }

    private static JsonObject ok(JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("status", "ok");
        o.add("data", data);
        return o;
    }

    private static JsonObject fail(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("status", "error");
        o.addProperty("message", message);
        return o;
    }

    private static JsonObject codec(String kind, String mime, int clockRate, int channels, int pt) {
        JsonObject c = new JsonObject();
        c.addProperty("kind", kind);
        c.addProperty("mimeType", mime);
        c.addProperty("clockRate", clockRate);
        if (channels > 0) {
            c.addProperty("channels", channels);
        }
        c.addProperty("preferredPayloadType", pt);
        c.addProperty("payloadType", pt);
        c.add("parameters", new JsonObject());
        c.add("rtcpFeedback", new JsonArray());
        return c;
    }

    private static JsonObject rtpCapabilities() {
        JsonObject caps = new JsonObject();
        JsonArray codecs = new JsonArray();
        codecs.add(codec("audio", "audio/opus", 48000, 2, 100));
        codecs.add(codec("video", "video/VP8", 90000, 0, 101));
        caps.add("codecs", codecs);
        caps.add("headerExtensions", new JsonArray());
        return caps;
    }

    private static JsonObject rtpParameters(String kind) {
        JsonObject p = new JsonObject();
        JsonArray codecs = new JsonArray();
        JsonObject c = "audio".equals(kind) ? codec("audio", "audio/opus", 48000, 2, 100) : codec("video", "video/VP8", 90000, 0, 101);
        c.remove("kind");
        c.remove("preferredPayloadType");
        codecs.add(c);
        p.add("codecs", codecs);
        JsonArray enc = new JsonArray();
        JsonObject e = new JsonObject();
        e.addProperty("ssrc", (int) (Math.random() * Integer.MAX_VALUE));
        enc.add(e);
        p.add("encodings", enc);
        p.add("headerExtensions", new JsonArray());
        JsonObject rtcp = new JsonObject();
        rtcp.addProperty("cname", "meet");
        p.add("rtcp", rtcp);
        return p;
    }

    private JsonObject transport() {
        JsonObject t = new JsonObject();
        t.addProperty("id", server.state.newId());
        JsonObject ice = new JsonObject();
        ice.addProperty("usernameFragment", server.state.newId());
        ice.addProperty("password", server.state.newId());
        ice.addProperty("iceLite", true);
        t.add("iceParameters", ice);
        t.add("iceCandidates", new JsonArray());
        JsonObject dtls = new JsonObject();
        dtls.addProperty("role", "auto");
        dtls.add("fingerprints", new JsonArray());
        t.add("dtlsParameters", dtls);
        return t;
    }
}

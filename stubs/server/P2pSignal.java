// Stand-in for the P2P signalling server (/p2papi/socket.io/): the user list of a group, and offers, answers and ICE candidates relayed to the named peer.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CopyOnWriteArraySet;

/** Peers are known by their socket id (the id the client takes as its own); requestUserList names the group. */
final class P2pSignal implements SocketIo.Handler {

    private final Map<String, SocketIo.Conn> bySid = new ConcurrentHashMap<>();
    private final Map<String, Set<String>> groups = new ConcurrentHashMap<>();
    /** What it did: each socket connected ("connected:id"), and each offer, answer and candidate relayed ("event:from->to"). */
    final List<String> log = new CopyOnWriteArrayList<>();

    @Override
    public boolean onConnect(SocketIo.Conn conn) {
        bySid.put(conn.sid, conn);
        return true;
    }

    @Override
    public void afterConnect(SocketIo.Conn conn) {
        JsonObject d = new JsonObject();
        d.addProperty("id", conn.sid);
        conn.emit("socketConnected", d);
        log.add("connected:" + conn.sid);
    }

    @Override
    public void onEvent(SocketIo.Conn conn, String name, JsonArray args, Integer ackId) {
        switch (name) {
            case "requestUserList": {
                String group = args.size() > 0 && args.get(0).isJsonPrimitive() ? args.get(0).getAsString() : "";
                Set<String> members = groups.computeIfAbsent(group, k -> new CopyOnWriteArraySet<>());
                boolean isNew = members.add(conn.sid);
                conn.attrs.put("group", group);
                conn.emit("update-user-list", userList(members));
                if (isNew) {
                    // the others learn of the newcomer alone, so none of them adds a peer twice
                    Set<String> one = Set.of(conn.sid);
                    for (String sid : members) {
                        SocketIo.Conn other = bySid.get(sid);
                        if (other != null && other != conn) {
                            other.emit("update-user-list", userList(one));
                        }
                    }
                }
                conn.ack(ackId, new JsonObject());
                return;
            }
            case "mediaOffer":
            case "mediaAnswer":
            case "iceCandidate": {
                JsonObject d = SocketIo.arg(args);
                SocketIo.Conn to = bySid.get(String.valueOf(State.str(d, "to")));
                if (to != null) {
                    to.emit(name.equals("iceCandidate") ? "remotePeerIceCandidate" : name, d);
                    log.add(name + ":" + conn.sid + "->" + to.sid);
                }
                conn.ack(ackId, new JsonObject());
                return;
            }
            default:
                conn.ack(ackId, new JsonObject());
        }
    }

    @Override
    public void onClose(SocketIo.Conn conn) {
        bySid.remove(conn.sid);
        Object group = conn.attrs.get("group");
        if (group != null) {
            Set<String> members = groups.get(group);
            if (members != null) {
                members.remove(conn.sid);
            }
        }
    }

    private static JsonObject userList(Set<String> members) {
        JsonArray ids = new JsonArray();
        for (String sid : members) {
            ids.add(sid);
        }
        JsonObject d = new JsonObject();
        d.add("userIds", ids);
        return d;
    }
}

// Stand-in for the app's websocket server (wss://<host>/ws): login, presence, and the events the REST calls push to each user.
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

/** The open sockets, by user id (a guest's id too), and the messages they send. */
final class Hub {

    private final MeetServer server;
    private final Map<String, Set<WebSocket>> sockets = new ConcurrentHashMap<>();
    private final Map<WebSocket, String> owners = new ConcurrentHashMap<>();
    /** online, away, busy ... as the app last set it. */
    final Map<String, String> status = new ConcurrentHashMap<>();

    Hub(MeetServer server) {
        this.server = server;
    }

    /** The listener for one upgraded connection; the Authorization header carries the token. */
    WebSocketListener listener(String authorization) {
        return new WebSocketListener() {
            @Override
            public void onOpen(WebSocket webSocket, Response response) {
                if (authorization != null) {
                    login(webSocket, authorization, false);
                }
            }

            @Override
            public void onMessage(WebSocket webSocket, String text) {
                handle(webSocket, text);
            }

            @Override
            public void onClosing(WebSocket webSocket, int code, String reason) {
                webSocket.close(1000, null);
                drop(webSocket);
            }

            @Override
            public void onFailure(WebSocket webSocket, Throwable t, Response response) {
                drop(webSocket);
            }
        };
    }

    private void drop(WebSocket ws) {
        String user = owners.remove(ws);
        if (user != null) {
            Set<WebSocket> set = sockets.get(user);
            if (set != null) {
                set.remove(ws);
                if (set.isEmpty()) {
                    status.put(user, "offline");
                    presence(user);
                }
            }
        }
    }

    private boolean login(WebSocket ws, String token, boolean reply) {
        State.Session s;
        synchronized (server.state) {
            s = server.state.byJwt.get(token);
            if (s != null && s.jwtExpires < System.currentTimeMillis()) {
                s = null;
            }
        }
        if (s == null) {
            if (reply) {
                JsonObject data = new JsonObject();
                data.addProperty("message", "Unauthorized");
                ws.send(event("login", data).toString());
            }
            return false;
        }
        owners.put(ws, s.userId);
        sockets.computeIfAbsent(s.userId, k -> new CopyOnWriteArraySet<>()).add(ws);
        status.putIfAbsent(s.userId, "online");
        if (reply) {
            JsonObject data = new JsonObject();
            // The app reads a login as accepted when its message says so ("Authorized").
            data.addProperty("message", "Authorized");
            data.addProperty("userId", s.userId);
            ws.send(event("login", data).toString());
        }
        return true;
    }

    private void handle(WebSocket ws, String text) {
        JsonObject msg;
        try {
            JsonElement e = JsonParser.parseString(text);
            if (!e.isJsonObject()) {
                return;
            }
            msg = e.getAsJsonObject();
        } catch (RuntimeException ex) {
            return;
        }
        String event = State.str(msg, "event");
        JsonObject data = msg.has("data") && msg.get("data").isJsonObject() ? msg.getAsJsonObject("data") : new JsonObject();
        if (event == null) {
            return;
        }
        switch (event) {
            case "login":
                login(ws, State.str(data, "token"), true);
                return;
            case "ack":
                return;
            default:
                break;
        }
        String user = owners.get(ws);
        if (user == null) {
            // An unknown sender may still identify itself with its token.
            String token = State.str(data, "token");
            if (token == null || !login(ws, token, false)) {
                JsonObject d = new JsonObject();
                d.addProperty("message", "Unauthorized");
                ws.send(event("login", d).toString());
                return;
            }
            user = owners.get(ws);
        }
        switch (event) {
            case "amAlive":
                return;
            case "changeStatus": {
                String st = State.str(data, "status");
                if (st != null) {
                    status.put(user, st);
                    presence(user);
                }
                return;
            }
            case "isonline":
            case "getUserStatus": {
                // One user asked: their entry; several: a list of entries.
                com.google.gson.JsonArray reply = new com.google.gson.JsonArray();
                for (String id : State.ids(data.get("users"))) {
                    reply.add(statusEntry(id));
                }
                for (String id : State.ids(data.get("userIds"))) {
                    reply.add(statusEntry(id));
                }
                ws.send(event("isonline", reply.size() == 1 ? reply.get(0) : reply).toString());
                return;
            }
            case "joinattendee":
            case "joinwebinar": {
                String meetingId = State.str(data, "meetingId");
                if (meetingId != null) {
                    synchronized (server.state) {
                        server.state.attendees.computeIfAbsent(meetingId, k -> new java.util.LinkedHashSet<>()).add(user);
                    }
                    JsonObject d = new JsonObject();
                    d.addProperty("meetingId", meetingId);
                    d.addProperty("userId", user);
                    ws.send(event("joined", d).toString());
                }
                return;
            }
            case "participantleave": {
                String lorlaniaId = State.str(data, "lorlaniaId");
                List<String> others = new ArrayList<>();
                synchronized (server.state) {
                    Map<String, JsonObject> room = lorlaniaId == null ? null : server.state.inRoom.get(lorlaniaId);
                    if (room != null) {
                        room.remove(user);
                        others.addAll(room.keySet());
                    }
                }
                sendAll(others, "participantleave", data);
                return;
            }
            default:
                // Events the app sends that carry user ids are passed on to those users.
                List<String> to = State.ids(data.get("userIds"));
                if (to.isEmpty() && data.has("userIds") && data.get("userIds").isJsonPrimitive()) {
                    to.add(data.get("userIds").getAsString());
                }
                sendAll(to, event, data);
        }
    }

    String statusOf(String userId) {
        Set<WebSocket> set = sockets.get(userId);
        if (set == null || set.isEmpty()) {
            return "offline";
        }
        return status.getOrDefault(userId, "online");
    }

    /** A user's presence as the app reads it: {userId, isonline, status}. */
    private JsonObject statusEntry(String userId) {
        JsonObject d = new JsonObject();
        d.addProperty("userId", userId);
        d.addProperty("isonline", isConnected(userId));
        d.addProperty("status", statusOf(userId));
        return d;
    }

    private void presence(String userId) {
        List<String> to;
        synchronized (server.state) {
            to = new ArrayList<>(server.state.contactsOf(userId));
        }
        sendAll(to, "isonline", statusEntry(userId));
    }

    static JsonObject event(String name, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("event", name);
        o.add("data", data);
        return o;
    }

    boolean isConnected(String userId) {
        Set<WebSocket> set = sockets.get(userId);
        return set != null && !set.isEmpty();
    }

    void send(String userId, String name, JsonElement data) {
        Set<WebSocket> set = sockets.get(userId);
        if (set == null) {
            return;
        }
        String text = event(name, data).toString();
        for (WebSocket ws : set) {
            ws.send(text);
        }
    }

    void sendAll(Iterable<String> userIds, String name, JsonElement data) {
        Map<String, Boolean> seen = new HashMap<>();
        for (String id : userIds) {
            if (seen.put(id, Boolean.TRUE) == null) {
                send(id, name, data);
            }
        }
    }

    void closeAll() {
        for (WebSocket ws : owners.keySet()) {
            ws.close(1001, "server stopping");
        }
        owners.clear();
        sockets.clear();
    }
}

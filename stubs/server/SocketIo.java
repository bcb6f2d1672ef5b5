// Stand-in for a Socket.IO v4 server (Engine.IO v4 over a websocket only): the packet types the app's io.socket clients use.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

/** One Socket.IO endpoint: open, connect to the default namespace, events with acks, ping, close. */
final class SocketIo {

    static final int PING_INTERVAL = 25000;

    /** What an endpoint does with its clients. */
    interface Handler {
        /** A client joined the namespace; false refuses it (a connect error). */
        boolean onConnect(Conn conn);

        /** After the client has the namespace connect answer: the first events the server pushes. */
        default void afterConnect(Conn conn) {
        }

        /** An event; ackId is null when the client waits for no answer. */
        void onEvent(Conn conn, String name, JsonArray args, Integer ackId);

        void onClose(Conn conn);
    }

    /** One client socket. */
    static final class Conn {
        final WebSocket ws;
        final Map<String, String> query;
        final String sid = UUID.randomUUID().toString().replace("-", "").substring(0, 20);
        final Map<String, Object> attrs = new ConcurrentHashMap<>();
        volatile boolean connected;

        Conn(WebSocket ws, Map<String, String> query) {
            this.ws = ws;
            this.query = query;
        }

        void emit(String name, JsonElement... args) {
            JsonArray a = new JsonArray();
            a.add(name);
            for (JsonElement e : args) {
                a.add(e);
            }
            ws.send("42" + a);
        }

        void ack(Integer ackId, JsonElement... args) {
            if (ackId == null) {
                return;
            }
            JsonArray a = new JsonArray();
            for (JsonElement e : args) {
                a.add(e);
            }
            ws.send("43" + ackId + a);
        }
    }

    private static final ScheduledExecutorService PINGER = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "socket.io ping");
        t.setDaemon(true);
        return t;
    });

    private SocketIo() {
    }

    static WebSocketListener listener(Map<String, String> query, Handler handler) {
        return new WebSocketListener() {
            private Conn conn;
            private ScheduledFuture<?> ping;

            @Override
            public void onOpen(WebSocket webSocket, Response response) {
                conn = new Conn(webSocket, query);
                JsonObject open = new JsonObject();
                open.addProperty("sid", UUID.randomUUID().toString());
                open.add("upgrades", new JsonArray());
                open.addProperty("pingInterval", PING_INTERVAL);
                open.addProperty("pingTimeout", 20000);
                open.addProperty("maxPayload", 1000000);
                webSocket.send("0" + open);
                ping = PINGER.scheduleAtFixedRate(() -> webSocket.send("2"), PING_INTERVAL, PING_INTERVAL, TimeUnit.MILLISECONDS);
            }

            @Override
            public void onMessage(WebSocket webSocket, String text) {
                if (text.isEmpty()) {
                    return;
                }
                switch (text.charAt(0)) {
                    case '2':
                        webSocket.send("3" + text.substring(1));
                        return;
                    case '1':
                        close();
                        return;
                    case '4':
                        packet(text.substring(1));
                        return;
                    default:
                }
            }

            private void packet(String p) {
                if (p.isEmpty()) {
                    return;
                }
                char type = p.charAt(0);
                String rest = p.substring(1);
                if (rest.startsWith("/")) {
                    // only the default namespace is served
                    int comma = rest.indexOf(',');
                    rest = comma < 0 ? "" : rest.substring(comma + 1);
                }
                switch (type) {
                    case '0': {
                        if (handler.onConnect(conn)) {
                            conn.connected = true;
                            JsonObject ok = new JsonObject();
                            ok.addProperty("sid", conn.sid);
                            conn.ws.send("40" + ok);
                            handler.afterConnect(conn);
                        } else {
                            JsonObject err = new JsonObject();
                            err.addProperty("message", "Unauthorized");
                            conn.ws.send("44" + err);
                        }
                        return;
                    }
                    case '1':
                        close();
                        return;
                    case '2': {
                        int i = 0;
                        while (i < rest.length() && Character.isDigit(rest.charAt(i))) {
                            i++;
                        }
                        Integer ackId = i > 0 ? Integer.valueOf(rest.substring(0, i)) : null;
                        JsonElement body;
                        try {
                            body = JsonParser.parseString(rest.substring(i));
                        } catch (RuntimeException e) {
                            return;
                        }
                        if (!conn.connected || !body.isJsonArray() || body.getAsJsonArray().isEmpty()) {
                            return;
                        }
                        JsonArray a = body.getAsJsonArray();
                        String name = a.get(0).getAsString();
                        a.remove(0);
                        handler.onEvent(conn, name, a, ackId);
                        return;
                    }
                    default:
                }
            }

            private void close() {
                if (ping != null) {
                    ping.cancel(false);
                }
                if (conn != null && conn.connected) {
                    conn.connected = false;
                    handler.onClose(conn);
                }
            }

            @Override
            public void onClosing(WebSocket webSocket, int code, String reason) {
                webSocket.close(1000, null);
                close();
            }

            @Override
            public void onFailure(WebSocket webSocket, Throwable t, Response response) {
                close();
            }
        };
    }

    /** The first argument as an object (an empty one when it is absent or not an object). */
    static JsonObject arg(JsonArray args) {
        return args.size() > 0 && args.get(0).isJsonObject() ? args.get(0).getAsJsonObject() : new JsonObject();
    }
}

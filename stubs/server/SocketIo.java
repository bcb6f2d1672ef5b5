// Stand-in for a Socket.IO v4 server (Engine.IO v4 over a websocket, or over long-polling with no upgrade): the packet types the app's io.socket clients use.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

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
        private final Consumer<String> out;
        final Map<String, String> query;
        final String sid = UUID.randomUUID().toString().replace("-", "").substring(0, 20);
        final Map<String, Object> attrs = new ConcurrentHashMap<>();
        volatile boolean connected;

        Conn(Consumer<String> out, Map<String, String> query) {
            this.out = out;
            this.query = query;
        }

        /** Sends one Engine.IO packet over the client's transport. */
        void send(String packet) {
            out.accept(packet);
        }

        void emit(String name, JsonElement... args) {
            JsonArray a = new JsonArray();
            a.add(name);
            for (JsonElement e : args) {
                a.add(e);
            }
            send("42" + a);
        }

        void ack(Integer ackId, JsonElement... args) {
            if (ackId == null) {
                return;
            }
            JsonArray a = new JsonArray();
            for (JsonElement e : args) {
                a.add(e);
            }
            send("43" + ackId + a);
        }
    }

    private static final ScheduledExecutorService PINGER = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "socket.io ping");
        t.setDaemon(true);
        return t;
    });

    private SocketIo() {
    }

    /** The open packet: the session id and timings, and no upgrade offered. */
    private static String open(String sid) {
        JsonObject open = new JsonObject();
        open.addProperty("sid", sid);
        open.add("upgrades", new JsonArray());
        open.addProperty("pingInterval", PING_INTERVAL);
        open.addProperty("pingTimeout", 20000);
        open.addProperty("maxPayload", 1000000);
        return "0" + open;
    }

    /** One Engine.IO session: its packets from the client, the server's pings, and its close. */
    private static final class Session {
        final Conn conn;
        final Handler handler;
        final ScheduledFuture<?> ping;

        Session(Consumer<String> out, Map<String, String> query, Handler handler) {
            this.conn = new Conn(out, query);
            this.handler = handler;
            ping = PINGER.scheduleAtFixedRate(() -> conn.send("2"), PING_INTERVAL, PING_INTERVAL, TimeUnit.MILLISECONDS);
        }

        void receive(String text) {
            if (text.isEmpty()) {
                return;
            }
            switch (text.charAt(0)) {
                case '2':
                    conn.send("3" + text.substring(1));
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
                        conn.send("40" + ok);
                        handler.afterConnect(conn);
                    } else {
                        JsonObject err = new JsonObject();
                        err.addProperty("message", "Unauthorized");
                        conn.send("44" + err);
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

        void close() {
            ping.cancel(false);
            if (conn.connected) {
                conn.connected = false;
                handler.onClose(conn);
            }
        }
    }

    static WebSocketListener listener(Map<String, String> query, Handler handler) {
        return new WebSocketListener() {
            private Session session;

            @Override
            public void onOpen(WebSocket webSocket, Response response) {
                session = new Session(webSocket::send, query, handler);
                webSocket.send(open(UUID.randomUUID().toString()));
            }

            @Override
            public void onMessage(WebSocket webSocket, String text) {
                session.receive(text);
            }

            @Override
            public void onClosing(WebSocket webSocket, int code, String reason) {
                webSocket.close(1000, null);
                if (session != null) {
                    session.close();
                }
            }

            @Override
            public void onFailure(WebSocket webSocket, Throwable t, Response response) {
                if (session != null) {
                    session.close();
                }
            }
        };
    }

    /** The long-polling sessions by their id, each with the packets waiting for the client's next poll. */
    private static final Map<String, Session> POLLING = new ConcurrentHashMap<>();
    private static final Map<String, BlockingQueue<String>> WAITING = new ConcurrentHashMap<>();

    /**
     * One long-polling request: a GET without a session id opens one; a POST brings the client's
     * packets (separated by 0x1e); a GET takes the packets waiting, or after a second a noop.
     */
    static MockResponse poll(RecordedRequest request, Map<String, String> query, Handler handler) throws InterruptedException {
        String sid = query.get("sid");
        if (sid == null) {
            String id = UUID.randomUUID().toString();
            BlockingQueue<String> waiting = new LinkedBlockingQueue<>();
            WAITING.put(id, waiting);
            POLLING.put(id, new Session(waiting::add, query, handler));
            return text(open(id));
        }
        Session session = POLLING.get(sid);
        BlockingQueue<String> waiting = WAITING.get(sid);
        if (session == null || waiting == null) {
            return text("{\"code\":1,\"message\":\"Session ID unknown\"}").setResponseCode(400);
        }
        if ("POST".equals(request.getMethod())) {
            for (String packet : request.getBody().readUtf8().split("\u001e")) {
                session.receive(packet);
                if (packet.startsWith("1")) {
                    POLLING.remove(sid);
                    WAITING.remove(sid);
                }
            }
            return text("ok");
        }
        String first = waiting.poll(1, TimeUnit.SECONDS);
        if (first == null) {
            return text("6");
        }
        StringBuilder out = new StringBuilder(first);
        for (String next = waiting.poll(); next != null; next = waiting.poll()) {
            out.append('\u001e').append(next);
        }
        return text(out.toString());
    }

    private static MockResponse text(String body) {
        return new MockResponse().setHeader("Content-Type", "text/plain; charset=UTF-8").setBody(body);
    }

    /** The first argument as an object (an empty one when it is absent or not an object). */
    static JsonObject arg(JsonArray args) {
        return args.size() > 0 && args.get(0).isJsonObject() ? args.get(0).getAsJsonObject() : new JsonObject();
    }
}

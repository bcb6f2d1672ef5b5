// Stand-in for the app's REST endpoints (the app, the core SDK, the media controller): each answer computed from the request and the held State.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

/** Routes each request by method and path pattern to a handler. */
final class Api extends Dispatcher {

    /** One request, read. */
    static final class Req {
        String method;
        String path;
        Map<String, String> query = new HashMap<>();
        Map<String, String> vars = new HashMap<>();
        JsonObject body = new JsonObject();
        byte[] raw = new byte[0];
        String contentType;
        okhttp3.Headers headers;
        State.Session session;

        String q(String name) {
            return query.get(name);
        }

        String v(String name) {
            return vars.get(name);
        }

        String b(String name) {
            return State.str(body, name);
        }

        String user() {
            return session == null ? null : session.userId;
        }
    }

    static final class Reply {
        final int code;
        final JsonElement body;
        /** A page (text/html) instead of JSON, and where a redirect sends the client. */
        String page;
        String location;
        /** Raw bytes (a downloaded file) with their content type. */
        byte[] bytes;
        String bytesType;

        Reply(int code, JsonElement body) {
            this.code = code;
            this.body = body;
        }
    }

    interface Handler {
        Reply handle(Req r) throws Exception;
    }

    private static final class Route {
        final String method;
        final String[] parts;
        final boolean open;
        final Handler handler;

        Route(String method, String pattern, boolean open, Handler handler) {
            this.method = method;
            this.parts = pattern.replaceAll("^/", "").split("/");
            this.open = open;
            this.handler = handler;
        }

        boolean matches(String method, String[] segs, Map<String, String> vars) {
            if (!this.method.equals(method) || segs.length != parts.length) {
                return false;
            }
            for (int i = 0; i < parts.length; i++) {
                if (parts[i].startsWith("{")) {
                    vars.put(parts[i].substring(1, parts[i].length() - 1), segs[i]);
                } else if (!parts[i].equals(segs[i])) {
                    vars.clear();
                    return false;
                }
            }
            return true;
        }
    }

    private final MeetServer server;
    private final State st;
    private final List<Route> routes = new ArrayList<>();

    Api(MeetServer server) {
        this.server = server;
        this.st = server.state;
        auth();
        config();
        profile();
        meetings();
        rooms();
        calls();
        chat();
        people();
        webinar();
        misc();
        signInAndMore();
        cloud();
    }

    private void open(String method, String pattern, Handler h) {
        routes.add(new Route(method, pattern, true, h));
    }

    private void on(String method, String pattern, Handler h) {
        routes.add(new Route(method, pattern, false, h));
    }

    // ------------------------------------------------------------------ dispatch

    @Override
    public MockResponse dispatch(RecordedRequest request) {
        try {
            HttpUrl url = request.getRequestUrl();
            String path = url == null ? request.getPath() : url.encodedPath();
            CountDownLatch held = server.held.get(path);
            if (held != null) {
                held.await(1, TimeUnit.MINUTES);
            }
            String authorization = request.getHeader("Authorization");
            if ("/ws".equals(path) || "/ws/".equals(path)) {
                return new MockResponse().withWebSocketUpgrade(server.hub.listener(authorization));
            }
            if (path.startsWith("/socket.io/") || path.startsWith("/p2papi/socket.io/")) {
                Map<String, String> query = new HashMap<>();
                if (url != null) {
                    for (String name : url.queryParameterNames()) {
                        query.put(name, url.queryParameter(name));
                    }
                }
                SocketIo.Handler handler = path.startsWith("/p2papi/") ? server.p2p : server.media;
                if ("polling".equals(query.get("transport"))) {
                    return SocketIo.poll(request, query, handler);
                }
                return new MockResponse().withWebSocketUpgrade(SocketIo.listener(query, handler));
            }
            Req r = new Req();
            r.method = request.getMethod();
            r.path = path;
            if (url != null) {
                for (String name : url.queryParameterNames()) {
                    r.query.put(name, url.queryParameter(name));
                }
            }
            r.raw = request.getBody().readByteArray();
            r.contentType = request.getHeader("Content-Type");
            r.headers = request.getHeaders();
            if (r.raw.length > 0 && (r.contentType == null || !r.contentType.startsWith("multipart"))) {
                try {
                    JsonElement e = JsonParser.parseString(new String(r.raw, StandardCharsets.UTF_8));
                    if (e.isJsonObject()) {
                        r.body = e.getAsJsonObject();
                    }
                } catch (RuntimeException notJson) {
                    // a form or plain body: handlers read r.raw
                }
            }
            String[] segs = path.replaceAll("^/", "").replaceAll("/$", "").split("/");
            Route found = null;
            for (Route route : routes) {
                if (route.matches(r.method, segs, r.vars)) {
                    found = route;
                    break;
                }
            }
            if (found == null) {
                return json(404, error("Not found: " + r.method + " " + path, "NOTFOUND"));
            }
            synchronized (st) {
                if (authorization != null && !authorization.isEmpty()) {
                    State.Session s = st.byJwt.get(authorization.replaceFirst("^Bearer ", ""));
                    if (s != null && s.jwtExpires < System.currentTimeMillis()) {
                        if (!found.open) {
                            return json(401, error("Token expired", "TOKENEXPIRED"));
                        }
                        s = null;
                    }
                    r.session = s;
                }
                if (!found.open && r.session == null) {
                    return json(401, error("Unauthorized", "UNAUTHORIZED"));
                }
                Reply reply = found.handler.handle(r);
                if (reply.bytes != null) {
                    return new MockResponse().setResponseCode(reply.code).setHeader("Content-Type", reply.bytesType)
                            .setBody(new okio.Buffer().write(reply.bytes));
                }
                if (reply.page != null || reply.location != null) {
                    MockResponse page = new MockResponse().setResponseCode(reply.code)
                            .setHeader("Content-Type", "text/html; charset=utf-8")
                            .setBody(reply.page == null ? "" : reply.page);
                    return reply.location == null ? page : page.setHeader("Location", reply.location);
                }
                return json(reply.code, reply.body);
            }
        } catch (Exception e) {
            return json(500, error(String.valueOf(e), "SERVERERROR"));
        }
    }

    private static MockResponse json(int code, JsonElement body) {
        return new MockResponse().setResponseCode(code)
                .setHeader("Content-Type", "application/json; charset=utf-8")
                .setBody(body == null ? "" : body.toString());
    }

    static JsonObject error(String errors, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("success", false);
        o.addProperty("errors", errors);
        o.addProperty("message", message);
        return o;
    }

    static Reply ok(JsonElement body) {
        return new Reply(200, body);
    }

    static Reply fail(int code, String errors, String message) {
        return new Reply(code, error(errors, message));
    }

    static Reply success() {
        JsonObject o = new JsonObject();
        o.addProperty("success", true);
        return ok(o);
    }

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            Object v = kv[i + 1];
            String k = (String) kv[i];
            if (v == null) {
                o.add(k, JsonNull.INSTANCE);
            } else if (v instanceof JsonElement) {
                o.add(k, (JsonElement) v);
            } else if (v instanceof Boolean) {
                o.addProperty(k, (Boolean) v);
            } else if (v instanceof Number) {
                o.addProperty(k, (Number) v);
            } else {
                o.addProperty(k, v.toString());
            }
        }
        return o;
    }

    private static void merge(JsonObject into, JsonObject from, String... keep) {
        Set<String> kept = new LinkedHashSet<>(List.of(keep));
        for (Map.Entry<String, JsonElement> e : from.entrySet()) {
            if (!kept.contains(e.getKey())) {
                into.add(e.getKey(), e.getValue());
            }
        }
    }

    private static int intOr(String s, int d) {
        try {
            return s == null ? d : Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return d;
        }
    }

    private static <T> List<T> page(List<T> all, Req r) {
        int offset = Math.max(0, intOr(r.q("offset"), 0));
        int limit = intOr(r.q("limit"), all.size());
        if (offset >= all.size()) {
            return new ArrayList<>();
        }
        return new ArrayList<>(all.subList(offset, Math.min(all.size(), offset + Math.max(0, limit))));
    }

    private static boolean more(int total, Req r, int returned) {
        return intOr(r.q("offset"), 0) + returned < total;
    }

    // ------------------------------------------------------------------ sign-in, tokens

    private void auth() {
        open("POST", "/api/getotp", r -> {
            String phone = State.normalizePhone(r.b("phoneNo"));
            if (phone.length() < 10) {
                return fail(400, "Invalid phone number", "INVALIDPHONE");
            }
            String otp = st.digits(6);
            st.otps.put(phone, otp);
            st.otps.put(phone + "#code", r.b("code") == null ? "" : r.b("code"));
            server.sendSms(phone, otp);
            // The sign-in screen takes the reply for a sent code by its "status" and "phoneNo" and keeps that number.
            return ok(obj("success", true, "message", "OTP sent", "status", "OTP_SENT", "phoneNo", phone));
        });
        open("POST", "/api/verifyotp", r -> {
            String phone = State.normalizePhone(r.b("phoneNo"));
            String expected = st.otps.get(phone);
            if (expected == null || !expected.equals(r.b("otp"))) {
                return fail(400, "Invalid OTP", "INVALIDOTP");
            }
            st.otps.remove(phone);
            st.otps.remove(phone + "#code");
            JsonObject user = st.findUser(phone);
            if (user == null) {
                user = st.createUser(phone, r.b("username"), r.b("lname"), null);
            } else if (r.b("username") != null) {
                user.addProperty("name", r.b("username"));
                if (r.b("lname") != null) {
                    user.addProperty("lname", r.b("lname"));
                }
            }
            String userId = State.str(user, "_id");
            if (!Boolean.TRUE.equals(r.body.has("dualLogin") && r.body.get("dualLogin").getAsBoolean())) {
                invalidateOthers(userId);
            }
            State.Session s = st.newSession(userId, false);
            JsonObject o = State.tokens(s);
            o.addProperty("success", true);
            o.addProperty("status", "success");
            o.addProperty("message", "OTP verified");
            return ok(o);
        });
        open("POST", "/api/refreshtoken", r -> {
            State.Session s = st.byRefToken.get(r.b("refToken"));
            if (s == null || s.refExpires < System.currentTimeMillis()) {
                return fail(401, "Session expired, please sign in again", "UNAUTHORIZED");
            }
            State.Session fresh = st.refresh(s);
            return ok(State.tokens(fresh));
        });
        on("POST", "/api/login/switch", r -> ok(State.tokens(st.refresh(r.session))));
        open("POST", "/api/isottuser", r -> {
            String key = r.b("phoneNo") != null ? r.b("phoneNo") : r.b("email");
            JsonObject u = st.findUser(key);
            // An unknown number or address is no account yet (the sign-in and sign-up screens read 404 so).
            return u == null ? fail(404, "User not found", "NOUSER") : ok(obj("isOTT", u.get("isOTT").getAsBoolean()));
        });
        open("POST", "/api/user/login/v1", r -> {
            JsonObject u = st.findUser(r.b("email"));
            if (u == null || !u.has("password") || !u.get("password").getAsString().equals(r.b("password"))) {
                return fail(401, "Invalid email or password", "INVALIDCREDENTIALS");
            }
            String id = State.str(u, "_id");
            invalidateOthers(id);
            JsonObject o = State.tokens(st.newSession(id, false));
            o.addProperty("success", true);
            return ok(o);
        });
        open("POST", "/api/sign/signup", r -> {
            String email = r.b("emailId");
            if (email == null || !email.contains("@")) {
                return fail(400, "Invalid email", "INVALIDEMAIL");
            }
            if (st.findUser(email) != null) {
                return fail(400, "User already exists", "USEREXISTS");
            }
            JsonObject u = st.createUser(null, r.b("name"), r.b("lname"), email);
            if (r.b("password") != null) {
                u.addProperty("password", r.b("password"));
            }
            return ok(obj("success", true, "userId", State.str(u, "_id")));
        });
        open("POST", "/api/sign/resend", r -> st.findUser(r.b("emailId")) == null
                ? fail(400, "No such user", "NOUSER") : success());
        open("POST", "/api/invokeResetPassword", r -> st.findUser(r.b("emailId")) == null
                ? fail(400, "No such user", "NOUSER") : success());
        open("POST", "/api/roomconnectionstatus/login", r -> {
            String guestId = "gu-" + st.newId();
            JsonObject guest = new JsonObject();
            guest.addProperty("_id", guestId);
            guest.addProperty("name", r.b("name") != null ? r.b("name") : r.b("memberName"));
            guest.addProperty("guest", true);
            st.users.put(guestId, guest);
            State.Session s = st.newSession(guestId, true);
            JsonObject room = findRoom(r.body);
            boolean host = room != null && r.session != null && r.session.userId.equals(State.str(room, "ownerId"));
            return ok(obj("jwt", s.jwt, "guestUserId", guestId, "isHost", host));
        });
        on("POST", "/api/logout", r -> {
            st.byJwt.remove(r.session.jwt);
            st.byRefToken.remove(r.session.refToken);
            if (r.b("deviceToken") != null) {
                st.devices.remove(r.b("deviceToken"));
            }
            return ok(obj("success", true, "message", "Logged out"));
        });
    }

    /** A new sign-in on one device ends the sessions of the others, as the socket event says. */
    private void invalidateOthers(String userId) {
        String oldest = null;
        for (State.Session s : st.byJwt.values()) {
            if (s.userId.equals(userId)) {
                oldest = s.jwt;
                break;
            }
        }
        if (oldest != null) {
            server.hub.send(userId, "invalidateSession", obj("oldestToken", oldest));
        }
    }

    // ------------------------------------------------------------------ config

    private void config() {
        open("GET", "/api/config/v1", r -> ok(st.appConfig));
        open("GET", "/api/config", r -> ok(st.appConfig));
        on("GET", "/api/config/tenantconfig", r -> ok(st.tenantConfig));
        on("GET", "/api/sync_time", r -> {
            JsonArray a = new JsonArray();
            a.add(State.now());
            return ok(a);
        });
        // The native media libraries: the configuration names their bucket and the Agora library's
        // version; the bucket holds, per library version, each ABI's archive (<ABI>.zip), a zip of
        // <ABI>/libagora-rtc-sdk.so made here from the version and ABI asked for.
        st.appConfig.addProperty("libsbucketname", "meet-libs");
        st.appConfig.addProperty("agoraSDKVersion", "3.7.1.1");
        open("GET", "/{bucket}/libs/android/{version}/{archive}", r -> {
            String abi = r.v("archive").replaceFirst("\\.zip$", "");
            if (!r.v("bucket").equals(State.str(st.appConfig, "libsbucketname")) || abi.equals(r.v("archive"))) {
                return fail(404, "No such object: " + r.path, "NOTFOUND");
            }
            java.io.ByteArrayOutputStream zipped = new java.io.ByteArrayOutputStream();
            try (java.util.zip.ZipOutputStream zip = new java.util.zip.ZipOutputStream(zipped)) {
                zip.putNextEntry(new java.util.zip.ZipEntry(abi + "/libagora-rtc-sdk.so"));
                zip.write(("agora " + r.v("version") + " " + abi).getBytes(StandardCharsets.UTF_8));
                zip.closeEntry();
            }
            Reply out = new Reply(200, null);
            out.bytes = zipped.toByteArray();
            out.bytesType = "application/zip";
            return out;
        });
    }

    // ------------------------------------------------------------------ profile, preferences

    private void profile() {
        on("GET", "/api/my_profile", r -> ok(profileOf(r.user())));
        on("PUT", "/api/my_profile", r -> updateProfile(r));
        on("PUT", "/api/my_profile/update", r -> {
            updateProfile(r);
            return ok(obj("success", true, "message", "Profile updated"));
        });
        on("POST", "/api/my_profile/uploadPic", r -> {
            JsonObject file = storeUpload(r);
            JsonObject u = st.users.get(r.user());
            JsonObject meta = obj("path", State.str(file, "downloadURL"), "fileId", State.str(file, "id"), "mOn", State.now());
            u.add("imageMeta", meta);
            u.addProperty("avatar", State.str(file, "downloadURL"));
            u.addProperty("mOn", State.now());
            pushToContacts(r.user(), "profileUpdate", obj("userId", r.user()));
            return ok(obj("mOn", State.now(), "imageMeta", meta, "profilePic", State.str(file, "downloadURL")));
        });
        on("DELETE", "/api/my_profile/unsetPic", r -> {
            JsonObject u = st.users.get(r.user());
            u.remove("imageMeta");
            u.remove("avatar");
            pushToContacts(r.user(), "profileUpdate", obj("userId", r.user()));
            return success();
        });
        on("GET", "/api/user/meetingpreferences", r -> ok(prefs(r.user())));
        on("PUT", "/api/user/meetingpreferences", r -> {
            merge(prefs(r.user()), r.body);
            return ok(prefs(r.user()));
        });
        on("GET", "/api/user/personalroompreferences", r -> ok(roomPrefs(st.rooms.get(r.user()))));
        on("PUT", "/api/user/personalroompreferences", r -> {
            JsonObject room = st.rooms.get(r.user());
            if (r.b("roomPIN") != null) {
                room.addProperty("roomPIN", r.b("roomPIN"));
                st.users.get(r.user()).addProperty("roomPIN", r.b("roomPIN"));
            }
            if (r.body.has("isPinEnabled")) {
                room.add("isPinEnabled", r.body.get("isPinEnabled"));
            }
            if (r.body.has("advancedOptions") && r.body.get("advancedOptions").isJsonObject()) {
                merge(room.getAsJsonObject("advancedOptions"), r.body.getAsJsonObject("advancedOptions"));
            }
            pushToContacts(r.user(), "pwdUpdatePMI", obj("lorlaniaId", State.str(room, "lorlaniaId")));
            // The user's own devices reload their personal room's settings.
            server.hub.send(r.user(), "pwdUpdatePMI", obj("lorlaniaId", State.str(room, "lorlaniaId")));
            return ok(roomPrefs(room));
        });
        on("GET", "/api/user/getUserInfo", r -> {
            JsonObject u = st.users.get(r.q("userId"));
            return u == null ? fail(404, "No such user", "NOUSER") : ok(st.person(r.q("userId")));
        });
        on("POST", "/api/user/updatefeaturediscoverability", r -> {
            JsonObject u = st.users.get(r.user());
            JsonObject f = u.has("featureDiscoverability") ? u.getAsJsonObject("featureDiscoverability") : new JsonObject();
            merge(f, r.body);
            u.add("featureDiscoverability", f);
            return success();
        });
        on("PUT", "/api/registerdevice", r -> {
            // The app wraps the device in "deviceData" (FCMRequestBody).
            JsonObject d = (r.body.has("deviceData") && r.body.get("deviceData").isJsonObject() ? r.body.getAsJsonObject("deviceData") : r.body).deepCopy();
            d.addProperty("userId", r.user());
            String key = State.str(d, "deviceToken") != null ? State.str(d, "deviceToken") : r.user();
            st.devices.put(key, d);
            return success();
        });
        on("POST", "/api/user/notifications", r -> {
            JsonObject n = st.notifications.computeIfAbsent(r.user(), k -> new JsonObject());
            // The app sends one kind at a time: {"notificationType": "email"|"sms", "enable": ...}.
            if (r.b("notificationType") != null && r.body.has("enable")) {
                n.add(r.b("notificationType"), r.body.get("enable"));
                return ok(obj("success", true, "message", "Notification settings updated"));
            }
            merge(n, r.body);
            return ok(n);
        });
    }

    private JsonObject profileOf(String userId) {
        JsonObject u = st.users.get(userId).deepCopy();
        u.remove("password");
        JsonObject room = st.rooms.get(userId);
        if (room != null) {
            u.addProperty("lorlaniaId", State.str(room, "lorlaniaId"));
            u.addProperty("roomPIN", State.str(room, "roomPIN"));
        }
        JsonObject p = st.meetingPreferences.get(userId);
        if (p != null) {
            merge(u, p);
        }
        return u;
    }

    private Reply updateProfile(Req r) {
        JsonObject u = st.users.get(r.user());
        merge(u, r.body, "_id", "userId", "phoneNo", "lorlaniaId", "password", "isOTT", "tenantId");
        u.addProperty("mOn", State.now());
        pushToContacts(r.user(), "profileUpdate", obj("userId", r.user()));
        return ok(profileOf(r.user()));
    }

    private JsonObject prefs(String userId) {
        // A new user's meeting preferences: the host's audio and video on, every other rule off.
        return st.meetingPreferences.computeIfAbsent(userId, k -> obj("hostAudio", true, "hostVideo", true,
                "participantAudio", false, "participantHardAudioMute", false, "participantVideo", false,
                "loggedInOnly", false, "colleagueOnly", false, "waitingRoom", false, "joinBeforeHost", false));
    }

    private static JsonObject roomPrefs(JsonObject room) {
        return obj("roomPIN", State.str(room, "roomPIN"), "isPinEnabled", room.get("isPinEnabled"),
                "lorlaniaId", State.str(room, "lorlaniaId"), "advancedOptions", room.get("advancedOptions"));
    }

    private void pushToContacts(String userId, String event, JsonObject data) {
        server.hub.sendAll(new ArrayList<>(st.contactsOf(userId)), event, data);
    }

    // ------------------------------------------------------------------ meetings

    private void meetings() {
        Handler create = r -> {
            JsonObject m = r.body.deepCopy();
            String owner = r.b("onBehalfOf") != null && st.users.containsKey(r.b("onBehalfOf")) ? r.b("onBehalfOf") : r.user();
            JsonObject room = st.createRoom(owner, false);
            String id = "m-" + st.newId();
            m.addProperty("_id", id);
            m.addProperty("meetingId", id);
            m.addProperty("userId", owner);
            m.addProperty("createdBy", r.user());
            m.addProperty("modifiedBy", r.user());
            m.addProperty("createdOn", State.now());
            m.addProperty("modifiedOn", State.now());
            m.addProperty("isActive", true);
            m.addProperty("status", "active");
            m.addProperty("isOnBehalfMeeting", !owner.equals(r.user()));
            for (String k : new String[]{"lorlaniaId", "roomKey", "extension", "vpin"}) {
                m.addProperty(k, State.str(room, k));
            }
            m.addProperty("roomId", State.str(room, "_id"));
            if (!m.has("pin") || m.get("pin").isJsonNull()) {
                m.addProperty("pin", State.str(room, "roomPIN"));
            } else {
                room.addProperty("roomPIN", State.str(m, "pin"));
            }
            if (m.has("isPinEnabled")) {
                room.add("isPinEnabled", m.get("isPinEnabled"));
            }
            if (m.has("advancedOptions") && m.get("advancedOptions").isJsonObject()) {
                room.add("advancedOptions", m.get("advancedOptions"));
            }
            room.addProperty("meetingId", id);
            room.addProperty("topic", State.str(m, "topic"));
            String link = server.url() + "/shortener?meetingId=" + State.str(room, "lorlaniaId") + "&pwd=" + State.str(room, "hash");
            m.addProperty("meetingUrl", link);
            m.addProperty("url", link);
            m.addProperty("roomUrl", link);
            m.add("hostInfo", st.person(owner));
            m.add("participants", participantsOf(m));
            st.meetings.put(id, m);
            notifyMeeting(m, "MeetingAddOrEdit");
            return ok(obj("meetingDetails", m, "status", "success"));
        };
        on("POST", "/api/meeting", create);
        on("POST", "/api/meeting/onBehalf", create);
        Handler update = r -> {
            JsonObject m = st.meetings.get(r.v("meetingId"));
            if (m == null) {
                return fail(404, "Meeting not found", "MEETINGNOTFOUND");
            }
            if (!r.user().equals(State.str(m, "userId")) && !r.user().equals(State.str(m, "createdBy"))) {
                return fail(403, "Only the host may edit this meeting", "FORBIDDEN");
            }
            merge(m, r.body, "_id", "meetingId", "lorlaniaId", "roomKey", "userId", "createdBy", "createdOn", "meetingUrl");
            m.addProperty("modifiedBy", r.user());
            m.addProperty("modifiedOn", State.now());
            m.add("participants", participantsOf(m));
            JsonObject room = st.roomsById.get(State.str(m, "lorlaniaId"));
            if (room != null) {
                room.addProperty("topic", State.str(m, "topic"));
                if (m.has("pin")) {
                    room.addProperty("roomPIN", State.str(m, "pin"));
                }
            }
            notifyMeeting(m, "MeetingAddOrEdit");
            return ok(m);
        };
        on("PUT", "/api/meeting/meetingDetails/{meetingId}", update);
        on("PUT", "/api/meeting/onBehalf/meetingDetails/{meetingId}", update);
        Handler cancel = r -> {
            JsonObject m = st.meetings.get(r.v("meetingId"));
            if (m == null) {
                return fail(404, "Meeting not found", "MEETINGNOTFOUND");
            }
            if (!r.user().equals(State.str(m, "userId")) && !r.user().equals(State.str(m, "createdBy"))) {
                return fail(403, "Only the host may cancel this meeting", "FORBIDDEN");
            }
            m.addProperty("isActive", false);
            m.addProperty("status", "cancelled");
            m.addProperty("cancelType", r.b("cancelType") != null ? r.b("cancelType") : "all");
            m.addProperty("modifiedOn", State.now());
            notifyMeeting(m, "MeetingDelete");
            return ok(m);
        };
        on("POST", "/api/meeting/cancel/{meetingId}", cancel);
        on("POST", "/api/meeting/onBehalf/cancel/{meetingId}", cancel);
        on("POST", "/api/meeting/{meetingId}/decline", r -> {
            JsonObject m = st.meetings.get(r.v("meetingId"));
            if (m == null) {
                return fail(404, "Meeting not found", "MEETINGNOTFOUND");
            }
            JsonArray declined = m.has("declinedBy") ? m.getAsJsonArray("declinedBy") : new JsonArray();
            declined.add(r.user());
            m.add("declinedBy", declined);
            server.hub.send(State.str(m, "userId"), "notifyDeclineToAll", obj("meetingId", r.v("meetingId"), "userId", r.user()));
            return success();
        });
        on("GET", "/api/meeting/meetingDetails/{meetingId}", r -> {
            JsonObject m = st.meetings.get(r.v("meetingId"));
            if (m == null) {
                m = meetingByLorlaniaId(r.v("meetingId"));
            }
            if (m == null) {
                return fail(404, "Meeting not found", "MEETINGNOTFOUND");
            }
            // As on the dashboard, "isActive" tells a meeting going on now (its room has people in it).
            JsonObject d = m.deepCopy();
            d.addProperty("isActive", !st.inRoom.getOrDefault(State.str(m, "lorlaniaId"), Collections.emptyMap()).isEmpty());
            JsonArray a = new JsonArray();
            a.add(d);
            return ok(a);
        });
        on("GET", "/api/meeting/{id}", r -> {
            JsonObject m = st.meetings.get(r.v("id"));
            if (m != null) {
                return ok(m);
            }
            // A user id: that user's meetings in the from..to range.
            List<JsonObject> list = meetingsOf(r.v("id"), r.q("from"), r.q("to"));
            if ("webinar".equals(r.q("type"))) {
                list.removeIf(x -> !(x.has("webinar") && x.get("webinar").isJsonObject() && x.getAsJsonObject("webinar").has("enabled")
                        && x.getAsJsonObject("webinar").get("enabled").getAsBoolean()));
            }
            List<JsonObject> part = page(list, r);
            return ok(obj("meetingDetails", State.array(part), "moreAvailable", more(list.size(), r, part.size())));
        });
        on("GET", "/api/dashboardmeetings", r -> ok(obj("dashboardMeetings", State.array(dashboard(r)))));
        on("GET", "/api/dashboardmeetings/v1", r -> ok(obj("dashboardMeetings", State.array(dashboard(r)))));
        on("POST", "/api/meeting/details", r -> {
            // The app names the meeting by its room: "extension" (the lorlaniaId) or the link's "hash".
            JsonObject byRoom = findRoom(r.body);
            JsonObject m = meetingByLorlaniaId(byRoom != null ? State.str(byRoom, "lorlaniaId") : r.b("lorlaniaId"));
            return m == null ? fail(404, "Meeting not found", "MEETINGNOTFOUND") : ok(m);
        });
        open("POST", "/api/meeting/isWebinar", r -> {
            JsonObject m = meetingByLorlaniaId(r.b("lorlaniaId"));
            return ok(obj("isWebinar", m != null && m.has("webinar") && !m.get("webinar").isJsonNull()));
        });
        on("GET", "/api/onBehalf/scheduleForUsers", r -> ok(obj("users", State.array(onBehalfOf(r.user())))));
        on("GET", "/api/onBehalf/allowedUsers", r -> ok(obj("allowedUsers", allowed(r.user()))));
        on("POST", "/api/onBehalf/enableScheduleOnBehalf", r -> {
            st.users.get(r.user()).add("scheduleOnBehalfEnabled", r.body.get("enable"));
            return success();
        });
        on("POST", "/api/onBehalf/updateAllowedUsers", r -> {
            st.users.get(r.user()).add("allowedUsers", r.body.has("users") ? r.body.get("users") : new JsonArray());
            return ok(obj("allowedUsers", allowed(r.user()), "usersOnBehalf", allowed(r.user()), "success", true));
        });
        on("GET", "/api/recording/bymeeting/{lorlaniaId}", r -> {
            JsonArray a = new JsonArray();
            for (JsonObject c : st.calls.values()) {
                if (r.v("lorlaniaId").equals(State.str(c, "lorlaniaId")) && c.has("recording")
                        && (r.q("historyId") == null || r.q("historyId").equals(State.str(c, "historyId")))) {
                    a.add(c.get("recording"));
                }
            }
            return ok(obj("recordings", a));
        });
        on("GET", "/api/meetingInvite/joinHash/{hash}", r -> roomDetailsReply(st.roomByHash(r.v("hash")), r, false));
        open("GET", "/api/meetingInvite/verifyhash/{hash}", r -> {
            // An invite link's room: its id and PIN, whether only signed-in users may join, and the
            // signed-in user (if any) and whether they are in the call already.
            JsonObject room = st.roomByHash(r.v("hash"));
            if (room == null) {
                return fail(404, "Invalid meeting invite", "INVALIDHASH");
            }
            JsonObject adv = room.getAsJsonObject("advancedOptions");
            boolean loggedInOnly = adv != null && adv.has("loggedInOnly") && adv.get("loggedInOnly").getAsBoolean();
            JsonObject u = r.user() == null ? null : st.users.get(r.user());
            return ok(obj("success", true, "meetingInviteId", r.v("hash"),
                    "alreadyInCall", r.user() != null && isInRoom(State.str(room, "lorlaniaId"), r.user()),
                    "roomDetails", obj("lorlaniaId", State.str(room, "lorlaniaId"), "pin", State.str(room, "roomPIN"), "loggedInOnly", loggedInOnly),
                    "userData", u == null ? null : obj("firstName", State.str(u, "name"), "lastName", State.str(u, "lname"), "emailId", State.str(u, "email"))));
        });
    }

    private JsonArray participantsOf(JsonObject m) {
        JsonArray out = new JsonArray();
        for (String id : State.ids(m.get("participants"))) {
            if (st.users.containsKey(id)) {
                out.add(st.person(id));
            }
        }
        if (m.has("participants") && m.get("participants").isJsonArray()) {
            for (JsonElement e : m.getAsJsonArray("participants")) {
                if (e.isJsonObject() && State.ids(wrap(e)).isEmpty()) {
                    out.add(e);
                }
            }
        }
        return out;
    }

    private static JsonArray wrap(JsonElement e) {
        JsonArray a = new JsonArray();
        a.add(e);
        return a;
    }

    private void notifyMeeting(JsonObject m, String event) {
        Set<String> to = new LinkedHashSet<>(State.ids(m.get("participants")));
        to.add(State.str(m, "userId"));
        to.add(State.str(m, "createdBy"));
        server.hub.sendAll(to, event, obj("meetingId", State.str(m, "_id"), "meeting", m));
    }

    private JsonObject meetingByLorlaniaId(String lorlaniaId) {
        for (JsonObject m : st.meetings.values()) {
            if (lorlaniaId != null && lorlaniaId.equals(State.str(m, "lorlaniaId"))) {
                return m;
            }
        }
        return null;
    }

    private boolean involves(JsonObject m, String userId) {
        return userId.equals(State.str(m, "userId")) || userId.equals(State.str(m, "createdBy"))
                || State.ids(m.get("participants")).contains(userId);
    }

    private List<JsonObject> meetingsOf(String userId, String from, String to) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : st.meetings.values()) {
            if (!involves(m, userId) || !m.get("isActive").getAsBoolean()) {
                continue;
            }
            String start = State.str(m, "startTime");
            if (from != null && start != null && start.compareTo(from) < 0) {
                continue;
            }
            if (to != null && start != null && start.compareTo(to) > 0) {
                continue;
            }
            out.add(m);
        }
        out.sort((a, b) -> String.valueOf(State.str(a, "startTime")).compareTo(String.valueOf(State.str(b, "startTime"))));
        return out;
    }

    private List<JsonObject> dashboard(Req r) {
        String date = r.q("date");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : meetingsOf(r.user(), null, null)) {
            String start = State.str(m, "startTime");
            // The app asks from a day's start on (its "date" is a lower bound: that day, midnight).
            if (date == null || start == null || start.compareTo(date.length() >= 10 ? date.substring(0, 10) : date) >= 0) {
                JsonObject d = m.deepCopy();
                // On the dashboard "isActive" tells a meeting going on now (its room has people in
                // it): the home's ongoing list; the rest that lie ahead are its upcoming ones.
                d.addProperty("isActive", !st.inRoom.getOrDefault(State.str(m, "lorlaniaId"), Collections.emptyMap()).isEmpty());
                d.addProperty("mOn", State.str(m, "modifiedOn"));
                d.addProperty("cOn", State.str(m, "createdOn"));
                JsonObject owner = st.users.get(State.str(m, "userId"));
                d.addProperty("ownerName", State.str(owner, "name"));
                d.addProperty("ownerEmailId", State.str(owner, "email"));
                d.addProperty("ownerPhoneNo", State.str(owner, "phoneNo"));
                out.add(d);
            }
        }
        return out;
    }

    private List<JsonObject> onBehalfOf(String userId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject u : st.users.values()) {
            if (u.has("allowedUsers") && State.ids(u.get("allowedUsers")).contains(userId)) {
                out.add(st.person(State.str(u, "_id")));
            }
        }
        return out;
    }

    private JsonArray allowed(String userId) {
        JsonObject u = st.users.get(userId);
        JsonArray a = new JsonArray();
        for (String id : State.ids(u.get("allowedUsers"))) {
            a.add(st.person(id));
        }
        return a;
    }

    // ------------------------------------------------------------------ rooms, joining, waiting room

    private JsonObject findRoom(JsonObject body) {
        for (String k : new String[]{"lorlaniaId", "extension", "meetingId", "roomID"}) {
            String v = State.str(body, k);
            if (v != null) {
                JsonObject room = st.roomsById.get(v);
                if (room != null) {
                    return room;
                }
                JsonObject m = st.meetings.get(v);
                if (m != null) {
                    return st.roomsById.get(State.str(m, "lorlaniaId"));
                }
                for (JsonObject r : st.roomsById.values()) {
                    if (v.equals(State.str(r, "roomID"))) {
                        return r;
                    }
                }
            }
        }
        return st.roomByHash(State.str(body, "hash"));
    }

    private void rooms() {
        on("POST", "/api/getroom", r -> {
            JsonObject room = r.body.has("usePersonal") && r.body.get("usePersonal").getAsBoolean()
                    ? st.rooms.get(r.user()) : st.createRoom(r.user(), false);
            JsonObject o = room.deepCopy();
            o.addProperty("roomid", State.str(room, "roomID"));
            o.addProperty("roomkey", State.str(room, "roomKey"));
            o.addProperty("roomUrl", server.url() + "/shortener?meetingId=" + State.str(room, "lorlaniaId") + "&pwd=" + State.str(room, "hash"));
            // roomurl is the room's media host, as room details' room_url (StartMeetingDialogBottomFragment keeps it as the tenant url).
            o.addProperty("roomurl", server.host());
            o.addProperty("gatewayip", server.host());
            return ok(o);
        });
        open("POST", "/api/shorturl/roomdetails", r -> roomDetailsReply(findRoom(r.body), r, true));
        on("POST", "/api/shorturl/roomdetails/host", r -> roomDetailsReply(findRoom(r.body), r, true));
        on("POST", "/api/shorturl/getshareurlhash", r -> {
            JsonObject room = findRoom(r.body);
            if (room == null) {
                return fail(404, "Meeting not found", "MEETINGNOTFOUND");
            }
            return ok(obj("hash", State.str(room, "hash"), "url", server.url() + "/shortener?meetingId="
                    + State.str(room, "lorlaniaId") + "&pwd=" + State.str(room, "hash"), "pin", State.str(room, "roomPIN")));
        });
        Handler accept = r -> waitingAction(r, true);
        on("POST", "/api/shorturl/waitingroom/accept", accept);
        on("POST", "/api/shorturl/waitingroom/reject", r -> waitingAction(r, false));
        open("POST", "/api/shorturl/waitingroom/stopwaiting", r -> {
            String waitingId = r.b("waitingRoomId");
            for (Map.Entry<String, Map<String, JsonObject>> e : st.waiting.entrySet()) {
                JsonObject w = e.getValue().remove(waitingId);
                if (w != null) {
                    JsonObject room = st.roomsById.get(e.getKey());
                    server.hub.send(State.str(room, "ownerId"), "joiningInvitationWaitingStopped", w);
                    return success();
                }
            }
            return fail(404, "Not waiting", "NOTWAITING");
        });
        on("POST", "/api/lock-room", r -> lock(r, true));
        on("POST", "/api/unlock-room", r -> lock(r, false));
        // The media controller: a media token for a room whose extension and pin match.
        open("POST", "/api/roomdetails", r -> {
            JsonObject room = st.roomsById.get(r.b("extension"));
            if (room == null || (room.get("isPinEnabled").getAsBoolean() && !String.valueOf(r.b("pin")).equals(State.str(room, "roomPIN")))) {
                return ok(obj("success", false, "info", "Invalid room or pin"));
            }
            State.Session s = st.newSession(r.b("userId") != null ? r.b("userId") : "media-" + st.newId(), true);
            return ok(obj("success", true, "data", obj("jwtToken", s.jwt, "roomId", State.str(room, "lorlaniaId"),
                    "mediaServer", obj("publicBaseUrl", server.host()))));
        });
    }

    private Reply roomDetailsReply(JsonObject room, Req r, boolean checkPin) {
        if (room == null) {
            return fail(404, "Meeting not found", "MEETINGNOTFOUND");
        }
        String userId = r.user() != null ? r.user() : r.b("userId");
        boolean host = userId != null && userId.equals(State.str(room, "ownerId"));
        if (checkPin && !host && room.get("isPinEnabled").getAsBoolean() && r.b("hash") == null
                && !String.valueOf(r.b("pin")).equals(State.str(room, "roomPIN"))) {
            return fail(400, "Invalid meeting PIN", "INVALIDPIN");
        }
        if ("Locked".equals(State.str(room, "roomStatus")) && !host) {
            return fail(403, "The meeting is locked", "ROOMLOCKED");
        }
        JsonObject m = st.meetings.get(State.str(room, "meetingId"));
        JsonObject details = obj("roomID", State.str(room, "roomID"), "room_key", State.str(room, "roomKey"),
                "room_url", server.host(), "meetingUrl", server.host(), "extension", State.str(room, "extension"),
                "gatewayip", server.host(), "private_ip", server.host(), "meetingId", State.str(room, "meetingId"),
                "isPinEnabled", room.get("isPinEnabled"), "advancedOptions", room.get("advancedOptions"),
                "roomPIN", State.str(room, "roomPIN"), "isDynamicRoom", room.get("isDynamicRoom"),
                "lorlaniaId", State.str(room, "lorlaniaId"), "vpin", State.str(room, "vpin"),
                "roomStatus", State.str(room, "roomStatus"), "topic", State.str(room, "topic"),
                "mediaEngine", State.str(room, "mediaEngine"),
                "isWebinar", m != null && m.has("webinar") && !m.get("webinar").isJsonNull());
        if (m != null) {
            details.add("startTime", m.get("startTime"));
            details.add("endTime", m.get("endTime"));
            if (m.has("webinar")) {
                details.add("webinar", m.get("webinar"));
            }
        }
        JsonObject owner = st.person(State.str(room, "ownerId"));
        owner.addProperty("isHostRight", host);
        JsonObject o = obj("roomDetails", details, "ownerDetails", owner,
                "invitedParticipants", m == null ? new JsonArray() : m.get("participants"),
                "success", true, "userId", userId, "topic", State.str(room, "topic"),
                "lorlaniaId", State.str(room, "lorlaniaId"), "waitingRoom", false);
        // the devices this user is already in the room with (add or transfer the call)
        JsonArray deviceIds = new JsonArray();
        JsonObject present = userId == null ? null : st.inRoom.getOrDefault(State.str(room, "lorlaniaId"), Collections.emptyMap()).get(userId);
        if (present != null && State.str(present, "deviceId") != null) {
            deviceIds.add(State.str(present, "deviceId"));
        }
        o.add("deviceIds", deviceIds);
        JsonObject adv = room.getAsJsonObject("advancedOptions");
        boolean waitingRoom = adv != null && adv.has("isWaitingRoomEnabled") && adv.get("isWaitingRoomEnabled").getAsBoolean();
        boolean invited = m != null && userId != null && State.ids(m.get("participants")).contains(userId);
        boolean admitted = st.inRoom.getOrDefault(State.str(room, "lorlaniaId"), Collections.emptyMap()).containsKey(userId);
        if (waitingRoom && !host && !invited && !admitted) {
            // One request per waiting user: asking again (the waiting screen polls) keeps its id.
            Map<String, JsonObject> waits = st.waiting.computeIfAbsent(State.str(room, "lorlaniaId"), k -> new LinkedHashMap<>());
            JsonObject w = waits.values().stream().filter(x -> userId != null && userId.equals(State.str(x, "memberId"))).findFirst().orElse(null);
            if (w == null) {
                String waitingId = "w-" + st.newId();
                // Keyed as the app's WaitingParticipant reads a waiting guest.
                w = obj("waitingRoomId", waitingId, "memberId", userId, "memberName", r.b("memberName"),
                        "lorlaniaId", State.str(room, "lorlaniaId"));
                waits.put(waitingId, w);
                server.hub.send(State.str(room, "ownerId"), "joiningInvitation", w);
            }
            o.addProperty("waitingRoom", true);
            o.addProperty("waitingRoomId", State.str(w, "waitingRoomId"));
            // The room's details come once the host admits the user.
            o.remove("roomDetails");
        }
        return ok(o);
    }

    private Reply waitingAction(Req r, boolean admit) {
        // The app's in-call panel sends the ids as "waitingRoomIds" (admit all: several); each is acted on.
        if (r.body.has("waitingRoomIds")) {
            Reply last = fail(404, "Not waiting", "NOTWAITING");
            for (String id : State.ids(r.body.get("waitingRoomIds"))) {
                last = waitingAction(r, admit, id);
            }
            return last;
        }
        return waitingAction(r, admit, r.b("waitingRoomId"));
    }

    private Reply waitingAction(Req r, boolean admit, String waitingId) {
        for (Map.Entry<String, Map<String, JsonObject>> e : st.waiting.entrySet()) {
            JsonObject w = e.getValue().get(waitingId);
            if (w == null) {
                continue;
            }
            JsonObject room = st.roomsById.get(e.getKey());
            if (!r.user().equals(State.str(room, "ownerId")) && !isInRoom(e.getKey(), r.user())) {
                return fail(403, "Only the host may admit", "FORBIDDEN");
            }
            e.getValue().remove(waitingId);
            String who = State.str(w, "memberId");
            if (admit && who != null) {
                st.inRoom.computeIfAbsent(e.getKey(), k -> new LinkedHashMap<>()).put(who, obj("userId", who, "status", "admitted"));
            }
            JsonObject data = w.deepCopy();
            data.addProperty("accepted", admit);
            data.addProperty("acceptedBy", r.user());
            server.hub.send(who, admit ? "joiningInvitationAccepted" : "waitingRoomJoiningInvitationAction", data);
            // The host's devices, whoever acted (a co-host, or the host elsewhere), drop the guest from their waiting list.
            server.hub.send(State.str(room, "ownerId"), "waitingRoomJoiningInvitationAction", data);
            return success();
        }
        return fail(404, "Not waiting", "NOTWAITING");
    }

    private boolean isInRoom(String lorlaniaId, String userId) {
        return st.inRoom.getOrDefault(lorlaniaId, Collections.emptyMap()).containsKey(userId);
    }

    private Reply lock(Req r, boolean locked) {
        JsonObject room = findRoom(r.body);
        if (room == null) {
            return fail(404, "Meeting not found", "MEETINGNOTFOUND");
        }
        room.addProperty("roomStatus", locked ? "Locked" : "Unlocked");
        broadcastRoom(State.str(room, "lorlaniaId"), "roomconnectionstatusupdate", obj("lorlaniaId", State.str(room, "lorlaniaId"), "locked", locked));
        return success();
    }

    private void broadcastRoom(String lorlaniaId, String event, JsonObject data) {
        server.hub.sendAll(new ArrayList<>(st.inRoom.getOrDefault(lorlaniaId, Collections.emptyMap()).keySet()), event, data);
    }

    // ------------------------------------------------------------------ calls and in-call status

    private void calls() {
        on("POST", "/api/call", r -> {
            JsonObject data = payload(r);
            List<String> to = State.ids(data.get("users"));
            to.remove(r.user());
            JsonObject room = findRoom(data);
            if (room == null) {
                room = st.rooms.get(r.user());
            }
            JsonObject call = newCall(r.user(), room, to);
            call.addProperty("groupId", State.str(data, "group_id") == null ? "0" : State.str(data, "group_id"));
            call.addProperty("title", State.str(data, "title"));
            JsonObject push = data.deepCopy();
            push.addProperty("historyId", State.str(call, "historyId"));
            push.addProperty("owner_id", r.user());
            push.addProperty("owner_name", State.str(st.users.get(r.user()), "name"));
            push.addProperty("owner_phoneNo", State.str(st.users.get(r.user()), "phoneNo"));
            push.addProperty("room", State.str(room, "roomKey"));
            push.addProperty("room_id", State.str(room, "roomID"));
            push.addProperty("roomPIN", State.str(room, "roomPIN"));
            push.addProperty("lorlaniaId", State.str(room, "lorlaniaId"));
            push.addProperty("extension", State.str(room, "extension"));
            push.addProperty("callurl", server.host());
            if (!push.has("time")) {
                push.addProperty("time", String.valueOf(System.currentTimeMillis()));
            }
            JsonArray userIds = new JsonArray();
            to.forEach(userIds::add);
            push.add("userIds", userIds);
            server.hub.sendAll(to, "call", push);
            server.hub.send(r.user(), "notifyHistoryToOwner", obj("historyId", State.str(call, "historyId")));
            return ok(history(call));
        });
        on("POST", "/api/callAccept", r -> {
            JsonObject data = payload(r);
            JsonObject call = st.calls.get(State.str(data, "historyId"));
            if (call == null) {
                return fail(404, "Call not found", "CALLNOTFOUND");
            }
            call.getAsJsonObject("userStatus").addProperty(r.user(), "accepted");
            JsonObject d = data.deepCopy();
            d.addProperty("userId", r.user());
            d.addProperty("historyId", State.str(call, "historyId"));
            Set<String> to = new LinkedHashSet<>(State.ids(call.get("users")));
            to.add(State.str(call, "owner"));
            server.hub.sendAll(to, "callAccept", d);
            return ok(history(call));
        });
        Handler join = r -> {
            JsonObject data = payload(r);
            JsonObject room = findRoom(data);
            if (room == null) {
                return fail(404, "Meeting not found", "MEETINGNOTFOUND");
            }
            String lorlaniaId = State.str(room, "lorlaniaId");
            JsonObject call = null;
            String historyId = State.str(data, "historyId");
            if (historyId != null) {
                call = st.calls.get(historyId);
            }
            if (call == null) {
                call = activeCall(lorlaniaId);
            }
            if (call == null) {
                call = newCall(State.str(room, "ownerId"), room, new ArrayList<>());
            }
            JsonObject p = obj("userId", r.user(), "name", State.str(st.users.get(r.user()), "name"),
                    "deviceId", State.str(data, "deviceId"), "status", "connected", "audio", true, "video", true,
                    "participantEndPointType", State.str(data, "participantEndPointType"), "joinedOn", State.now());
            st.inRoom.computeIfAbsent(lorlaniaId, k -> new LinkedHashMap<>()).put(r.user(), p);
            call.getAsJsonObject("userStatus").addProperty(r.user(), "joined");
            List<String> invite = State.ids(data.get("users"));
            invite.remove(r.user());
            JsonObject push = data.deepCopy();
            push.addProperty("historyId", State.str(call, "historyId"));
            server.hub.sendAll(invite, "joinCall", push);
            broadcastRoom(lorlaniaId, "roomconnectionstatusupdate", roomStatus(lorlaniaId));
            notifyMeetingStarted(room);
            return ok(history(call));
        };
        on("POST", "/api/joinCall", join);
        on("POST", "/api/joinCall/guest", join);
        on("POST", "/api/joincall/guest", join);
        on("POST", "/api/generic", r -> {
            JsonObject data = payload(r);
            List<String> to = State.ids(data.get("userIds"));
            if (to.isEmpty() && data.has("userIds") && data.get("userIds").isJsonPrimitive()) {
                to.add(data.get("userIds").getAsString());
            }
            String historyId = State.str(data, "historyId");
            JsonObject call = historyId == null ? null : st.calls.get(historyId);
            if (call != null && "true".equals(State.str(data, "is_disconnect"))) {
                call.getAsJsonObject("userStatus").addProperty(r.user(), "disconnected");
                if (State.str(call, "owner").equals(r.user())) {
                    call.addProperty("status", "ended");
                    call.addProperty("endTime", State.now());
                    to.addAll(State.ids(call.get("users")));
                }
            }
            JsonObject d = data.deepCopy();
            d.addProperty("fromUserId", r.user());
            server.hub.sendAll(to, "generic", d);
            return ok(call == null ? obj("historyId", historyId) : history(call));
        });
        on("POST", "/api/disconnectActiveCall", r -> relay(r, "disconnectActiveCall"));
        on("POST", "/api/userEngagedInCall", r -> relay(r, "generic"));
        on("GET", "/api/calls", r -> {
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject c : st.calls.values()) {
                if (r.user().equals(State.str(c, "owner")) || State.ids(c.get("users")).contains(r.user())
                        || c.getAsJsonObject("userStatus").has(r.user())) {
                    // The calls list asks by "callCategory" (one_to_one_call,group_call), the meetings' history by "type".
                    String category = r.q("callCategory");
                    boolean kind = category == null || List.of(category.split(",")).contains(State.str(history(c), "typeOfCall"));
                    if (kind && (r.q("type") == null || r.q("type").isEmpty() || r.q("type").equals(State.str(c, "type")))) {
                        mine.add(callRecord(c, r.user()));
                    }
                }
            }
            Collections.reverse(mine);
            List<JsonObject> part = page(mine, r);
            return ok(obj("callHistory", State.array(part), "moreAvailable", more(mine.size(), r, part.size())));
        });
        on("GET", "/api/calls/{historyId}", r -> {
            JsonObject c = st.calls.get(r.v("historyId"));
            return c == null ? fail(404, "Call not found", "CALLNOTFOUND") : ok(history(c));
        });
        on("GET", "/api/calls/invitedParticipants/{historyId}", r -> {
            JsonObject c = st.calls.get(r.v("historyId"));
            if (c == null) {
                return fail(404, "Call not found", "CALLNOTFOUND");
            }
            JsonArray a = new JsonArray();
            for (String id : State.ids(c.get("users"))) {
                JsonObject p = st.person(id);
                p.addProperty("status", State.str(c.getAsJsonObject("userStatus"), id));
                a.add(p);
            }
            return ok(obj("participants", a));
        });
        // In-call status of each participant (the app's and the core SDK's paths).
        for (String base : new String[]{"/api/roomconnectionstatus", "/api/roomconnectionstatus/guest"}) {
            on("POST", base, r -> {
                JsonObject room = findRoom(r.body);
                if (room == null) {
                    return fail(404, "Meeting not found", "MEETINGNOTFOUND");
                }
                String lorlaniaId = State.str(room, "lorlaniaId");
                Map<String, JsonObject> in = st.inRoom.computeIfAbsent(lorlaniaId, k -> new LinkedHashMap<>());
                JsonObject p = in.computeIfAbsent(r.user(), k -> obj("userId", r.user()));
                merge(p, r.body, "userId");
                if ("left".equalsIgnoreCase(State.str(r.body, "status")) || "disconnected".equalsIgnoreCase(State.str(r.body, "status"))) {
                    in.remove(r.user());
                }
                broadcastRoom(lorlaniaId, "roomconnectionstatusupdate", roomStatus(lorlaniaId));
                return success();
            });
        }
        Handler get = r -> {
            JsonObject room = findRoom(r.body);
            if (room == null) {
                return fail(404, "Meeting not found", "MEETINGNOTFOUND");
            }
            JsonObject status = roomStatus(State.str(room, "lorlaniaId"));
            // The participants panel's sort ("sortkey"): by name either way, or those with the mic
            // or the camera on first (as their app reports it, else as the REST join set it; by
            // name among them).
            List<JsonObject> list = new ArrayList<>();
            status.getAsJsonArray("participants").forEach(p -> list.add(p.getAsJsonObject()));
            Comparator<JsonObject> byName = Comparator.comparing(p -> String.valueOf(
                    p.has("participantName") ? State.str(p, "participantName") : State.str(p, "name")).toLowerCase());
            String key = String.valueOf(r.b("sortkey"));
            if (key.equals("ztoa")) {
                list.sort(byName.reversed());
            } else if (key.equals("mic") || key.equals("camera")) {
                String reported = key.equals("mic") ? "micStatus" : "cameraStatus";
                String joined = key.equals("mic") ? "audio" : "video";
                list.sort(Comparator.comparing((JsonObject p) -> !"true".equals(State.str(p, p.has(reported) ? reported : joined)))
                        .thenComparing(byName));
            } else if (key.equals("atoz")) {
                list.sort(byName);
            }
            status.add("participants", State.array(list));
            return ok(status);
        };
        on("POST", "/api/roomconnectionstatus/get", get);
        on("POST", "/api/roomconnectionstatus/get/guest", get);
        for (String kind : new String[]{"audio", "video", "audioAll", "videoAll", "audio/guest", "video/guest", "participantType"}) {
            on("POST", "/api/roomconnectionstatus/control/" + kind, r -> control(r, kind));
        }
        on("POST", "/api/roomconnectionstatus/hosts", r -> {
            JsonObject room = findRoom(r.body);
            if (room == null) {
                return fail(404, "Meeting not found", "MEETINGNOTFOUND");
            }
            JsonArray hosts = room.has("coHosts") ? room.getAsJsonArray("coHosts") : new JsonArray();
            List<String> ids = State.ids(hosts);
            // The room owner's account limits its co-hosts; an addition past the limit is refused.
            int limit = st.users.get(State.str(room, "ownerId")).get("coHostLimit").getAsInt();
            JsonObject overLimit = obj("success", false, "message", "Co-host limit of " + limit + " reached", "coHostLimit", limit);
            // The participants panel's bodies: hands lowered (some or all), co-hosts added and
            // removed by lists, mute on entry.
            String lid = State.str(room, "lorlaniaId");
            Map<String, JsonObject> in = st.inRoom.computeIfAbsent(lid, k -> new LinkedHashMap<>());
            if (r.body.has("handsDownParticipantIds") || r.body.has("allHandsDown")) {
                List<String> down = new ArrayList<>();
                State.ids(r.body.get("handsDownParticipantIds")).forEach(pid -> down.add(inRoomUser(in, pid)));
                if (r.body.has("allHandsDown") && r.body.get("allHandsDown").getAsBoolean()) {
                    down.addAll(in.keySet());
                }
                down.stream().filter(in::containsKey).forEach(u -> in.get(u).addProperty("isHandRaise", false));
            }
            if (r.body.has("coHostsAdded") || r.body.has("coHostsRemoved")) {
                State.ids(r.body.get("coHostsRemoved")).forEach(pid -> ids.remove(inRoomUser(in, pid)));
                State.ids(r.body.get("coHostsAdded")).forEach(pid -> {
                    String u = inRoomUser(in, pid);
                    if (!ids.contains(u) && in.containsKey(u)) {
                        ids.add(u);
                    }
                });
                if (ids.size() > Math.max(limit, hosts.size())) {
                    return ok(overLimit);
                }
                JsonArray next = new JsonArray();
                ids.forEach(next::add);
                room.add("coHosts", next);
            }
            if (r.body.has("muteOnEntry")) {
                room.add("muteOnEntry", r.body.get("muteOnEntry"));
            }
            if (r.b("userId") == null && r.b("participantUserId") == null) {
                broadcastRoom(lid, "roomconnectionstatusupdate", roomStatus(lid));
                return ok(obj("success", true, "coHostLimit", limit));
            }
            String id = r.b("userId") != null ? r.b("userId") : r.b("participantUserId");
            boolean add = !r.body.has("isHost") || r.body.get("isHost").getAsBoolean();
            JsonArray next = new JsonArray();
            for (String h : ids) {
                if (!h.equals(id)) {
                    next.add(h);
                }
            }
            if (add && id != null) {
                next.add(id);
            }
            if (next.size() > Math.max(limit, hosts.size())) {
                return ok(overLimit);
            }
            room.add("coHosts", next);
            broadcastRoom(State.str(room, "lorlaniaId"), add ? "coHostAdded" : "coHostRevoked", obj("userId", id, "lorlaniaId", State.str(room, "lorlaniaId")));
            return ok(obj("success", true, "coHostLimit", limit));
        });
        on("POST", "/api/roomconnectionstatus/sharescreen", r -> control(r, "sharescreen"));
        on("POST", "/api/roomconnectionstatus/sharescreen/guest", r -> control(r, "sharescreen"));
        on("POST", "/api/roomconnectionstatus/audiolevel", r -> {
            // The live stream's audio level of a room, kept with the room.
            JsonObject room = findRoom(r.body);
            if (room == null) {
                return fail(404, "Meeting not found", "MEETINGNOTFOUND");
            }
            room.add("audioLevel", r.body.get("audioLevel"));
            return ok(obj("success", true, "lorlaniaId", State.str(room, "lorlaniaId"), "audioLevel", room.get("audioLevel")));
        });
        Handler leaveAll = r -> {
            JsonObject room = findRoom(r.body);
            if (room == null) {
                return fail(404, "Meeting not found", "MEETINGNOTFOUND");
            }
            String lorlaniaId = State.str(room, "lorlaniaId");
            broadcastRoom(lorlaniaId, "callFinish", obj("lorlaniaId", lorlaniaId));
            st.inRoom.remove(lorlaniaId);
            JsonObject call = activeCall(lorlaniaId);
            if (call != null) {
                call.addProperty("status", "ended");
                call.addProperty("endTime", State.now());
            }
            return success();
        };
        on("POST", "/api/leaveall", leaveAll);
        on("POST", "/api/leaveall/guest", leaveAll);
        on("POST", "/api/endparticipant", r -> {
            JsonObject room = findRoom(r.body);
            if (room != null) {
                String lorlaniaId = State.str(room, "lorlaniaId");
                Map<String, JsonObject> in = st.inRoom.getOrDefault(lorlaniaId, new HashMap<>());
                String who = r.b("userId") != null ? r.b("userId") : r.user();
                in.remove(who);
                server.hub.send(who, "participantleave", obj("userId", who, "lorlaniaId", lorlaniaId));
                broadcastRoom(lorlaniaId, "roomconnectionstatusupdate", roomStatus(lorlaniaId));
            }
            return success();
        });
        on("POST", "/api/portal/removeparticipant", r -> {
            JsonObject room = findRoom(r.body);
            if (room == null) {
                return fail(404, "Meeting not found", "MEETINGNOTFOUND");
            }
            String lorlaniaId = State.str(room, "lorlaniaId");
            String who = r.b("userId") != null ? r.b("userId") : r.b("participantUserId");
            if (who == null && r.b("participantID") != null) {
                // The participants panel names the one to remove by the participant id.
                who = inRoomUser(st.inRoom.getOrDefault(lorlaniaId, new HashMap<>()), r.b("participantID"));
            }
            st.inRoom.getOrDefault(lorlaniaId, new HashMap<>()).remove(who);
            server.hub.send(who, "participantleave", obj("userId", who, "lorlaniaId", lorlaniaId, "removed", true));
            broadcastRoom(lorlaniaId, "roomconnectionstatusupdate", roomStatus(lorlaniaId));
            return success();
        });
        on("POST", "/api/muteAudio", r -> control(r, "audio"));
        on("POST", "/api/stopVideo", r -> control(r, "video"));
        on("GET", "/api/getconferencedetails", r -> {
            // The in-call screen names the call by its "historyId".
            JsonObject byHistory = r.q("historyId") == null ? null : st.calls.get(r.q("historyId"));
            String lorlaniaId = byHistory != null ? State.str(byHistory, "lorlaniaId") : r.q("lorlaniaId") != null ? r.q("lorlaniaId") : r.q("jiomeetId");
            JsonObject call = byHistory != null ? byHistory : activeCall(lorlaniaId);
            boolean recording = call != null && call.has("recordingStartedOn") && !call.has("recordingStoppedOn");
            // Recording is allowed in a room whose owner may record (the in-call screen reads these two).
            JsonObject owner = st.users.get(State.str(st.roomsById.get(lorlaniaId), "ownerId"));
            boolean allowed = owner != null && owner.has("recordingEnabled") && owner.get("recordingEnabled").getAsBoolean();
            return ok(obj("isRecording", recording, "currentlyRecording", recording, "isRecordingAllowedForRoom", allowed));
        });
        on("POST", "/api/recording/start", r -> recording(r, true));
        on("POST", "/api/recording/stop", r -> recording(r, false));
        on("DELETE", "/api/chat/thread/{threadId}/leave", r -> {
            JsonObject t = st.threads.get(r.v("threadId"));
            if (t == null) {
                return fail(404, "Thread not found", "THREADNOTFOUND");
            }
            removeMember(t, r.user());
            return success();
        });
    }

    private static JsonObject payload(Req r) {
        return r.body.has("data") && r.body.get("data").isJsonObject() ? r.body.getAsJsonObject("data") : r.body;
    }

    private Reply relay(Req r, String event) {
        JsonObject data = payload(r);
        List<String> to = State.ids(data.get("userIds"));
        if (to.isEmpty() && data.has("userIds") && data.get("userIds").isJsonPrimitive()) {
            to.add(data.get("userIds").getAsString());
        }
        server.hub.sendAll(to, event, data);
        return success();
    }

    private JsonObject newCall(String owner, JsonObject room, List<String> users) {
        String historyId = "h-" + st.newId();
        JsonArray ids = new JsonArray();
        users.forEach(ids::add);
        JsonObject status = new JsonObject();
        for (String u : users) {
            status.addProperty(u, "calling");
        }
        JsonObject call = obj("historyId", historyId, "_id", historyId, "owner", owner, "users", ids,
                "userStatus", status, "lorlaniaId", State.str(room, "lorlaniaId"), "roomKey", State.str(room, "roomKey"),
                "startTime", State.now(), "status", "active", "type", users.size() > 1 ? "group" : "oneToOne",
                "isScheduledMeeting", room.has("meetingId"));
        st.calls.put(historyId, call);
        return call;
    }

    private JsonObject activeCall(String lorlaniaId) {
        JsonObject found = null;
        for (JsonObject c : st.calls.values()) {
            if (lorlaniaId != null && lorlaniaId.equals(State.str(c, "lorlaniaId")) && "active".equals(State.str(c, "status"))) {
                found = c;
            }
        }
        return found;
    }

    /**
     * A call as the recent-calls list reads it: who placed it, its members (caller first), one-to-one
     * or group, when, and whether the viewer missed it (invited, never answered, and it is over).
     */
    private JsonObject callRecord(JsonObject call, String viewer) {
        JsonObject h = history(call);
        String owner = State.str(call, "owner");
        JsonObject o = st.users.get(owner);
        JsonArray members = new JsonArray();
        members.add(st.person(owner));
        for (String id : State.ids(call.get("users"))) {
            members.add(st.person(id));
        }
        h.add("members", members);
        h.addProperty("userId", owner);
        h.addProperty("ownerName", (State.str(o, "name") + " " + State.str(o, "lname")).trim());
        h.addProperty("ownerPhoneNo", State.str(o, "phoneNo"));
        h.addProperty("ownerEmailId", State.str(o, "email"));
        h.addProperty("typeOfCall", "group".equals(State.str(call, "type")) ? "group_call" : "one_to_one_call");
        if (!h.has("groupId")) {
            h.addProperty("groupId", "0");
        }
        h.addProperty("room", State.str(call, "roomKey"));
        h.addProperty("cOn", State.ist(State.str(call, "startTime")));
        h.addProperty("mOn", State.ist(call.has("endTime") ? State.str(call, "endTime") : State.str(call, "startTime")));
        h.addProperty("isActive", "active".equals(State.str(call, "status")));
        String seen = State.str(call.getAsJsonObject("userStatus"), viewer);
        h.addProperty("isMissedCall", !viewer.equals(owner) && !"active".equals(State.str(call, "status"))
                && !"accepted".equals(seen) && !"joined".equals(seen));
        return h;
    }

    private JsonObject history(JsonObject call) {
        JsonArray arr = new JsonArray();
        for (Map.Entry<String, JsonElement> e : call.getAsJsonObject("userStatus").entrySet()) {
            arr.add(obj("userId", e.getKey(), "status", e.getValue()));
        }
        JsonObject h = call.deepCopy();
        h.add("userStatusArr", arr);
        h.add("hosts", wrap(call.get("owner")));
        // What the calls list and the core SDK read of a call: its room, its owner and its members.
        JsonObject room = st.roomsById.get(State.str(call, "lorlaniaId"));
        JsonObject owner = st.users.get(State.str(call, "owner"));
        Set<String> ids = new LinkedHashSet<>();
        ids.add(State.str(call, "owner"));
        ids.addAll(State.ids(call.get("users")));
        JsonArray members = new JsonArray();
        ids.forEach(id -> members.add(st.person(id)));
        h.add("members", members);
        h.addProperty("room", State.str(call, "roomKey"));
        h.addProperty("roomId", State.str(room, "roomID"));
        h.addProperty("roomPIN", State.str(room, "roomPIN"));
        h.addProperty("vpin", State.str(room, "vpin"));
        h.addProperty("roomUrl", server.url() + "/shortener?meetingId=" + State.str(room, "lorlaniaId") + "&pwd=" + State.str(room, "hash"));
        h.addProperty("meetingId", State.str(room, "meetingId"));
        if (!h.has("title") || h.get("title").isJsonNull()) {
            h.addProperty("title", State.str(room, "topic"));
        }
        h.addProperty("userId", State.str(call, "owner"));
        h.addProperty("ownerName", State.str(owner, "name"));
        h.addProperty("ownerPhoneNo", State.str(owner, "phoneNo"));
        h.addProperty("ownerEmailId", State.str(owner, "email"));
        h.addProperty("cOn", State.ist(State.str(call, "startTime")));
        h.addProperty("mOn", State.ist(call.has("endTime") ? State.str(call, "endTime") : State.str(call, "startTime")));
        h.addProperty("isActive", "active".equals(State.str(call, "status")));
        h.addProperty("typeOfCall", "group".equals(State.str(call, "type")) ? "group_call" : "one_to_one_call");
        return h;
    }

    private void notifyMeetingStarted(JsonObject room) {
        JsonObject m = st.meetings.get(State.str(room, "meetingId"));
        if (m != null) {
            Set<String> to = new LinkedHashSet<>(State.ids(m.get("participants")));
            to.add(State.str(m, "userId"));
            server.hub.sendAll(to, "MeetingStarted", obj("meetingId", State.str(m, "_id"), "lorlaniaId", State.str(room, "lorlaniaId")));
        }
    }

    private JsonObject roomStatus(String lorlaniaId) {
        JsonArray list = new JsonArray();
        JsonObject room = st.roomsById.get(lorlaniaId);
        List<String> coHosts = room != null && room.has("coHosts") ? State.ids(room.get("coHosts")) : List.of();
        for (JsonObject p : st.inRoom.getOrDefault(lorlaniaId, Collections.emptyMap()).values()) {
            // Each participant's own co-host flag, as the app's participant list reads it.
            JsonObject copy = p.deepCopy();
            copy.addProperty("isCoHost", coHosts.contains(State.str(p, "userId")));
            list.add(copy);
        }
        JsonObject status = obj("lorlaniaId", lorlaniaId, "participants", list, "participantCount", list.size());
        if (room != null && room.has("coHosts")) {
            status.add("coHosts", room.get("coHosts"));
        }
        if (room != null) {
            // Whether a whiteboard is shared in the room (the app's participant list reads it), and the room's mute on entry.
            JsonObject wb = room.has("whiteboard") ? room.getAsJsonObject("whiteboard") : null;
            status.addProperty("whiteboardshared", wb != null && wb.get("isSharing").getAsBoolean());
            if (room.has("muteOnEntry")) {
                status.add("muteOnEntry", room.get("muteOnEntry"));
            }
            // The room's lock, as the app's participant list reads it.
            status.add("roomStatus", room.get("roomStatus"));
        }
        return status;
    }

    private Reply control(Req r, String kind) {
        JsonObject room = findRoom(r.body);
        if (room == null) {
            return fail(404, "Meeting not found", "MEETINGNOTFOUND");
        }
        String lorlaniaId = State.str(room, "lorlaniaId");
        Map<String, JsonObject> in = st.inRoom.computeIfAbsent(lorlaniaId, k -> new LinkedHashMap<>());
        List<String> targets = new ArrayList<>();
        if (kind.endsWith("All")) {
            targets.addAll(in.keySet());
            targets.remove(r.user());
        } else if (r.body.has("participantIds")) {
            for (String pid : State.ids(r.body.get("participantIds"))) {
                targets.add(inRoomUser(in, pid));
            }
        } else {
            String who = r.b("participantUserId") != null ? r.b("participantUserId") : r.b("userId");
            // The room-system (legacy) mute names its participant "participantID".
            String pid = r.b("participantId") != null ? r.b("participantId") : r.b("participantID");
            if (who == null && pid != null) {
                who = inRoomUser(in, pid);
            }
            targets.add(who != null ? who : r.user());
        }
        for (String t : targets) {
            // A target not in the room (the core SDK's mute before it has its media id, "0", or a
            // stale id) changes nothing there.
            JsonObject p = in.get(t);
            if (p != null) {
                merge(p, r.body, "userId", "participantUserId", "participantId", "participantID", "participantIds", "lorlaniaId", "extension");
                // A host's mute or stop video is the participant's mic or camera status in the list.
                if (r.body.has("audio")) {
                    p.add("micStatus", r.body.get("audio"));
                }
                if (r.body.has("video")) {
                    p.add("cameraStatus", r.body.get("video"));
                }
            }
        }
        JsonObject data = roomStatus(lorlaniaId);
        data.addProperty("control", kind);
        data.add("request", r.body);
        broadcastRoom(lorlaniaId, "roomconnectionstatusupdate", data);
        if (kind.equals("sharescreen")) {
            // Stopping a share ends the whiteboard the caller shares, if any.
            JsonObject wb = room.has("whiteboard") ? room.getAsJsonObject("whiteboard") : null;
            if ("stop".equals(r.b("action")) && wb != null && r.user().equals(State.str(wb, "sharedBy"))
                    && wb.get("isSharing").getAsBoolean()) {
                room.add("whiteboard", obj("isSharing", false));
                broadcastRoom(lorlaniaId, "roomconnectionstatusupdate", obj("lorlaniaId", lorlaniaId, "whiteboard", room.get("whiteboard")));
            }
            return ok(obj("success", true, "lorlaniaId", lorlaniaId));
        }
        if (kind.equals("participantType")) {
            return ok(obj("success", true, "participantType", r.b("participantType")));
        }
        return success();
    }

    /** The user id of the room participant a control names by its media participant id (or by user id). */
    private static String inRoomUser(Map<String, JsonObject> in, String participantId) {
        for (Map.Entry<String, JsonObject> e : in.entrySet()) {
            if (participantId.equals(e.getKey()) || participantId.equals(State.str(e.getValue(), "participantId"))
                    || participantId.equals(State.str(e.getValue(), "participantUri"))) {
                return e.getKey();
            }
        }
        return participantId;
    }

    private Reply recording(Req r, boolean start) {
        JsonObject room = findRoom(r.body);
        JsonObject call = room == null ? null : activeCall(State.str(room, "lorlaniaId"));
        if (call == null && r.b("historyId") != null) {
            // The in-call screen names the call by its history id alone.
            call = st.calls.get(r.b("historyId"));
        }
        if (call == null) {
            return fail(404, "No ongoing call", "NOCALL");
        }
        if (start) {
            call.addProperty("recordingStartedOn", State.now());
            call.remove("recordingStoppedOn");
        } else {
            call.addProperty("recordingStoppedOn", State.now());
            call.add("recording", obj("historyId", State.str(call, "historyId"), "startTime", State.str(call, "recordingStartedOn"),
                    "endTime", State.now(), "url", server.url() + "/recordings/" + State.str(call, "historyId")));
            server.hub.send(State.str(call, "owner"), "recordingsProcessed", obj("historyId", State.str(call, "historyId"),
                    "lorlaniaId", State.str(call, "lorlaniaId")));
            shareRecording(call, r.user());
        }
        broadcastRoom(State.str(room, "lorlaniaId"), "roomconnectionstatusupdate", obj("lorlaniaId", State.str(room, "lorlaniaId"), "recording", start));
        return success();
    }

    /**
     * A stopped recording, shared in its call's chat (where the call has one) as a system message
     * by its recorder; a free recorder's (OTT, not pro) link expires after the free lifetime.
     */
    private void shareRecording(JsonObject call, String recorder) {
        JsonObject u = st.users.get(recorder);
        boolean free = u != null && u.get("isOTT").getAsBoolean() && !(u.has("proStatus") && u.get("proStatus").getAsBoolean());
        JsonObject rec = call.getAsJsonObject("recording");
        JsonObject item = obj("_id", State.str(call, "historyId"), "streamingURL", State.str(rec, "url"), "downloadURL", State.str(rec, "url"),
                "duration", State.millis(State.str(rec, "endTime")) - State.millis(State.str(rec, "startTime")),
                "expiryTime", free ? State.iso(System.currentTimeMillis() + st.freeRecordingLifetime) : "");
        for (JsonObject t : st.threads.values()) {
            if (State.str(call, "lorlaniaId").equals(State.str(t, "context"))) {
                JsonObject msg = obj("_id", "c-" + st.newId(), "threadId", State.str(t, "_id"), "type", "system", "status", "sent",
                        "createdBy", recorder, "cOn", State.now(), "mOn", State.now(), "messageComponent", obj("text", "", "attachments", new JsonArray()),
                        "systemComponent", obj("action", "recording", "message", "Meeting recording ended and saved.", "recordingUrl", wrap(item)),
                        "recipients", new JsonArray());
                st.messages.get(State.str(t, "_id")).add(msg);
                server.hub.sendAll(State.ids(t.get("members")), "chatMessage", msg);
            }
        }
    }

    /** The server's own note [text] on [by]'s action in [threadId]: a system message that is not a recording, sent to its members. */
    void systemMessage(String threadId, String by, String text) {
        JsonObject t = st.threads.get(threadId);
        JsonObject msg = obj("_id", "c-" + st.newId(), "threadId", threadId, "type", "system", "status", "sent",
                "createdBy", by, "cOn", State.now(), "mOn", State.now(), "messageComponent", obj("text", "", "attachments", new JsonArray()),
                "systemComponent", obj("action", "note", "message", text), "recipients", new JsonArray());
        st.messages.computeIfAbsent(threadId, k -> new ArrayList<>()).add(msg);
        server.hub.sendAll(State.ids(t.get("members")), "chatMessage", msg);
    }

    // ------------------------------------------------------------------ chat

    private void chat() {
        on("GET", "/api/chat/thread", r -> {
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject t : st.threads.values()) {
                if (State.ids(t.get("members")).contains(r.user())) {
                    mine.add(threadView(t, r.user()));
                }
            }
            mine.sort((a, b) -> String.valueOf(State.str(b, "mOn")).compareTo(String.valueOf(State.str(a, "mOn"))));
            List<JsonObject> part = page(mine, r);
            return ok(obj("threads", State.array(part), "moreAvailable", more(mine.size(), r, part.size()), "totalCount", mine.size()));
        });
        on("POST", "/api/chat/thread", r -> {
            Set<String> members = new LinkedHashSet<>(State.ids(r.body.get("members")));
            members.add(r.user());
            String context = r.b("context");
            for (JsonObject t : st.threads.values()) {
                boolean same = context != null ? context.equals(State.str(t, "context")) && State.ids(t.get("members")).contains(r.user())
                        : State.str(t, "context") == null && r.b("name") == null && State.str(t, "name") == null
                        && new LinkedHashSet<>(State.ids(t.get("members"))).equals(members);
                if (same) {
                    return ok(threadView(t, r.user()));
                }
            }
            List<String> admins = State.ids(r.body.get("admins"));
            if (admins.isEmpty()) {
                admins.add(r.user());
            }
            JsonObject t = newThread(members, admins, r.b("name"), context, r.user());
            server.hub.sendAll(members, "chatThreadAddOrEdit", threadView(t, null));
            return ok(threadView(t, r.user()));
        });
        on("GET", "/api/chat/thread/{conversationId}", r -> {
            JsonObject t = memberThread(r);
            return t == null ? fail(404, "Thread not found", "THREADNOTFOUND") : ok(threadView(t, r.user()));
        });
        on("GET", "/api/chat/thread/{conversationId}/messages", r -> {
            JsonObject t = memberThread(r);
            return t == null ? fail(404, "Thread not found", "THREADNOTFOUND") : ok(messagesOf(t, r));
        });
        on("POST", "/api/chat/thread/{conversationId}/messages/guest", r -> {
            JsonObject t = st.threads.get(r.v("conversationId"));
            return t == null ? fail(404, "Thread not found", "THREADNOTFOUND") : ok(messagesOf(t, r));
        });
        open("GET", "/api/chat/thread/{threadId}/messages/guest", r -> {
            JsonObject t = st.threads.get(r.v("threadId"));
            return t == null ? fail(404, "Thread not found", "THREADNOTFOUND") : ok(messagesOf(t, r));
        });
        on("POST", "/api/chat/thread/{conversationId}/messages", r -> {
            JsonObject t = memberThread(r);
            return t == null ? fail(404, "Thread not found", "THREADNOTFOUND") : ok(post(t, r));
        });
        Handler markRead = r -> {
            JsonObject t = st.threads.get(r.v("conversationId"));
            if (t == null) {
                return fail(404, "Thread not found", "THREADNOTFOUND");
            }
            List<String> readAll = new ArrayList<>();
            for (JsonObject m : st.messages.getOrDefault(State.str(t, "_id"), new ArrayList<>())) {
                boolean all = true;
                for (JsonElement e : m.getAsJsonArray("recipients")) {
                    JsonObject rc = e.getAsJsonObject();
                    if (r.user().equals(State.str(rc, "userId"))) {
                        rc.addProperty("status", "read");
                        rc.addProperty("unread", false);
                    }
                    all &= "read".equals(State.str(rc, "status"));
                }
                if (all && !"read".equals(State.str(m, "status"))) {
                    m.addProperty("status", "read");
                    m.addProperty("messageSeen", true);
                    m.addProperty("unreadCount", 0);
                    readAll.add(State.str(m, "_id"));
                }
            }
            // One push per message, named as the app's MessageReadByAll reads it.
            for (String id : readAll) {
                server.hub.sendAll(State.ids(t.get("members")), "chatMessageReadByEveryOne",
                        obj("threadId", State.str(t, "_id"), "messageId", id));
            }
            return success();
        };
        on("POST", "/api/chat/thread/{conversationId}/messages/markread", markRead);
        on("POST", "/api/chat/thread/{conversationId}/messages/markread/guest", markRead);
        Handler delete = r -> {
            JsonObject t = st.threads.get(r.v("threadId"));
            if (t == null) {
                return fail(404, "Thread not found", "THREADNOTFOUND");
            }
            List<String> ids = State.ids(r.body.get("messageIds"));
            if (ids.isEmpty()) {
                ids = State.ids(r.body.get("messages"));
            }
            boolean forAll = !r.body.has("deleteForEveryone") || r.body.get("deleteForEveryone").getAsBoolean();
            for (JsonObject m : st.messages.getOrDefault(r.v("threadId"), new ArrayList<>())) {
                if (ids.contains(State.str(m, "_id"))) {
                    if (forAll && r.user().equals(State.str(m, "createdBy"))) {
                        // The status and time the app keeps a deleted message by (ChatViewModel.updateMessageDeleteStatus).
                        m.addProperty("status", "toBeDeleted");
                        m.addProperty("mOn", State.now());
                        m.add("messageComponent", obj("text", "", "attachments", new JsonArray()));
                        server.hub.sendAll(State.ids(t.get("members")), "chatMessageUpdate",
                                obj("threadId", r.v("threadId"), "messageIdsToBeUpdated", wrap(new com.google.gson.JsonPrimitive(State.str(m, "_id")))));
                    } else {
                        for (JsonElement e : m.getAsJsonArray("recipients")) {
                            if (r.user().equals(State.str(e.getAsJsonObject(), "userId"))) {
                                e.getAsJsonObject().addProperty("deleted", true);
                            }
                        }
                    }
                }
            }
            return success();
        };
        on("POST", "/api/chat/thread/{threadId}/messages/deletemessages/v1", delete);
        on("POST", "/api/chat/thread/{threadId}/messages/deletemessages/guest/v1", delete);
        on("POST", "/api/fileupload", r -> ok(storeUpload(r)));
        // An uploaded file, at the downloadURL the upload handed out.
        open("GET", "/uploads/{fileId}", r -> {
            JsonObject file = st.uploads.get(r.v("fileId"));
            if (file == null) {
                return fail(404, "File not found", "FILENOTFOUND");
            }
            Reply out = new Reply(200, null);
            out.bytes = st.uploadBytes.get(r.v("fileId"));
            String mime = java.net.URLConnection.guessContentTypeFromName(State.str(file, "fileName"));
            out.bytesType = mime == null ? "application/octet-stream" : mime;
            return out;
        });
        // In-call chat: the thread of a meeting, by its lorlaniaId.
        on("POST", "/api/chat/getThreadForChat", r -> ok(meetingThread(r)));
        on("POST", "/api/chat/getThreadForChat/guest", r -> ok(meetingThread(r)));
        on("POST", "/api/chat/getThreadForChat/messages", r -> ok(messagesOf(meetingThread(r), r)));
        on("POST", "/api/chat/getThreadForChat/messages/guest", r -> ok(messagesOf(meetingThread(r), r)));
        on("POST", "/api/chat/getThreadForChat/postmessage", r -> ok(post(meetingThread(r), r)));
        on("POST", "/api/chat/getThreadForChat/postmessage/guest", r -> ok(post(meetingThread(r), r)));
        on("GET", "/api/chat/context/{context}", r -> {
            for (JsonObject t : st.threads.values()) {
                if (r.v("context").equals(State.str(t, "context")) && State.ids(t.get("members")).contains(r.user())) {
                    return ok(threadView(t, r.user()));
                }
            }
            return fail(404, "Thread not found", "THREADNOTFOUND");
        });
        // The in-call chat's private-chat picker: everyone else in the call now, each with the
        // asker's private thread with them, if one was started.
        on("GET", "/api/chat/thread/{conversationId}/getsortedmembers", r -> {
            JsonObject t = st.threads.get(r.v("conversationId"));
            if (t == null) {
                return fail(404, "Thread not found", "THREADNOTFOUND");
            }
            JsonArray participants = new JsonArray();
            for (String id : st.inRoom.getOrDefault(r.q("lorlaniaId"), Collections.emptyMap()).keySet()) {
                if (!id.equals(r.user())) {
                    JsonObject thread = privateThread(r.user(), id);
                    participants.add(obj("member", id, "memberInfo", st.person(id),
                            "threadInfo", thread == null ? null : threadView(thread, r.user())));
                }
            }
            return ok(participants);
        });
    }

    /** The private thread of two people in a call: theirs alone, named by one of them as its context. */
    private JsonObject privateThread(String one, String other) {
        for (JsonObject t : st.threads.values()) {
            String context = State.str(t, "context");
            if (new LinkedHashSet<>(State.ids(t.get("members"))).equals(Set.of(one, other)) && (one.equals(context) || other.equals(context))) {
                return t;
            }
        }
        return null;
    }

    private JsonObject memberThread(Req r) {
        JsonObject t = st.threads.get(r.v("conversationId"));
        return t != null && State.ids(t.get("members")).contains(r.user()) ? t : null;
    }

    private JsonObject newThread(Set<String> members, List<String> admins, String name, String context, String by) {
        String id = "t-" + st.newId();
        JsonArray m = new JsonArray();
        members.forEach(m::add);
        JsonArray a = new JsonArray();
        admins.forEach(a::add);
        JsonObject t = obj("_id", id, "members", m, "admins", a, "name", name, "context", context,
                "createdBy", by, "status", "active", "cOn", State.now(), "mOn", State.now(), "tenantId", "");
        st.threads.put(id, t);
        st.messages.put(id, new ArrayList<>());
        return t;
    }

    private void removeMember(JsonObject t, String userId) {
        JsonArray m = new JsonArray();
        for (String id : State.ids(t.get("members"))) {
            if (!id.equals(userId)) {
                m.add(id);
            }
        }
        t.add("members", m);
        t.addProperty("mOn", State.now());
        List<String> to = State.ids(m);
        to.add(userId);
        server.hub.sendAll(to, "chatThreadAddOrEdit", threadView(t, null));
    }

    private JsonObject threadView(JsonObject t, String forUser) {
        JsonObject v = t.deepCopy();
        JsonArray members = new JsonArray();
        for (String id : State.ids(t.get("members"))) {
            members.add(st.person(id));
        }
        v.add("members", members);
        List<JsonObject> msgs = st.messages.getOrDefault(State.str(t, "_id"), new ArrayList<>());
        if (!msgs.isEmpty()) {
            JsonObject last = msgs.get(msgs.size() - 1);
            v.add("lastMessage", last);
            v.addProperty("lastMessageId", State.str(last, "_id"));
        }
        if (forUser != null) {
            v.addProperty("unreadCount", unread(msgs, forUser));
            v.addProperty("isFavourite", st.favourites.getOrDefault(forUser, Collections.emptySet()).contains(State.str(t, "_id")));
        }
        return v;
    }

    private static int unread(List<JsonObject> msgs, String userId) {
        int n = 0;
        for (JsonObject m : msgs) {
            for (JsonElement e : m.getAsJsonArray("recipients")) {
                JsonObject rc = e.getAsJsonObject();
                if (userId.equals(State.str(rc, "userId")) && rc.get("unread").getAsBoolean()) {
                    n++;
                }
            }
        }
        return n;
    }

    private JsonObject messagesOf(JsonObject t, Req r) {
        List<JsonObject> all = new ArrayList<>();
        boolean attachmentsOnly = "true".equals(r.q("hasAttachments"));
        String viewer = r.user();
        for (JsonObject m : st.messages.getOrDefault(State.str(t, "_id"), new ArrayList<>())) {
            boolean hidden = false;
            for (JsonElement e : m.getAsJsonArray("recipients")) {
                JsonObject rc = e.getAsJsonObject();
                hidden |= viewer != null && viewer.equals(State.str(rc, "userId")) && rc.has("deleted") && rc.get("deleted").getAsBoolean();
            }
            JsonObject mc = m.getAsJsonObject("messageComponent");
            boolean hasAttachments = mc != null && mc.has("attachments") && mc.getAsJsonArray("attachments").size() > 0;
            if (!hidden && (!attachmentsOnly || hasAttachments)) {
                all.add(m);
            }
        }
        // Newest first, as a chat list pages backwards.
        Collections.reverse(all);
        List<JsonObject> part = page(all, r);
        return obj("messages", State.array(part), "moreAvailable", more(all.size(), r, part.size()),
                "totalCount", all.size(), "unreadCount", viewer == null ? 0 : unread(st.messages.get(State.str(t, "_id")), viewer));
    }

    private JsonObject meetingThread(Req r) {
        String lorlaniaId = r.b("lorlaniaId");
        String context = lorlaniaId != null ? lorlaniaId : r.b("groupId");
        for (JsonObject t : st.threads.values()) {
            if (context != null && context.equals(State.str(t, "context"))) {
                if (!State.ids(t.get("members")).contains(r.user())) {
                    t.getAsJsonArray("members").add(r.user());
                }
                return threadView(t, r.user());
            }
        }
        Set<String> members = new LinkedHashSet<>(st.inRoom.getOrDefault(lorlaniaId, Collections.emptyMap()).keySet());
        members.add(r.user());
        JsonObject t = newThread(members, List.of(r.user()), null, context, r.user());
        t.addProperty("lorlaniaId", lorlaniaId);
        return threadView(t, r.user());
    }

    private JsonObject post(JsonObject thread, Req r) {
        JsonObject t = st.threads.get(State.str(thread, "_id"));
        JsonObject u = st.users.get(r.user());
        JsonObject component = r.body.has("messageComponent") && r.body.get("messageComponent").isJsonObject()
                ? r.body.getAsJsonObject("messageComponent").deepCopy()
                : obj("text", r.b("text"), "attachments", r.body.has("attachments") ? r.body.get("attachments") : new JsonArray());
        JsonArray recipients = new JsonArray();
        String id = "c-" + st.newId();
        // In-call messages go to everyone in the call too.
        if (State.str(t, "lorlaniaId") != null) {
            JsonArray members = t.getAsJsonArray("members");
            for (String p : st.inRoom.getOrDefault(State.str(t, "lorlaniaId"), Collections.emptyMap()).keySet()) {
                if (!State.ids(members).contains(p)) {
                    members.add(p);
                }
            }
        }
        List<String> members = State.ids(t.get("members"));
        for (String m : members) {
            if (!m.equals(r.user())) {
                recipients.add(obj("messageId", id, "userId", m, "status", "sent", "unread", true, "deleted", false));
            }
        }
        JsonObject msg = obj("_id", id, "threadId", State.str(t, "_id"), "type", r.b("type") != null ? r.b("type") : "message",
                "status", "sent", "createdBy", r.user(), "tenantId", "", "cOn", State.now(), "mOn", State.now(),
                "creatorsName", State.str(u, "name"), "creatorsLName", State.str(u, "lname"),
                "creatorsEmail", State.str(u, "email"), "creatorsphoneNo", State.str(u, "phoneNo"),
                "messageComponent", component, "recipients", recipients, "lorlaniaId", State.str(t, "lorlaniaId"),
                "messageSeen", false, "unreadCount", recipients.size());
        st.messages.computeIfAbsent(State.str(t, "_id"), k -> new ArrayList<>()).add(msg);
        t.addProperty("mOn", State.now());
        t.addProperty("lastMessageId", id);
        server.hub.sendAll(members, "chatMessage", msg);
        return msg;
    }

    // ------------------------------------------------------------------ contacts, groups, favourites, search

    private void people() {
        on("PUT", "/api/contacts/append", r -> {
            Set<String> book = st.phoneBook.computeIfAbsent(r.user(), k -> new LinkedHashSet<>());
            if (r.body.has("contacts") && r.body.get("contacts").isJsonArray()) {
                for (JsonElement e : r.body.getAsJsonArray("contacts")) {
                    if (e.isJsonPrimitive()) {
                        book.add(State.normalizePhone(e.getAsString()));
                    } else if (e.isJsonObject()) {
                        for (String k : new String[]{"phoneNo", "phone", "number", "email"}) {
                            String v = State.str(e.getAsJsonObject(), k);
                            if (v != null) {
                                book.add(k.equals("email") ? v : State.normalizePhone(v));
                            }
                        }
                    }
                }
            }
            for (String key : book) {
                JsonObject u = st.findUser(key);
                if (u != null) {
                    st.link(r.user(), State.str(u, "_id"));
                }
            }
            return success();
        });
        Handler list = r -> {
            List<JsonObject> all = contactList(r.user(), r.q("keyword"));
            List<JsonObject> part = page(all, r);
            return ok(obj("contacts", State.array(part), "totalCount", all.size(), "moreAvailable", more(all.size(), r, part.size())));
        };
        on("GET", "/api/contacts", list);
        on("GET", "/api/contacts/getOttContacts", list);
        on("GET", "/api/contacts/all", r -> {
            List<JsonObject> all = contactList(r.user(), null);
            return ok(obj("contacts", State.array(all), "moreAvailable", false, "total", all.size()));
        });
        on("GET", "/api/contacts/emailcontacts", r -> {
            JsonArray invites = new JsonArray();
            JsonObject me = st.users.get(r.user());
            if (me.has("invites")) {
                for (String id : State.ids(me.get("invites"))) {
                    invites.add(st.person(id));
                }
            }
            return ok(obj("contacts", invites));
        });
        on("GET", "/api/contacts/search", r -> {
            // The app sends the e-mail or number as "keyword" and reads the person found under "users".
            String text = r.q("keyword") != null ? r.q("keyword") : r.q("text") != null ? r.q("text") : r.q("q");
            JsonObject u = st.findUser(text);
            JsonArray a = new JsonArray();
            if (u != null && !u.has("guest")) {
                JsonObject p = st.person(State.str(u, "_id"));
                p.addProperty("userID", State.str(u, "_id"));
                a.add(p);
            }
            return ok(obj("contacts", a, "users", a));
        });
        on("GET", "/api/contacts/recents", r -> {
            List<JsonObject> out = new ArrayList<>();
            Set<String> seen = new LinkedHashSet<>();
            List<JsonObject> calls = new ArrayList<>(st.calls.values());
            Collections.reverse(calls);
            for (JsonObject c : calls) {
                Set<String> ids = new LinkedHashSet<>(State.ids(c.get("users")));
                ids.add(State.str(c, "owner"));
                if (!ids.contains(r.user())) {
                    continue;
                }
                for (String id : ids) {
                    if (!id.equals(r.user()) && seen.add(id) && st.users.containsKey(id)) {
                        JsonObject p = st.person(id);
                        if (matches(State.str(p, "name") + " " + State.str(p, "lname") + " " + State.str(p, "email") + " " + State.str(p, "phoneNo"), r.q("keyword"))) {
                            out.add(p);
                        }
                    }
                }
            }
            List<JsonObject> part = page(out, r);
            return ok(obj("recentContacts", State.array(part), "total", out.size(), "moreAvailable", more(out.size(), r, part.size())));
        });
        on("POST", "/api/user/invite", r -> {
            // The app names the person by id ({"userId": id}); e-mail or phone number also do.
            String key = r.b("userId") != null ? r.b("userId") : r.b("email") != null ? r.b("email") : r.b("phoneNo");
            JsonObject u = st.findUser(key);
            if (u == null) {
                return fail(404, "No such user", "NOUSER");
            }
            JsonArray inv = u.has("invites") ? u.getAsJsonArray("invites") : new JsonArray();
            inv.add(r.user());
            u.add("invites", inv);
            server.hub.send(State.str(u, "_id"), "externalContactInvitation", st.person(r.user()));
            return success();
        });
        on("POST", "/api/contacts/invites/accept", r -> invitation(r, true));
        on("POST", "/api/contacts/invites/reject", r -> invitation(r, false));
        on("GET", "/api/vc", r -> {
            // The room systems whose name or address has the keyword, a page of them.
            List<JsonObject> all = new ArrayList<>();
            Set<String> favs = st.favourites.getOrDefault(r.user(), Collections.emptySet());
            for (JsonObject vc : st.vcs.values()) {
                if (matches(State.str(vc, "name") + " " + State.str(vc, "ipaddress"), r.q("keyword"))) {
                    JsonObject v = vc.deepCopy();
                    if (favs.contains(State.str(vc, "_id"))) {
                        v.addProperty("fabId", State.str(vc, "_id"));
                    }
                    all.add(v);
                }
            }
            List<JsonObject> part = page(all, r);
            return ok(obj("vc", State.array(part), "moreAvailable", more(all.size(), r, part.size()), "totalCount", all.size()));
        });
        on("GET", "/api/search/v1", r -> {
            // The app sends "keyword" and the kinds it wants in "type" (users: my contacts,
            // users_un: people on the app not yet among them, groups ...).
            String q = r.q("keyword") != null ? r.q("keyword") : r.q("q") != null ? r.q("q") : r.q("text");
            List<JsonObject> contacts = contactList(r.user(), q);
            List<JsonObject> others = new ArrayList<>();
            for (JsonObject u : st.users.values()) {
                String id = State.str(u, "_id");
                if (!id.equals(r.user()) && !st.contactsOf(r.user()).contains(id)
                        && matches(State.str(u, "name") + " " + State.str(u, "lname") + " " + State.str(u, "email") + " " + State.str(u, "phoneNo"), q)) {
                    others.add(st.person(id));
                }
            }
            List<JsonObject> groups = new ArrayList<>();
            for (JsonObject g : st.groups.values()) {
                if (State.ids(g.get("members")).contains(r.user()) && matches(State.str(g, "name"), q)) {
                    groups.add(groupView(g));
                }
            }
            List<JsonObject> meetings = new ArrayList<>();
            for (JsonObject m : meetingsOf(r.user(), null, null)) {
                if (matches(State.str(m, "topic"), q) || matches(State.str(m, "title"), q)) {
                    meetings.add(m);
                }
            }
            String type = r.q("type") == null ? "" : r.q("type");
            return ok(obj("contacts", State.array(contacts), "groups", State.array(groups), "meetings", State.array(meetings),
                    "users", State.array(type.contains("users") ? contacts : new ArrayList<>()),
                    "users_un", State.array(type.contains("users_un") ? others : new ArrayList<>())));
        });
        // groups
        on("POST", "/api/groups", r -> {
            Set<String> members = new LinkedHashSet<>(State.ids(r.body.get("members")));
            members.add(r.user());
            String id = "g-" + st.newId();
            // The app names a group by "title" (CreateGroupRequestBody); "name" is the older key.
            String title = r.b("title") != null ? r.b("title") : r.b("name");
            JsonObject thread = newThread(members, List.of(r.user()), title, id, r.user());
            JsonArray m = new JsonArray();
            members.forEach(m::add);
            JsonObject g = obj("_id", id, "name", title, "title", title, "description", r.b("description"), "desc", r.b("description"), "userId", r.user(), "members", m,
                    "admins", wrap(new com.google.gson.JsonPrimitive(r.user())), "createdBy", r.user(),
                    "threadId", State.str(thread, "_id"), "cOn", State.now(), "mOn", State.now());
            st.groups.put(id, g);
            server.hub.sendAll(members, "GroupAddOrEdit", obj("groupId", id, "group", groupView(g)));
            return ok(groupView(g));
        });
        on("GET", "/api/groups", r -> {
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject g : st.groups.values()) {
                if (State.ids(g.get("members")).contains(r.user()) && matches(State.str(g, "name"), r.q("keyword"))) {
                    mine.add(groupView(g));
                }
            }
            List<JsonObject> part = page(mine, r);
            return ok(obj("groups", State.array(part), "moreAvailable", more(mine.size(), r, part.size())));
        });
        on("GET", "/api/groups/{groupId}", r -> {
            JsonObject g = st.groups.get(r.v("groupId"));
            if (g == null) {
                for (JsonObject x : st.groups.values()) {
                    if (r.v("groupId").equals(State.str(x, "threadId"))) {
                        g = x;
                    }
                }
            }
            return g == null ? fail(404, "Group not found", "GROUPNOTFOUND") : ok(groupView(g));
        });
        on("PUT", "/api/groups", r -> {
            JsonObject g = st.groups.get(r.b("group_id") != null ? r.b("group_id") : r.b("groupId") != null ? r.b("groupId") : r.b("_id"));
            if (g == null) {
                return fail(404, "Group not found", "GROUPNOTFOUND");
            }
            if (!State.ids(g.get("admins")).contains(r.user())) {
                return fail(403, "Only an admin may edit the group", "FORBIDDEN");
            }
            List<String> before = State.ids(g.get("members"));
            Set<String> members = new LinkedHashSet<>(before);
            members.addAll(State.ids(r.body.get("addMembers")));
            members.removeAll(State.ids(r.body.get("removeMembers")));
            if (r.body.has("members")) {
                members = new LinkedHashSet<>(State.ids(r.body.get("members")));
                members.add(r.user());
            }
            // A group keeps at least 3 members: a removal below that is refused.
            if (members.size() < before.size() && members.size() < 3) {
                return fail(400, "A group needs at least 3 members", "MINIMUMMEMBERS");
            }
            String title = r.b("title") != null ? r.b("title") : r.b("name");
            if (title != null) {
                g.addProperty("name", title);
                g.addProperty("title", title);
            }
            String desc = r.b("desc") != null ? r.b("desc") : r.b("description");
            if (desc != null) {
                g.addProperty("description", desc);
                g.addProperty("desc", desc);
            }
            JsonArray m = new JsonArray();
            members.forEach(m::add);
            g.add("members", m);
            g.addProperty("mOn", State.now());
            JsonObject t = st.threads.get(State.str(g, "threadId"));
            if (t != null) {
                t.add("members", m.deepCopy());
                t.addProperty("name", State.str(g, "name"));
            }
            Set<String> to = new LinkedHashSet<>(before);
            to.addAll(members);
            server.hub.sendAll(to, "GroupAddOrEdit", groupView(g));
            return ok(groupView(g));
        });
        on("PUT", "/api/groups/leave", r -> {
            JsonObject g = st.groups.get(r.b("group_id") != null ? r.b("group_id") : r.b("groupId"));
            if (g == null) {
                return fail(404, "Group not found", "GROUPNOTFOUND");
            }
            List<String> before = State.ids(g.get("members"));
            JsonArray m = new JsonArray();
            before.stream().filter(id -> !id.equals(r.user())).forEach(m::add);
            g.add("members", m);
            JsonObject t = st.threads.get(State.str(g, "threadId"));
            if (t != null) {
                removeMember(t, r.user());
            }
            server.hub.sendAll(before, "GroupAddOrEdit", obj("groupId", State.str(g, "_id"), "group", groupView(g), "removedUserId", r.user()));
            return success();
        });
        on("POST", "/api/groups/delete", r -> {
            JsonObject g = st.groups.get(r.b("group_id") != null ? r.b("group_id") : r.b("groupId"));
            if (g == null) {
                return fail(404, "Group not found", "GROUPNOTFOUND");
            }
            if (!State.ids(g.get("admins")).contains(r.user())) {
                return fail(403, "Only an admin may delete the group", "FORBIDDEN");
            }
            st.groups.remove(State.str(g, "_id"));
            st.threads.remove(State.str(g, "threadId"));
            server.hub.sendAll(State.ids(g.get("members")), "GroupDelete", obj("groupId", State.str(g, "_id")));
            return success();
        });
        // favourites (the check first: the add's path would take it)
        on("POST", "/api/favourites/isfavourite", r -> {
            boolean fav = st.favourites.getOrDefault(r.user(), Collections.emptySet()).contains(r.b("resourceId"));
            return ok(obj("isFavourite", fav, "fabId", fav ? r.b("resourceId") : null));
        });
        on("POST", "/api/favourites/{resource}", r -> {
            String id = r.b("resourceId");
            st.favourites.computeIfAbsent(r.user(), k -> new LinkedHashSet<>()).add(id);
            return ok(obj("_id", id, "resourceType", r.v("resource"), "resourceId", id, "userId", r.user(), "success", true));
        });
        on("DELETE", "/api/favourites/{resource}", r -> {
            String id = r.b("resourceId");
            boolean removed = st.favourites.computeIfAbsent(r.user(), k -> new LinkedHashSet<>()).remove(id);
            return ok(obj("_id", id, "resourceType", r.v("resource"), "resourceId", id, "userId", r.user(), "success", removed));
        });
        on("GET", "/api/favourites/getallfavourites", r -> {
            JsonArray contacts = new JsonArray();
            JsonArray groups = new JsonArray();
            JsonArray roomsList = new JsonArray();
            for (String id : st.favourites.getOrDefault(r.user(), Collections.emptySet())) {
                // The favourites whose name has the text searched for ("q"), all of them without one.
                JsonObject named = st.groups.containsKey(id) ? st.groups.get(id) : st.users.containsKey(id) ? st.users.get(id)
                        : st.vcs.containsKey(id) ? st.vcs.get(id) : st.roomsById.get(id);
                if (!matches(State.str(named, "name") + " " + State.str(named, "lname") + " " + State.str(named, "topic"), r.q("q"))) {
                    continue;
                }
                if (st.groups.containsKey(id)) {
                    groups.add(groupView(st.groups.get(id)));
                } else if (st.users.containsKey(id)) {
                    JsonObject p = st.person(id);
                    p.addProperty("fabId", id);
                    contacts.add(p);
                } else if (st.roomsById.containsKey(id)) {
                    roomsList.add(st.roomsById.get(id));
                }
            }
            JsonArray vcList = new JsonArray();
            for (String id : st.favourites.getOrDefault(r.user(), Collections.emptySet())) {
                if (st.vcs.containsKey(id) && matches(State.str(st.vcs.get(id), "name"), r.q("q"))) {
                    JsonObject v = st.vcs.get(id).deepCopy();
                    v.addProperty("fabId", id);
                    vcList.add(v);
                }
            }
            return ok(obj("contacts", contacts, "groups", groups, "rooms", roomsList, "vcs", vcList));
        });
    }

    private static boolean matches(String value, String q) {
        return q == null || q.isEmpty() || (value != null && value.toLowerCase().contains(q.toLowerCase()));
    }

    private List<JsonObject> contactList(String userId, String q) {
        List<JsonObject> out = new ArrayList<>();
        Set<String> favs = st.favourites.getOrDefault(userId, Collections.emptySet());
        for (String id : st.contactsOf(userId)) {
            JsonObject p = st.person(id);
            String full = State.str(p, "name") + " " + State.str(p, "lname") + " " + State.str(p, "email") + " " + State.str(p, "phoneNo");
            if (matches(full, q)) {
                if (favs.contains(id)) {
                    p.addProperty("fabId", id);
                }
                out.add(p);
            }
        }
        return out;
    }

    private Reply invitation(Req r, boolean accept) {
        JsonObject me = st.users.get(r.user());
        String from = r.b("userId") != null ? r.b("userId") : r.b("_id");
        List<String> invites = State.ids(me.get("invites"));
        if (from == null || !invites.contains(from)) {
            return fail(404, "No such invitation", "NOINVITATION");
        }
        JsonArray rest = new JsonArray();
        invites.stream().filter(id -> !id.equals(from)).forEach(rest::add);
        me.add("invites", rest);
        if (accept) {
            st.link(r.user(), from);
            server.hub.send(from, "profileUpdate", obj("userId", r.user()));
        }
        return success();
    }

    private JsonObject groupView(JsonObject g) {
        JsonObject v = g.deepCopy();
        JsonArray members = new JsonArray();
        for (String id : State.ids(g.get("members"))) {
            members.add(st.person(id));
        }
        v.add("members", members);
        // The owner's details, as the app's group models read them.
        JsonObject owner = st.users.get(State.str(g, "createdBy"));
        if (owner != null) {
            v.addProperty("ownerName", State.str(owner, "name"));
            v.addProperty("ownerLName", State.str(owner, "lname"));
            v.addProperty("ownerEmailId", State.str(owner, "email"));
            v.addProperty("ownerPhoneNo", State.str(owner, "phoneNo"));
        }
        return v;
    }

    // ------------------------------------------------------------------ webinar, polls, Q&A

    private void webinar() {
        String w = "/api/meeting/{meetingId}/webinar";
        // the stream /streamurl hands out: a live playlist and the segments it names, of a webinar held here
        open("GET", "/stream/{streamId}/index.m3u8", r -> {
            if (streamedWebinar(r.v("streamId")) == null) {
                return fail(404, "Webinar not found", "MEETINGNOTFOUND");
            }
            Reply out = new Reply(200, null);
            out.bytes = server.hls.playlist(r.v("streamId"));
            out.bytesType = "application/vnd.apple.mpegurl";
            return out;
        });
        open("GET", "/stream/{streamId}/{segment}", r -> {
            Reply out = new Reply(200, null);
            out.bytes = server.hls.segment(r.v("segment"));
            out.bytesType = "video/mp2t";
            return out.bytes == null || streamedWebinar(r.v("streamId")) == null ? fail(404, "Not found", "NOTFOUND") : out;
        });
        for (String g : new String[]{"", "/guest"}) {
            on("GET", w + "/attendee/qnas" + g, r -> ok(qnaPage(page(mineQnas(r), r))));
            on("POST", w + "/attendee/qnas" + g, r -> {
                JsonObject m = webinarMeeting(r);
                if (m == null) {
                    return fail(404, "Webinar not found", "MEETINGNOTFOUND");
                }
                String asked = r.b("question") != null ? r.b("question") : r.b("text") != null ? r.b("text") : r.b("title");
                JsonObject q = obj("_id", "q-" + st.newId(), "question", asked, "title", asked, "target", r.b("target"), "userId", r.user(),
                        "name", State.str(st.users.get(r.user()), "name"),
                        "askedBy", r.user(), "askedByName", State.str(st.users.get(r.user()), "name"), "status", "opened",
                        "cOn", State.now(), "isAnonymous", r.body.has("isAnonymous") && r.body.get("isAnonymous").getAsBoolean());
                st.qnas.computeIfAbsent(r.v("meetingId"), k -> new ArrayList<>()).add(q);
                server.hub.sendAll(hosts(m), "newqna", q);
                return ok(q);
            });
            on("GET", w + "/attendee/comments" + g, r -> {
                List<JsonObject> list = st.comments.getOrDefault(r.v("meetingId"), new ArrayList<>());
                return ok(obj("comments", State.array(list), "count", list.size()));
            });
            on("POST", w + "/attendee/comments" + g, r -> {
                JsonObject m = webinarMeeting(r);
                if (m == null) {
                    return fail(404, "Webinar not found", "MEETINGNOTFOUND");
                }
                JsonObject c = obj("_id", "cm-" + st.newId(), "comment", r.b("comment") != null ? r.b("comment") : r.b("text"),
                        "userId", r.user(), "name", State.str(st.users.get(r.user()), "name"), "cOn", State.now());
                // the app's comment: a message type and its components
                for (String k : new String[]{"messageType", "components"}) {
                    if (r.body.has(k)) {
                        c.add(k, r.body.get(k));
                    }
                }
                st.comments.computeIfAbsent(r.v("meetingId"), k -> new ArrayList<>()).add(c);
                server.hub.sendAll(audience(m), "newcomment", c);
                return ok(c);
            });
            on("GET", w + "/attendee/hasliked" + g, r -> {
                boolean liked = st.likes.getOrDefault(r.v("meetingId"), Collections.emptySet()).contains(r.user());
                return ok(obj("hasLiked", liked, "liked", liked));
            });
            on("POST", w + "/attendee/like" + g, r -> like(r, true));
            on("POST", w + "/attendee/unlike" + g, r -> like(r, false));
            on("POST", w + "/attendee/leave" + g, r -> {
                st.attendees.getOrDefault(r.v("meetingId"), new LinkedHashSet<>()).remove(r.user());
                return success();
            });
            on("POST", w + "/attendee/feedback" + g, r -> {
                JsonObject f = r.body.deepCopy();
                f.addProperty("meetingId", r.v("meetingId"));
                f.addProperty("userId", r.user());
                st.feedback.add(f);
                return success();
            });
            on("GET", w + "/streamurl" + g, r -> {
                JsonObject m = webinarMeeting(r);
                return m == null ? fail(404, "Webinar not found", "MEETINGNOTFOUND")
                        : ok(obj("streamUrl", server.url() + "/stream/" + State.str(m, "lorlaniaId") + "/index.m3u8",
                        "url", server.url() + "/stream/" + State.str(m, "lorlaniaId") + "/index.m3u8", "success", true));
            });
            on("GET", w + "/attendees/list" + g, r -> {
                JsonArray a = new JsonArray();
                for (String id : st.attendees.getOrDefault(r.v("meetingId"), Collections.emptySet())) {
                    a.add(st.person(id));
                }
                return ok(obj("attendees", a, "count", a.size()));
            });
            on("GET", w + "/status/updates/host" + g, r -> {
                JsonObject m = webinarMeeting(r);
                return m == null ? fail(404, "Webinar not found", "MEETINGNOTFOUND") : ok(webinarStatus(m));
            });
        }
        on("GET", w + "/isbroadcasting", r -> {
            JsonObject m = webinarMeeting(r);
            return ok(obj("isBroadcasting", m != null && activeCall(State.str(m, "lorlaniaId")) != null));
        });
        open("GET", w + "/attendees/joindetails", r -> {
            JsonObject m = st.meetings.get(r.v("meetingId"));
            return m == null ? fail(404, "Webinar not found", "MEETINGNOTFOUND") : ok(obj("meetingDetails", m, "webinar", m.get("webinar"),
                    "guestallowed", webinarFlag(m, "options", "allowGuests"), "registrationEnabled", webinarFlag(m, "registration", "enabled"),
                    "commentsEnabled", webinarFlag(m, "options", "comments"), "qnaEnabled", webinarFlag(m, "options", "quesAns"),
                    "topic", State.str(m, "topic")));
        });
        open("POST", w + "/attendees/joinasguest", r -> {
            JsonObject m = st.meetings.get(r.v("meetingId"));
            if (m == null) {
                return fail(404, "Webinar not found", "MEETINGNOTFOUND");
            }
            if (!webinarFlag(m, "options", "allowGuests")) {
                return fail(403, "Guests may not join this webinar", "GUESTNOTALLOWED");
            }
            String guestId = "gu-" + st.newId();
            String name = r.b("name") != null ? r.b("name") : (r.b("firstName") + (r.b("lastName") != null ? " " + r.b("lastName") : ""));
            JsonObject guest = obj("_id", guestId, "name", name, "guest", true);
            st.users.put(guestId, guest);
            State.Session s = st.newSession(guestId, true);
            st.attendees.computeIfAbsent(r.v("meetingId"), k -> new LinkedHashSet<>()).add(guestId);
            return ok(obj("jwt", s.jwt, "guestUserId", guestId, "meetingDetails", m));
        });
        on("GET", w + "/attendee/likesdetails", r -> ok(obj("likes", st.likes.getOrDefault(r.v("meetingId"), Collections.emptySet()).size())));
        on("GET", w + "/qnas", r -> ok(qnaPage(page(st.qnas.getOrDefault(r.v("meetingId"), new ArrayList<>()), r))));
        on("GET", w + "/qnas/unansweredCount", r -> {
            long n = st.qnas.getOrDefault(r.v("meetingId"), new ArrayList<>()).stream()
                    .filter(q -> "opened".equals(State.str(q, "status"))).count();
            return ok(obj("count", n, "qnasUnansweredCount", n));
        });
        for (String[] a : new String[][]{{"reject", "rejected", "quesRejected"}, {"answerlive", "answeringLive", "quesAnswerLive"},
                {"answerlivedone", "answered", "quesAnswered"}, {"answer", "answered", "quesAnswered"}}) {
            on("POST", w + "/qnas/{questionId}/" + a[0], r -> {
                JsonObject m = webinarMeeting(r);
                if (m == null || !hosts(m).contains(r.user())) {
                    return fail(403, "Only a host may answer", "FORBIDDEN");
                }
                for (JsonObject q : st.qnas.getOrDefault(r.v("meetingId"), new ArrayList<>())) {
                    if (r.v("questionId").equals(State.str(q, "_id"))) {
                        q.addProperty("status", a[1]);
                        if (r.b("answer") != null) {
                            q.addProperty("answer", r.b("answer"));
                        }
                        q.addProperty("answeredBy", r.user());
                        q.addProperty("answererUserId", r.user());
                        q.addProperty("answererName", State.str(st.users.get(r.user()), "name"));
                        if (r.body.has("answerLive")) {
                            q.add("answerLive", r.body.get("answerLive"));
                        }
                        server.hub.sendAll(audience(m), a[2], q);
                        return ok(q);
                    }
                }
                return fail(404, "Question not found", "NOTFOUND");
            });
        }
        // polls: as the app reads them (status live/ended, each question with the reader's answer
        // and the options' counts), answers kept per user
        on("GET", "/api/meeting/{meetingId}/webinar/polls", r -> {
            JsonArray a = new JsonArray();
            for (JsonObject p : st.polls.getOrDefault(r.v("meetingId"), new ArrayList<>())) {
                a.add(pollView(p, r.user()));
            }
            return ok(obj("polls", a));
        });
        on("POST", "/api/meeting/{meetingId}/webinar/polls/byid", r -> {
            List<String> ids = r.body.has("pollIds") ? State.ids(r.body.get("pollIds")) : new ArrayList<>();
            JsonArray a = new JsonArray();
            for (JsonObject p : st.polls.getOrDefault(r.v("meetingId"), new ArrayList<>())) {
                if (String.valueOf(r.b("pollId")).equals(State.str(p, "_id"))) {
                    return ok(pollView(p, r.user()));
                }
                if (ids.contains(State.str(p, "_id"))) {
                    a.add(pollView(p, r.user()));
                }
            }
            return ids.isEmpty() ? fail(404, "Poll not found", "NOTFOUND") : ok(obj("polls", a));
        });
        on("POST", "/api/meeting/{meetingId}/webinar/polls/{pollId}/answer", r -> {
            for (JsonObject p : st.polls.getOrDefault(r.v("meetingId"), new ArrayList<>())) {
                if (r.v("pollId").equals(State.str(p, "_id"))) {
                    if (!"live".equals(State.str(p, "status"))) {
                        return fail(400, "The poll has ended", "POLLENDED");
                    }
                    p.getAsJsonObject("answers").add(r.user(), r.body.has("answers") ? r.body.get("answers")
                            : r.body.has("answer") ? r.body.get("answer") : r.body);
                    p.addProperty("mOn", State.now());
                    return success();
                }
            }
            return fail(404, "Poll not found", "NOTFOUND");
        });
        on("POST", "/api/meeting/{meetingId}/webinar/polls/{pollId}/end", r -> {
            JsonObject m = webinarMeeting(r);
            for (JsonObject p : st.polls.getOrDefault(r.v("meetingId"), new ArrayList<>())) {
                if (r.v("pollId").equals(State.str(p, "_id"))) {
                    if (m == null || !hosts(m).contains(r.user())) {
                        return fail(403, "Only a host may end a poll", "FORBIDDEN");
                    }
                    p.addProperty("status", "ended");
                    p.addProperty("mOn", State.now());
                    server.hub.sendAll(audience(m), "poll", pollView(p, null));
                    return ok(pollView(p, r.user()));
                }
            }
            return fail(404, "Poll not found", "NOTFOUND");
        });
        on("GET", "/api/meeting/{meetingId}/webinar/pollStats", r -> {
            JsonArray live = new JsonArray();
            JsonArray ended = new JsonArray();
            JsonArray deleted = new JsonArray();
            for (JsonObject p : st.polls.getOrDefault(r.v("meetingId"), new ArrayList<>())) {
                String id = State.str(p, "_id");
                if (p.has("isDeleted") && p.get("isDeleted").getAsBoolean()) {
                    deleted.add(id);
                } else if ("live".equals(State.str(p, "status"))) {
                    live.add(id);
                } else {
                    ended.add(id);
                }
            }
            return ok(obj("livePollIds", live, "endedPollIds", ended, "deletedLivePollIds", deleted));
        });
        // sessions of a meeting (a webinar's sub-sessions)
        on("GET", "/api/sessions/{meetingId}", r -> sessions(r));
        open("GET", "/api/sessions/{meetingId}/sessionsDetails", r -> sessions(r));
    }

    private Reply sessions(Req r) {
        JsonObject parent = st.meetings.get(r.v("meetingId"));
        if (parent == null) {
            return fail(404, "Meeting not found", "MEETINGNOTFOUND");
        }
        JsonArray a = new JsonArray();
        for (JsonObject m : st.meetings.values()) {
            if (r.v("meetingId").equals(State.str(m, "parentMeetingId"))) {
                JsonArray invites = new JsonArray();
                State.ids(m.get("participants")).forEach(invites::add);
                a.add(obj("_id", State.str(m, "_id"), "topic", State.str(m, "topic"), "description", State.str(m, "description"),
                        "startTime", State.str(m, "startTime"), "endTime", State.str(m, "endTime"), "meetingId", State.str(m, "meetingId"),
                        "parentMeetingId", r.v("meetingId"), "meetingUrl", State.str(m, "meetingUrl"), "type", State.str(m, "type"),
                        "broadcasting", activeCall(State.str(m, "lorlaniaId")) != null, "invites", invites));
            }
        }
        JsonArray speakers = parent.has("speakers") && parent.get("speakers").isJsonArray() ? parent.getAsJsonArray("speakers") : new JsonArray();
        return ok(obj("meetingDetails", parent, "speakers", speakers, "sessions", a));
    }

    /** A webinar setting of the meeting: webinar.{group}.{key}, false when unset. */
    private static boolean webinarFlag(JsonObject m, String group, String key) {
        JsonElement w = m.get("webinar");
        if (w == null || !w.isJsonObject() || !w.getAsJsonObject().has(group) || !w.getAsJsonObject().get(group).isJsonObject()) {
            return false;
        }
        JsonElement v = w.getAsJsonObject().getAsJsonObject(group).get(key);
        return v != null && v.isJsonPrimitive() && v.getAsBoolean();
    }

    /** A room as a breakout room's move names it (where to join). */
    private JsonObject roomInfo(JsonObject room) {
        String lorlaniaId = State.str(room, "lorlaniaId");
        return obj("advancedOptions", room.get("advancedOptions"), "extension", State.str(room, "extension"),
                "isPinEnabled", room.get("isPinEnabled"), "lorlaniaId", lorlaniaId, "roomID", State.str(room, "roomID"),
                "roomKey", State.str(room, "roomKey"), "roomPIN", State.str(room, "roomPIN"),
                "roomUrl", server.url() + "/shortener?meetingId=" + lorlaniaId + "&pwd=" + State.str(room, "hash"),
                "vpin", State.str(room, "vpin"), "mediaEngine", State.str(room, "mediaEngine"));
    }

    /** A breakout move to [p]'s user (their sockets; their device is in [p]): into [room] of breakout [brId], or back ("" ids). */
    private void breakoutMove(String event, JsonObject call, String brId, String name, JsonObject room, JsonObject p) {
        server.hub.send(State.str(p, "userId"), event, obj("breakoutRoomId", brId, "historyId", State.str(call, "historyId"),
                "name", name, "roomInfo", roomInfo(room), "participant", p, "agoraToken", st.newId(),
                "agoraUid", Math.abs(State.str(p, "userId").hashCode()), "agoraRtmToken", st.newId(), "speakerCount", 0));
    }

    /**
     * The host opens a breakout room [name] in the call [historyId] (from the web client; the app
     * only follows) and moves [userId], who is in the call, into it: a room of its own on the call's
     * media engine. Its lorlaniaId.
     */
    String moveToBreakoutRoom(String historyId, String name, String userId) {
        JsonObject call = st.calls.get(historyId);
        JsonObject main = st.roomsById.get(State.str(call, "lorlaniaId"));
        JsonObject p = st.inRoom.get(State.str(main, "lorlaniaId")).get(userId);
        JsonObject room = st.createRoom(State.str(main, "ownerId"), false);
        room.addProperty("mediaEngine", State.str(main, "mediaEngine"));
        String brId = "br-" + st.newId();
        if (!call.has("breakoutRooms")) {
            call.add("breakoutRooms", new JsonArray());
        }
        p.addProperty("breakoutRoomId", brId);
        JsonArray moved = new JsonArray();
        moved.add(p.deepCopy());
        call.getAsJsonArray("breakoutRooms").add(obj("_id", brId, "name", name, "lorlaniaId", State.str(room, "lorlaniaId"), "participants", moved));
        breakoutMove("breakoutRoomStart", call, brId, name, room, p);
        return State.str(room, "lorlaniaId");
    }

    /** The host closes the call's breakout rooms: each one moved into them is moved back to the main room. */
    void closeBreakoutRooms(String historyId) {
        JsonObject call = st.calls.get(historyId);
        JsonObject main = st.roomsById.get(State.str(call, "lorlaniaId"));
        for (JsonElement br : call.has("breakoutRooms") ? call.getAsJsonArray("breakoutRooms") : new JsonArray()) {
            for (JsonElement p : br.getAsJsonObject().getAsJsonArray("participants")) {
                p.getAsJsonObject().remove("breakoutRoomId");
                breakoutMove("breakoutRoomEnd", call, "", "", main, p.getAsJsonObject());
            }
        }
        call.remove("breakoutRooms");
    }

    /** A host starts a live poll in a webinar (from the web client; the app only answers and ends polls): its id, or null. */
    String startPoll(String meetingId, String hostId, JsonObject poll) {
        JsonObject m = st.meetings.get(meetingId);
        if (m == null || !hosts(m).contains(hostId)) {
            return null;
        }
        JsonObject p = poll.deepCopy();
        p.addProperty("_id", "p-" + st.newId());
        p.addProperty("status", "live");
        p.addProperty("isDeleted", false);
        p.addProperty("userId", hostId);
        p.addProperty("createdBy", State.str(st.users.get(hostId), "name"));
        p.addProperty("cOn", State.now());
        p.addProperty("mOn", State.now());
        p.add("answers", new JsonObject());
        st.polls.computeIfAbsent(meetingId, k -> new ArrayList<>()).add(p);
        server.hub.sendAll(audience(m), "poll", pollView(p, null));
        return State.str(p, "_id");
    }

    /** A host deletes a webinar's poll (from the web client): whether it was there. */
    boolean deletePoll(String meetingId, String hostId, String pollId) {
        JsonObject m = st.meetings.get(meetingId);
        for (JsonObject p : st.polls.getOrDefault(meetingId, new ArrayList<>())) {
            if (m != null && hosts(m).contains(hostId) && pollId.equals(State.str(p, "_id"))) {
                p.addProperty("isDeleted", true);
                p.addProperty("mOn", State.now());
                return true;
            }
        }
        return false;
    }

    /** A host sets a webinar's ticker text (from the web client): kept for its status updates and sent to its audience. */
    boolean setTicker(String meetingId, String hostId, String text) {
        JsonObject m = st.meetings.get(meetingId);
        if (m == null || !hosts(m).contains(hostId)) {
            return false;
        }
        JsonArray tickers = new JsonArray();
        tickers.add(obj("_id", "t-" + st.newId(), "meetingId", meetingId, "text", text, "userId", hostId,
                "name", State.str(st.users.get(hostId), "name"), "cOn", State.now(), "mOn", State.now()));
        JsonObject ticker = obj("enabled", true, "meetingId", meetingId, "tickers", tickers);
        st.tickers.put(meetingId, ticker);
        server.hub.sendAll(audience(m), "ticker", ticker);
        return true;
    }

    private JsonObject webinarMeeting(Req r) {
        return st.meetings.get(r.v("meetingId"));
    }

    /** The webinar whose stream this is (streams are named by the meeting's lorlaniaId), or null. */
    private JsonObject streamedWebinar(String streamId) {
        for (JsonObject m : st.meetings.values()) {
            if (streamId.equals(State.str(m, "lorlaniaId")) && m.has("webinar") && !m.get("webinar").isJsonNull()) {
                return m;
            }
        }
        return null;
    }

    private List<String> hosts(JsonObject m) {
        List<String> h = new ArrayList<>();
        h.add(State.str(m, "userId"));
        h.addAll(State.ids(m.get("cohosts")));
        return h;
    }

    private List<String> audience(JsonObject m) {
        Set<String> to = new LinkedHashSet<>(hosts(m));
        to.addAll(st.attendees.getOrDefault(State.str(m, "_id"), Collections.emptySet()));
        to.addAll(st.inRoom.getOrDefault(State.str(m, "lorlaniaId"), Collections.emptyMap()).keySet());
        return new ArrayList<>(to);
    }

    /**
     * A poll as a user reads it: the answers kept aside, each question with that user's answer
     * ("userAnswer", selected option indexes) and each option's count and percentage. An answer is
     * {"answers": [{"questionIndex", "options": [option indexes]}]}.
     */
    private static JsonObject pollView(JsonObject p, String userId) {
        JsonObject v = p.deepCopy();
        JsonObject answers = v.has("answers") ? v.getAsJsonObject("answers") : new JsonObject();
        v.remove("answers");
        v.addProperty("totalVoters", String.valueOf(answers.size()));
        if (!v.has("questions") || !v.get("questions").isJsonArray()) {
            return v;
        }
        for (JsonElement qe : v.getAsJsonArray("questions")) {
            JsonObject q = qe.getAsJsonObject();
            int index = q.has("questionIndex") ? q.get("questionIndex").getAsInt() : 0;
            Map<Integer, Integer> counts = new HashMap<>();
            JsonArray mine = null;
            for (Map.Entry<String, JsonElement> e : answers.entrySet()) {
                if (!e.getValue().isJsonArray()) {
                    continue;
                }
                for (JsonElement ae : e.getValue().getAsJsonArray()) {
                    JsonObject a = ae.getAsJsonObject();
                    if (a.has("questionIndex") && a.get("questionIndex").getAsInt() == index && a.has("options")) {
                        for (JsonElement o : a.getAsJsonArray("options")) {
                            counts.merge(o.getAsInt(), 1, Integer::sum);
                        }
                        if (e.getKey().equals(userId)) {
                            mine = a.getAsJsonArray("options");
                        }
                    }
                }
            }
            q.add("userAnswer", mine == null ? new JsonArray() : mine);
            if (q.has("options") && q.get("options").isJsonArray()) {
                for (JsonElement oe : q.getAsJsonArray("options")) {
                    JsonObject o = oe.getAsJsonObject();
                    int n = counts.getOrDefault(o.has("optionIndex") ? o.get("optionIndex").getAsInt() : -1, 0);
                    o.addProperty("count", n);
                    o.addProperty("percentage", answers.size() == 0 ? 0.0 : 100.0 * n / answers.size());
                }
            }
        }
        return v;
    }

    /** A page of questions: the app reads "questions" and "count". */
    private static JsonObject qnaPage(List<JsonObject> list) {
        return obj("qnas", State.array(list), "questions", State.array(list), "count", list.size());
    }

    private List<JsonObject> mineQnas(Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject q : st.qnas.getOrDefault(r.v("meetingId"), new ArrayList<>())) {
            if (r.user() != null && r.user().equals(State.str(q, "askedBy")) || !"opened".equals(State.str(q, "status"))) {
                out.add(q);
            }
        }
        return out;
    }

    private Reply like(Req r, boolean like) {
        JsonObject m = webinarMeeting(r);
        if (m == null) {
            return fail(404, "Webinar not found", "MEETINGNOTFOUND");
        }
        Set<String> set = st.likes.computeIfAbsent(r.v("meetingId"), k -> new LinkedHashSet<>());
        if (like) {
            set.add(r.user());
        } else {
            set.remove(r.user());
        }
        server.hub.sendAll(hosts(m), "ticker", obj("likes", set.size()));
        return ok(obj("success", true, "likes", set.size()));
    }

    private JsonObject webinarStatus(JsonObject m) {
        return obj("meetingId", State.str(m, "_id"), "attendees", st.attendees.getOrDefault(State.str(m, "_id"), Collections.emptySet()).size(),
                "likes", st.likes.getOrDefault(State.str(m, "_id"), Collections.emptySet()).size(),
                "unansweredQnas", st.qnas.getOrDefault(State.str(m, "_id"), new ArrayList<>()).stream()
                        .filter(q -> "opened".equals(State.str(q, "status"))).count(),
                "isBroadcasting", activeCall(State.str(m, "lorlaniaId")) != null, "tickers", st.tickers.get(State.str(m, "_id")));
    }

    // ------------------------------------------------------------------ feedback, uploads, logs, the rest

    private void misc() {
        open("GET", "/api/feedback/reasons", r -> {
            JsonArray reasons = st.appConfig.has("feedbackReasons") ? st.appConfig.getAsJsonArray("feedbackReasons") : new JsonArray();
            return ok(obj("enabled", reasons.size() > 0, "reasons", reasons));
        });
        Handler capture = r -> {
            JsonObject f = r.body.deepCopy();
            f.addProperty("userId", r.user());
            f.addProperty("cOn", State.now());
            st.feedback.add(f);
            return ok(obj("success", true, "feedbackId", "f-" + st.feedback.size()));
        };
        open("POST", "/api/feedback/capture", capture);
        on("POST", "/api/feedback/capture/v1", capture);
        open("POST", "/api/feedback/capture/v1/guest", capture);
        // a log file's status: the uploaded file it names is marked as a support log
        open("POST", "/api/logs/upload", r -> {
            JsonObject f = st.uploads.get(r.b("fileId"));
            if (f == null) {
                return fail(404, "No such file", "NOTFOUND");
            }
            f.add("logStatus", r.body.deepCopy());
            return success();
        });
        open("POST", "/upload/stream", r -> ok(storeUpload(r)));
        // the log store the cloud-logging configuration names (an ELK bulk API): action and document
        // lines in pairs; each document is kept with its index and the API key it came with
        open("POST", "/elastic/_bulk", r -> {
            // Only the "ApiKey " prefix is checked and the key itself is never looked up.
            // Elasticsearch, by contrast, authenticates the key and refuses an unknown one.
            String key = r.headers.get("Authorization");
            // A missing key, or another scheme, gets a 401 carrying this server's own error
            // object. Elasticsearch's 401 body is different: an "error" object plus a "status"
            // number.
            if (key == null || !key.startsWith("ApiKey ")) {
                return fail(401, "API key required", "UNAUTHORIZED");
            }
            String index = null;
            for (String line : new String(r.raw, StandardCharsets.UTF_8).split("\n")) {
                if (line.isBlank()) {
                    continue;
                }
                // A line that is not a JSON object throws, so dispatch answers 500. Elasticsearch
                // answers a malformed bulk body with 400.
                JsonObject o = JsonParser.parseString(line).getAsJsonObject();
                // Any line that is not an "index" action is kept as a document, so a create,
                // update or delete action line would be stored as one too. Elasticsearch accepts
                // those actions as well, and a delete has no document line after it.
                if (o.has("index")) {
                    index = State.str(o.getAsJsonObject("index"), "_index");
                } else {
                    o.addProperty("_index", index);
                    o.addProperty("apiKey", key.substring(7));
                    st.elkLogs.add(o);
                }
            }
            // The reply carries only "errors": false. Elasticsearch's bulk reply also has "took"
            // and one result per action under "items".
            return ok(obj("errors", false));
        });
        on("POST", "/api/loginwithqr/authorize", r -> {
            // A code the TV is showing and no one has used yet signs the TV in as this user.
            String hash = r.b("hash");
            if (hash == null || !"".equals(st.tvLogins.get(hash))) {
                return fail(400, "Invalid QR code", "INVALIDQR");
            }
            st.tvLogins.put(hash, r.user());
            return success();
        });
        on("POST", "/api/rooms/{lorlaniaId}/whiteboard/startsharing", r -> whiteboard(r));
        on("POST", "/api/rooms/{lorlaniaId}/whiteboard/startsharing/guest", r -> whiteboard(r));
        on("GET", "/api/rooms/{lorlaniaId}/whiteboard", r -> {
            JsonObject room = st.roomsById.get(r.v("lorlaniaId"));
            return room == null ? fail(404, "Meeting not found", "MEETINGNOTFOUND")
                    : ok(room.has("whiteboard") ? room.get("whiteboard") : obj("isSharing", false));
        });
    }

    private Reply whiteboard(Req r) {
        JsonObject room = st.roomsById.get(r.v("lorlaniaId"));
        if (room == null) {
            return fail(404, "Meeting not found", "MEETINGNOTFOUND");
        }
        // The board's id, a token to open it, and who shares it (the keys the app's WhiteboardModel reads).
        JsonObject wb = obj("isSharing", true, "sharedBy", r.user(), "url", server.url() + "/conference/whiteboard/" + r.v("lorlaniaId"),
                "whiteboardId", "wb-" + st.newId(), "jwt", st.newSession(r.user(), false).jwt, "hostInfo", st.person(r.user()));
        room.add("whiteboard", wb);
        broadcastRoom(r.v("lorlaniaId"), "roomconnectionstatusupdate", obj("lorlaniaId", r.v("lorlaniaId"), "whiteboard", wb));
        return ok(wb);
    }

    /** Keeps the uploaded bytes (a multipart's first file part, or the whole body) and describes the file. */
    private JsonObject storeUpload(Req r) {
        String name = "file";
        byte[] data = r.raw;
        if (r.contentType != null && r.contentType.contains("boundary=")) {
            String boundary = "--" + r.contentType.substring(r.contentType.indexOf("boundary=") + 9).replace("\"", "");
            String text = new String(r.raw, StandardCharsets.ISO_8859_1);
            for (String part : text.split(java.util.regex.Pattern.quote(boundary))) {
                int headerEnd = part.indexOf("\r\n\r\n");
                if (headerEnd < 0 || !part.contains("filename=")) {
                    continue;
                }
                String headers = part.substring(0, headerEnd);
                int f = headers.indexOf("filename=\"");
                if (f >= 0) {
                    name = headers.substring(f + 10, headers.indexOf('"', f + 10));
                }
                String content = part.substring(headerEnd + 4);
                if (content.endsWith("\r\n")) {
                    content = content.substring(0, content.length() - 2);
                }
                data = content.getBytes(StandardCharsets.ISO_8859_1);
                break;
            }
        }
        String id = "f-" + st.newId();
        st.uploadBytes.put(id, data);
        JsonObject file = obj("id", id, "_id", id, "fileName", name, "fileSize", data.length,
                "downloadURL", server.url() + "/uploads/" + id, "streamingURL", server.url() + "/uploads/" + id,
                "success", true, "uploadedBy", r.user());
        st.uploads.put(id, file);
        return file;
    }

    // ------------------------------------------------------------------ SSO sign-in, password, review, live streams, the rest

    private void signInAndMore() {
        // A sign-in service stand-in: the auth request names a page on this server; signing in there
        // redirects to /authentication/success?token=, and the token buys a session once.
        open("GET", "/api/authorize/{platform}", r -> {
            String platform = r.v("platform").toLowerCase();
            if (!List.of("google", "facebook", "saml").contains(platform) && !st.ssoDomains.contains(platform)) {
                return fail(404, "No single sign-on for " + r.v("platform"), "SSONOTCONFIGURED");
            }
            String id = st.newId();
            JsonObject req = obj("_id", id, "platform", r.v("platform"),
                    "authUrl", server.url() + "/authorize/" + id + "/signin", "cOn", State.now());
            JsonObject held = req.deepCopy();
            held.addProperty("email", r.q("email"));
            st.ssoRequests.put(id, held);
            return ok(req);
        });
        open("GET", "/authorize/{id}/signin", r -> {
            JsonObject req = st.ssoRequests.get(r.v("id"));
            if (req == null) {
                return redirect("/authentication/failure");
            }
            String email = State.str(req, "email") == null ? "" : State.str(req, "email");
            return page(200, "<html><body><form method=\"post\">"
                    + "<p>Sign in (" + html(State.str(req, "platform")) + ")</p>"
                    + "<input name=\"email\" type=\"email\" value=\"" + html(email) + "\"/>"
                    + "<input name=\"name\" type=\"text\"/>"
                    + "<button type=\"submit\">Sign in</button></form></body></html>");
        });
        open("POST", "/authorize/{id}/signin", r -> {
            JsonObject req = st.ssoRequests.get(r.v("id"));
            Map<String, String> form = form(r.raw);
            String email = form.get("email") == null ? "" : form.get("email").trim().toLowerCase();
            String asked = State.str(req, "email");
            String domain = req == null ? null : State.str(req, "platform").toLowerCase();
            boolean inDomain = domain == null || !st.ssoDomains.contains(domain) || email.endsWith("@" + domain);
            if (req == null || !email.contains("@") || !inDomain || (asked != null && !asked.equalsIgnoreCase(email))) {
                return redirect("/authentication/failure");
            }
            JsonObject u = st.findUser(email);
            if (u == null) {
                u = st.createUser(null, form.get("name"), null, email);
            }
            String token = st.newId();
            req.addProperty("token", token);
            req.addProperty("userId", State.str(u, "_id"));
            return redirect("/authentication/success?token=" + token);
        });
        open("GET", "/authentication/success", r -> page(200, "<html><body>Signed in</body></html>"));
        open("GET", "/authentication/failure", r -> page(200, "<html><body>Sign-in failed</body></html>"));
        open("GET", "/api/session/{id}/accesstoken", r -> {
            JsonObject req = st.ssoRequests.get(r.v("id"));
            if (req == null || State.str(req, "token") == null || !State.str(req, "token").equals(r.q("token"))) {
                return fail(401, "Sign-in was not completed", "UNAUTHORIZED");
            }
            st.ssoRequests.remove(r.v("id"));
            String userId = State.str(req, "userId");
            invalidateOthers(userId);
            return ok(State.tokens(st.newSession(userId, false)));
        });
        open("POST", "/api/identity", r -> {
            String identity = r.b("identity") == null ? "" : r.b("identity").toLowerCase();
            String domain = identity.substring(identity.indexOf('@') + 1);
            return ok(obj("backend", st.rilDomains.contains(domain) ? "ril" : "cloud"));
        });
        on("POST", "/api/changePassword", r -> {
            JsonObject u = st.users.get(r.user());
            String old = u == null || !u.has("password") ? null : u.get("password").getAsString();
            String fresh = r.b("newPassword");
            if (u == null || old == null || !old.equals(r.b("oldPassword"))) {
                return new Reply(400, obj("status", "Old password is incorrect", "customCode", 400));
            }
            if (fresh == null || fresh.isEmpty() || fresh.equals(old)) {
                return new Reply(400, obj("status", "New password is not valid", "customCode", 400));
            }
            u.addProperty("password", fresh);
            for (State.Session s : new ArrayList<>(st.byJwt.values())) {
                if (s.userId.equals(r.user()) && s != r.session) {
                    st.byJwt.remove(s.jwt);
                    st.byRefToken.remove(s.refToken);
                }
            }
            return ok(obj("status", "success", "customCode", 200));
        });
        on("GET", "/api/appreview", r -> ok(review(r.user(), intOr(r.q("meetings"), 5), intOr(r.q("days"), 15))));
        on("GET", "/api/appreview/v1", r -> {
            JsonObject info = review(r.user(), 5, 15);
            int rated = info.get("totalFeedbackRating").getAsInt();
            boolean prompt = info.get("noOfCalls").getAsInt() >= 10 && rated >= 5
                    && rated == info.get("4Stars").getAsInt() + info.get("5Stars").getAsInt();
            return ok(obj("promptPopUp", prompt));
        });
        on("POST", "/api/shorturl/addtojiomeet", r -> {
            JsonObject room = findRoom(r.body);
            JsonObject m = room == null ? null : st.meetings.get(State.str(room, "meetingId"));
            if (m == null) {
                return fail(404, "Meeting not found", "MEETINGNOTFOUND");
            }
            if (r.b("hash") == null && room.get("isPinEnabled").getAsBoolean() && !State.str(room, "roomPIN").equals(r.b("pin"))) {
                return fail(400, "Invalid meeting password", "INVALIDPIN");
            }
            if (!State.ids(m.get("participants")).contains(r.user())) {
                if (!m.has("participants") || !m.get("participants").isJsonArray()) {
                    m.add("participants", new JsonArray());
                }
                m.getAsJsonArray("participants").add(st.person(r.user()));
                notifyMeeting(m, "MeetingAddOrEdit");
            }
            return ok(obj("success", true, "message", "Meeting added"));
        });
        on("POST", "/api/vc/invite", r -> {
            JsonObject call = r.b("historyId") == null ? null : st.calls.get(r.b("historyId"));
            JsonObject room = call != null ? st.roomsById.get(State.str(call, "lorlaniaId")) : findRoom(r.body);
            if (room == null) {
                return fail(404, "Meeting not found", "MEETINGNOTFOUND");
            }
            List<String> vcIds = State.ids(r.body.get("vcIds"));
            if (vcIds.isEmpty()) {
                return fail(400, "No room system to invite", "INVALIDREQUEST");
            }
            JsonArray invited = room.has("invitedVcs") ? room.getAsJsonArray("invitedVcs") : new JsonArray();
            for (String vc : vcIds) {
                invited.add(obj("vcId", vc, "type", r.b("type"), "confaddress", r.b("confaddress"),
                        "ipaddress", r.b("ipaddress"), "invitedBy", r.user(), "cOn", State.now()));
            }
            room.add("invitedVcs", invited);
            return ok(obj("success", true, "invited", vcIds.size()));
        });
        on("POST", "/api/calls/{historyId}/breakout/{brId}/leave", r -> {
            JsonObject call = st.calls.get(r.v("historyId"));
            JsonObject room = call == null ? null : st.roomsById.get(State.str(call, "lorlaniaId"));
            if (room == null) {
                return fail(404, "Call not found", "CALLNOTFOUND");
            }
            String lorlaniaId = State.str(room, "lorlaniaId");
            Map<String, JsonObject> in = st.inRoom.computeIfAbsent(lorlaniaId, k -> new LinkedHashMap<>());
            JsonObject p = in.computeIfAbsent(r.user(), k -> obj("userId", r.user()));
            merge(p, r.body, "userId");
            p.remove("breakoutRoomId");
            broadcastRoom(lorlaniaId, "roomconnectionstatusupdate", roomStatus(lorlaniaId));
            return ok(obj("roomInfo", roomInfo(room), "agoraToken", st.newId(), "agoraUid", Math.abs(r.user().hashCode()),
                    "agoraRtmToken", st.newId(), "speakerCount", in.size()));
        });
        // WhatsApp notifications: a number proved by an OTP (sent as an SMS), then switched on or off
        on("POST", "/api/profile/whatsapp/addnumber", r -> {
            String phone = State.normalizePhone(r.b("phoneNo"));
            if (phone.length() < 10) {
                return fail(400, "Invalid phone number", "INVALIDPHONE");
            }
            String otp = st.digits(6);
            st.otps.put("whatsapp#" + r.user() + "#" + phone, otp);
            server.sendSms(phone, otp);
            return ok(obj("success", true, "message", "OTP sent"));
        });
        on("POST", "/api/profile/whatsapp/verifynumber", r -> {
            String phone = State.normalizePhone(r.b("phoneNo"));
            String expected = st.otps.get("whatsapp#" + r.user() + "#" + phone);
            if (expected == null || !expected.equals(r.b("otp"))) {
                return fail(400, "Invalid OTP", "INVALIDOTP");
            }
            st.otps.remove("whatsapp#" + r.user() + "#" + phone);
            JsonObject wa = whatsapp(r.user());
            wa.addProperty("number", phone);
            wa.addProperty("enabled", true);
            wa.addProperty("usedWhatsappNotifFeature", true);
            return ok(obj("success", true, "message", "Number verified"));
        });
        on("POST", "/api/profile/whatsapp", r -> {
            JsonObject wa = whatsapp(r.user());
            boolean enable = r.body.has("enabled") && r.body.get("enabled").getAsBoolean();
            if (enable && State.str(wa, "number").isEmpty()) {
                return fail(400, "Add and verify a WhatsApp number first", "NOWHATSAPPNUMBER");
            }
            wa.addProperty("enabled", enable);
            wa.addProperty("usedWhatsappNotifFeature", true);
            return ok(obj("success", true, "message", enable ? "WhatsApp notifications on" : "WhatsApp notifications off"));
        });
        on("POST", "/api/profile/whatsapp/banner", r -> {
            whatsapp(r.user()).addProperty("showBanner", r.body.has("showBanner") && r.body.get("showBanner").getAsBoolean() ? 1 : 0);
            return ok(obj("success", true, "message", "Banner preference saved"));
        });
        // live streams: the user's stream targets, and a meeting's stream started and stopped
        on("POST", "/api/livestream/create", r -> {
            JsonObject ls = streamFrom(r, obj("_id", st.newId(), "createdOn", State.now(), "isDeleted", false,
                    "streaming", false, "userId", r.user(), "__v", 0));
            st.liveStreams.put(State.str(ls, "_id"), ls);
            return ok(ls);
        });
        on("PUT", "/api/livestream/{liveStreamId}", r -> {
            JsonObject ls = st.liveStreams.get(r.v("liveStreamId"));
            if (ls == null || !r.user().equals(State.str(ls, "userId"))) {
                return fail(404, "Live stream not found", "NOTFOUND");
            }
            streamFrom(r, ls);
            ls.addProperty("__v", ls.get("__v").getAsInt() + 1);
            return ok(ls);
        });
        on("DELETE", "/api/livestream/{liveStreamId}", r -> {
            JsonObject ls = st.liveStreams.get(r.v("liveStreamId"));
            if (ls == null || !r.user().equals(State.str(ls, "userId"))) {
                return fail(404, "Live stream not found", "NOTFOUND");
            }
            st.liveStreams.remove(r.v("liveStreamId"));
            return ok(obj("success", true, "message", "Live stream deleted"));
        });
        on("GET", "/api/livestream", r -> {
            JsonArray a = new JsonArray();
            for (JsonObject ls : st.liveStreams.values()) {
                if (r.user().equals(State.str(ls, "userId"))) {
                    a.add(ls);
                }
            }
            return ok(a);
        });
        for (String base : new String[]{"/api/meeting/{meetingId}/livestream/{type}", "/api/meeting/livestream/{meetingId}/{type}"}) {
            on("PUT", base, r -> {
                JsonObject room = streamRoom(r);
                if (room == null) {
                    return fail(404, "Meeting not found", "MEETINGNOTFOUND");
                }
                JsonObject streams = room.has("livestream") ? room.getAsJsonObject("livestream") : new JsonObject();
                streams.add(r.v("type"), obj("enabled", r.body.has("enabled") && r.body.get("enabled").getAsBoolean(),
                        "serverUrl", r.b("serverUrl"), "streamKey", r.b("streamKey"), "streaming", false));
                room.add("livestream", streams);
                return ok(obj("success", true, "message", "Live stream updated"));
            });
            on("POST", base + "/start", r -> streaming(r, true));
            on("POST", base + "/stop", r -> streaming(r, false));
        }
    }

    /** The user's WhatsApp notification settings, as the profile carries them. */
    private JsonObject whatsapp(String userId) {
        JsonObject u = st.users.get(userId);
        if (!u.has("whatsappNotification")) {
            u.add("whatsappNotification", obj("enabled", false, "number", "", "showBanner", 1, "usedWhatsappNotifFeature", false));
        }
        return u.getAsJsonObject("whatsappNotification");
    }

    private JsonObject review(String userId, int ratings, int days) {
        long since = System.currentTimeMillis() - days * 24L * 60 * 60 * 1000;
        int calls = 0;
        for (JsonObject c : st.calls.values()) {
            boolean mine = userId.equals(State.str(c, "owner")) || State.ids(c.get("users")).contains(userId);
            if (mine && State.millis(State.str(c, "startTime")) >= since) {
                calls++;
            }
        }
        List<Integer> stars = new ArrayList<>();
        for (JsonObject f : st.feedback) {
            if (userId.equals(State.str(f, "userId")) && f.has("star") && State.millis(State.str(f, "cOn")) >= since) {
                stars.add(f.get("star").getAsInt());
            }
        }
        List<Integer> last = stars.subList(Math.max(0, stars.size() - ratings), stars.size());
        return obj("noOfCalls", calls, "totalFeedbackRating", last.size(),
                "4Stars", (int) last.stream().filter(x -> x == 4).count(), "5Stars", (int) last.stream().filter(x -> x == 5).count());
    }

    private JsonObject streamFrom(Req r, JsonObject ls) {
        for (String k : new String[]{"lorlaniaId", "streamKey", "streamName", "streamPlatform", "streamingUrl"}) {
            if (r.b(k) != null) {
                ls.addProperty(k, r.b(k));
            }
        }
        ls.addProperty("streamPageUrl", server.url() + "/live/" + State.str(ls, "_id"));
        ls.addProperty("modifiedOn", State.now());
        return ls;
    }

    private JsonObject streamRoom(Req r) {
        JsonObject m = st.meetings.get(r.v("meetingId"));
        JsonObject room = st.roomsById.get(m != null ? State.str(m, "lorlaniaId") : r.v("meetingId"));
        if (room == null || !(r.user().equals(State.str(room, "ownerId")) || (m != null && r.user().equals(State.str(m, "userId"))))) {
            return null;
        }
        return room;
    }

    private Reply streaming(Req r, boolean start) {
        JsonObject room = streamRoom(r);
        if (room == null) {
            return fail(404, "Meeting not found", "MEETINGNOTFOUND");
        }
        JsonObject target = room.has("livestream") && room.getAsJsonObject("livestream").has(r.v("type"))
                ? room.getAsJsonObject("livestream").getAsJsonObject(r.v("type")) : null;
        if (target == null || !target.get("enabled").getAsBoolean()) {
            return fail(400, "Live stream is not set up for this meeting", "LIVESTREAMNOTENABLED");
        }
        target.addProperty("streaming", start);
        String lorlaniaId = State.str(room, "lorlaniaId");
        // A saved stream named by its id is the one the meeting streams on.
        JsonObject saved = st.liveStreams.get(r.v("type"));
        if (saved != null) {
            saved.addProperty("streaming", start);
            saved.addProperty("lorlaniaId", lorlaniaId);
        }
        String pageUrl = server.url() + "/live/" + lorlaniaId + "/" + r.v("type");
        return start ? ok(obj("success", true, "streamPageUrl", pageUrl)) : ok(obj("success", true, "message", "Live stream stopped"));
    }

    private static Reply page(int code, String html) {
        Reply p = new Reply(code, null);
        p.page = html;
        return p;
    }

    private Reply redirect(String path) {
        Reply p = new Reply(302, null);
        p.location = server.url() + path;
        return p;
    }

    private static String html(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static Map<String, String> form(byte[] raw) {
        Map<String, String> out = new HashMap<>();
        for (String pair : new String(raw, StandardCharsets.UTF_8).split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                out.put(java.net.URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        java.net.URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return out;
    }

    // ------------------------------------------------------------------ cloud drive (the SDK's hosts): account login, token refresh, chunked upload, download

    private void cloud() {
        // The meet user's cloud keys: the cloud account linked to them (made on first ask), the
        // cloud's public key, and the account's business-partner id that the app encrypts with it
        // into its login token ("<bpUserId>#<millis>[#Y|N]").
        on("GET", "/api/jc", r -> {
            if (r.session.guest) {
                return fail(403, "Guests have no cloud drive", "FORBIDDEN");
            }
            JsonObject acc = st.cloudAccounts.get(r.user());
            if (acc == null) {
                JsonObject u = st.users.get(r.user());
                acc = obj("userId", "c-" + st.newId(), "meetUserId", r.user(), "bpUserId", "bp-" + st.newId(),
                        "firstName", State.str(u, "name"), "lastName", State.str(u, "lname"), "emailId", State.str(u, "email"),
                        "mobileNumber", State.str(u, "phoneNo"), "status", "A", "rootFolderKey", st.newId(), "appFolderKey", st.newId(),
                        "quota", obj("allocatedSpace", 5L * 1024 * 1024 * 1024, "usedSpace", 0L));
                st.cloudAccounts.put(r.user(), acc);
            }
            return ok(obj("jcId", State.str(acc, "userId"), "bpUserId", State.str(acc, "bpUserId"),
                    "jcKey", java.util.Base64.getEncoder().encodeToString(st.cloudKeys.getPublic().getEncoded())));
        });
        // The login token proves the account's business partner (and is fresh).
        open("POST", "/account/external/login", r -> {
            JsonObject acc = cloudAccount(r.headers.get("X-User-Id"));
            if (acc == null || !cloudTokenOf(acc, r.headers.get("X-Enc-Token"))) {
                return cloudError(401, "TEJ0401", "Invalid or expired token");
            }
            cloudTokens(acc);
            JsonObject out = acc.deepCopy();
            out.remove("meetUserId");
            out.remove("bpUserId");
            out.remove("accessExpires");
            out.add("authToken", acc.get("tokens").deepCopy());
            out.remove("tokens");
            // The device this login registered: the client signs its later calls with it.
            if (r.headers.get("X-Device-Key") != null) {
                out.addProperty("deviceKey", r.headers.get("X-Device-Key"));
            }
            return ok(out);
        });
        open("PUT", "/account/token/refresh", r -> {
            JsonObject acc = cloudAccount(r.headers.get("X-User-Id"));
            if (acc == null || r.b("refreshToken") == null || !acc.has("tokens")
                    || !r.b("refreshToken").equals(State.str(acc.getAsJsonObject("tokens"), "refreshToken"))
                    || (r.headers.get("X-Enc-Token") != null && !cloudTokenOf(acc, r.headers.get("X-Enc-Token")))) {
                return cloudError(401, "TEJ0402", "Invalid refresh token");
            }
            cloudTokens(acc);
            return ok(acc.get("tokens").deepCopy());
        });
        open("POST", "/upload/files/chunked/initiate", r -> {
            JsonObject acc = cloudCaller(r);
            if (acc == null) {
                return cloudError(401, "TEJ0401", "Invalid or expired token");
            }
            long size = r.body.has("size") ? r.body.get("size").getAsLong() : -1;
            JsonObject quota = acc.getAsJsonObject("quota");
            if (size < 0 || r.b("name") == null) {
                return cloudError(400, "TEJ0400", "File name and size are required");
            }
            if (quota.get("usedSpace").getAsLong() + size > quota.get("allocatedSpace").getAsLong()) {
                return cloudError(412, "TEJ0412", "Storage quota is full");
            }
            String id = st.newId();
            JsonObject t = r.body.deepCopy();
            t.addProperty("transactionId", id);
            t.addProperty("owner", State.str(acc, "userId"));
            t.addProperty("meetingId", r.headers.get("X-Meeting-Id"));
            st.cloudUploads.put(id, t);
            st.cloudUploadBytes.put(id, new java.io.ByteArrayOutputStream());
            return ok(obj("transactionId", id, "expiryDate", (int) (System.currentTimeMillis() / 1000 + 24 * 3600), "offset", 0));
        });
        open("PUT", "/upload/files/chunked", r -> {
            JsonObject acc = cloudCaller(r);
            JsonObject t = st.cloudUploads.get(r.q("uploadId"));
            if (acc == null) {
                return cloudError(401, "TEJ0401", "Invalid or expired token");
            }
            if (t == null || !State.str(acc, "userId").equals(State.str(t, "owner"))) {
                return cloudError(404, "TEJ0404", "Upload not found");
            }
            java.io.ByteArrayOutputStream held = st.cloudUploadBytes.get(r.q("uploadId"));
            long offset = r.headers.get("X-Offset") == null ? held.size() : Long.parseLong(r.headers.get("X-Offset"));
            if (offset != held.size()) {
                return cloudError(400, "TEJ0416", "Offset does not match the bytes received");
            }
            held.write(r.raw);
            long size = t.get("size").getAsLong();
            if (held.size() < size) {
                return ok(obj("transactionId", State.str(t, "transactionId"), "offset", held.size()));
            }
            st.cloudUploads.remove(r.q("uploadId"));
            st.cloudUploadBytes.remove(r.q("uploadId"));
            return new Reply(201, cloudFile(acc, t, held.toByteArray()));
        });
        // A whole file in one request: its metadata part (name, size, hash, folder) and its bytes.
        open("POST", "/upload/files", r -> {
            JsonObject acc = cloudCaller(r);
            if (acc == null) {
                return cloudError(401, "TEJ0401", "Invalid or expired token");
            }
            JsonObject meta = null;
            byte[] bytes = null;
            if (r.contentType != null && r.contentType.contains("boundary=")) {
                String boundary = "--" + r.contentType.substring(r.contentType.indexOf("boundary=") + 9).replace("\"", "");
                for (String part : new String(r.raw, StandardCharsets.ISO_8859_1).split(java.util.regex.Pattern.quote(boundary))) {
                    int headerEnd = part.indexOf("\r\n\r\n");
                    if (headerEnd < 0) {
                        continue;
                    }
                    String content = part.substring(headerEnd + 4);
                    content = content.endsWith("\r\n") ? content.substring(0, content.length() - 2) : content;
                    if (part.substring(0, headerEnd).contains("name=\"media_metadata\"")) {
                        meta = JsonParser.parseString(new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8)).getAsJsonObject();
                    } else if (part.substring(0, headerEnd).contains("filename=")) {
                        bytes = content.getBytes(StandardCharsets.ISO_8859_1);
                    }
                }
            }
            if (meta == null || bytes == null || State.str(meta, "name") == null) {
                return cloudError(400, "TEJ0400", "File name and content are required");
            }
            JsonObject quota = acc.getAsJsonObject("quota");
            if (quota.get("usedSpace").getAsLong() + bytes.length > quota.get("allocatedSpace").getAsLong()) {
                return cloudError(412, "TEJ0412", "Storage quota is full");
            }
            meta.addProperty("meetingId", r.headers.get("X-Meeting-Id"));
            return new Reply(201, cloudFile(acc, meta, bytes));
        });
        open("GET", "/download/{objectKey}", r -> {
            JsonObject file = st.cloudFiles.get(r.v("objectKey"));
            if (file == null || "D".equals(State.str(file, "status"))) {
                return cloudError(404, "TEJ0404", "File not found");
            }
            Reply out = new Reply(200, null);
            out.bytes = st.cloudFileBytes.get(r.v("objectKey"));
            out.bytesType = State.str(file, "mimeType");
            return out;
        });
        // A call's recording, at the url /api/recording/stop gave it, for the meet token the download
        // carries (tempAuth, as the app's DownloadManager request sends it); a recording the call
        // doesn't hold answers 400, which the app shows as an expired link.
        open("GET", "/recordings/{historyId}", r -> {
            State.Session s = r.session != null ? r.session : st.byJwt.get(String.valueOf(r.headers.get("tempAuth")));
            if (s == null || s.jwtExpires < System.currentTimeMillis()) {
                return fail(401, "Unauthorized", "UNAUTHORIZED");
            }
            JsonObject call = st.calls.get(r.v("historyId"));
            if (call == null || !call.has("recording")) {
                return fail(400, "Recording link expired", "RECORDINGEXPIRED");
            }
            JsonObject rec = call.getAsJsonObject("recording");
            Reply out = new Reply(200, null);
            out.bytes = ("recording " + State.str(rec, "historyId") + " of " + State.str(call, "lorlaniaId") + ", "
                    + State.str(rec, "startTime") + " to " + State.str(rec, "endTime")).getBytes(StandardCharsets.UTF_8);
            out.bytesType = "video/mp4";
            return out;
        });
        open("GET", "/nms/sync/initial", r -> cloudSync(r, false));
        open("GET", "/nms/sync/delta", r -> cloudSync(r, true));
        // The playback request answers with the address the media plays from.
        open("GET", "/playback/{objectKey}", r -> {
            if (cloudCaller(r) == null) {
                return cloudError(401, "TEJ0401", "Invalid or expired token");
            }
            JsonObject file = st.cloudFiles.get(r.v("objectKey"));
            return file == null || "D".equals(State.str(file, "status"))
                    ? cloudError(404, "TEJST4040", "File not found") : page(200, State.str(file, "url"));
        });
        open("POST", "/nms/meeting/trash", r -> {
            JsonObject acc = cloudCaller(r);
            if (acc == null) {
                return cloudError(401, "TEJ0401", "Invalid or expired token");
            }
            List<String> keys = new ArrayList<>();
            for (String key : String.valueOf(r.b("objectKey")).split(",")) {
                JsonObject file = st.cloudFiles.get(key.trim());
                if (file == null || "D".equals(State.str(file, "status")) || !State.str(acc, "userId").equals(State.str(file, "owner"))) {
                    return cloudError(404, "TEJST4040", "File not found");
                }
                keys.add(key.trim());
            }
            JsonObject quota = acc.getAsJsonObject("quota");
            for (String key : keys) {
                // kept as a deleted entry, so the owner's next delta sync drops it
                JsonObject file = st.cloudFiles.get(key);
                file.addProperty("status", "D");
                file.addProperty("modifiedTime", System.currentTimeMillis());
                quota.addProperty("usedSpace", quota.get("usedSpace").getAsLong() - st.cloudFileBytes.remove(key).length);
            }
            return ok(obj("success", true, "objectKeys", State.array(keys.stream().map(k -> obj("objectKey", k)).collect(java.util.stream.Collectors.toList()))));
        });
    }

    /** Stores an uploaded file of the account (t: its name, folderKey, hash, meetingId) and describes it. */
    private JsonObject cloudFile(JsonObject acc, JsonObject t, byte[] bytes) {
        String key = st.newId();
        String mime = java.net.URLConnection.guessContentTypeFromName(State.str(t, "name"));
        String url = server.url() + "/download/" + key;
        JsonObject quota = acc.getAsJsonObject("quota");
        quota.addProperty("usedSpace", quota.get("usedSpace").getAsLong() + bytes.length);
        JsonObject file = obj("objectKey", key, "objectName", State.str(t, "name"), "objectType", "FE",
                "parentObjectKey", State.str(t, "folderKey") != null ? State.str(t, "folderKey") : State.str(acc, "appFolderKey"),
                "sizeInBytes", bytes.length, "mimeType", mime == null ? "application/octet-stream" : mime,
                "hash", State.str(t, "hash"), "createdTime", System.currentTimeMillis(), "url", url,
                "meetingFileUrl", url, "meetingDocumentUrl", url, "meetingImageTranscodeUrl", url,
                "meetingPlaybackUrl", server.url() + "/playback/" + key,
                "owner", State.str(acc, "userId"), "meetingId", State.str(t, "meetingId"), "status", "A",
                "modifiedTime", System.currentTimeMillis(),
                "usedSpace", quota.get("usedSpace").getAsLong(), "allocatedSpace", quota.get("allocatedSpace").getAsLong());
        st.cloudFiles.put(key, file);
        st.cloudFileBytes.put(key, bytes);
        // The answer names the owner as the client reads a file's owner: an object.
        JsonObject out = file.deepCopy();
        out.add("owner", obj("userId", State.str(acc, "userId"), "firstName", State.str(acc, "firstName"), "lastName", State.str(acc, "lastName")));
        return out;
    }

    /** A page of the caller's files (initial sync: those not deleted; delta: all changed after If-Modified-Since). */
    private Reply cloudSync(Req r, boolean delta) {
        JsonObject acc = cloudCaller(r);
        if (acc == null) {
            return cloudError(401, "TEJ0401", "Invalid or expired token");
        }
        long since = 0;
        try {
            since = delta && r.headers.get("If-Modified-Since") != null ? Long.parseLong(r.headers.get("If-Modified-Since")) : 0;
        } catch (NumberFormatException e) {
            return cloudError(400, "TEJ0400", "Invalid If-Modified-Since");
        }
        List<JsonObject> files = new ArrayList<>();
        for (JsonObject f : st.cloudFiles.values()) {
            if (State.str(acc, "userId").equals(State.str(f, "owner"))
                    && (delta ? f.get("modifiedTime").getAsLong() > since : !"D".equals(State.str(f, "status")))) {
                // the owner as the client reads a file's owner: an object
                JsonObject out = f.deepCopy();
                out.add("owner", obj("userId", State.str(acc, "userId"), "firstName", State.str(acc, "firstName"), "lastName", State.str(acc, "lastName")));
                files.add(out);
            }
        }
        List<JsonObject> part = page(files, r);
        JsonObject quota = acc.getAsJsonObject("quota");
        JsonObject out = obj("objects", State.array(part), "lastSyncDate", System.currentTimeMillis(),
                "allocatedSpace", quota.get("allocatedSpace"), "usedSpace", quota.get("usedSpace"));
        int offset = intOr(r.q("offset"), 0);
        if (more(files.size(), r, part.size())) {
            out.addProperty("nextLink", r.path + "?limit=" + intOr(r.q("limit"), files.size()) + "&offset=" + (offset + part.size()));
        }
        return ok(out);
    }

    private void cloudTokens(JsonObject acc) {
        JsonObject old = acc.has("tokens") ? acc.getAsJsonObject("tokens") : null;
        if (old != null) {
            st.cloudByAccess.remove(State.str(old, "accessToken"));
        }
        String session = st.newId() + st.newId();
        String encSession;
        try {
            // "<bpUserId>#<session token>#<millis>", encrypted with the cloud's private key: the app
            // reads it back with the public key it was given.
            javax.crypto.Cipher rsa = javax.crypto.Cipher.getInstance("RSA/ECB/PKCS1Padding");
            rsa.init(javax.crypto.Cipher.ENCRYPT_MODE, st.cloudKeys.getPrivate());
            encSession = java.util.Base64.getEncoder().encodeToString(rsa.doFinal(
                    (State.str(acc, "bpUserId") + "#" + session + "#" + System.currentTimeMillis()).getBytes(StandardCharsets.UTF_8)));
        } catch (java.security.GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
        JsonObject t = obj("accessToken", st.newId() + st.newId(), "refreshToken", st.newId() + st.newId(),
                "expiresIn", String.valueOf(st.accessTokenLifetime / 1000), "sessionToken", session,
                "encSessionToken", encSession);
        acc.add("tokens", t);
        acc.addProperty("accessExpires", System.currentTimeMillis() + st.accessTokenLifetime);
        st.cloudByAccess.put(State.str(t, "accessToken"), acc);
    }

    /** Whether an app's login token (encrypted with the cloud's public key) names the account's business partner, made in the last ten minutes. */
    private boolean cloudTokenOf(JsonObject acc, String token) {
        if (token == null) {
            return false;
        }
        try {
            javax.crypto.Cipher rsa = javax.crypto.Cipher.getInstance("RSA/ECB/PKCS1Padding");
            rsa.init(javax.crypto.Cipher.DECRYPT_MODE, st.cloudKeys.getPrivate());
            String[] parts = new String(rsa.doFinal(java.util.Base64.getMimeDecoder().decode(token)), StandardCharsets.UTF_8).split("#");
            return parts.length >= 2 && parts[0].equals(State.str(acc, "bpUserId"))
                    && Math.abs(System.currentTimeMillis() - Long.parseLong(parts[1])) < 10 * 60 * 1000L;
        } catch (java.security.GeneralSecurityException | IllegalArgumentException e) {
            return false;
        }
    }

    private JsonObject cloudAccount(String cloudUserId) {
        for (JsonObject acc : st.cloudAccounts.values()) {
            if (State.str(acc, "userId").equals(cloudUserId)) {
                return acc;
            }
        }
        return null;
    }

    /** The account of "Authorization: Basic base64(accessToken)", while the token lives. */
    private JsonObject cloudCaller(Req r) {
        String auth = r.headers.get("Authorization");
        if (auth == null || !auth.startsWith("Basic ")) {
            return null;
        }
        String token;
        try {
            token = new String(java.util.Base64.getDecoder().decode(auth.substring(6).trim()), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return null;
        }
        JsonObject acc = st.cloudByAccess.get(token);
        return acc == null || acc.get("accessExpires").getAsLong() < System.currentTimeMillis() ? null : acc;
    }

    private static Reply cloudError(int code, String errorCode, String message) {
        return new Reply(code, obj("error", message, "errorCode", errorCode, "errorMessage", message));
    }
}

// Stand-in server state: what the app's servers hold (users, tokens, rooms, meetings, chat, ...), in memory.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

/** Everything the stand-in holds. Callers lock on the instance. */
final class State {

    static final class Session {
        final String userId;
        final boolean guest;
        String jwt;
        String refToken;
        long jwtExpires;
        long refExpires;

        Session(String userId, boolean guest) {
            this.userId = userId;
            this.guest = guest;
        }
    }

    private final SecureRandom random = new SecureRandom();
    long accessTokenLifetime = 60 * 60 * 1000L;
    long refreshTokenLifetime = 30L * 24 * 60 * 60 * 1000L;
    /** How long a free user's recording link lives. */
    long freeRecordingLifetime = 24 * 60 * 60 * 1000L;

    final Map<String, JsonObject> users = new LinkedHashMap<>();
    final Map<String, String> otps = new HashMap<>();
    /** In sign-in order (a refresh signs in anew): the first of a user's is their oldest session. */
    final Map<String, Session> byJwt = new LinkedHashMap<>();
    final Map<String, Session> byRefToken = new HashMap<>();
    /** Personal room of each user, by user id. */
    final Map<String, JsonObject> rooms = new HashMap<>();
    /** Every room (personal and meeting rooms), by lorlaniaId. */
    final Map<String, JsonObject> roomsById = new HashMap<>();
    final Map<String, JsonObject> meetings = new LinkedHashMap<>();
    final Map<String, JsonObject> calls = new LinkedHashMap<>();
    /** Participants now in a room, by lorlaniaId, then by userId. */
    final Map<String, Map<String, JsonObject>> inRoom = new HashMap<>();
    final Map<String, Map<String, JsonObject>> waiting = new HashMap<>();
    final Map<String, JsonObject> threads = new LinkedHashMap<>();
    final Map<String, List<JsonObject>> messages = new HashMap<>();
    final Map<String, Set<String>> contacts = new HashMap<>();
    final Map<String, Set<String>> phoneBook = new HashMap<>();
    final Map<String, JsonObject> groups = new LinkedHashMap<>();
    final Map<String, Set<String>> favourites = new HashMap<>();
    final Map<String, JsonObject> meetingPreferences = new HashMap<>();
    final Map<String, JsonObject> devices = new HashMap<>();
    final Map<String, JsonObject> uploads = new HashMap<>();
    final Map<String, byte[]> uploadBytes = new HashMap<>();
    final List<JsonObject> feedback = new ArrayList<>();
    /** Log documents sent to the log store (ELK bulk API) the cloud-logging configuration names. */
    final List<JsonObject> elkLogs = new ArrayList<>();
    final Map<String, List<JsonObject>> qnas = new HashMap<>();
    final Map<String, List<JsonObject>> comments = new HashMap<>();
    final Map<String, Set<String>> likes = new HashMap<>();
    final Map<String, List<JsonObject>> polls = new HashMap<>();
    final Map<String, JsonObject> tickers = new HashMap<>();
    final Map<String, Set<String>> attendees = new HashMap<>();
    final Map<String, JsonObject> notifications = new HashMap<>();
    /** Sign-in requests of the sign-in service stand-in, by request id. */
    final Map<String, JsonObject> ssoRequests = new HashMap<>();
    final Map<String, JsonObject> liveStreams = new LinkedHashMap<>();
    /** E-mail domains the identity lookup answers "ril" for (the rest are "cloud"). */
    final Set<String> rilDomains = new LinkedHashSet<>();
    /** Organisation e-mail domains that sign in through the sign-in service (besides google, facebook, saml). */
    final Set<String> ssoDomains = new LinkedHashSet<>();
    /** Cloud-drive accounts by meet user id, their access tokens, chunked uploads in progress and stored files. */
    final Map<String, JsonObject> cloudAccounts = new LinkedHashMap<>();
    final Map<String, JsonObject> cloudByAccess = new HashMap<>();
    /** Codes a TV shows to be signed in by a phone (QR login): code to the user who authorised it, "" while pending. */
    final Map<String, String> tvLogins = new HashMap<>();
    final Map<String, JsonObject> cloudUploads = new HashMap<>();
    final Map<String, java.io.ByteArrayOutputStream> cloudUploadBytes = new HashMap<>();
    final Map<String, JsonObject> cloudFiles = new HashMap<>();
    final Map<String, byte[]> cloudFileBytes = new HashMap<>();
    /**
     * The cloud drive's key pair: its public half (the jcKey /api/jc hands the app) encrypts the
     * app's login tokens, its private half the session tokens the app reads back with that key.
     */
    final java.security.KeyPair cloudKeys;

    {
        try {
            java.security.KeyPairGenerator keys = java.security.KeyPairGenerator.getInstance("RSA");
            keys.initialize(2048, random);
            cloudKeys = keys.generateKeyPair();
        } catch (java.security.GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
    /** The deployment's room systems (video-conference rooms) the contacts list and dial-out name, by id. */
    final Map<String, JsonObject> vcs = new LinkedHashMap<>();
    final JsonObject appConfig = new JsonObject();
    final JsonObject tenantConfig = new JsonObject();

    State() {
        appConfig.addProperty("signUpEnabled", true);
        appConfig.addProperty("ssoEnabled", false);
        appConfig.addProperty("otpLength", 6);
        // The deployment's media (Agora) project the clients of its Agora rooms join.
        appConfig.addProperty("agoraAppID", newId());
        // The deployment's default video quality (a CPU profile name: high, medium, low).
        appConfig.addProperty("VideoResolutionDefaultConfig", "medium");
        // The media (Agora) region the clients connect to: all regions (-1), and the engines the web client takes.
        appConfig.addProperty("agoraAreaCode", -1);
        appConfig.add("webSupportedMediaEngines", new JsonArray());
        // The media bandwidth ranges (video, screen share, low-quality video) the clients use.
        JsonObject bandwidth = new JsonObject();
        for (String[] p : new String[][] {{"video", "640", "360", "15", "800"}, {"screenShare", "1280", "720", "5", "1200"}, {"lowQualityVideo", "320", "180", "15", "200"}}) {
            JsonObject params = new JsonObject();
            params.addProperty("isEnabled", true);
            params.addProperty("width", Integer.parseInt(p[1]));
            params.addProperty("height", Integer.parseInt(p[2]));
            params.addProperty("fps", Integer.parseInt(p[3]));
            params.addProperty("bitrate", Integer.parseInt(p[4]));
            params.addProperty("orientation", 0);
            bandwidth.add(p[0], params);
        }
        appConfig.add("agoraBandwidthConfig_1", bandwidth);
        // Cloud (ELK) logging, off.
        JsonObject logging = new JsonObject();
        logging.addProperty("enable", false);
        appConfig.add("cloudLogging", logging);
        // The core (CPaaS) meeting SDK by user group, under the names the app reads (off until the deployment turns a group on), from this Android version on.
        for (String group : new String[] {"isCpassEnabledForAll_v2", "isCpassEnabledForEnterprise_v2", "isCpassEnabledForRil_v2", "isCpassEnabledForLargeMeetings"}) {
            appConfig.addProperty(group, false);
        }
        appConfig.addProperty("supportCpassAndroidVersion", 26);
        // How often (ms) the in-call screen refreshes its participants list (absent, the app reads 0: no pause between refreshes).
        appConfig.addProperty("Participant_Refresh_Time", 20000);
        // The tenant's private-network addresses (none) and its screenshot rule, as the app reads them.
        tenantConfig.add("allowedprivateips", new JsonArray());
        tenantConfig.addProperty("disableScreenShot", false);
    }

    // ---- ids, times ----

    String newId() {
        byte[] b = new byte[12];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02x", x));
        }
        return sb.toString();
    }

    String digits(int n) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) {
            sb.append(random.nextInt(10));
        }
        return sb.toString();
    }

    /** The time format the app parses token expiries with (yyyy-MM-dd'T'HH:mm:ss.SSS'Z'). */
    static String iso(long millis) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(new Date(millis));
    }

    /** The time of an iso() string, or 0. */
    static long millis(String iso) {
        if (iso == null) {
            return 0;
        }
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            return f.parse(iso).getTime();
        } catch (java.text.ParseException e) {
            return 0;
        }
    }

    /** An iso() time as the app reads a call history's times (DateTimeUtility): India's wall clock, in the same form. */
    static String ist(String iso) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        f.setTimeZone(TimeZone.getTimeZone("IST"));
        return f.format(new Date(millis(iso)));
    }

    static String now() {
        return iso(System.currentTimeMillis());
    }

    // ---- users ----

    JsonObject findUser(String key) {
        if (key == null || key.isEmpty()) {
            return null;
        }
        JsonObject u = users.get(key);
        if (u != null) {
            return u;
        }
        String phone = normalizePhone(key);
        for (JsonObject user : users.values()) {
            if (phone.equals(str(user, "phoneNo")) || key.equalsIgnoreCase(str(user, "email"))) {
                return user;
            }
        }
        return null;
    }

    static String normalizePhone(String phone) {
        if (phone == null) {
            return "";
        }
        String digitsOnly = phone.replaceAll("[^0-9]", "");
        return digitsOnly.length() > 10 ? digitsOnly.substring(digitsOnly.length() - 10) : digitsOnly;
    }

    JsonObject createUser(String phoneNo, String name, String lname, String email) {
        String id = "u-" + newId();
        JsonObject u = new JsonObject();
        u.addProperty("_id", id);
        u.addProperty("userId", id);
        u.addProperty("phoneNo", phoneNo == null ? "" : normalizePhone(phoneNo));
        u.addProperty("name", name == null ? "" : name);
        u.addProperty("lname", lname == null ? "" : lname);
        u.addProperty("email", email == null ? "" : email);
        u.addProperty("isOTT", true);
        u.addProperty("tenantId", "");
        u.addProperty("source", "android");
        u.addProperty("recordingEnabled", true);
        u.addProperty("isWhiteBoardingEnabled", true);
        u.addProperty("canCreateWebinar", true);
        // How many co-hosts the account's rooms may have (the profile's coHostLimit).
        u.addProperty("coHostLimit", 10);
        u.addProperty("meetingPushNotificationEnabled", true);
        u.addProperty("cOn", now());
        u.addProperty("mOn", now());
        users.put(id, u);
        JsonObject room = createRoom(id, true);
        u.addProperty("lorlaniaId", str(room, "lorlaniaId"));
        u.addProperty("roomPIN", str(room, "roomPIN"));
        return u;
    }

    String pendingOtp(String key) {
        synchronized (this) {
            String otp = otps.get(normalizePhone(key));
            return otp != null ? otp : otps.get(key);
        }
    }

    // ---- tokens ----

    Session newSession(String userId, boolean guest) {
        Session s = new Session(userId, guest);
        s.jwt = "jwt." + newId() + newId();
        s.refToken = "ref." + newId() + newId();
        long t = System.currentTimeMillis();
        s.jwtExpires = t + accessTokenLifetime;
        s.refExpires = t + refreshTokenLifetime;
        byJwt.put(s.jwt, s);
        byRefToken.put(s.refToken, s);
        return s;
    }

    Session refresh(Session old) {
        byJwt.remove(old.jwt);
        byRefToken.remove(old.refToken);
        Session s = newSession(old.userId, old.guest);
        return s;
    }

    void dropSessions(String userId) {
        byJwt.values().removeIf(s -> s.userId.equals(userId));
        byRefToken.values().removeIf(s -> s.userId.equals(userId));
    }

    void expireAccessTokens(String key) {
        synchronized (this) {
            JsonObject u = findUser(key);
            String id = u != null ? str(u, "_id") : key;
            for (Session s : byJwt.values()) {
                if (s.userId.equals(id)) {
                    s.jwtExpires = System.currentTimeMillis() - 1;
                }
            }
        }
    }

    static JsonObject tokens(Session s) {
        JsonObject o = new JsonObject();
        o.addProperty("jwt", s.jwt);
        o.addProperty("jwt_expires_on", iso(s.jwtExpires));
        o.addProperty("refToken", s.refToken);
        o.addProperty("reftoken_expires_on", iso(s.refExpires));
        return o;
    }

    // ---- rooms ----

    JsonObject createRoom(String ownerId, boolean personal) {
        JsonObject room = new JsonObject();
        String lorlaniaId = digits(10);
        while (roomsById.containsKey(lorlaniaId)) {
            lorlaniaId = digits(10);
        }
        room.addProperty("_id", "r-" + newId());
        room.addProperty("lorlaniaId", lorlaniaId);
        room.addProperty("roomID", str(room, "_id"));
        room.addProperty("roomKey", newId());
        room.addProperty("roomPIN", digits(5));
        room.addProperty("vpin", "");
        room.addProperty("extension", lorlaniaId);
        room.addProperty("isPinEnabled", true);
        room.addProperty("roomStatus", "Unlocked");
        room.addProperty("isDynamicRoom", !personal);
        room.addProperty("ownerId", ownerId);
        room.addProperty("mediaEngine", "jm-media");
        room.add("advancedOptions", new JsonObject());
        room.addProperty("hash", newId().substring(0, 10));
        roomsById.put(lorlaniaId, room);
        if (personal) {
            rooms.put(ownerId, room);
        }
        return room;
    }

    JsonObject roomByHash(String hash) {
        for (JsonObject r : roomsById.values()) {
            if (hash != null && hash.equals(str(r, "hash"))) {
                return r;
            }
        }
        return null;
    }

    // ---- contacts ----

    Set<String> contactsOf(String userId) {
        return contacts.computeIfAbsent(userId, k -> new LinkedHashSet<>());
    }

    void link(String a, String b) {
        if (!a.equals(b)) {
            contactsOf(a).add(b);
            contactsOf(b).add(a);
        }
    }

    /** A user as a contact or member entry. */
    JsonObject person(String userId) {
        JsonObject u = users.get(userId);
        JsonObject p = new JsonObject();
        p.addProperty("_id", userId);
        p.addProperty("userId", userId);
        if (u != null) {
            for (String k : new String[]{"name", "lname", "email", "phoneNo", "isOTT", "tenantId", "lorlaniaId", "isActivated"}) {
                if (u.has(k)) {
                    p.add(k, u.get(k));
                }
            }
            if (u.has("imageMeta")) {
                p.add("imageMeta", u.get("imageMeta"));
            }
        }
        return p;
    }

    // ---- helpers ----

    static String str(JsonObject o, String key) {
        if (o == null) {
            return null;
        }
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static List<String> ids(JsonElement list) {
        List<String> out = new ArrayList<>();
        if (list == null || !list.isJsonArray()) {
            return out;
        }
        for (JsonElement e : list.getAsJsonArray()) {
            if (e.isJsonPrimitive()) {
                out.add(e.getAsString());
            } else if (e.isJsonObject()) {
                JsonObject o = e.getAsJsonObject();
                String id = str(o, "userId");
                if (id == null) {
                    id = str(o, "_id");
                }
                if (id != null) {
                    out.add(id);
                }
            }
        }
        return out;
    }

    static JsonArray array(Iterable<? extends JsonElement> items) {
        JsonArray a = new JsonArray();
        for (JsonElement e : items) {
            a.add(e);
        }
        return a;
    }
}

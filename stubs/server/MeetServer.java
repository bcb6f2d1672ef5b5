// Stand-in for the app's servers (REST API, /ws websocket, core SDK REST, media controller /api/roomdetails and socket.io signalling, P2P signalling, webinar HLS stream, cloud-drive token calls): in memory, over TLS with its own certificate.
package server;

import com.google.gson.JsonObject;
import java.io.IOException;
import java.net.InetAddress;
import java.security.cert.X509Certificate;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.function.BiConsumer;
import okhttp3.CertificatePinner;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.tls.HandshakeCertificates;
import okhttp3.tls.HeldCertificate;

/**
 * The app's backend as one process. The app reaches it through its host setting (IDC_API, the
 * base-URL preferences, the core SDK and media hosts set to {@link #host()}), and trusts it by the
 * pin of {@link #pin()} and the certificate of {@link #certificatePem()}.
 *
 * <p>OTPs are not sent anywhere real: each one is handed, as the text of an SMS, to the listener
 * set with {@link #onSms} (the SMS-retriever stand-in) and to {@link #smsQueue()}; a test reads
 * the code with {@link #otpFor}.
 */
public final class MeetServer {

    /** One SMS the server "sent": the phone number and the message text. */
    public static final class Sms {
        public final String phoneNo;
        public final String text;
        public final String otp;

        Sms(String phoneNo, String text, String otp) {
            this.phoneNo = phoneNo;
            this.text = text;
            this.otp = otp;
        }
    }

    private final MockWebServer web = new MockWebServer();
    private final HeldCertificate certificate;
    private final BlockingQueue<Sms> smsQueue = new LinkedBlockingQueue<>();
    private volatile BiConsumer<String, String> smsListener;
    final State state = new State();
    final Hub hub = new Hub(this);
    final MediaRooms media = new MediaRooms(this);
    final P2pSignal p2p = new P2pSignal();
    final Hls hls = new Hls();
    final Map<String, CountDownLatch> held = new ConcurrentHashMap<>();
    private final Api api = new Api(this);

    public MeetServer() {
        String hostName = "localhost";
        certificate = new HeldCertificate.Builder()
                .commonName(hostName)
                .addSubjectAlternativeName(hostName)
                .addSubjectAlternativeName("127.0.0.1")
                .duration(365, TimeUnit.DAYS)
                .build();
        web.setDispatcher(api);
    }

    /**
     * Starts on the given port (0 picks a free one). The TLS context is made here, with the
     * security providers in force now (a Robolectric test installs its own before each test).
     */
    public MeetServer start(int port) throws IOException {
        HandshakeCertificates serverCertificates = new HandshakeCertificates.Builder()
                .heldCertificate(certificate)
                .build();
        web.useHttps(serverCertificates.sslSocketFactory(), false);
        web.start(InetAddress.getByName("127.0.0.1"), port);
        return this;
    }

    public MeetServer start() throws IOException {
        return start(0);
    }

    public void stop() throws IOException {
        hub.closeAll();
        web.shutdown();
    }

    public int port() {
        return web.getPort();
    }

    /** host:port, the value the app's host settings take (they add "https://" or "wss://"). */
    public String host() {
        return "localhost:" + port();
    }

    public String url() {
        return "https://" + host();
    }

    public String socketUrl() {
        return "wss://" + host() + "/ws";
    }

    /** The pin of the server certificate, in the sha256/... form OkHttp's CertificatePinner takes. */
    public String pin() {
        return CertificatePinner.pin(certificate.certificate());
    }

    public X509Certificate certificate() {
        return certificate.certificate();
    }

    public String certificatePem() {
        return certificate.certificatePem();
    }

    /**
     * Makes the server's TLS context again with the same certificate. Robolectric sets the security
     * provider up again for each test; a context made before that hangs in its handshakes.
     */
    public void renewTls() {
        HandshakeCertificates serverCertificates = new HandshakeCertificates.Builder()
                .heldCertificate(certificate)
                .build();
        web.useHttps(serverCertificates.sslSocketFactory(), false);
    }

    /** Trust material for a client of this server (tests, or the app's trust setting). */
    public HandshakeCertificates clientCertificates() {
        return new HandshakeCertificates.Builder().addTrustedCertificate(certificate.certificate()).build();
    }

    /** The listener gets (phoneNo, message text) for each OTP sent, as an SMS would bring it. */
    public void onSms(BiConsumer<String, String> listener) {
        smsListener = listener;
    }

    public BlockingQueue<Sms> smsQueue() {
        return smsQueue;
    }

    /** The OTP now pending for a phone number (or email), or null. */
    public String otpFor(String user) {
        return state.pendingOtp(user);
    }

    /** Makes the access tokens of this user (phone, email or id) expired, so the next call is refused with 401. */
    public void expireAccessTokens(String user) {
        state.expireAccessTokens(user);
    }

    /** Sets how long new access tokens live. */
    public void setAccessTokenLifetimeMillis(long millis) {
        state.accessTokenLifetime = millis;
    }

    /** Sets how long a free user's recording link lives from the recording's end. */
    public void setFreeRecordingLifetimeMillis(long millis) {
        state.freeRecordingLifetime = millis;
    }

    /** The app configuration the server hands out (/api/config/v1); change it to change what the app gets. */
    public JsonObject appConfig() {
        return state.appConfig;
    }

    /** Makes an organisation e-mail domain sign in through the sign-in service (/api/authorize/{domain}). */
    public void addSsoDomain(String domain) {
        synchronized (state) {
            state.ssoDomains.add(domain.toLowerCase());
        }
    }

    /** Makes the identity lookup (/api/identity) answer "ril" for an e-mail domain. */
    public void addRilDomain(String domain) {
        synchronized (state) {
            state.rilDomains.add(domain.toLowerCase());
        }
    }

    /** Sets the media engine a room's calls run on ("agora" or "jm-media"), as the room's settings would. */
    public void setMediaEngine(String lorlaniaId, String engine) {
        synchronized (state) {
            state.roomsById.get(lorlaniaId).addProperty("mediaEngine", engine);
        }
    }

    /** The feedback the app has sent (ratings, reasons, comments), oldest first (tests). */
    public java.util.List<JsonObject> feedback() {
        synchronized (state) {
            java.util.List<JsonObject> out = new java.util.ArrayList<>();
            state.feedback.forEach(f -> out.add(f.deepCopy()));
            return out;
        }
    }

    /** The files uploaded to /upload/stream, with the log status the app reported for each (tests). */
    public java.util.List<JsonObject> uploads() {
        synchronized (state) {
            java.util.List<JsonObject> out = new java.util.ArrayList<>();
            state.uploads.values().forEach(f -> out.add(f.deepCopy()));
            return out;
        }
    }

    /** A copy of the cloud-drive account linked to this meet user id (its tokens included), or null (tests). */
    public JsonObject cloudAccount(String userId) {
        synchronized (state) {
            JsonObject acc = state.cloudAccounts.get(userId);
            return acc == null ? null : acc.deepCopy();
        }
    }

    /** The log documents the app streamed to the log store (/elastic/_bulk), each with its index and key (tests). */
    public java.util.List<JsonObject> elkLogs() {
        synchronized (state) {
            java.util.List<JsonObject> out = new java.util.ArrayList<>();
            state.elkLogs.forEach(d -> out.add(d.deepCopy()));
            return out;
        }
    }

    /** Ends every session of this user (phone, email or id) on the server, as a sign-out everywhere does: its tokens, refresh included, are refused. */
    public void endSessions(String user) {
        synchronized (state) {
            JsonObject u = state.findUser(user);
            state.dropSessions(u != null ? State.str(u, "_id") : user);
        }
    }

    /** A copy of the stored user (phone, email or id), or null: what the server now holds for it. */
    public JsonObject user(String user) {
        synchronized (state) {
            JsonObject u = state.findUser(user);
            return u == null ? null : u.deepCopy();
        }
    }

    /** Gives a user a password, as a sign-up with one does. */
    public void setPassword(String user, String password) {
        synchronized (state) {
            state.findUser(user).addProperty("password", password);
        }
    }

    /** Adds a signed-up user directly (tests): returns its id. */
    public String addUser(String phoneNo, String name, String lname, String email) {
        synchronized (state) {
            return state.createUser(phoneNo, name, lname, email).get("_id").getAsString();
        }
    }

    /** Adds a room system (video-conference room) of the deployment, as its admin would: returns its id. */
    public String addVcRoom(String name, String type, String ipaddress) {
        synchronized (state) {
            String id = "vc-" + state.newId();
            JsonObject vc = new JsonObject();
            vc.addProperty("_id", id);
            vc.addProperty("name", name);
            vc.addProperty("type", type);
            vc.addProperty("ipaddress", ipaddress);
            vc.addProperty("tenantId", "");
            vc.addProperty("cOn", State.now());
            vc.addProperty("mOn", State.now());
            state.vcs.put(id, vc);
            return id;
        }
    }

    /** A host given by phone, email or id: their id. */
    private String hostId(String host) {
        JsonObject u = state.findUser(host);
        return u != null ? State.str(u, "_id") : host;
    }

    /** The server notes [by]'s action in the chat thread [threadId] with a system message of [text], as it notes a thread's events. */
    public void systemMessage(String threadId, String by, String text) {
        synchronized (state) {
            api.systemMessage(threadId, by, text);
        }
    }

    /** A webinar's host (phone, email or id) starts a live poll from the web client, as the app can't: returns its id, or null. */
    public String startPoll(String meetingId, String host, JsonObject poll) {
        synchronized (state) {
            return api.startPoll(meetingId, hostId(host), poll);
        }
    }

    /** A webinar's host (phone, email or id) deletes a poll from the web client: whether it was there. */
    public boolean deletePoll(String meetingId, String host, String pollId) {
        synchronized (state) {
            return api.deletePoll(meetingId, hostId(host), pollId);
        }
    }

    /** A webinar's host (phone, email or id) sets its ticker's text from the web client: whether it was set. */
    public boolean setTicker(String meetingId, String host, String text) {
        synchronized (state) {
            return api.setTicker(meetingId, hostId(host), text);
        }
    }

    /** The host opens a breakout room [name] in the call [historyId] and moves [userId] into it (as the web client does): its lorlaniaId. */
    public String moveToBreakoutRoom(String historyId, String name, String userId) {
        synchronized (state) {
            return api.moveToBreakoutRoom(historyId, name, userId);
        }
    }

    /** The host closes the call's breakout rooms: those in them go back to the main room. */
    public void closeBreakoutRooms(String historyId) {
        synchronized (state) {
            api.closeBreakoutRooms(historyId);
        }
    }

    /**
     * The media server's audio-level observer for [peerId]'s voice at [volume] (dBov, up to 0): no
     * media flows here, so the test says how loud the peer speaks.
     */
    public void audioLevel(String peerId, int volume) {
        media.audioLevel(peerId, volume);
    }

    // ---- chat, dashboard and TV-login tests

    /** A TV asks for a sign-in code to show as a QR (the code's hash): returns it. */
    public String tvLoginCode() {
        synchronized (state) {
            String hash = state.newId();
            state.tvLogins.put(hash, "");
            return hash;
        }
    }

    /** The user a TV's code signed in, or null while no one has. */
    public String tvSignedInAs(String hash) {
        synchronized (state) {
            String user = state.tvLogins.get(hash);
            return user == null || user.isEmpty() ? null : user;
        }
    }

    /** The notification settings a user has sent (/api/user/notifications), or null. */
    public JsonObject notificationSettings(String userId) {
        synchronized (state) {
            JsonObject n = state.notifications.get(userId);
            return n == null ? null : n.deepCopy();
        }
    }

    /** The devices registered for push (/api/registerdevice) by a user. */
    public java.util.List<JsonObject> pushDevices(String userId) {
        synchronized (state) {
            java.util.List<JsonObject> out = new java.util.ArrayList<>();
            for (JsonObject d : state.devices.values()) {
                if (d.has("userId") && userId.equals(d.get("userId").getAsString())) {
                    out.add(d.deepCopy());
                }
            }
            return out;
        }
    }

    /**
     * What the P2P signalling did, oldest first: each socket connected ("connected:id") and each offer,
     * answer and ICE candidate relayed from one peer to another ("event:from->to") (tests).
     */
    public java.util.List<String> p2pSignals() {
        return new java.util.ArrayList<>(p2p.log);
    }

    /** Whether a user has a socket open to the server. */
    public boolean isOnline(String userId) {
        return hub.isConnected(userId);
    }

    /**
     * Answers to requests of this path wait until the returned latch is counted down (a minute at
     * most): a slow network, for a test whose answer must come after what the app does meanwhile.
     */
    public CountDownLatch hold(String path) {
        CountDownLatch latch = new CountDownLatch(1);
        held.put(path, latch);
        return latch;
    }

    void sendSms(String phoneNo, String otp) {
        String text = "<#> " + otp + " is your one time password to sign in. It is valid for 10 minutes.";
        Sms sms = new Sms(phoneNo, text, otp);
        smsQueue.add(sms);
        BiConsumer<String, String> listener = smsListener;
        if (listener != null) {
            listener.accept(phoneNo, text);
        }
    }

    /** Starts the server on the port given as the first argument (default 8443) and prints its host, pin and certificate. */
    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8443;
        MeetServer server = new MeetServer().start(port);
        server.onSms((phone, text) -> System.out.println("SMS to " + phone + ": " + text));
        System.out.println("host " + server.host());
        System.out.println("pin " + server.pin());
        System.out.println(server.certificatePem());
        if (args.length > 1) {
            java.nio.file.Files.writeString(java.nio.file.Path.of(args[1]), server.certificatePem());
        }
        Thread.currentThread().join();
    }
}

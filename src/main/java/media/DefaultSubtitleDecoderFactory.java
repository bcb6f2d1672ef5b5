/*
 * Many unrelated interface implementations share one class, and the int kind field, fixed by the
 * constructor used, picks the behavior wherever a method switches on it. Only resolveModule and
 * getInstance switch on kind; every other method behaves the same for all kinds. The rest builds
 * subtitle decoders for twelve MIME types and encodes packets to text. It also parses settings
 * JSON with defaults, loads a shared clock offset once, and acts as a track source that is always
 * empty.
 */
package media;

import android.content.Context;

import com.google.protobuf.a0_2;

import app.packet.Packet;
import app.packet.PacketLog;

import java.io.IOException;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.logging.Level;
import java.util.logging.Logger;

import upstream.Loadable;

import util.ComposeObjects;

import tracks.TrackFormat;

import org.json.JSONException;
import org.json.JSONObject;

public final class DefaultSubtitleDecoderFactory
        implements TrackSource, subtitle.SubtitleDecoderFactory, Loadable, source.SessionProvider, dynamite.VersionPolicy,
        com.google.crypto.tink.shaded.protobuf.f0_2, crypto.EngineFactory, logs.LogStore, settings.SettingsParser, a0_2 {

    /**
     * resolveModule branches on 6 and getInstance on 13. Constructors set 4, 15, 16, 3, a passed
     * value or a clamped one, and TrackSource.DEFAULT uses 0.
     */
    public int kind;

    public DefaultSubtitleDecoderFactory() {
        this.kind = 4;
    }

    public DefaultSubtitleDecoderFactory(int i) {
        this.kind = i;
    }

    // Kinds 24 to 29 are kept as given; any other value falls back to 21.
    public DefaultSubtitleDecoderFactory(int i, int i2) {
        // The second argument is ignored.
        this(i >= 24 && i <= 29 ? i : 21);
    }

    public DefaultSubtitleDecoderFactory(contract.Contract token) {
        this(15);
    }

    public DefaultSubtitleDecoderFactory(ChunkHolder holder) {
        this(16);
    }

    public DefaultSubtitleDecoderFactory(Object obj) {
        this(3);
    }

    /**
     * Builds type, then optional attachments and "-", namespace and ",", id and data with no other
     * separators. Example: type 5, attachments 2, namespace "/", id 7 and data "x" give "52-7x".
     */
    public static String encode(Packet packet) {
        StringBuilder sb;
        if (5 == packet.type || 6 == packet.type) {
            sb = new StringBuilder();
            sb.append(packet.type);
            sb.append(packet.attachments);
            sb.append("-");
        } else {
            sb = new StringBuilder();
            sb.append(packet.type);
        }
        String str = packet.namespace;
        // A null, empty or "/" namespace is left out, so the root namespace adds nothing.
        if (str != null && str.length() != 0 && !"/".equals(packet.namespace)) {
            sb.append(packet.namespace);
            sb.append(",");
        }
        int i = packet.id;
        // A negative id means none and is omitted.
        if (i >= 0) {
            sb.append(i);
        }
        Object obj = packet.data;
        if (obj != null) {
            sb.append(obj);
        }
        Logger logger = PacketLog.logger;
        if (logger.isLoggable(Level.FINE)) {
            logger.fine(String.format("encoded %s as %s", packet, sb));
        }
        return sb.toString();
    }

    @Override
    public final void close() {
    }

    @Override
    public final common.SelectionResult resolveModule(Context context, String str, dynamite.VersionSource versions) {
        switch (this.kind) {
            // Kind 6 prefers any local copy: a nonzero local version selects -1 without asking the
            // remote. Otherwise it asks the remote with true and selects 1 if that version is
            // nonzero. If both are zero, selection keeps whatever SelectionResult was built with.
            case 6:
                common.SelectionResult result = new common.SelectionResult(2);
                if ((result.localVersion = versions.getLocalVersion(context, str)) != 0) {
                    result.selection = -1;
                } else if ((result.remoteVersion = versions.getRemoteVersion(context, str, true)) != 0) {
                    result.selection = 1;
                }
                return result;
            default:
                // The default path always reads both versions. The remote is asked with false when
                // a local copy exists and with true when it does not.
                common.SelectionResult selectionResult = new common.SelectionResult(2);
                int localVersion = versions.getLocalVersion(context, str);
                selectionResult.localVersion = localVersion;
                int comparedLocal = 0;
                int remoteVersion = 0;
                if (localVersion != 0) {
                    remoteVersion = versions.getRemoteVersion(context, str, false);
                    selectionResult.remoteVersion = remoteVersion;
                } else {
                    int forcedRemote = versions.getRemoteVersion(context, str, true);
                    selectionResult.remoteVersion = forcedRemote;
                    remoteVersion = forcedRemote;
                }
                int storedLocal = selectionResult.localVersion;
                // With no local and no remote version, selection is 0 and nothing is compared.
                if (storedLocal == 0) {
                    if (remoteVersion == 0) {
                        selectionResult.selection = 0;
                        return selectionResult;
                    }
                } else {
                    comparedLocal = storedLocal;
                }
                // The remote wins only when strictly newer. Local 3 and remote 5 give 1, local 5
                // and remote 5 give -1 (ties stay local), and local 0 with remote 4 gives 1.
                if (comparedLocal < remoteVersion) {
                    selectionResult.selection = 1;
                } else {
                    selectionResult.selection = -1;
                }
                return selectionResult;
        }
    }

    @Override
    public final Object getInstance(String str, Provider provider) throws NoSuchAlgorithmException {
        switch (this.kind) {
            // Kind 13 returns a KeyFactory and every other kind a MessageDigest. A null provider
            // uses the platform's provider lookup, and an unknown algorithm throws
            // NoSuchAlgorithmException.
            case 13:
                if (provider == null) {
                    return KeyFactory.getInstance(str);
                }
                return KeyFactory.getInstance(str, provider);
            default:
                if (provider == null) {
                    return MessageDigest.getInstance(str);
                }
                return MessageDigest.getInstance(str, provider);
        }
    }

    @Override
    public final long peekTimeUs() {
        // This source never has an element, so both time reads throw and next returns false.
        throw new NoSuchElementException();
    }

    @Override
    public final long getTimeUs() {
        throw new NoSuchElementException();
    }

    @Override
    public final Object createDrmSession(drm.DrmRequest request) {
        return null;
    }

    @Override
    public final String getDescription() {
        return null;
    }

    // Loads the clock offset once; later calls return without reloading.
    @Override
    public final void load() throws IOException {
        // loaderLock lets only one caller load at a time, so a second caller waits and then sees
        // isInitialized. valueLock is held only to read or write the shared fields, never during
        // the load itself.
        synchronized (ComposeObjects.loaderLock) {
            Object valueLock = ComposeObjects.valueLock;
            synchronized (valueLock) {
                if (ComposeObjects.isInitialized) {
                    return;
                }
            }
            // If this throws IOException, isInitialized stays false and the next call tries again.
            long offsetMs = ComposeObjects.loadNtpTimeOffsetMs();
            synchronized (valueLock) {
                ComposeObjects.elapsedRealtimeOffsetMs = offsetMs;
                ComposeObjects.isInitialized = true;
            }
        }
    }

    @Override
    public final settings.SettingsData parseSettings(time.Clock clock, JSONObject json) throws JSONException {
        JSONObject sessionJson;
        json.optInt("settings_version", 0);
        // cache_duration is in seconds, defaulting to 3600, and is used only when expires_at is
        // absent.
        int cacheDuration = json.optInt("cache_duration", 3600);
        double uploadRate = json.optDouble("on_demand_upload_rate_per_minute", 10.0d);
        double backoffBase = json.optDouble("on_demand_backoff_base", 1.2d);
        int backoffStepSeconds = json.optInt("on_demand_backoff_step_duration_seconds", 60);
        if (json.has("session")) {
            // The session block is optional; without it max_custom_exception_events defaults to 8.
            sessionJson = json.getJSONObject("session");
        } else {
            sessionJson = new JSONObject();
        }
        sessions.SessionLimits sessionLimits = new sessions.SessionLimits(sessionJson.optInt("max_custom_exception_events", 8), 4, 5);
        // Unlike session, features is required: getJSONObject throws JSONException when it is
        // missing.
        JSONObject features = json.getJSONObject("features");
        boolean collectReports = features.optBoolean("collect_reports", true);
        settings.FeatureFlags featureFlags = new settings.FeatureFlags(collectReports, features.optBoolean("collect_anrs", false));
        // A present expires_at is taken as the absolute expiry and overrides cache_duration.
        if (json.has("expires_at")) {
            return new settings.SettingsData(json.optLong("expires_at"), sessionLimits, featureFlags, uploadRate, backoffBase, backoffStepSeconds);
        }
        // getClass only forces a NullPointerException for a null clock; the time comes from
        // System.currentTimeMillis.
        clock.getClass();
        // The 1000L multiplier does the math in long. Example: cache_duration 3600 gives now plus
        // 3,600,000 ms, one hour ahead.
        return new settings.SettingsData((cacheDuration * 1000L) + System.currentTimeMillis(), sessionLimits, featureFlags, uploadRate, backoffBase, backoffStepSeconds);
    }

    @Override
    public final void cancelLoad() {
    }

    @Override
    public final boolean next() {
        return false;
    }

    @Override
    public final void onEvent(long j, String str) {
    }

    public final subtitle.SubtitleDecoder createDecoder(TrackFormat trackFormat) {
        String str = trackFormat.sampleMimeType;
        if (str != null) {
            int c = -1;
            // The MIME string is first mapped to an index 0 to 11; an unknown type keeps -1 and
            // falls through to the exception.
            switch (str) {
                case "application/dvbsubs":
                    c = 0;
                    break;
                case "application/pgs":
                    c = 1;
                    break;
                case "application/x-mp4-vtt":
                    c = 2;
                    break;
                case "text/vtt":
                    c = 3;
                    break;
                case "application/x-quicktime-tx3g":
                    c = 4;
                    break;
                case "text/x-ssa":
                    c = 5;
                    break;
                case "application/x-mp4-cea-608":
                    c = 6;
                    break;
                case "text/x-exoplayer-cues":
                    c = 7;
                    break;
                case "application/cea-608":
                    c = 8;
                    break;
                case "application/cea-708":
                    c = 9;
                    break;
                case "application/x-subrip":
                    c = 10;
                    break;
                case "application/ttml+xml":
                    c = 11;
                    break;
                default:
                    break;
            }
            // The accessibility channel is passed only to the CEA-608 and CEA-708 decoders;
            // initialization data goes to the DVB, tx3g, SSA and CEA-708 decoders.
            int i = trackFormat.accessibilityChannel;
            List list = trackFormat.initializationData;
            switch (c) {
                case 0:
                    return new dvb.DvbDecoder(list);
                case 1:
                    return new pgs.PgsDecoder();
                case 2:
                    return new webvtt.Mp4WebvttDecoder();
                case 3:
                    return new webvtt.WebvttDecoder();
                case 4:
                    return new tx3g.Tx3gDecoder(list);
                case 5:
                    return new ssa.SsaDecoder(list);
                case 6:
                // Both CEA-608 MIME types share one decoder, which also receives the MIME string.
                case 8:
                    return new cea.Cea608Decoder(str, i);
                case 7:
                    return new subtitle.CuesDecoder();
                case 9:
                    return new cea.Cea708Decoder(i, list);
                case 10:
                    return new subrip.SubripDecoder();
                case 11:
                    return new ttml.TtmlDecoder();
                default:
                    break;
            }
        }
        // Reached for a null MIME type as well as an unknown one; the message then names null.
        throw new IllegalArgumentException(unnamed.Strings.concat("Attempted to create decoder for unsupported MIME type: ", str));
    }

    public final boolean supportsFormat(TrackFormat trackFormat) {
        String str = trackFormat.sampleMimeType;
        // Accepts exactly the twelve MIME types createDecoder handles, so a true result means
        // createDecoder will not throw for that type.
        return "text/vtt".equals(str) || "text/x-ssa".equals(str) || "application/ttml+xml".equals(str) || "application/x-mp4-vtt".equals(str) || "application/x-subrip".equals(str) || "application/x-quicktime-tx3g".equals(str) || "application/cea-608".equals(str) || "application/x-mp4-cea-608".equals(str) || "application/cea-708".equals(str) || "application/dvbsubs".equals(str) || "application/pgs".equals(str) || "text/x-exoplayer-cues".equals(str);
    }
}

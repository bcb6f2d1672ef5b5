// Stand-in for Google Analytics' Tracker under its renamed name (play-services-analytics is not served): hits are logged, not sent.
package analytics;

import android.util.Log;

import com.google.android.gms.internal.gtm.zzbv;
import com.google.android.gms.internal.gtm.zzfr;

import java.util.HashMap;
import java.util.Map;

public class i_2 {
    private static final String TAG = "GoogleAnalytics";

    private final Map<String, String> values = new HashMap<>();

    public i_2(zzbv service, String trackingId) {
    }

    /** Applies a tracker configuration. */
    public void d(zzfr config) {
    }

    /** Starts the tracker. */
    public void zzX() {
    }

    /** Sets a value sent with every later hit (e.g. "&cd", the screen name). */
    public void b(String key, String value) {
        values.put(key, value);
    }

    /** Sends a hit built by a hit builder. */
    public void a(Map<String, String> hit) {
        Map<String, String> all = new HashMap<>(values);
        if (hit != null) {
            all.putAll(hit);
        }
        Log.d(TAG, "hit " + all);
    }
}

// Stand-in for Google Analytics' HitBuilders.ExceptionBuilder under its renamed name (play-services-analytics is not served).
package analytics;

import java.util.HashMap;
import java.util.Map;

public class e {
    private final Map<String, String> hit = new HashMap<>();

    /** A custom dimension ("&cd" + index). */
    public e f(int index, String value) {
        hit.put("&cd" + index, value);
        return this;
    }

    /** A hit parameter such as "&ec", "&ea", "&el" or "&exd". */
    public e e(String key, String value) {
        hit.put(key, value);
        return this;
    }

    /** Whether the exception ended the app ("&exf"). */
    public e g(boolean fatal) {
        hit.put("&exf", fatal ? "1" : "0");
        return this;
    }

    /** The hit's parameters. */
    public Map<String, String> d() {
        return new HashMap<>(hit);
    }
}

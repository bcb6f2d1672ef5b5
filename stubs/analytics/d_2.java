// Stand-in for Google Analytics' HitBuilders.EventBuilder under its renamed name (play-services-analytics is not served).
package analytics;

import java.util.HashMap;
import java.util.Map;

public class d_2 {
    private final Map<String, String> hit = new HashMap<>();

    /** A custom dimension ("&cd" + index). */
    public d_2 f(int index, String value) {
        hit.put("&cd" + index, value);
        return this;
    }

    /** A hit parameter such as "&ec", "&ea", "&el" or "&exd". */
    public d_2 e(String key, String value) {
        hit.put(key, value);
        return this;
    }

    /** The hit's parameters. */
    public Map<String, String> d() {
        return new HashMap<>(hit);
    }
}

// Stand-in for Google Analytics' HitBuilders.ScreenViewBuilder under its renamed name (play-services-analytics is not served).
package analytics;

import java.util.HashMap;
import java.util.Map;

public class g_2 {
    private final Map<String, String> hit = new HashMap<>();

    /** A custom dimension ("&cd" + index). */
    public g_2 f(int index, String value) {
        hit.put("&cd" + index, value);
        return this;
    }

    /** A hit parameter such as "&ec", "&ea", "&el" or "&exd". */
    public g_2 e(String key, String value) {
        hit.put(key, value);
        return this;
    }

    /** The hit's parameters. */
    public Map<String, String> d() {
        return new HashMap<>(hit);
    }
}

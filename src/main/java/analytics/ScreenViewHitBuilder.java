/*
 * Hit builder whose hit type "&t" is preset to "screenview".
 */
package analytics;

public final class ScreenViewHitBuilder extends HitBuilder {
    public ScreenViewHitBuilder() {
        set("&t", "screenview");
    }
}

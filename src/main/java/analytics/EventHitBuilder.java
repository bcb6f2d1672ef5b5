/*
 * Hit builder whose hit type parameter "&t" is preset to "event".
 */
package analytics;

public final class EventHitBuilder extends HitBuilder {
    public EventHitBuilder() {
        set("&t", "event");
    }
}

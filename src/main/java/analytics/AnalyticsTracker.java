/*
 * Shared base for an analytics component that owns a static queue of pending callbacks and creates
 * its default hit tracker. dispatchPending drains that queue once under the class lock.
 * createDefaultTracker builds a tracker from the inherited services object inside this instance's
 * lock.
 */
package analytics;

import com.google.android.gms.internal.gtm.zzbv;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

public final class AnalyticsTracker extends tracking.AnalyticsBase {
    public static ArrayList pendingCallbacks = new ArrayList();
    public boolean active;
    public boolean closed;
    public boolean dispatching;
    public boolean initialized;
    public HashSet sentHits;

    /**
     * Runs every queued Runnable in list order while holding the class lock. It then sets the list
     * to null, so a second call finds nothing and returns at once.
     */
    public static void dispatchPending() {
        synchronized (AnalyticsTracker.class) {
            ArrayList arrayList = pendingCallbacks;
            if (arrayList != null) {
                Iterator it = arrayList.iterator();
                while (it.hasNext()) {
                    ((Runnable) it.next()).run();
                }
                pendingCallbacks = null;
            }
        }
    }

    public final HitTracker createDefaultTracker() {
        HitTracker tracker;
        synchronized (this) {
            // The services object is cast to zzbv. zzX is then called on the new tracker while
            // still inside the lock, before it is returned.
            tracker = new HitTracker((zzbv) services, "_GTM_DEFAULT_TRACKER_");
            tracker.zzX();
        }
        return tracker;
    }

    public AnalyticsTracker(zzbv component) {
        super(component);
    }
}

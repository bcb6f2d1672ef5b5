// Stand-in for Google Analytics' GoogleAnalytics (play-services-analytics not served): one instance per process that makes trackers and holds their hits locally.
package com.google.android.gms.analytics;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class GoogleAnalytics {
    private static GoogleAnalytics instance;

    private final Context context;
    private final List<Map<String, String>> localHits = new ArrayList<>();
    private final List<Map<String, String>> dispatchedHits = new ArrayList<>();

    private GoogleAnalytics(Context context) {
        this.context = context;
    }

    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new GoogleAnalytics(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        }
        return instance;
    }

    /** A tracker configured from the given XML resource; the stand-in reads no configuration from it. */
    public Tracker newTracker(int configResId) {
        return new Tracker(this);
    }

    synchronized void queueHit(Map<String, String> hit) {
        localHits.add(hit);
    }

    /** Hands the queued hits on; the stand-in has nowhere to send them, so it keeps them as sent. */
    public synchronized void dispatchLocalHits() {
        dispatchedHits.addAll(localHits);
        localHits.clear();
    }

    /** Every hit the trackers made, sent first, then those still queued, oldest first. */
    public synchronized List<Map<String, String>> hits() {
        List<Map<String, String>> all = new ArrayList<>(dispatchedHits);
        all.addAll(localHits);
        return all;
    }
}

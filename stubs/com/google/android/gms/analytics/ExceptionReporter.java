// Stand-in for Google Analytics' ExceptionReporter: reports an uncaught exception as a fatal exception hit, then hands it to the original handler.
package com.google.android.gms.analytics;

import android.content.Context;

import java.util.ArrayList;

public class ExceptionReporter implements Thread.UncaughtExceptionHandler {
    private final Tracker tracker;
    private final Thread.UncaughtExceptionHandler originalHandler;
    private final Context context;

    public ExceptionReporter(Tracker tracker, Thread.UncaughtExceptionHandler originalHandler, Context context) {
        this.tracker = tracker;
        this.originalHandler = originalHandler;
        this.context = context;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        String description = new StandardExceptionParser(context, new ArrayList<>())
                .getDescription(thread != null ? thread.getName() : null, throwable);
        tracker.send(new HitBuilders.ExceptionBuilder().set("&exd", description).setFatal(true).build());
        GoogleAnalytics.getInstance(context).dispatchLocalHits();
        if (originalHandler != null) {
            originalHandler.uncaughtException(thread, throwable);
        }
    }
}

// Stand-in for Google Analytics' ExceptionReporter under its renamed name (play-services-analytics is not served): reports the crash, then hands it on.
package analytics;

import android.content.Context;

public class b implements Thread.UncaughtExceptionHandler {
    private final i_2 tracker;
    private final Thread.UncaughtExceptionHandler original;

    public b(i_2 tracker, Thread.UncaughtExceptionHandler original, Context context) {
        this.tracker = tracker;
        this.original = original;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        tracker.a(new e().e("&exd", String.valueOf(throwable)).g(true).d());
        if (original != null) {
            original.uncaughtException(thread, throwable);
        }
    }
}

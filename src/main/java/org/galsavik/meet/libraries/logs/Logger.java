/*
 * Static logging facade over Timber that tags each message and drops everything unless LOG is set;
 * debug output also needs DEBUG_LOGS. Messages pass through String.valueOf, so a null message is
 * logged as the text null.
 */
package org.galsavik.meet.libraries.logs;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import timber.log.Timber;

@StabilityInferred(parameters = 0)
public final class Logger {
    public static final int $stable = 8;
    @NotNull
    public static final Logger INSTANCE = new Logger();
    /**
     * Both flags start false, so nothing is logged until startup code sets them.
     */
    public static boolean LOG;
    public static boolean DEBUG_LOGS;

    public static final void verbose(@Nullable String tag, @Nullable String message) {
        if (LOG) {
            // Passing no format arguments leaves the message text as given.
            Timber.tag(tag).v(String.valueOf(message), new Object[0]);
        }
    }

    public static final void info(@Nullable String tag, @Nullable String message) {
        if (LOG) {
            Timber.tag(tag).i(String.valueOf(message), new Object[0]);
        }
    }

    public static final void debug(@Nullable String tag, @Nullable String message) {
        if (LOG && DEBUG_LOGS) {
            Timber.tag(tag).d(String.valueOf(message), new Object[0]);
        }
    }

    public static final void warn(@Nullable String tag, @Nullable String message) {
        if (LOG) {
            Timber.tag(tag).w(String.valueOf(message), new Object[0]);
        }
    }

    public static final void error(@Nullable String tag, @Nullable String message) {
        if (LOG) {
            Timber.tag(tag).e(String.valueOf(message), new Object[0]);
        }
    }

    /**
     * This overload also hands the throwable to Timber, so its stack trace is logged with the
     * message.
     */
    public static final void error(@Nullable String tag, @Nullable String message, @Nullable Throwable throwable) {
        if (LOG) {
            Timber.tag(tag).e(throwable, String.valueOf(message), new Object[0]);
        }
    }

    private Logger() {
    }
}

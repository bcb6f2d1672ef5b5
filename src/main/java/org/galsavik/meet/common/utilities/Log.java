/*
 * Logging front end over Timber that writes each message as "[tag] message" and stays silent while
 * LOG is false. Debug output also needs DEBUG_LOGS. For e and i, DEBUG_LOGS only adds a non-null
 * check on the message. v and w ignore DEBUG_LOGS altogether.
 */
package org.galsavik.meet.common.utilities;

import androidx.compose.runtime.internal.StabilityInferred;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import timber.log.Timber;

@StabilityInferred(parameters = 0)
public final class Log {
    public static final int $stable;
    /**
     * Both flags are mutable statics that default to false, so nothing is logged until some code
     * sets LOG to true.
     */
    public static boolean DEBUG_LOGS;
    @NotNull
    public static final Log INSTANCE = new Log();
    public static boolean LOG;

    static {
        $stable = 8;
    }

    private Log() {
    }

    public static final void d(@Nullable String tag, @Nullable String message) {
        if (LOG && DEBUG_LOGS) {
            Timber.Forest logger = Timber.Forest;
            // With both flags on, a null message throws NullPointerException here. Tag "Net" with
            // message "up" logs "[Net] up".
            Objects.requireNonNull(message);
            logger.d("[" + tag + "] " + message, new Object[0]);
        }
    }

    public static final void e(@Nullable String tag, @Nullable String message) {
        if (LOG) {
            if (DEBUG_LOGS) {
                Objects.requireNonNull(message);
            }
            // With DEBUG_LOGS off, a null message passes and string concatenation prints it as
            // "[tag] null".
            Timber.Forest.e("[" + tag + "] " + message, new Object[0]);
        }
    }

    public static final void i(@Nullable String tag, @Nullable String message) {
        if (LOG) {
            if (DEBUG_LOGS) {
                Objects.requireNonNull(message);
            }
            Timber.Forest.i("[" + tag + "] " + message, new Object[0]);
        }
    }

    public static final void v(@Nullable String tag, @Nullable String message) {
        if (LOG) {
            // No null check here, so a null tag or message shows up as the text null.
            Timber.Forest.v("[" + tag + "] " + message, new Object[0]);
        }
    }

    public static final void w(@Nullable String tag, @Nullable String message) {
        if (LOG) {
            Timber.Forest.w("[" + tag + "] " + message, new Object[0]);
        }
    }

    public static final void e(@Nullable String tag, @Nullable String message, @Nullable Throwable th) {
        if (LOG) {
            if (DEBUG_LOGS) {
                Objects.requireNonNull(message);
            }
            // The throwable goes to Timber as its first argument, so its stack trace is logged
            // with the message. A null message with DEBUG_LOGS on throws first.
            Timber.Forest.e(th, "[" + tag + "] " + message, new Object[0]);
        }
    }
}

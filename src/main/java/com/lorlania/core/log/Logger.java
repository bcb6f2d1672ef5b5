/*
 * Static logging facade over Timber, gated by two mutable public flags: LOG switches all output
 * and defaults to true, while DEBUG_LOGS also gates debug output and defaults to false. Each
 * method sets the tag for the next Timber call and turns a null message into the text null.
 */
package com.lorlania.core.log;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

import timber.log.Timber;

public final class Logger {
    @NotNull
    public static final Logger INSTANCE;
    /**
     * Read on every call, so changing it takes effect at once for all callers.
     */
    public static boolean LOG;
    /**
     * Never assigned in this class, so it stays false until a caller sets it.
     */
    public static boolean DEBUG_LOGS;
    
    private Logger() {
    }

    
    static {
        INSTANCE = new Logger();
        LOG = true;
    }

    public static final void info(@NotNull String tag, @Nullable String message) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        if (LOG) {
            Timber.tag(tag).i(String.valueOf(message));
        }
    }

    public static final void verbose(@NotNull String tag, @Nullable String message) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        if (LOG) {
            Timber.tag(tag).v(String.valueOf(message));
        }
    }

    public static final void error(@NotNull String tag, @Nullable String message) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        if (LOG) {
            Timber.tag(tag).e(String.valueOf(message));
        }
    }

    public static final void error(@NotNull String tag, @Nullable String message, @Nullable Throwable exception) {
        String stackTraceString;
        Intrinsics.checkNotNullParameter(tag, "tag");
        if (DEBUG_LOGS) {
            stackTraceString = String.valueOf(exception);
        }
        if (LOG) {
            // Only LOG gates this call; the throwable, which may be null, goes to Timber with the
            // message.
            Timber.tag(tag).e(exception, String.valueOf(message));
        }
    }

    public static final void debug(@NotNull String tag, @Nullable String message) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        // Debug output needs both flags, so with LOG true and DEBUG_LOGS false it is dropped.
        if (LOG && DEBUG_LOGS) {
            Timber.tag(tag).d(String.valueOf(message));
        }
    }
}

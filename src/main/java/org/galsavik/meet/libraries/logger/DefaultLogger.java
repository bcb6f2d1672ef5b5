/*
 * Implements Logger by forwarding each call to Timber under the given tag, gated by static
 * switches on the logs library's Logger class. Every level requires LOG, and debug also requires
 * DEBUG_LOGS. Messages pass through String.valueOf, so a null message is logged as the text null
 * rather than rejected, while the tag must be non-null.
 */
package org.galsavik.meet.libraries.logger;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

import timber.log.Timber;

@StabilityInferred(parameters = 1)
public final class DefaultLogger implements Logger {
    public static final int $stable = 0;

    @Override // org.galsavik.meet.libraries.logger.Logger
    public void debug(@NotNull String tag, @Nullable String message) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        // Debug is the only level with a second switch, so turning on LOG alone still suppresses
        // debug output.
        if (org.galsavik.meet.libraries.logs.Logger.LOG && org.galsavik.meet.libraries.logs.Logger.DEBUG_LOGS) {
            Timber.tag(tag).d(String.valueOf(message));
        }
    }

    @Override // org.galsavik.meet.libraries.logger.Logger
    public void error(@NotNull String tag, @Nullable String message) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        if (org.galsavik.meet.libraries.logs.Logger.LOG) {
            Timber.tag(tag).e(String.valueOf(message));
        }
    }

    @Override // org.galsavik.meet.libraries.logger.Logger
    public void info(@NotNull String tag, @Nullable String message) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        if (org.galsavik.meet.libraries.logs.Logger.LOG) {
            Timber.tag(tag).i(String.valueOf(message));
        }
    }

    @Override // org.galsavik.meet.libraries.logger.Logger
    public void verbose(@NotNull String tag, @Nullable String message) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        if (org.galsavik.meet.libraries.logs.Logger.LOG) {
            Timber.tag(tag).v(String.valueOf(message));
        }
    }

    @Override // org.galsavik.meet.libraries.logger.Logger
    public void warn(@NotNull String tag, @Nullable String message) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        if (org.galsavik.meet.libraries.logs.Logger.LOG) {
            Timber.tag(tag).w(String.valueOf(message));
        }
    }

    @Override // org.galsavik.meet.libraries.logger.Logger
    public void error(@NotNull String tag, @Nullable String message, @Nullable Throwable throwable) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        if (org.galsavik.meet.libraries.logs.Logger.LOG) {
            // The throwable goes first, following Timber's argument order, so that its stack trace
            // is attached to the logged message.
            Timber.tag(tag).e(throwable, String.valueOf(message));
        }
    }
}

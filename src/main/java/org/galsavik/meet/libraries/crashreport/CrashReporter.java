/*
 * Installs a process-wide default uncaught exception handler.
 */
package org.galsavik.meet.libraries.crashreport;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;

@StabilityInferred(parameters = 1)
public final class CrashReporter {
    public static final int $stable = 0;

    @NotNull
    public static final CrashReporter INSTANCE = new CrashReporter();

    private CrashReporter() {
    }

    public static final void install() {
        // The instanceof check turns repeat install calls into no-ops so handlers are not stacked,
        // but any other existing default handler is replaced.
        if (!(Thread.getDefaultUncaughtExceptionHandler() instanceof CrashReporterExceptionHandler)) {
            Thread.setDefaultUncaughtExceptionHandler(new CrashReporterExceptionHandler());
        }
    }
}

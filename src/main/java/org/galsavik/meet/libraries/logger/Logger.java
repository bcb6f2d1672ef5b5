/*
 * Logging contract with one method per level, each taking a required tag and an optional message;
 * error also has an overload that carries a Throwable.
 */
package org.galsavik.meet.libraries.logger;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface Logger {
    void debug(@NotNull String tag, @Nullable String message);

    void error(@NotNull String tag, @Nullable String message);

    void error(@NotNull String tag, @Nullable String message, @Nullable Throwable throwable);

    void info(@NotNull String tag, @Nullable String message);

    void verbose(@NotNull String tag, @Nullable String message);

    void warn(@NotNull String tag, @Nullable String message);
}

/*
 * Supplies the app's logging objects to Dagger through one module instance with two provider
 * methods. One returns a fresh DefaultLogger; the other builds an ElkLogUploader from the shared
 * preferences manager and log repository that the caller passes in. The factory classes beside it
 * reach these methods through INSTANCE.
 */
package org.galsavik.meet.libraries.logger.di;

import androidx.compose.runtime.internal.StabilityInferred;

import javax.inject.Singleton;

import org.jetbrains.annotations.NotNull;
import org.galsavik.meet.libraries.logger.DefaultLogger;
import org.galsavik.meet.libraries.logger.Logger;
import org.galsavik.meet.libraries.logger.elkLogUploader.ElkLogUploader;
import org.galsavik.meet.libraries.logs.data.LogRepository;
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager;

import kotlin.jvm.internal.Intrinsics;

@StabilityInferred(parameters = 1)
public final class LoggerModule {
  public static final int $stable = 0;

  @NotNull
  public static final LoggerModule INSTANCE = new LoggerModule();

  private LoggerModule() {
  }

  @Singleton
  @NotNull
  public final Logger provideLogger() {
    return new DefaultLogger();
  }

  @Singleton
  @NotNull
  public final ElkLogUploader provideElkLogger(@NotNull SharedPreferencesManager preferences, @NotNull LogRepository repository) {
    // Throws before construction if a Java caller passes null for either parameter.
    Intrinsics.checkNotNullParameter(preferences, "preferences");
    Intrinsics.checkNotNullParameter(repository, "repository");
    return new ElkLogUploader(preferences, repository);
  }
}

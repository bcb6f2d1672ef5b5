/*
 * Dagger provider for the module's Logger; it needs no dependencies, so one shared factory
 * instance serves every request.
 */
package org.galsavik.meet.libraries.logger.di;

import javax.inject.Provider;

import org.galsavik.meet.libraries.logger.Logger;

import dagger.internal.Preconditions;

public final class LoggerModule_ProvideLoggerFactory implements Provider {
  @Override
  public Logger get() {
    return provideLogger();
  }

  public static LoggerModule_ProvideLoggerFactory create() {
    // Reuses the holder's single factory rather than allocating a new one.
    return InstanceHolder.getInstance();
  }

  public static Logger provideLogger() {
    return Preconditions.checkNotNullFromProvides(LoggerModule.INSTANCE.provideLogger());
  }

  /**
   * The holder class defers creating the factory until first use and relies on JVM class
   * initialization to make exactly one.
   */
  public static final class InstanceHolder {
    private static final LoggerModule_ProvideLoggerFactory INSTANCE = new LoggerModule_ProvideLoggerFactory();

    public static LoggerModule_ProvideLoggerFactory getInstance() {
      return INSTANCE;
    }

    private InstanceHolder() {
    }
  }
}

/*
 * Supplies the WorkManager Configuration by delegating to the WorkersModule given at construction;
 * each get() builds a new Configuration with the builder's defaults.
 */
package org.galsavik.meet.network.di.module;

import androidx.work.Configuration;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WorkersModule_ProvideWorkManagerConfigurationFactory implements Provider<Configuration> {
  /**
   * A module object is needed because provideWorkManagerConfiguration is an instance method; a
   * null module fails only when get() runs.
   */
  private final WorkersModule module;

  public WorkersModule_ProvideWorkManagerConfigurationFactory(WorkersModule module) {
    this.module = module;
  }

  @Override
  public Configuration get() {
    return provideWorkManagerConfiguration(module);
  }

  public static WorkersModule_ProvideWorkManagerConfigurationFactory create(WorkersModule module) {
    return new WorkersModule_ProvideWorkManagerConfigurationFactory(module);
  }

  public static Configuration provideWorkManagerConfiguration(WorkersModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideWorkManagerConfiguration());
  }
}

/*
 * Supplies WorkManager by resolving a Context from its provider on each get() and passing it, with
 * the stored WorkersModule, to the module's instance method; the result is checked to be non-null.
 */
package org.galsavik.meet.network.di.module;

import android.content.Context;

import androidx.work.WorkManager;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WorkersModule_ProvideWorkManagerFactory implements Provider<WorkManager> {
  private final WorkersModule module;

  private final Provider<Context> contextProvider;

  public WorkersModule_ProvideWorkManagerFactory(WorkersModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public WorkManager get() {
    // The context is fetched only at this point, so the factory can be built before a Context is
    // available.
    return provideWorkManager(module, contextProvider.get());
  }

  public static WorkersModule_ProvideWorkManagerFactory create(WorkersModule module,
      Provider<Context> contextProvider) {
    return new WorkersModule_ProvideWorkManagerFactory(module, contextProvider);
  }

  public static WorkManager provideWorkManager(WorkersModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideWorkManager(context));
  }
}

/*
 * Exposes the MonthYearViewModel key string through a Provider. get forwards to provide, which
 * returns KeyModule.provide() after a non-null check, and create returns one shared instance.
 */
package org.galsavik.meet.meeting.compose.viewmodel;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MonthYearViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  @Override
  public String get() {
    return provide();
  }

  public static MonthYearViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.getInstance();
  }

  /**
   * Passes the key through Preconditions.checkNotNullFromProvides and returns that same string
   * object.
   */
  public static String provide() {
    return Preconditions.checkNotNullFromProvides(MonthYearViewModel_HiltModules.KeyModule.provide());
  }

  public static final class InstanceHolder {
    /**
     * Created once, under the JVM's class-initialisation rules, when InstanceHolder is first used,
     * so all create() callers share it.
     */
    private static final MonthYearViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MonthYearViewModel_HiltModules_KeyModule_ProvideFactory();

    public static MonthYearViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
      return INSTANCE;
    }

    private InstanceHolder() {
    }
  }
}

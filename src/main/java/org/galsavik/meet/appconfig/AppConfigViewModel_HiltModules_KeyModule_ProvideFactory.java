/*
 * Supplies the view model key string through the Provider interface. get() and the static
 * provide() both return KeyModule.provide() after the not-null check. create() returns one shared
 * instance, which carries no state.
 */
package org.galsavik.meet.appconfig;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppConfigViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AppConfigViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.instance();
  }

  public static String provide() {
    // The key goes through Preconditions.checkNotNullFromProvides before it is returned.
    return Preconditions.checkNotNullFromProvides(AppConfigViewModel_HiltModules.KeyModule.provide());
  }

  public static final class InstanceHolder {
    /**
     * The JVM builds this instance when InstanceHolder is first initialized, on the first
     * instance() call, so it is created once and lazily.
     */
    private static final AppConfigViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AppConfigViewModel_HiltModules_KeyModule_ProvideFactory();

    public static AppConfigViewModel_HiltModules_KeyModule_ProvideFactory instance() {
      return INSTANCE;
    }

    private InstanceHolder() {
    }
  }
}

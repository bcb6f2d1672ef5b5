/*
 * Exposes the WebinarViewModel key string as a Dagger provider. get delegates to the static
 * provide, which reads KeyModule.provide and runs Dagger's provides null check on it, so a null
 * key throws immediately. create returns one shared instance.
 */
package org.galsavik.meet.webinar.viewmodel;

import javax.inject.Provider;

import dagger.internal.Preconditions;
import dagger.hilt.android.flags.FragmentGetContextFix;

public final class WebinarViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  @Override
  public String get() {
    return provide();
  }

  public static WebinarViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.getInstance();
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(WebinarViewModel_HiltModules.KeyModule.provide());
  }

  public static final class InstanceHolder {
    /**
     * Built when InstanceHolder is first used, under the JVM's class-initialization guarantees, so
     * no locking is needed.
     */
    private static final WebinarViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new WebinarViewModel_HiltModules_KeyModule_ProvideFactory();

    public static WebinarViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
      return INSTANCE;
    }

    private InstanceHolder() {
    }
  }
}

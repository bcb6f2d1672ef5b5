/*
 * Exposes the WebinarQnAViewModel key string as a Dagger provider. get delegates to the static
 * provide, which reads KeyModule.provide and checks it with Dagger's provides null check, so a
 * null key throws right there. create hands out one shared instance.
 */
package org.galsavik.meet.webinar.viewmodel;

import javax.inject.Provider;

import dagger.internal.Preconditions;
import dagger.hilt.android.flags.FragmentGetContextFix;

public final class WebinarQnAViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  @Override
  public String get() {
    return provide();
  }

  public static WebinarQnAViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.getInstance();
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(WebinarQnAViewModel_HiltModules.KeyModule.provide());
  }

  public static final class InstanceHolder {
    /**
     * Built when InstanceHolder is first used, under the JVM's class-initialization guarantees, so
     * no locking is needed.
     */
    private static final WebinarQnAViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new WebinarQnAViewModel_HiltModules_KeyModule_ProvideFactory();

    public static WebinarQnAViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
      return INSTANCE;
    }

    private InstanceHolder() {
    }
  }
}

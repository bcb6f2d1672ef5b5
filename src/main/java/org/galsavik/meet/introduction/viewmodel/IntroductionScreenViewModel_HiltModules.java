/*
 * Groups the Hilt module types that bind IntroductionScreenViewModel into the ViewModel map and
 * supply its map key.
 */
package org.galsavik.meet.introduction.viewmodel;

import androidx.lifecycle.ViewModel;

public final class IntroductionScreenViewModel_HiltModules {
  private IntroductionScreenViewModel_HiltModules() {}

  public abstract static class BindsModule {
    private BindsModule() {}

    public abstract ViewModel binds(IntroductionScreenViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {}

    /**
     * The key is the ViewModel's fully qualified class name.
     */
    public static String provide() {
      return "org.galsavik.meet.introduction.viewmodel.IntroductionScreenViewModel";
    }
  }
}

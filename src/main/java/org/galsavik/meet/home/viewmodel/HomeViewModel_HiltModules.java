package org.galsavik.meet.home.viewmodel;

import androidx.lifecycle.ViewModel;

public final class HomeViewModel_HiltModules {
  private HomeViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(HomeViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      // Must equal HomeViewModel's fully qualified name. Moving or renaming the class leaves
      // this string stale.
      return "org.galsavik.meet.home.viewmodel.HomeViewModel";
    }
  }
}

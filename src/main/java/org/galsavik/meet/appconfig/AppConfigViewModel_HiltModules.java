/*
 * Two nested holders. One declares an abstract method that types AppConfigViewModel as ViewModel.
 * The other returns the view model's fully qualified class name as a string key.
 */
package org.galsavik.meet.appconfig;

import androidx.lifecycle.ViewModel;

public final class AppConfigViewModel_HiltModules {
  private AppConfigViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(AppConfigViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      return "org.galsavik.meet.appconfig.AppConfigViewModel";
    }
  }
}

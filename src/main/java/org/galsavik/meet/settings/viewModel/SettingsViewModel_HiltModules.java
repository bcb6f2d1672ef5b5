/*
 * Holds SettingsViewModel's injection modules: BindsModule exposes it as a ViewModel binding, and
 * KeyModule returns its fully qualified class name for use as a lookup key.
 */
package org.galsavik.meet.settings.viewModel;

import androidx.lifecycle.ViewModel;

public final class SettingsViewModel_HiltModules {
  private SettingsViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {}

    public abstract ViewModel binds(SettingsViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {}

    public static String provide() {
      return "org.galsavik.meet.settings.viewModel.SettingsViewModel";
    }
  }
}

/*
 * Declares a ViewModel binding for HostControlViewModel in BindsModule, and in KeyModule returns
 * the view model's fully qualified class name as its String key.
 */
package org.galsavik.meet.participants;

import androidx.lifecycle.ViewModel;

public final class HostControlViewModel_HiltModules {
  private HostControlViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(HostControlViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      return "org.galsavik.meet.participants.HostControlViewModel";
    }
  }
}

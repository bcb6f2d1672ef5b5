/*
 * Hilt module holders for CoreSdkViewModel: an abstract binding that exposes it as a ViewModel,
 * and a key returning its full class name.
 */
package org.galsavik.meet.meeting.viewmodels;

import androidx.lifecycle.ViewModel;

public final class CoreSdkViewModel_HiltModules {
  private CoreSdkViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(CoreSdkViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      return "org.galsavik.meet.meeting.viewmodels.CoreSdkViewModel";
    }
  }
}

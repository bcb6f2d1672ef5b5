package org.galsavik.meet.conference.view.viewmodel;

import androidx.lifecycle.ViewModel;

public final class VCViewModel_HiltModules {
  private VCViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This abstract binding lets VCViewModel be supplied wherever a ViewModel is requested.
     */
    public abstract ViewModel binds(VCViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      // The key equals the fully qualified name of VCViewModel.
      return "org.galsavik.meet.conference.view.viewmodel.VCViewModel";
    }
  }
}

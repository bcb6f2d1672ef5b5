package org.galsavik.meet.breakoutrooms.viewmodels;

import androidx.lifecycle.ViewModel;

public final class BreakoutRoomsViewModel_HiltModules {
  private BreakoutRoomsViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This abstract binding lets BreakoutRoomsViewModel be supplied wherever a ViewModel is requested.
     */
    public abstract ViewModel binds(BreakoutRoomsViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      // The key equals the fully qualified name of BreakoutRoomsViewModel.
      return "org.galsavik.meet.breakoutrooms.viewmodels.BreakoutRoomsViewModel";
    }
  }
}

package org.galsavik.meet.webinar.viewmodel;

import androidx.lifecycle.ViewModel;

/**
 * Holder for the PollsViewModel binding and key; never instantiated.
 */
public final class PollsViewModel_HiltModules {
  private PollsViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(PollsViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Must match PollsViewModel's fully qualified name; update on rename or move.
     */
    public static String provide() {
      return "org.galsavik.meet.webinar.viewmodel.PollsViewModel";
    }
  }
}

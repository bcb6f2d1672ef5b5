package org.galsavik.meet.webinar.viewmodel;

import androidx.lifecycle.ViewModel;

/**
 * Holder for the UpcomingWebinarViewModel binding and key; never instantiated.
 */
public final class UpcomingWebinarViewModel_HiltModules {
  private UpcomingWebinarViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(UpcomingWebinarViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Must match UpcomingWebinarViewModel's fully qualified name; update on rename or move.
     */
    public static String provide() {
      return "org.galsavik.meet.webinar.viewmodel.UpcomingWebinarViewModel";
    }
  }
}

package org.galsavik.meet.webinar.viewmodel;

import androidx.lifecycle.ViewModel;

/**
 * Holder for the StreamGuestViewModel binding and key; never instantiated.
 */
public final class StreamGuestViewModel_HiltModules {
  private StreamGuestViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(StreamGuestViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Must match StreamGuestViewModel's fully qualified name; update on rename or move.
     */
    public static String provide() {
      return "org.galsavik.meet.webinar.viewmodel.StreamGuestViewModel";
    }
  }
}

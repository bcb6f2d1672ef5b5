package org.galsavik.meet.webinar.viewmodel;

import androidx.lifecycle.ViewModel;

/**
 * Holder for the WebinarAttendeeViewModel binding and key; never instantiated.
 */
public final class WebinarAttendeeViewModel_HiltModules {
  private WebinarAttendeeViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(WebinarAttendeeViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Must match WebinarAttendeeViewModel's fully qualified name; update on rename or move.
     */
    public static String provide() {
      return "org.galsavik.meet.webinar.viewmodel.WebinarAttendeeViewModel";
    }
  }
}

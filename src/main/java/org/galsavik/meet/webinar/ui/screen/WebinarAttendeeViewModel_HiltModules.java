/*
 * Holds two nested holders: BindsModule declares a WebinarAttendeeViewModel as bound to ViewModel,
 * and KeyModule returns the class's fully qualified name as that view model's key string.
 */
package org.galsavik.meet.webinar.ui.screen;

import androidx.lifecycle.ViewModel;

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

    public static String provide() {
      return "org.galsavik.meet.webinar.ui.screen.WebinarAttendeeViewModel";
    }
  }
}

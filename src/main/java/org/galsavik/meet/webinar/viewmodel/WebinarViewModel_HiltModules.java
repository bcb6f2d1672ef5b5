/*
 * Groups two nested holders for WebinarViewModel. BindsModule declares a method that exposes the
 * view model as a plain ViewModel, and KeyModule returns its fully qualified class name as the key
 * string.
 */
package org.galsavik.meet.webinar.viewmodel;

import androidx.lifecycle.ViewModel;

public final class WebinarViewModel_HiltModules {
  private WebinarViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(WebinarViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      return "org.galsavik.meet.webinar.viewmodel.WebinarViewModel";
    }
  }
}

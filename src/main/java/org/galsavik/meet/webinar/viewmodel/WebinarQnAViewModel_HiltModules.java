/*
 * Groups two nested holders for WebinarQnAViewModel. BindsModule declares a method that exposes
 * the view model as a plain ViewModel, and KeyModule returns the view model's fully qualified
 * class name as its key.
 */
package org.galsavik.meet.webinar.viewmodel;

import androidx.lifecycle.ViewModel;

public final class WebinarQnAViewModel_HiltModules {
  private WebinarQnAViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(WebinarQnAViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      return "org.galsavik.meet.webinar.viewmodel.WebinarQnAViewModel";
    }
  }
}

/*
 * Groups two nested holders for FeedbackViewModel: one declares a binding to ViewModel and the
 * other returns a string key.
 */
package org.galsavik.meet.feedback;

import androidx.lifecycle.ViewModel;

public final class FeedbackViewModel_HiltModules {
  private FeedbackViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(FeedbackViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The key is the view model's fully qualified class name written as a literal, so renaming or
     * moving the class does not update it.
     */
    public static String provide() {
      return "org.galsavik.meet.feedback.FeedbackViewModel";
    }
  }
}

/*
 * Groups two holders for NotificationsViewModel: BindsModule declares a binding of the view model
 * as a ViewModel, and KeyModule supplies the view model's fully qualified class name as a String
 * key.
 */
package org.galsavik.meet.notifications.viewmodels;

import androidx.lifecycle.ViewModel;

public final class NotificationsViewModel_HiltModules {
  private NotificationsViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(NotificationsViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      return "org.galsavik.meet.notifications.viewmodels.NotificationsViewModel";
    }
  }
}

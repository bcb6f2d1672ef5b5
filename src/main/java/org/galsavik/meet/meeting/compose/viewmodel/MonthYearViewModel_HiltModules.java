/*
 * Holds MonthYearViewModel's registration pieces: BindsModule declares it as a ViewModel binding,
 * and KeyModule returns its fully qualified class name as the key.
 */
package org.galsavik.meet.meeting.compose.viewmodel;

import androidx.lifecycle.ViewModel;

public final class MonthYearViewModel_HiltModules {
  private MonthYearViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(MonthYearViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      return "org.galsavik.meet.meeting.compose.viewmodel.MonthYearViewModel";
    }
  }
}

/*
 * Holds two nested pieces for WhiteBoardViewModel: BindsModule declares it as a ViewModel binding,
 * and KeyModule supplies its fully qualified class name as a string key.
 */
package org.galsavik.meet.whiteboard.viewmodel;

import androidx.lifecycle.ViewModel;

public final class WhiteBoardViewModel_HiltModules {
  private WhiteBoardViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(WhiteBoardViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      return "org.galsavik.meet.whiteboard.viewmodel.WhiteBoardViewModel";
    }
  }
}

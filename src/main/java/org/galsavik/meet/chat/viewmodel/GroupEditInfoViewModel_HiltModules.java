/*
 * Pairs an abstract binding that exposes GroupEditInfoViewModel as a ViewModel with a key holder
 * whose provide returns that class's fully qualified name. Neither class can be instantiated.
 */
package org.galsavik.meet.chat.viewmodel;

import androidx.lifecycle.ViewModel;

public final class GroupEditInfoViewModel_HiltModules {
  private GroupEditInfoViewModel_HiltModules() {
  }

  public static abstract class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(GroupEditInfoViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      return "org.galsavik.meet.chat.viewmodel.GroupEditInfoViewModel";
    }
  }
}

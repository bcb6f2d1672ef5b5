/*
 * Holds two nested module classes: BindsModule declares an abstract method from VcRoomViewModel to
 * ViewModel, and KeyModule returns a string key for it.
 */
package org.galsavik.meet.vcroom;

import androidx.lifecycle.ViewModel;

public final class VcRoomViewModel_HiltModules {
  private VcRoomViewModel_HiltModules() {}

  public abstract static class BindsModule {
    private BindsModule() {}

    public abstract ViewModel binds(VcRoomViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {}

    public static String provide() {
      // The key is the view model's fully qualified class name written as a literal.
      return "org.galsavik.meet.vcroom.VcRoomViewModel";
    }
  }
}

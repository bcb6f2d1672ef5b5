/*
 * Groups two nested classes for PhoneBookContactViewModel: BindsModule exposes it as a ViewModel,
 * and KeyModule returns the class's fully qualified name as its string key.
 */
package org.galsavik.meet.contacts.ui.viewmodel;

import androidx.lifecycle.ViewModel;

public final class PhoneBookContactViewModel_HiltModules {
  private PhoneBookContactViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(PhoneBookContactViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      return "org.galsavik.meet.contacts.ui.viewmodel.PhoneBookContactViewModel";
    }
  }
}

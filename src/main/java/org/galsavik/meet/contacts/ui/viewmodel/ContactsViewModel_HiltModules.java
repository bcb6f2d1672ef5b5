/*
 * Groups two nested classes for ContactsViewModel: BindsModule exposes it as a ViewModel, and
 * KeyModule returns the class's fully qualified name as a string key.
 */
package org.galsavik.meet.contacts.ui.viewmodel;

import androidx.lifecycle.ViewModel;

public final class ContactsViewModel_HiltModules {
  private ContactsViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(ContactsViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      return "org.galsavik.meet.contacts.ui.viewmodel.ContactsViewModel";
    }
  }
}

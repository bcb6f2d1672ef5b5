/*
 * Sets the shared-preferences and contacts dependencies on an InviteParticipantDialogFragment by
 * assigning its fields directly. injectMembers pulls one value from each provider per call, in
 * declaration order. It hands each value to a static setter that other code can also call with a
 * ready value.
 */
package org.galsavik.meet.planmeeting.ui;

import javax.inject.Provider;

import org.galsavik.meet.contactsutil.ContactsWrapper;
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager;

public final class InviteParticipantDialogFragment_MembersInjector implements dagger.MembersInjector {
  private final Provider<SharedPreferencesManager> sharedPreferencesManagerProvider;

  private final Provider<ContactsWrapper> contactsWrapperProvider;

  public InviteParticipantDialogFragment_MembersInjector(
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider,
      Provider<ContactsWrapper> contactsWrapperProvider) {
    this.sharedPreferencesManagerProvider = sharedPreferencesManagerProvider;
    this.contactsWrapperProvider = contactsWrapperProvider;
  }

  public static dagger.MembersInjector create(
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider,
      Provider<ContactsWrapper> contactsWrapperProvider) {
    return new InviteParticipantDialogFragment_MembersInjector(sharedPreferencesManagerProvider, contactsWrapperProvider);
  }

  public void injectMembers(Object instance) {
    // The cast throws ClassCastException for any object that is not an
    // InviteParticipantDialogFragment.
    injectMembers((InviteParticipantDialogFragment) instance);
  }

  public void injectMembers(InviteParticipantDialogFragment instance) {
    // Each call asks the providers again, so whether the same instance is reused depends on how
    // each provider is scoped.
    injectSharedPreferencesManager(instance, sharedPreferencesManagerProvider.get());
    injectContactsWrapper(instance, contactsWrapperProvider.get());
  }

  public static void injectSharedPreferencesManager(InviteParticipantDialogFragment instance,
      SharedPreferencesManager sharedPreferencesManager) {
    instance.sharedPreferencesManager = sharedPreferencesManager;
  }

  public static void injectContactsWrapper(InviteParticipantDialogFragment instance,
      ContactsWrapper contactsWrapper) {
    instance.contactsWrapper = contactsWrapper;
  }
}

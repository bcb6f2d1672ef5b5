/*
 * Assembles the phone book repository. get() reads the preferences, the local source and the
 * remote source from three providers and hands them to PhoneBookContactModule.INSTANCE, which
 * returns a DefaultPhoneBookContactRepository. Local and remote share the type
 * PhoneBookContactDataSource, so only their position tells them apart in this class.
 */
package org.galsavik.meet.contacts.di;

import javax.inject.Provider;

import org.galsavik.meet.contacts.data.repository.PhoneBookContactRepository;
import org.galsavik.meet.contacts.data.source.PhoneBookContactDataSource;
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager;

import dagger.internal.Preconditions;

public final class PhoneBookContactModule_ProvidePhoneBookContactRepositoryFactory implements Provider {
  private final Provider<SharedPreferencesManager> preferencesProvider;

  private final Provider<PhoneBookContactDataSource> localProvider;

  private final Provider<PhoneBookContactDataSource> remoteProvider;

  /**
   * Argument order is the whole contract for the two sources. Passing the remote provider second
   * and the local one third would still compile and would silently swap the repository's local and
   * remote roles.
   */
  public PhoneBookContactModule_ProvidePhoneBookContactRepositoryFactory(
      Provider<SharedPreferencesManager> preferencesProvider,
      Provider<PhoneBookContactDataSource> localProvider,
      Provider<PhoneBookContactDataSource> remoteProvider) {
    this.preferencesProvider = preferencesProvider;
    this.localProvider = localProvider;
    this.remoteProvider = remoteProvider;
  }

  @Override
  public PhoneBookContactRepository get() {
    return providePhoneBookContactRepository(preferencesProvider.get(), localProvider.get(), remoteProvider.get());
  }

  public static PhoneBookContactModule_ProvidePhoneBookContactRepositoryFactory create(
      Provider<SharedPreferencesManager> preferencesProvider,
      Provider<PhoneBookContactDataSource> localProvider,
      Provider<PhoneBookContactDataSource> remoteProvider) {
    return new PhoneBookContactModule_ProvidePhoneBookContactRepositoryFactory(preferencesProvider, localProvider, remoteProvider);
  }

  /**
   * Static path for callers that hold the dependencies directly. The Preconditions check throws
   * NullPointerException if the module ever returns null.
   */
  public static PhoneBookContactRepository providePhoneBookContactRepository(
      SharedPreferencesManager preferences, PhoneBookContactDataSource local,
      PhoneBookContactDataSource remote) {
    return Preconditions.checkNotNullFromProvides(PhoneBookContactModule.INSTANCE.providePhoneBookContactRepository(preferences, local, remote));
  }
}

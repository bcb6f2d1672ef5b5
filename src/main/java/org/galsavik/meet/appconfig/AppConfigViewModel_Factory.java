/*
 * Builds AppConfigViewModel instances from two providers. create() only stores the providers and
 * resolves neither. Each get() call pulls a repository and a SharedPreferencesManager from them
 * and passes both to newInstance, which calls the constructor.
 */
package org.galsavik.meet.appconfig;

import javax.inject.Provider;

import org.galsavik.meet.appconfig.data.repository.AppConfigRepository;
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager;

public final class AppConfigViewModel_Factory implements Provider<AppConfigViewModel> {
  private final Provider<AppConfigRepository> repositoryProvider;

  private final Provider<SharedPreferencesManager> sharedPreferencesManagerProvider;

  public AppConfigViewModel_Factory(Provider<AppConfigRepository> repositoryProvider,
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.sharedPreferencesManagerProvider = sharedPreferencesManagerProvider;
  }

  @Override
  public AppConfigViewModel get() {
    // Both providers are asked again on every call, so whether two view models share dependencies
    // depends on what those providers return.
    return newInstance(repositoryProvider.get(), sharedPreferencesManagerProvider.get());
  }

  public static AppConfigViewModel_Factory create(
      Provider<AppConfigRepository> repositoryProvider,
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider) {
    return new AppConfigViewModel_Factory(repositoryProvider, sharedPreferencesManagerProvider);
  }

  /**
   * Builds the view model straight from dependencies that are already resolved; get() reaches the
   * constructor only through this method.
   */
  public static AppConfigViewModel newInstance(AppConfigRepository repository,
      SharedPreferencesManager sharedPreferencesManager) {
    return new AppConfigViewModel(repository, sharedPreferencesManager);
  }
}

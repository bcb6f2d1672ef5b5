/*
 * Builds WebinarQnAViewModel instances for Dagger from two providers, one for the repository and
 * one for the shared-preferences manager. get pulls one value from each and hands both to
 * newInstance, which calls the constructor. Each call therefore creates a new view model, and it
 * is wired with whatever those providers return at that moment.
 */
package org.galsavik.meet.webinar.viewmodel;

import javax.inject.Provider;

import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager;
import org.galsavik.meet.webinar.data.repository.WebinarRepository;

public final class WebinarQnAViewModel_Factory implements Provider {
  private final Provider<WebinarRepository> repositoryProvider;

  private final Provider<SharedPreferencesManager> sharedPreferencesManagerProvider;

  public WebinarQnAViewModel_Factory(Provider<WebinarRepository> repositoryProvider,
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.sharedPreferencesManagerProvider = sharedPreferencesManagerProvider;
  }

  @Override
  public WebinarQnAViewModel get() {
    // Both providers are queried on every call, the repository first and then the preferences
    // manager, and the values go to the constructor in that same order.
    return newInstance(repositoryProvider.get(), sharedPreferencesManagerProvider.get());
  }

  public static WebinarQnAViewModel_Factory create(Provider<WebinarRepository> repositoryProvider,
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider) {
    return new WebinarQnAViewModel_Factory(repositoryProvider, sharedPreferencesManagerProvider);
  }

  public static WebinarQnAViewModel newInstance(WebinarRepository repository,
      SharedPreferencesManager sharedPreferencesManager) {
    return new WebinarQnAViewModel(repository, sharedPreferencesManager);
  }
}

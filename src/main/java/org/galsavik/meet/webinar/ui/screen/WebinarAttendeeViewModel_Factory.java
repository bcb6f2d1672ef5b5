/*
 * Builds WebinarAttendeeViewModel instances by pulling a WebinarRepository and a
 * SharedPreferencesManager from injected providers each time get is called. create wraps the two
 * providers in a factory. newInstance is the plain constructor call that get delegates to once
 * both dependencies are resolved.
 */
package org.galsavik.meet.webinar.ui.screen;

import javax.inject.Provider;

import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager;
import org.galsavik.meet.webinar.data.repository.WebinarRepository;

public final class WebinarAttendeeViewModel_Factory implements Provider<WebinarAttendeeViewModel> {
  private final Provider<WebinarRepository> repositoryProvider;

  private final Provider<SharedPreferencesManager> preferencesManagerProvider;

  public WebinarAttendeeViewModel_Factory(Provider<WebinarRepository> repositoryProvider,
      Provider<SharedPreferencesManager> preferencesManagerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  @Override
  public WebinarAttendeeViewModel get() {
    // Both providers are asked again on every call, so whether view models share a repository or
    // preferences manager depends on how those providers are scoped.
    return newInstance(repositoryProvider.get(), preferencesManagerProvider.get());
  }

  public static WebinarAttendeeViewModel_Factory create(
      Provider<WebinarRepository> repositoryProvider,
      Provider<SharedPreferencesManager> preferencesManagerProvider) {
    return new WebinarAttendeeViewModel_Factory(repositoryProvider, preferencesManagerProvider);
  }

  public static WebinarAttendeeViewModel newInstance(WebinarRepository repository,
      SharedPreferencesManager preferencesManager) {
    return new WebinarAttendeeViewModel(repository, preferencesManager);
  }
}

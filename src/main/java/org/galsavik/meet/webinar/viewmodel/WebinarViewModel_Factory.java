/*
 * Builds WebinarViewModel instances for Dagger. It stores a provider of the repository. Each get
 * call asks that provider for a repository and passes it through newInstance to the constructor,
 * so every call returns a new view model rather than a cached one.
 */
package org.galsavik.meet.webinar.viewmodel;

import javax.inject.Provider;

import org.galsavik.meet.webinar.data.repository.WebinarRepository;

public final class WebinarViewModel_Factory implements Provider {
  private final Provider<WebinarRepository> webinarRepositoryProvider;

  public WebinarViewModel_Factory(Provider<WebinarRepository> webinarRepositoryProvider) {
    this.webinarRepositoryProvider = webinarRepositoryProvider;
  }

  @Override
  public WebinarViewModel get() {
    return newInstance(webinarRepositoryProvider.get());
  }

  public static WebinarViewModel_Factory create(
      Provider<WebinarRepository> webinarRepositoryProvider) {
    return new WebinarViewModel_Factory(webinarRepositoryProvider);
  }

  public static WebinarViewModel newInstance(WebinarRepository webinarRepository) {
    return new WebinarViewModel(webinarRepository);
  }
}

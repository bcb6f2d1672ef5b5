/*
 * Builds WebinarChatViewModel instances for Dagger. The factory keeps a provider of the
 * repository. On each get call it asks that provider for a repository and passes it to the
 * constructor through newInstance, so every call yields a new view model.
 */
package org.galsavik.meet.webinar.viewmodel;

import javax.inject.Provider;

import org.galsavik.meet.webinar.data.repository.WebinarRepository;

public final class WebinarChatViewModel_Factory implements Provider {
  private final Provider<WebinarRepository> repositoryProvider;

  public WebinarChatViewModel_Factory(Provider<WebinarRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public WebinarChatViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static WebinarChatViewModel_Factory create(
      Provider<WebinarRepository> repositoryProvider) {
    return new WebinarChatViewModel_Factory(repositoryProvider);
  }

  public static WebinarChatViewModel newInstance(WebinarRepository repository) {
    return new WebinarChatViewModel(repository);
  }
}

/*
 * Builds LiveStreamViewModel instances, pulling a LiveStreamRepository from the held provider on
 * every get call, so each new view model receives whatever instance that provider returns at that
 * moment.
 */
package org.galsavik.meet.settings.viewModel;

import javax.inject.Provider;

import org.galsavik.meet.settings.data.repository.LiveStreamRepository;

public final class LiveStreamViewModel_Factory implements Provider {
  private final Provider<LiveStreamRepository> repositoryProvider;

  public LiveStreamViewModel_Factory(Provider<LiveStreamRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public LiveStreamViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static LiveStreamViewModel_Factory create(Provider<LiveStreamRepository> repositoryProvider) {
    return new LiveStreamViewModel_Factory(repositoryProvider);
  }

  /**
   * Constructs directly from an already resolved repository, skipping the provider.
   */
  public static LiveStreamViewModel newInstance(LiveStreamRepository repository) {
    return new LiveStreamViewModel(repository);
  }
}

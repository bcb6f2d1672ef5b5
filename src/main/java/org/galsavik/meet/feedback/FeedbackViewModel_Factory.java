/*
 * Builds FeedbackViewModel objects for dependency injection from a provider of FeedbackRepository.
 */
package org.galsavik.meet.feedback;

import javax.inject.Provider;

import org.galsavik.meet.feedback.data.repository.FeedbackRepository;

public final class FeedbackViewModel_Factory implements Provider {
  private final Provider<FeedbackRepository> repositoryProvider;

  public FeedbackViewModel_Factory(Provider<FeedbackRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public FeedbackViewModel get() {
    // Each call looks up the repository again and returns a new view model. Whether the repository
    // itself is shared depends on the provider given to the constructor.
    return newInstance(repositoryProvider.get());
  }

  public static FeedbackViewModel_Factory create(
      Provider<FeedbackRepository> repositoryProvider) {
    return new FeedbackViewModel_Factory(repositoryProvider);
  }

  /**
   * Direct construction path without a provider, for a repository that is already resolved.
   */
  public static FeedbackViewModel newInstance(FeedbackRepository repository) {
    return new FeedbackViewModel(repository);
  }
}

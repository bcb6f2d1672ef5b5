/*
 * Supplies the FeedbackRepository binding: it pulls a data source and a preferences manager from
 * providers and asks FeedbackModule to build a DefaultFeedbackRepository from them.
 */
package org.galsavik.meet.feedback.di;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.galsavik.meet.feedback.data.repository.FeedbackRepository;
import org.galsavik.meet.feedback.data.source.FeedbackDataSource;
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager;

public final class FeedbackModule_ProvideFeedbackRepositoryFactory implements Provider {
  private final Provider<FeedbackDataSource> sourceProvider;

  private final Provider<SharedPreferencesManager> preferencesProvider;

  public FeedbackModule_ProvideFeedbackRepositoryFactory(Provider<FeedbackDataSource> sourceProvider,
      Provider<SharedPreferencesManager> preferencesProvider) {
    this.sourceProvider = sourceProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public FeedbackRepository get() {
    // This factory caches nothing, so each call fetches both dependencies and builds a new
    // repository.
    return provideFeedbackRepository(sourceProvider.get(), preferencesProvider.get());
  }

  public static FeedbackModule_ProvideFeedbackRepositoryFactory create(
      Provider<FeedbackDataSource> sourceProvider,
      Provider<SharedPreferencesManager> preferencesProvider) {
    return new FeedbackModule_ProvideFeedbackRepositoryFactory(sourceProvider, preferencesProvider);
  }

  /**
   * Parameters keep FeedbackModule's source-then-preferences order, and the module reorders them
   * for the repository constructor. A null result throws NullPointerException instead of being
   * returned.
   */
  public static FeedbackRepository provideFeedbackRepository(FeedbackDataSource source,
      SharedPreferencesManager preferences) {
    return Preconditions.checkNotNullFromProvides(FeedbackModule.INSTANCE.provideFeedbackRepository(source, preferences));
  }
}

/*
 * Dagger factory for the conference repository: it holds providers for SharedPreferencesManager
 * and ConferenceDataSource, resolves both on each get(), and passes them to
 * ConferenceModule.INSTANCE, which returns a new DefaultConferenceRepository. The data source
 * provider is typed by the interface, so it receives whatever implementation the graph binds.
 */
package org.galsavik.meet.conference.di;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.galsavik.meet.conference.data.ConferenceDataSource;
import org.galsavik.meet.conference.repository.ConferenceRepository;
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager;

public final class ConferenceModule_ProvideConferenceRepositoryFactory implements Provider {
  private final Provider<SharedPreferencesManager> preferencesProvider;

  private final Provider<ConferenceDataSource> conferenceDataSourceProvider;

  public ConferenceModule_ProvideConferenceRepositoryFactory(
      Provider<SharedPreferencesManager> preferencesProvider,
      Provider<ConferenceDataSource> conferenceDataSourceProvider) {
    this.preferencesProvider = preferencesProvider;
    this.conferenceDataSourceProvider = conferenceDataSourceProvider;
  }

  @Override
  public ConferenceRepository get() {
    // Preferences are resolved before the data source, matching the module method's parameter
    // order; neither value is cached between calls.
    return provideConferenceRepository(preferencesProvider.get(), conferenceDataSourceProvider.get());
  }

  public static ConferenceModule_ProvideConferenceRepositoryFactory create(
      Provider<SharedPreferencesManager> preferencesProvider,
      Provider<ConferenceDataSource> conferenceDataSourceProvider) {
    return new ConferenceModule_ProvideConferenceRepositoryFactory(preferencesProvider, conferenceDataSourceProvider);
  }

  public static ConferenceRepository provideConferenceRepository(
      SharedPreferencesManager preferences, ConferenceDataSource conferenceDataSource) {
    // checkNotNullFromProvides rejects a null repository with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(ConferenceModule.INSTANCE.provideConferenceRepository(preferences, conferenceDataSource));
  }
}

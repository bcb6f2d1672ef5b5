/*
 * Builds MeetingsScreenViewModel instances from three injected providers: a MeetingRepository, a
 * SharedPreferencesManager and a DiagnosticsUtility. create wraps the providers in a factory. get
 * pulls one value from each provider and passes them to newInstance, which calls the view model's
 * constructor directly.
 */
package org.galsavik.meet.meeting.compose.viewmodel;

import javax.inject.Provider;

import org.galsavik.meet.analytics.utils.DiagnosticsUtility;
import org.galsavik.meet.meeting.data.repository.MeetingRepository;
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager;

public final class MeetingsScreenViewModel_Factory implements Provider {
  private final Provider<MeetingRepository> repositoryProvider;

  private final Provider<SharedPreferencesManager> preferencesManagerProvider;

  /**
   * Supplies the DiagnosticsUtility that becomes the view model's third constructor argument.
   */
  private final Provider<DiagnosticsUtility> diagnosticsRepositoryProvider;

  public MeetingsScreenViewModel_Factory(Provider<MeetingRepository> repositoryProvider,
      Provider<SharedPreferencesManager> preferencesManagerProvider,
      Provider<DiagnosticsUtility> diagnosticsRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.diagnosticsRepositoryProvider = diagnosticsRepositoryProvider;
  }

  @Override
  public MeetingsScreenViewModel get() {
    // Each get() asks every provider again and builds a new view model. Nothing is cached here, so
    // whether dependencies are shared depends on how the providers are scoped.
    return newInstance(repositoryProvider.get(), preferencesManagerProvider.get(), diagnosticsRepositoryProvider.get());
  }

  public static MeetingsScreenViewModel_Factory create(
      Provider<MeetingRepository> repositoryProvider,
      Provider<SharedPreferencesManager> preferencesManagerProvider,
      Provider<DiagnosticsUtility> diagnosticsRepositoryProvider) {
    return new MeetingsScreenViewModel_Factory(repositoryProvider, preferencesManagerProvider, diagnosticsRepositoryProvider);
  }

  public static MeetingsScreenViewModel newInstance(MeetingRepository repository,
      SharedPreferencesManager preferencesManager, DiagnosticsUtility diagnosticsRepository) {
    return new MeetingsScreenViewModel(repository, preferencesManager, diagnosticsRepository);
  }
}

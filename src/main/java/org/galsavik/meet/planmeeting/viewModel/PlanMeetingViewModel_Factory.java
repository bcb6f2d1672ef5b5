package org.galsavik.meet.planmeeting.viewModel;

import javax.inject.Provider;

import org.galsavik.meet.analytics.utils.DiagnosticsUtility;
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager;
import org.galsavik.meet.planmeeting.data.repository.PlanMeetingRepository;

/**
 * Builds PlanMeetingViewModel instances from three providers: a plan-meeting repository, a shared
 * preferences manager and a diagnostics utility. Each get() resolves all three and passes them to
 * newInstance, which calls the view model constructor. Nothing is cached, so each call yields a
 * new view model.
 */
public final class PlanMeetingViewModel_Factory implements Provider {
  private final Provider<PlanMeetingRepository> repositoryProvider;

  private final Provider<SharedPreferencesManager> preferencesManagerProvider;

  /**
   * Holds a DiagnosticsUtility despite the repository name; it becomes the third constructor
   * argument.
   */
  private final Provider<DiagnosticsUtility> diagnosticsRepositoryProvider;

  public PlanMeetingViewModel_Factory(Provider<PlanMeetingRepository> repositoryProvider,
      Provider<SharedPreferencesManager> preferencesManagerProvider,
      Provider<DiagnosticsUtility> diagnosticsRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.diagnosticsRepositoryProvider = diagnosticsRepositoryProvider;
  }

  @Override
  public PlanMeetingViewModel get() {
    // Resolved in field order on each call; a throwing provider stops construction before later
    // ones run.
    return newInstance(repositoryProvider.get(), preferencesManagerProvider.get(), diagnosticsRepositoryProvider.get());
  }

  public static PlanMeetingViewModel_Factory create(
      Provider<PlanMeetingRepository> repositoryProvider,
      Provider<SharedPreferencesManager> preferencesManagerProvider,
      Provider<DiagnosticsUtility> diagnosticsRepositoryProvider) {
    return new PlanMeetingViewModel_Factory(repositoryProvider, preferencesManagerProvider, diagnosticsRepositoryProvider);
  }

  /**
   * Builds directly from resolved dependencies, skipping the providers.
   */
  public static PlanMeetingViewModel newInstance(PlanMeetingRepository repository,
      SharedPreferencesManager preferencesManager, DiagnosticsUtility diagnosticsRepository) {
    return new PlanMeetingViewModel(repository, preferencesManager, diagnosticsRepository);
  }
}

/*
 * Builds MeetingInfoViewModel instances from six dependency providers: preferences, diagnostics,
 * connectivity, plan-meeting, contacts and meeting repositories. The constructor and create() only
 * store the providers. Each get() call resolves all six at that moment and passes them to
 * newInstance, which calls the view model constructor. Nothing is cached here, so every get()
 * yields a new view model. Whether the dependencies themselves are shared depends on how each
 * provider is scoped.
 */
package org.galsavik.meet.planmeeting.viewModel;

import javax.inject.Provider;

import org.galsavik.meet.analytics.utils.DiagnosticsUtility;
import org.galsavik.meet.conference.util.ConnectivityManager;
import org.galsavik.meet.contacts.data.repository.ContactsRepository;
import org.galsavik.meet.meeting.data.repository.MeetingRepository;
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager;
import org.galsavik.meet.planmeeting.data.repository.PlanMeetingRepository;

/**
 * Implements the raw Provider type; get() narrows the return type to MeetingInfoViewModel.
 */
public final class MeetingInfoViewModel_Factory implements Provider {
  private final Provider<SharedPreferencesManager> sharedPreferencesManagerProvider;

  /**
   * Despite its name, this provider supplies a DiagnosticsUtility, passed as the second
   * constructor argument.
   */
  private final Provider<DiagnosticsUtility> diagnosticsRepositoryProvider;

  private final Provider<ConnectivityManager> connectivityManagerProvider;

  private final Provider<PlanMeetingRepository> planMeetingRepositoryProvider;

  private final Provider<ContactsRepository> contactRepositoryProvider;

  private final Provider<MeetingRepository> meetingRepositoryProvider;

  public MeetingInfoViewModel_Factory(
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider,
      Provider<DiagnosticsUtility> diagnosticsRepositoryProvider,
      Provider<ConnectivityManager> connectivityManagerProvider,
      Provider<PlanMeetingRepository> planMeetingRepositoryProvider,
      Provider<ContactsRepository> contactRepositoryProvider,
      Provider<MeetingRepository> meetingRepositoryProvider) {
    this.sharedPreferencesManagerProvider = sharedPreferencesManagerProvider;
    this.diagnosticsRepositoryProvider = diagnosticsRepositoryProvider;
    this.connectivityManagerProvider = connectivityManagerProvider;
    this.planMeetingRepositoryProvider = planMeetingRepositoryProvider;
    this.contactRepositoryProvider = contactRepositoryProvider;
    this.meetingRepositoryProvider = meetingRepositoryProvider;
  }

  @Override
  public MeetingInfoViewModel get() {
    // Providers are resolved left to right, so a provider that throws stops construction before
    // the later providers are asked.
    return newInstance(sharedPreferencesManagerProvider.get(), diagnosticsRepositoryProvider.get(), connectivityManagerProvider.get(), planMeetingRepositoryProvider.get(), contactRepositoryProvider.get(), meetingRepositoryProvider.get());
  }

  public static MeetingInfoViewModel_Factory create(
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider,
      Provider<DiagnosticsUtility> diagnosticsRepositoryProvider,
      Provider<ConnectivityManager> connectivityManagerProvider,
      Provider<PlanMeetingRepository> planMeetingRepositoryProvider,
      Provider<ContactsRepository> contactRepositoryProvider,
      Provider<MeetingRepository> meetingRepositoryProvider) {
    // Equivalent to the public constructor; the providers are stored unresolved until get() runs.
    return new MeetingInfoViewModel_Factory(sharedPreferencesManagerProvider, diagnosticsRepositoryProvider, connectivityManagerProvider, planMeetingRepositoryProvider, contactRepositoryProvider, meetingRepositoryProvider);
  }

  public static MeetingInfoViewModel newInstance(
      SharedPreferencesManager sharedPreferencesManager,
      DiagnosticsUtility diagnosticsRepository, ConnectivityManager connectivityManager,
      PlanMeetingRepository planMeetingRepository, ContactsRepository contactRepository,
      MeetingRepository meetingRepository) {
    // Lets callers that already hold resolved dependencies build the view model without going
    // through providers; the argument order mirrors the constructor.
    return new MeetingInfoViewModel(sharedPreferencesManager, diagnosticsRepository, connectivityManager, planMeetingRepository, contactRepository, meetingRepository);
  }
}

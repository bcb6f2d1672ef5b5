/*
 * Builds MeetingInviteParticipantViewModel instances from three dependency providers: a
 * plan-meeting repository, a shared preferences manager and a contacts wrapper. Each get()
 * resolves all three providers and hands the values to newInstance, which calls the view model
 * constructor, so every call yields a new view model.
 */
package org.galsavik.meet.planmeeting.viewModel;

import javax.inject.Provider;

import org.galsavik.meet.contactsutil.ContactsWrapper;
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager;
import org.galsavik.meet.planmeeting.data.repository.PlanMeetingRepository;

public final class MeetingInviteParticipantViewModel_Factory implements Provider {
  private final Provider<PlanMeetingRepository> repositoryProvider;

  private final Provider<SharedPreferencesManager> preferencesManagerProvider;

  private final Provider<ContactsWrapper> contactsWrapperProvider;

  public MeetingInviteParticipantViewModel_Factory(
      Provider<PlanMeetingRepository> repositoryProvider,
      Provider<SharedPreferencesManager> preferencesManagerProvider,
      Provider<ContactsWrapper> contactsWrapperProvider) {
    this.repositoryProvider = repositoryProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.contactsWrapperProvider = contactsWrapperProvider;
  }

  @Override
  public MeetingInviteParticipantViewModel get() {
    // Providers are resolved left to right on every call; the argument order mirrors the view
    // model constructor.
    return newInstance(repositoryProvider.get(), preferencesManagerProvider.get(), contactsWrapperProvider.get());
  }

  public static MeetingInviteParticipantViewModel_Factory create(
      Provider<PlanMeetingRepository> repositoryProvider,
      Provider<SharedPreferencesManager> preferencesManagerProvider,
      Provider<ContactsWrapper> contactsWrapperProvider) {
    // Same as the constructor; the providers are stored, not resolved, until get() runs.
    return new MeetingInviteParticipantViewModel_Factory(repositoryProvider, preferencesManagerProvider, contactsWrapperProvider);
  }

  public static MeetingInviteParticipantViewModel newInstance(
      PlanMeetingRepository repository, SharedPreferencesManager preferencesManager,
      ContactsWrapper contactsWrapper) {
    // Builds directly from resolved dependencies, skipping the providers.
    return new MeetingInviteParticipantViewModel(repository, preferencesManager, contactsWrapper);
  }
}

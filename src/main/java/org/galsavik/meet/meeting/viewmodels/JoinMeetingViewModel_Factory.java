/*
 * Factory for JoinMeetingViewModel fed by three injected providers, for Context, MeetingRepository
 * and SharedPreferencesManager. get takes one value from each provider and passes them to
 * newInstance, which calls the constructor in that same order. The public constructor and create
 * are equivalent ways to obtain a factory.
 */
package org.galsavik.meet.meeting.viewmodels;

import android.content.Context;

import javax.inject.Provider;

import org.galsavik.meet.meeting.data.repository.MeetingRepository;
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager;

public final class JoinMeetingViewModel_Factory implements Provider {
  private final Provider<Context> contextProvider;

  private final Provider<MeetingRepository> meetingRepositoryProvider;

  private final Provider<SharedPreferencesManager> sharedPreferencesManagerProvider;

  public JoinMeetingViewModel_Factory(Provider<Context> contextProvider,
      Provider<MeetingRepository> meetingRepositoryProvider,
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider) {
    this.contextProvider = contextProvider;
    this.meetingRepositoryProvider = meetingRepositoryProvider;
    this.sharedPreferencesManagerProvider = sharedPreferencesManagerProvider;
  }

  @Override
  public JoinMeetingViewModel get() {
    // Each provider is queried on every get call, so each call yields a new view model; whether
    // the repository and preferences objects are shared depends on those providers.
    return newInstance(contextProvider.get(), meetingRepositoryProvider.get(), sharedPreferencesManagerProvider.get());
  }

  public static JoinMeetingViewModel_Factory create(Provider<Context> contextProvider,
      Provider<MeetingRepository> meetingRepositoryProvider,
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider) {
    return new JoinMeetingViewModel_Factory(contextProvider, meetingRepositoryProvider, sharedPreferencesManagerProvider);
  }

  /**
   * Takes ready values and skips the providers; the arguments must stay in the
   * JoinMeetingViewModel constructor's order.
   */
  public static JoinMeetingViewModel newInstance(Context context,
      MeetingRepository meetingRepository, SharedPreferencesManager sharedPreferencesManager) {
    return new JoinMeetingViewModel(context, meetingRepository, sharedPreferencesManager);
  }
}

/*
 * Factory for MeetingsViewModel: it keeps a Provider of MeetingRepository and, on each get call,
 * takes a repository from it and builds a view model.
 */
package org.galsavik.meet.meeting.viewmodels;

import javax.inject.Provider;

import org.galsavik.meet.meeting.data.repository.MeetingRepository;

public final class MeetingsViewModel_Factory implements Provider {
  private final Provider<MeetingRepository> repositoryProvider;

  public MeetingsViewModel_Factory(Provider<MeetingRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public MeetingsViewModel get() {
    // Every call returns a new view model; whether the repository is shared depends on
    // repositoryProvider.
    return newInstance(repositoryProvider.get());
  }

  public static MeetingsViewModel_Factory create(Provider<MeetingRepository> repositoryProvider) {
    return new MeetingsViewModel_Factory(repositoryProvider);
  }

  public static MeetingsViewModel newInstance(MeetingRepository repository) {
    return new MeetingsViewModel(repository);
  }
}

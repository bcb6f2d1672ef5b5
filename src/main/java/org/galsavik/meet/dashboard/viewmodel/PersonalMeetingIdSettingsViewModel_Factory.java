/*
 * Builds PersonalMeetingIdSettingsViewModel objects from a ProfileRepository and a
 * SharedPreferencesManager, each pulled from its own provider. create wraps the two providers in a
 * factory. get asks both providers for a value on every call and hands them to newInstance, which
 * calls the constructor directly.
 */
package org.galsavik.meet.dashboard.viewmodel;

import javax.inject.Provider;

import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager;
import org.galsavik.meet.profile.data.repository.ProfileRepository;

public final class PersonalMeetingIdSettingsViewModel_Factory implements Provider {
    private final Provider<ProfileRepository> repositoryProvider;

    private final Provider<SharedPreferencesManager> sharedPreferencesManagerProvider;

    public PersonalMeetingIdSettingsViewModel_Factory(
            Provider<ProfileRepository> repositoryProvider,
            Provider<SharedPreferencesManager> sharedPreferencesManagerProvider) {
        this.repositoryProvider = repositoryProvider;
        this.sharedPreferencesManagerProvider = sharedPreferencesManagerProvider;
    }

    @Override
    public PersonalMeetingIdSettingsViewModel get() {
        // Each call produces a new ViewModel. The repository is fetched before the preferences
        // manager, matching the constructor's argument order.
        return newInstance(repositoryProvider.get(), sharedPreferencesManagerProvider.get());
    }

    public static PersonalMeetingIdSettingsViewModel_Factory create(
            Provider<ProfileRepository> repositoryProvider,
            Provider<SharedPreferencesManager> sharedPreferencesManagerProvider) {
        return new PersonalMeetingIdSettingsViewModel_Factory(repositoryProvider, sharedPreferencesManagerProvider);
    }

    /**
     * Usable without providers when both dependencies are already at hand.
     */
    public static PersonalMeetingIdSettingsViewModel newInstance(ProfileRepository repository,
                                                                 SharedPreferencesManager sharedPreferencesManager) {
        return new PersonalMeetingIdSettingsViewModel(repository, sharedPreferencesManager);
    }
}

/*
 * Builds ProfileViewModel instances for Dagger from three Providers. Each get call pulls one value
 * from each provider and passes them to newInstance, which constructs a new view model every time.
 * The static create wraps providers, and newInstance takes dependencies that are already resolved.
 */
package org.galsavik.meet.profile.viewmodel;

import javax.inject.Provider;

import org.galsavik.meet.firebase.initialiser.properties.UserPropertyUpdater;
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager;
import org.galsavik.meet.profile.data.repository.ProfileRepository;

public final class ProfileViewModel_Factory implements Provider {
    private final Provider<ProfileRepository> repositoryProvider;
    private final Provider<SharedPreferencesManager> sharedPreferencesManagerProvider;
    private final Provider<UserPropertyUpdater> userPropertyUpdaterProvider;

    /**
     * The argument order is fixed: provider is the repository, provider2 the
     * SharedPreferencesManager and provider3 the UserPropertyUpdater. This matches the
     * ProfileViewModel constructor.
     */
    public ProfileViewModel_Factory(Provider<ProfileRepository> provider, Provider<SharedPreferencesManager> provider2, Provider<UserPropertyUpdater> provider3) {
        this.repositoryProvider = provider;
        this.sharedPreferencesManagerProvider = provider2;
        this.userPropertyUpdaterProvider = provider3;
    }

    @Override
    public ProfileViewModel get() {
        // The providers are queried in constructor order. If one throws, no view model is built.
        return newInstance(this.repositoryProvider.get(), this.sharedPreferencesManagerProvider.get(), this.userPropertyUpdaterProvider.get());
    }

    public static ProfileViewModel_Factory create(Provider<ProfileRepository> provider, Provider<SharedPreferencesManager> provider2, Provider<UserPropertyUpdater> provider3) {
        return new ProfileViewModel_Factory(provider, provider2, provider3);
    }

    public static ProfileViewModel newInstance(ProfileRepository profileRepository, SharedPreferencesManager sharedPreferencesManager, UserPropertyUpdater userPropertyUpdater) {
        return new ProfileViewModel(profileRepository, sharedPreferencesManager, userPropertyUpdater);
    }
}

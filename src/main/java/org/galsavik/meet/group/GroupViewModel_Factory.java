/*
 * Builds GroupViewModel instances, taking the GroupRepository from the injected provider.
 */
package org.galsavik.meet.group;

import javax.inject.Provider;

import org.galsavik.meet.group.data.repository.GroupRepository;

public final class GroupViewModel_Factory implements Provider {
    private final Provider<GroupRepository> repositoryProvider;

    public GroupViewModel_Factory(Provider<GroupRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public GroupViewModel get() {
        // Asks the provider again on every call, so each view model gets whatever instance the
        // provider supplies at that moment.
        return newInstance(repositoryProvider.get());
    }

    public static GroupViewModel_Factory create(Provider<GroupRepository> repositoryProvider) {
        return new GroupViewModel_Factory(repositoryProvider);
    }

    public static GroupViewModel newInstance(GroupRepository repository) {
        return new GroupViewModel(repository);
    }
}

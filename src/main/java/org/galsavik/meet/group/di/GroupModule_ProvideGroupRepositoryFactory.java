package org.galsavik.meet.group.di;

import javax.inject.Provider;

import org.galsavik.meet.group.data.repository.GroupRepository;
import org.galsavik.meet.group.data.source.GroupDataSource;

import qc.c_2;

/**
 * Each get() asks the source provider for a data source and wraps it in a new
 * DefaultGroupRepository.
 */
public final class GroupModule_ProvideGroupRepositoryFactory implements Provider {

    private final Provider<GroupDataSource> sourceProvider;

    public GroupModule_ProvideGroupRepositoryFactory(Provider<GroupDataSource> provider) {
        this.sourceProvider = provider;
    }

    public static GroupModule_ProvideGroupRepositoryFactory create(Provider<GroupDataSource> provider) {
        return new GroupModule_ProvideGroupRepositoryFactory(provider);
    }

    /**
     * Static path used without a factory instance. The result passes through c_2.m before it is
     * returned.
     */
    public static GroupRepository provideGroupRepository(GroupDataSource groupDataSource) {
        GroupRepository repository = GroupModule.INSTANCE.provideGroupRepository(groupDataSource);
        c_2.m(repository);
        return repository;
    }

    @Override // javax.inject.Provider
    public GroupRepository get() {
        return provideGroupRepository(this.sourceProvider.get());
    }
}

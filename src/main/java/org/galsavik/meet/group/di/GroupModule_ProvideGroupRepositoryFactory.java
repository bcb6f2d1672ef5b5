/*
 * Supplies GroupRepository on demand. get resolves a GroupDataSource from the wrapped provider and
 * hands it to GroupModule.INSTANCE, which wraps it in a new DefaultGroupRepository each time.
 * Nothing is cached here.
 */
package org.galsavik.meet.group.di;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.galsavik.meet.group.data.repository.GroupRepository;
import org.galsavik.meet.group.data.source.GroupDataSource;

public final class GroupModule_ProvideGroupRepositoryFactory implements Provider {

    private final Provider<GroupDataSource> sourceProvider;

    public GroupModule_ProvideGroupRepositoryFactory(Provider<GroupDataSource> provider) {
        this.sourceProvider = provider;
    }

    public static GroupModule_ProvideGroupRepositoryFactory create(Provider<GroupDataSource> provider) {
        return new GroupModule_ProvideGroupRepositoryFactory(provider);
    }

    /**
     * Static path used without a factory instance. The result passes through
     * Preconditions.checkNotNullFromProvides before it is returned.
     */
    public static GroupRepository provideGroupRepository(GroupDataSource groupDataSource) {
        return Preconditions.checkNotNullFromProvides(GroupModule.INSTANCE.provideGroupRepository(groupDataSource));
    }

    @Override // javax.inject.Provider
    public GroupRepository get() {
        // Each call asks the source provider again, so the repository wraps whatever source that
        // provider returns at that moment.
        return provideGroupRepository(this.sourceProvider.get());
    }
}

/*
 * Supplies GroupDataSource on demand from two providers, one for the application Context and one
 * for GroupApiService. get resolves both each time and builds the source through
 * GroupModule.INSTANCE, so each call returns a new GroupRemoteDataSource. The result goes through
 * Preconditions.checkNotNullFromProvides before it is returned.
 */
package org.galsavik.meet.group.di;

import android.content.Context;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.galsavik.meet.group.data.source.GroupDataSource;
import org.galsavik.meet.group.data.source.remote.GroupApiService;

public final class GroupModule_ProvideGroupRemoteDataSourceFactory implements Provider {

    private final Provider<Context> applicationContextProvider;
    private final Provider<GroupApiService> apiProvider;

    public GroupModule_ProvideGroupRemoteDataSourceFactory(Provider<Context> provider, Provider<GroupApiService> provider2) {
        this.applicationContextProvider = provider;
        this.apiProvider = provider2;
    }

    public static GroupModule_ProvideGroupRemoteDataSourceFactory create(Provider<Context> provider, Provider<GroupApiService> provider2) {
        return new GroupModule_ProvideGroupRemoteDataSourceFactory(provider, provider2);
    }

    /**
     * Static path for building the source from ready instances, without a factory instance.
     */
    public static GroupDataSource provideGroupRemoteDataSource(Context context, GroupApiService groupApiService) {
        return Preconditions.checkNotNullFromProvides(GroupModule.INSTANCE.provideGroupRemoteDataSource(context, groupApiService));
    }

    @Override // javax.inject.Provider
    public GroupDataSource get() {
        // The context is resolved before the API service, and both are resolved again on every
        // get.
        return provideGroupRemoteDataSource(this.applicationContextProvider.get(), this.apiProvider.get());
    }
}

/*
 * Supplies GroupApiService on demand. get resolves a Retrofit from the wrapped provider and passes
 * it to the static method, which delegates to GroupModule.INSTANCE. Nothing is cached here, so
 * every get call yields a freshly created service proxy.
 */
package org.galsavik.meet.group.di;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.galsavik.meet.group.data.source.remote.GroupApiService;

import retrofit2.Retrofit;

public final class GroupModule_ProvideGroupApiServiceFactory implements Provider {

    private final Provider<Retrofit> retrofitProvider;

    public GroupModule_ProvideGroupApiServiceFactory(Provider<Retrofit> provider) {
        this.retrofitProvider = provider;
    }

    /**
     * Equivalent to calling the constructor; it only stores the provider.
     */
    public static GroupModule_ProvideGroupApiServiceFactory create(Provider<Retrofit> provider) {
        return new GroupModule_ProvideGroupApiServiceFactory(provider);
    }

    /**
     * Static path for building the service without a factory instance. The result passes through
     * Preconditions.checkNotNullFromProvides before it is returned.
     */
    public static GroupApiService provideGroupApiService(Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(GroupModule.INSTANCE.provideGroupApiService(retrofit));
    }

    @Override // javax.inject.Provider
    public GroupApiService get() {
        // The Retrofit provider is resolved on every call rather than once at construction.
        return provideGroupApiService(this.retrofitProvider.get());
    }
}

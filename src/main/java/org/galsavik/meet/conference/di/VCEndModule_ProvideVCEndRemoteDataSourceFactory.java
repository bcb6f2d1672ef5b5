/*
 * Produces a VCDataSource by taking a Context and a VCApiService from two providers and passing
 * them to the singleton VCEndModule.INSTANCE. The module checks both arguments for null and builds
 * a VCRemoteDataSource. The static method here then checks the result, so get() returns a non-null
 * source or throws.
 */
package org.galsavik.meet.conference.di;

import android.content.Context;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.galsavik.meet.conference.data.VCDataSource;
import org.galsavik.meet.conference.data.remote.VCApiService;

public final class VCEndModule_ProvideVCEndRemoteDataSourceFactory implements Provider {
    private final Provider<Context> contextProvider;

    private final Provider<VCApiService> apiProvider;

    public VCEndModule_ProvideVCEndRemoteDataSourceFactory(Provider<Context> contextProvider,
            Provider<VCApiService> apiProvider) {
        this.contextProvider = contextProvider;
        this.apiProvider = apiProvider;
    }

    public static VCEndModule_ProvideVCEndRemoteDataSourceFactory create(
            Provider<Context> contextProvider, Provider<VCApiService> apiProvider) {
        return new VCEndModule_ProvideVCEndRemoteDataSourceFactory(contextProvider, apiProvider);
    }

    /**
     * Every source returned has first been passed to Preconditions.checkNotNullFromProvides.
     */
    public static VCDataSource provideVCEndRemoteDataSource(Context context, VCApiService api) {
        return Preconditions.checkNotNullFromProvides(VCEndModule.INSTANCE.provideVCEndRemoteDataSource(context, api));
    }

    @Override
    public VCDataSource get() {
        // The context is resolved before the api, following the module method's parameter order.
        return provideVCEndRemoteDataSource(contextProvider.get(), apiProvider.get());
    }
}

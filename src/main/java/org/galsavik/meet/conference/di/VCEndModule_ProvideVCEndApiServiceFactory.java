/*
 * Supplies a VCApiService by passing the Retrofit from its single provider to
 * VCEndModule.INSTANCE.provideVCEndApiService. Because the module is a singleton, neither the
 * constructor nor create takes a module. Each get() resolves Retrofit again, with no caching.
 */
package org.galsavik.meet.conference.di;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.galsavik.meet.conference.data.remote.VCApiService;

import retrofit2.Retrofit;

public final class VCEndModule_ProvideVCEndApiServiceFactory implements Provider {
    private final Provider<Retrofit> retrofitProvider;

    public VCEndModule_ProvideVCEndApiServiceFactory(Provider<Retrofit> retrofitProvider) {
        this.retrofitProvider = retrofitProvider;
    }

    public static VCEndModule_ProvideVCEndApiServiceFactory create(
            Provider<Retrofit> retrofitProvider) {
        return new VCEndModule_ProvideVCEndApiServiceFactory(retrofitProvider);
    }

    /**
     * Every service returned has first been passed to Preconditions.checkNotNullFromProvides; keep
     * that on any new return path.
     */
    public static VCApiService provideVCEndApiService(Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(VCEndModule.INSTANCE.provideVCEndApiService(retrofit));
    }

    @Override
    public VCApiService get() {
        // Goes through the static method so the null-result check also covers get().
        return provideVCEndApiService(retrofitProvider.get());
    }
}

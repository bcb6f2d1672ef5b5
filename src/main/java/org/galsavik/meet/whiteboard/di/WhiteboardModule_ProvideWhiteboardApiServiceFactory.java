/*
 * Supplies the whiteboard API client on demand. get takes a Retrofit from the wrapped provider and
 * passes it through the static helper to the module's provideWhiteboardApiService.
 */
package org.galsavik.meet.whiteboard.di;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.galsavik.meet.whiteboard.data.source.remote.WhiteboardApiService;

import retrofit2.Retrofit;

public final class WhiteboardModule_ProvideWhiteboardApiServiceFactory implements Provider {
    private final Provider<Retrofit> retrofitProvider;

    public WhiteboardModule_ProvideWhiteboardApiServiceFactory(Provider<Retrofit> provider) {
        this.retrofitProvider = provider;
    }

    public static WhiteboardModule_ProvideWhiteboardApiServiceFactory create(Provider<Retrofit> provider) {
        return new WhiteboardModule_ProvideWhiteboardApiServiceFactory(provider);
    }

    public static WhiteboardApiService provideWhiteboardApiService(Retrofit retrofit) {
        // Throws a NullPointerException at once if the module method returns null, so a null
        // client never reaches the code that receives it.
        return Preconditions.checkNotNullFromProvides(WhiteboardModule.INSTANCE.provideWhiteboardApiService(retrofit));
    }

    @Override // javax.inject.Provider
    public WhiteboardApiService get() {
        return provideWhiteboardApiService(this.retrofitProvider.get());
    }
}

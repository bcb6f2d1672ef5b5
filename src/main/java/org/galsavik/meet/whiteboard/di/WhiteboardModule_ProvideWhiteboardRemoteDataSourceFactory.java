/*
 * Supplies the whiteboard data source. Each get call takes the application Context and then the
 * API client from their providers and passes both to the module method through the static helper.
 */
package org.galsavik.meet.whiteboard.di;

import android.content.Context;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.galsavik.meet.whiteboard.data.source.WhiteboardDataSource;
import org.galsavik.meet.whiteboard.data.source.remote.WhiteboardApiService;

public final class WhiteboardModule_ProvideWhiteboardRemoteDataSourceFactory implements Provider {
    private final Provider<Context> applicationContextProvider;
    private final Provider<WhiteboardApiService> apiProvider;

    /**
     * The argument order must match the module method: the first provider yields the Context and
     * the second yields the API client.
     */
    public WhiteboardModule_ProvideWhiteboardRemoteDataSourceFactory(Provider<Context> provider, Provider<WhiteboardApiService> provider2) {
        this.applicationContextProvider = provider;
        this.apiProvider = provider2;
    }

    public static WhiteboardModule_ProvideWhiteboardRemoteDataSourceFactory create(Provider<Context> provider, Provider<WhiteboardApiService> provider2) {
        return new WhiteboardModule_ProvideWhiteboardRemoteDataSourceFactory(provider, provider2);
    }

    public static WhiteboardDataSource provideWhiteboardRemoteDataSource(Context context, WhiteboardApiService whiteboardApiService) {
        // A null result from the module method fails here with a NullPointerException instead of
        // being handed on.
        return Preconditions.checkNotNullFromProvides(WhiteboardModule.INSTANCE.provideWhiteboardRemoteDataSource(context, whiteboardApiService));
    }

    @Override // javax.inject.Provider
    public WhiteboardDataSource get() {
        // This class stores nothing, and the module method always constructs a new
        // WhiteboardRemoteDataSource, so each get call returns a fresh instance built from
        // whatever the two providers return.
        return provideWhiteboardRemoteDataSource(this.applicationContextProvider.get(), this.apiProvider.get());
    }
}

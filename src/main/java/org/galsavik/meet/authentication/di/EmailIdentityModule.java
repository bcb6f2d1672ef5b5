package org.galsavik.meet.authentication.di;

import android.content.Context;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;
import org.galsavik.meet.authentication.apiservice.EmailIdentityApiService;
import org.galsavik.meet.authentication.repository.DefaultEmailIdentityRepository;
import org.galsavik.meet.authentication.repository.EmailIdentityRepository;
import org.galsavik.meet.authentication.source.emailidentitysource.EmailIdentityDataSource;
import org.galsavik.meet.authentication.source.emailidentitysource.EmailIdentityRemoteDataSource;
import org.galsavik.meet.network.di.qualifier.Default;

import retrofit2.Retrofit;

import util.ResultErrorHandler;

@StabilityInferred(parameters = 1)
public final class EmailIdentityModule {
    public static final int $stable = 0;
    @NotNull
    public static final EmailIdentityModule INSTANCE = new EmailIdentityModule();

    // Creates the API service from the default client
    @NotNull
    public final EmailIdentityApiService provideEmailIdentityApiService(@NotNull @Default Retrofit retrofit) {
        // The cast relies on createService returning an instance of the class given as the third
        // argument.
        return (EmailIdentityApiService) ResultErrorHandler.createService(retrofit, "retrofit", EmailIdentityApiService.class, "create(...)");
    }

    @NotNull
    public final EmailIdentityDataSource provideEmailIdentityRemoteDataSource(@NotNull final Context applicationContext, @NotNull final EmailIdentityApiService api) {
        return new EmailIdentityRemoteDataSource(applicationContext, api);
    }

    @NotNull
    public final EmailIdentityRepository provideEmailIdentityRepository(@NotNull final EmailIdentityDataSource source) {
        // The repository takes only the data source, with no parsers or preferences, unlike the
        // auth repository.
        return new DefaultEmailIdentityRepository(source);
    }

    private EmailIdentityModule() {}
}

package org.galsavik.meet.authentication.di;

import android.content.Context;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;
import org.galsavik.meet.authentication.repository.DefaultPasswordRepository;
import org.galsavik.meet.authentication.repository.PasswordRepository;
import org.galsavik.meet.authentication.source.PasswordApiService;
import org.galsavik.meet.authentication.source.PasswordDataSource;
import org.galsavik.meet.authentication.source.PasswordRemoteDataSource;
import org.galsavik.meet.network.di.qualifier.Default;

import retrofit2.Retrofit;

import util.ResultErrorHandler;

@StabilityInferred(parameters = 1)
public final class PasswordModule {
    public static final int $stable = 0;
    @NotNull
    public static final PasswordModule INSTANCE = new PasswordModule();

    // Creates the API service from the default client
    @NotNull
    public final PasswordApiService providePasswordApiService(@NotNull @Default Retrofit retrofit) {
        // The cast relies on createService returning an instance of the class given as the third
        // argument.
        return (PasswordApiService) ResultErrorHandler.createService(retrofit, "retrofit", PasswordApiService.class, "create(...)");
    }

    @NotNull
    public final PasswordDataSource providePasswordRemoteDataSource(@NotNull final Context context, @NotNull final PasswordApiService api) {
        // Which Context arrives here depends on the Context binding. It is passed through
        // unchanged.
        return new PasswordRemoteDataSource(context, api);
    }

    @NotNull
    public final PasswordRepository providePasswordRepository(@NotNull final PasswordDataSource source) {
        // Every call wraps the given source in a new DefaultPasswordRepository.
        return new DefaultPasswordRepository(source);
    }

    private PasswordModule() {}
}

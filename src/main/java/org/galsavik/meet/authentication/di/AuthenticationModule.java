package org.galsavik.meet.authentication.di;

import android.content.Context;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;
import org.galsavik.meet.analytics.utils.DiagnosticsUtility;
import org.galsavik.meet.authentication.repository.AuthRepository;
import org.galsavik.meet.authentication.repository.DefaultAuthRepository;
import org.galsavik.meet.authentication.repository.LoginResponseParser;
import org.galsavik.meet.authentication.source.AuthApiService;
import org.galsavik.meet.authentication.source.AuthDataSource;
import org.galsavik.meet.authentication.source.AuthRemoteDataSource;
import org.galsavik.meet.authentication.source.LoginDiagnostics;
import org.galsavik.meet.authentication.source.SignUpResponseParser;
import org.galsavik.meet.network.di.qualifier.Default;
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager;

import retrofit2.Retrofit;

import util.ResultErrorHandler;

/**
 * Holds no state of its own, so the single INSTANCE can back every auth factory. Objects it
 * returns carry their own state.
 */
@StabilityInferred(parameters = 1)
public final class AuthenticationModule {
    public static final int $stable = 0;
    @NotNull
    public static final AuthenticationModule INSTANCE = new AuthenticationModule();

    // Creates the API service from the default client
    @NotNull
    public final AuthApiService provideAuthApiService(@NotNull @Default Retrofit retrofit) {
        // The cast relies on createService returning an instance of the class given as the third
        // argument. The client must be the @Default-qualified one.
        return (AuthApiService) ResultErrorHandler.createService(retrofit, "retrofit", AuthApiService.class, "create(...)");
    }

    @NotNull
    public final AuthDataSource provideAuthRemoteDataSource(@NotNull final Context applicationContext, @NotNull final AuthApiService api) {
        return new AuthRemoteDataSource(applicationContext, api);
    }

    @NotNull
    public final AuthRepository provideAuthRepository(@NotNull final AuthDataSource source, @NotNull final LoginResponseParser loginResponseParser, @NotNull final SignUpResponseParser signUpResponseParser, @NotNull final SharedPreferencesManager sharedPreferencesManager) {
        return new DefaultAuthRepository(source, loginResponseParser, signUpResponseParser, sharedPreferencesManager);
    }

    @NotNull
    public final LoginResponseParser provideAuthResponseParser(@NotNull final Context applicationContext, @NotNull final LoginDiagnostics loginDiagnostics) {
        return new LoginResponseParser(applicationContext, loginDiagnostics);
    }

    @NotNull
    public final SignUpResponseParser provideSignUpResponseParser(@NotNull final Context context, @NotNull final DiagnosticsUtility diagnosticsUtility) {
        return new SignUpResponseParser(context, diagnosticsUtility);
    }

    /**
     * Private so that INSTANCE stays the only instance.
     */
    private AuthenticationModule() {}
}

package org.galsavik.meet.network.token.di;

import helpers.ResultErrorHandler;

import org.jetbrains.annotations.NotNull;
import org.galsavik.meet.libraries.preferences.Preferences;
import org.galsavik.meet.network.di.qualifier.Token;
import org.galsavik.meet.network.token.data.TokenApiService;
import org.galsavik.meet.network.token.repository.DefaultTokenRepository;
import org.galsavik.meet.network.token.repository.TokenRepository;

import retrofit2.Retrofit;

/**
 * This is a stateless singleton. Its provide methods are reached through INSTANCE by the generated
 * factories.
 */
public final class TokenModule {
    @NotNull
    public static final TokenModule INSTANCE = new TokenModule();

    private TokenModule() {
    }

    @NotNull
    public final TokenApiService provideTokenApiService(

            @NotNull @Token Retrofit retrofit) {

        return (TokenApiService) ResultErrorHandler.create(retrofit, "retrofit", TokenApiService.class, "create(...)");
    }

    @NotNull
    public final TokenRepository provideTokenRepository(@NotNull Preferences preferences) {
        // Each call builds a new repository over the given preferences.
        return new DefaultTokenRepository(preferences);
    }
}

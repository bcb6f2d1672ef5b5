/*
 * Assembles the network stack as two parallel chains, each tagged by the Default or Token
 * qualifier: an OkHttpClient built by ApiClient from the shared interceptors, authenticator,
 * preferences and logger, then a Retrofit that wraps that client. The factory classes in this
 * package call into the single INSTANCE. The module keeps no state of its own, and every method
 * builds new objects from its arguments. The two chains differ only in the flag passed to
 * getApiClient and in which qualified client each Retrofit receives.
 */
package org.galsavik.meet.network.di.module;

import adapter.ApiCallAdapterFactory;

import android.content.Context;

import retrofit2.converter.gson.GsonConverterFactory;

import javax.inject.Singleton;

import com.google.gson.Gson;
import okhttp3.OkHttpClient;

import org.galsavik.meet.libraries.logger.Logger;
import org.galsavik.meet.network.data.source.remote.client.ApiClient;
import org.galsavik.meet.network.di.qualifier.Default;
import org.galsavik.meet.network.di.qualifier.Token;
import org.galsavik.meet.network.header.repository.ApiHeadersRepository;
import org.galsavik.meet.network.interceptor.ApiHeadersInterceptor;
import org.galsavik.meet.network.interceptor.TokenExpiryCheckInterceptor;
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager;
import org.galsavik.meet.network.token.authentication.TokenAuthenticator;
import org.galsavik.meet.network.token.repository.TokenRepository;

import retrofit2.Retrofit;

public final class RetrofitModule {
    /**
     * The only instance, reached by the factory classes; the private constructor stops any other
     * from being made.
     */
    public static final RetrofitModule INSTANCE = new RetrofitModule();

    @Singleton
    public final ApiHeadersInterceptor provideApiHeadersInterceptor(Context applicationContext, TokenRepository tokenRepository, ApiHeadersRepository apiHeadersRepository, Logger logger) {
        // Both client methods below take an ApiHeadersInterceptor as input, and this is where one
        // is built from the token and header repositories.
        return new ApiHeadersInterceptor(applicationContext, tokenRepository, apiHeadersRepository, logger);
    }

    @Singleton
    @Default
    public final OkHttpClient provideDefaultOkHttpClient(Context applicationContext, ApiHeadersInterceptor apiHeadersInterceptor, TokenExpiryCheckInterceptor tokenExpiryCheckInterceptor, TokenAuthenticator tokenAuthenticator, SharedPreferencesManager sharedPreferencesManager, Logger logger) {
        // A new ApiClient is made on each call and dropped once it hands back its client; passing
        // true is what separates this Default client from the Token one.
        return new ApiClient(applicationContext, apiHeadersInterceptor, tokenExpiryCheckInterceptor, tokenAuthenticator, sharedPreferencesManager, logger).getApiClient(true);
    }

    @Singleton
    @Token
    public final OkHttpClient provideTokenOkHttpClient(Context applicationContext, ApiHeadersInterceptor apiHeadersInterceptor, TokenExpiryCheckInterceptor tokenExpiryCheckInterceptor, TokenAuthenticator tokenAuthenticator, SharedPreferencesManager sharedPreferencesManager, Logger logger) {
        // Takes the same inputs as the Default client and differs only in the false flag, so any
        // change to ApiClient's constructor must be made in both methods.
        return new ApiClient(applicationContext, apiHeadersInterceptor, tokenExpiryCheckInterceptor, tokenAuthenticator, sharedPreferencesManager, logger).getApiClient(false);
    }

    @Singleton
    @Default
    public final Retrofit provideDefaultRetrofit(@Default OkHttpClient client, SharedPreferencesManager sharedPreferencesManager) {
        // The base URL is read from preferences once, at build time, and stays fixed in the
        // resulting Retrofit. Retrofit rejects a value that is not a valid HTTP or HTTPS URL or
        // whose path does not end in a slash.
        return new Retrofit.Builder()
                .baseUrl(sharedPreferencesManager.getGetEnvBaseUrl())
                .client(client)
                .addCallAdapterFactory(new ApiCallAdapterFactory())
                .addConverterFactory(GsonConverterFactory.create(new Gson()))
                .build();
    }

@Singleton
    @Token
    public final Retrofit provideTokenRetrofit(@Token OkHttpClient client, SharedPreferencesManager sharedPreferencesManager) {
        // Mirrors the Default Retrofit except that it takes the Token client, so the two must stay
        // in step: the same base URL source, the same call adapter and a Gson converter with
        // default settings.
        return new Retrofit.Builder()
                .baseUrl(sharedPreferencesManager.getGetEnvBaseUrl())
                .client(client)
                .addCallAdapterFactory(new ApiCallAdapterFactory())
                .addConverterFactory(GsonConverterFactory.create(new Gson()))
                .build();
    }

    private RetrofitModule() {}
}

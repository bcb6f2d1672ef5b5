/*
 * Yields the Token-qualified Retrofit: each get() resolves an OkHttpClient and the preferences
 * manager and passes them to RetrofitModule.INSTANCE. The client provider has no qualifier, so it
 * has to supply the Token client; nothing in this class tells that client apart from the Default
 * one.
 */
package org.galsavik.meet.network.di.module;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager;

import retrofit2.Retrofit;

/**
 * <p>Factory for creating {@link Retrofit} instances for Dependency Injection.</p>
 */
public final class RetrofitModule_ProvideTokenRetrofitFactory implements Provider<Retrofit> {
  private final Provider<OkHttpClient> clientProvider;

  private final Provider<SharedPreferencesManager> sharedPreferencesManagerProvider;

  public RetrofitModule_ProvideTokenRetrofitFactory(Provider<OkHttpClient> clientProvider,
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider) {
    this.clientProvider = clientProvider;
    this.sharedPreferencesManagerProvider = sharedPreferencesManagerProvider;
  }

  @Override
  public Retrofit get() {
    // Both providers are called on every get(), so each call builds a new Retrofit with the base
    // URL read again from preferences; a null result fails in provideTokenRetrofit.
    return provideTokenRetrofit(clientProvider.get(), sharedPreferencesManagerProvider.get());
  }

  public static RetrofitModule_ProvideTokenRetrofitFactory create(
      Provider<OkHttpClient> clientProvider,
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider) {
    return new RetrofitModule_ProvideTokenRetrofitFactory(clientProvider, sharedPreferencesManagerProvider);
  }

  /**
   * <p>Provides the instance from the module, checked to be non-null.</p>
   */
  public static Retrofit provideTokenRetrofit(OkHttpClient client,
      SharedPreferencesManager sharedPreferencesManager) {
    return Preconditions.checkNotNullFromProvides(RetrofitModule.INSTANCE.provideTokenRetrofit(client, sharedPreferencesManager));
  }
}

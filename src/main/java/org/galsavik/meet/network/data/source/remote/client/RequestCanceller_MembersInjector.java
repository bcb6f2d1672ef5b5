package org.galsavik.meet.network.data.source.remote.client;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import org.galsavik.meet.network.di.qualifier.Token;

/**
 * Fills the injected field of a RequestCanceller. The token client is wrapped in a Lazy, so it is
 * not built during injection.
 */
public final class RequestCanceller_MembersInjector implements MembersInjector<RequestCanceller> {
  private final Provider<OkHttpClient> apiClientProvider;

  public RequestCanceller_MembersInjector(Provider<OkHttpClient> apiClientProvider) {
    this.apiClientProvider = apiClientProvider;
  }

  public static MembersInjector<RequestCanceller> create(Provider<OkHttpClient> apiClientProvider) {
    return new RequestCanceller_MembersInjector(apiClientProvider);
  }

  @Override
  public void injectMembers(RequestCanceller instance) {
    injectApiClient(instance, DoubleCheck.lazy(apiClientProvider));
  }

  @Token
  public static void injectApiClient(RequestCanceller instance, Lazy<OkHttpClient> apiClient) {
    instance.apiClient = apiClient;
  }
}

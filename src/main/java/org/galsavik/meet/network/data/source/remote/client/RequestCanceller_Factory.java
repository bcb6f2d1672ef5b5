/*
 * Dagger provider for RequestCanceller. create keeps one OkHttpClient provider, and each get call
 * builds a new canceller and hands it a new Lazy over that provider, so the client is fetched when
 * the Lazy is first read and then reused.
 */
package org.galsavik.meet.network.data.source.remote.client;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Builds RequestCanceller with its no-argument constructor, then field-injects the lazy token
 * client.
 */
public final class RequestCanceller_Factory implements Provider<RequestCanceller> {
  private final Provider<OkHttpClient> apiClientProvider;

  public RequestCanceller_Factory(Provider<OkHttpClient> apiClientProvider) {
    this.apiClientProvider = apiClientProvider;
  }

  @Override
  public RequestCanceller get() {
    RequestCanceller instance = newInstance();
    // A new DoubleCheck per instance, so two cancellers never share one Lazy object.
    RequestCanceller_MembersInjector.injectApiClient(instance, DoubleCheck.lazy(apiClientProvider));
    return instance;
  }

  public static RequestCanceller_Factory create(Provider<OkHttpClient> apiClientProvider) {
    return new RequestCanceller_Factory(apiClientProvider);
  }

  public static RequestCanceller newInstance() {
    return new RequestCanceller();
  }
}

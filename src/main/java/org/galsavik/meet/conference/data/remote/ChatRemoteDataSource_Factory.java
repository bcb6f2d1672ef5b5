/*
 * Builds ChatRemoteDataSource instances for dependency injection: it keeps providers for a Context
 * and a ChatApiService, and get() asks each provider for a value and hands both to the
 * constructor.
 */
package org.galsavik.meet.conference.data.remote;

import android.content.Context;

import javax.inject.Provider;

public final class ChatRemoteDataSource_Factory implements Provider<ChatRemoteDataSource> {
  /**
   * This provider is read again on every get() call, so whether the same Context comes back each
   * time depends on how it is scoped.
   */
  private final Provider<Context> contextProvider;

  private final Provider<ChatApiService> apiServiceProvider;

  public ChatRemoteDataSource_Factory(Provider<Context> contextProvider,
      Provider<ChatApiService> apiServiceProvider) {
    this.contextProvider = contextProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public ChatRemoteDataSource get() {
    return newInstance(contextProvider.get(), apiServiceProvider.get());
  }

  public static ChatRemoteDataSource_Factory create(Provider<Context> contextProvider,
      Provider<ChatApiService> apiServiceProvider) {
    return new ChatRemoteDataSource_Factory(contextProvider, apiServiceProvider);
  }

  /**
   * Builds the data source directly from values the caller already holds, without going through
   * the providers.
   */
  public static ChatRemoteDataSource newInstance(Context context, ChatApiService apiService) {
    return new ChatRemoteDataSource(context, apiService);
  }
}

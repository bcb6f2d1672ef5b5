/*
 * Dagger factory that assembles the chat data source from two providers, a Context and the
 * ChatApiService, through ChatModule.INSTANCE. The static method can also be called directly with
 * ready instances, without going through the providers.
 */
package org.galsavik.meet.conference.di;

import android.content.Context;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.galsavik.meet.conference.data.ChatDataSource;
import org.galsavik.meet.conference.data.remote.ChatApiService;

public final class ChatModule_ProvideChatRemoteDataSourceFactory implements Provider {
  private final Provider<Context> contextProvider;

  private final Provider<ChatApiService> apiProvider;

  public ChatModule_ProvideChatRemoteDataSourceFactory(Provider<Context> contextProvider,
      Provider<ChatApiService> apiProvider) {
    this.contextProvider = contextProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public ChatDataSource get() {
    // Both providers are queried on every get(), context first, so each call builds a new
    // ChatRemoteDataSource and the factory keeps none.
    return provideChatRemoteDataSource(contextProvider.get(), apiProvider.get());
  }

  public static ChatModule_ProvideChatRemoteDataSourceFactory create(
      Provider<Context> contextProvider, Provider<ChatApiService> apiProvider) {
    return new ChatModule_ProvideChatRemoteDataSourceFactory(contextProvider, apiProvider);
  }

  public static ChatDataSource provideChatRemoteDataSource(Context context, ChatApiService api) {
    return Preconditions.checkNotNullFromProvides(ChatModule.INSTANCE.provideChatRemoteDataSource(context, api));
  }
}

/*
 * Dagger factory for the chat API service: get() takes the current Retrofit from its provider and
 * hands it to the static method, which calls ChatModule.INSTANCE.
 */
package org.galsavik.meet.conference.di;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.galsavik.meet.conference.data.remote.ChatApiService;

import retrofit2.Retrofit;

public final class ChatModule_ProvideChatApiServiceFactory implements Provider {
  private final Provider<Retrofit> retrofitProvider;

  public ChatModule_ProvideChatApiServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ChatApiService get() {
    return provideChatApiService(retrofitProvider.get());
  }

  public static ChatModule_ProvideChatApiServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new ChatModule_ProvideChatApiServiceFactory(retrofitProvider);
  }

  public static ChatApiService provideChatApiService(Retrofit retrofit) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so get()
    // never hands out null.
    return Preconditions.checkNotNullFromProvides(ChatModule.INSTANCE.provideChatApiService(retrofit));
  }
}

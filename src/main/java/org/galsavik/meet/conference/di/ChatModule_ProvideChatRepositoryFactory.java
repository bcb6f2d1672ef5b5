/*
 * Dagger factory producing the chat repository: get() resolves a ChatDataSource from its provider
 * and passes it to ChatModule.INSTANCE, which wraps it in a new DefaultChatRepository.
 */
package org.galsavik.meet.conference.di;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.galsavik.meet.conference.data.ChatDataSource;
import org.galsavik.meet.conference.repository.ChatRepository;

public final class ChatModule_ProvideChatRepositoryFactory implements Provider {
  private final Provider<ChatDataSource> chatDataSourceProvider;

  public ChatModule_ProvideChatRepositoryFactory(
      Provider<ChatDataSource> chatDataSourceProvider) {
    this.chatDataSourceProvider = chatDataSourceProvider;
  }

  @Override
  public ChatRepository get() {
    return provideChatRepository(chatDataSourceProvider.get());
  }

  public static ChatModule_ProvideChatRepositoryFactory create(
      Provider<ChatDataSource> chatDataSourceProvider) {
    return new ChatModule_ProvideChatRepositoryFactory(chatDataSourceProvider);
  }

  public static ChatRepository provideChatRepository(ChatDataSource chatDataSource) {
    // A null result from the module method is rejected here with a NullPointerException rather
    // than being injected.
    return Preconditions.checkNotNullFromProvides(ChatModule.INSTANCE.provideChatRepository(chatDataSource));
  }
}

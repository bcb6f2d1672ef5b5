/*
 * Provider that builds DefaultChatRepository by pulling a ChatDataSource from another Provider on
 * each get(), so every get() yields a new repository. create and newInstance expose the same steps
 * as static entry points.
 */
package org.galsavik.meet.conference.repository;

import javax.inject.Provider;

import org.galsavik.meet.conference.data.ChatDataSource;

@SuppressWarnings({
        "unchecked",
        "unused"
})
public final class DefaultChatRepository_Factory implements Provider {
    private final Provider<ChatDataSource> chatDataSourceProvider;

    public DefaultChatRepository_Factory(Provider<ChatDataSource> chatDataSourceProvider) {
        this.chatDataSourceProvider = chatDataSourceProvider;
    }

    @Override
    public DefaultChatRepository get() {
        // The data source is fetched at get() time, not when the factory is built, so the
        // repository receives whatever the provider returns at that moment.
        return newInstance(chatDataSourceProvider.get());
    }

    public static DefaultChatRepository_Factory create(Provider<ChatDataSource> chatDataSourceProvider) {
        return new DefaultChatRepository_Factory(chatDataSourceProvider);
    }

    public static DefaultChatRepository newInstance(ChatDataSource chatDataSource) {
        return new DefaultChatRepository(chatDataSource);
    }
}

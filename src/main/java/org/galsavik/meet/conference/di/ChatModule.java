/*
 * Builds the chat data chain in three steps: the default Retrofit creates a ChatApiService, that
 * service and a Context build a ChatRemoteDataSource typed as ChatDataSource, and the data source
 * is wrapped in a DefaultChatRepository. Every method runs on the one INSTANCE.
 */
package org.galsavik.meet.conference.di;

import android.content.Context;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;
import org.galsavik.meet.conference.data.ChatDataSource;
import org.galsavik.meet.conference.data.remote.ChatApiService;
import org.galsavik.meet.conference.data.remote.ChatRemoteDataSource;
import org.galsavik.meet.conference.repository.ChatRepository;
import org.galsavik.meet.conference.repository.DefaultChatRepository;
import org.galsavik.meet.network.di.qualifier.Default;

import retrofit2.Retrofit;

@StabilityInferred(parameters = 1)
public final class ChatModule {
    public static final int $stable = 0;
    @NotNull
    public static final ChatModule INSTANCE = new ChatModule();

    @NotNull
    public final ChatApiService provideChatApiService(@NotNull @Default Retrofit retrofit) {
        // Retrofit.create returns a new proxy on each call, implementing the interface from its
        // annotations.
        return retrofit.create(ChatApiService.class);
    }

    @NotNull
    public final ChatDataSource provideChatRemoteDataSource(@NotNull Context context, @NotNull ChatApiService api) {
        return new ChatRemoteDataSource(context, api);
    }

    @NotNull
    public final ChatRepository provideChatRepository(@NotNull ChatDataSource chatDataSource) {
        return new DefaultChatRepository(chatDataSource);
    }

    /**
     * Private so INSTANCE stays the only instance.
     */
    private ChatModule() {}
}

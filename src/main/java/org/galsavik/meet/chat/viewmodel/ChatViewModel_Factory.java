/*
 * Builds ChatViewModel instances from three providers. The constructor stores a chat repository
 * provider, a preferences manager provider and a diagnostics provider. Each get() call pulls one
 * value from each and passes them to newInstance. create is the static way to build the factory,
 * and newInstance lets a caller build the view model directly from ready values.
 */
package org.galsavik.meet.chat.viewmodel;

import javax.inject.Provider;

import org.galsavik.meet.analytics.utils.DiagnosticsUtility;
import org.galsavik.meet.conference.repository.ChatRepository;
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager;

public final class ChatViewModel_Factory implements Provider<ChatViewModel> {
  private final Provider<ChatRepository> conferenceChatRepositoryProvider;

  private final Provider<SharedPreferencesManager> preferencesManagerProvider;

  private final Provider<DiagnosticsUtility> diagnosticsRepositoryProvider;

  /**
   * The three providers are only stored here; none is queried until get() runs.
   */
  public ChatViewModel_Factory(Provider<ChatRepository> conferenceChatRepositoryProvider,
      Provider<SharedPreferencesManager> preferencesManagerProvider,
      Provider<DiagnosticsUtility> diagnosticsRepositoryProvider) {
    this.conferenceChatRepositoryProvider = conferenceChatRepositoryProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.diagnosticsRepositoryProvider = diagnosticsRepositoryProvider;
  }

  @Override
  public ChatViewModel get() {
    return newInstance(conferenceChatRepositoryProvider.get(), preferencesManagerProvider.get(), diagnosticsRepositoryProvider.get());
  }

  public static ChatViewModel_Factory create(
      Provider<ChatRepository> conferenceChatRepositoryProvider,
      Provider<SharedPreferencesManager> preferencesManagerProvider,
      Provider<DiagnosticsUtility> diagnosticsRepositoryProvider) {
    return new ChatViewModel_Factory(conferenceChatRepositoryProvider, preferencesManagerProvider, diagnosticsRepositoryProvider);
  }

  /**
   * Argument order matches the ChatViewModel constructor: repository, preferences manager,
   * diagnostics.
   */
  public static ChatViewModel newInstance(ChatRepository conferenceChatRepository,
      SharedPreferencesManager preferencesManager, DiagnosticsUtility diagnosticsRepository) {
    return new ChatViewModel(conferenceChatRepository, preferencesManager, diagnosticsRepository);
  }
}

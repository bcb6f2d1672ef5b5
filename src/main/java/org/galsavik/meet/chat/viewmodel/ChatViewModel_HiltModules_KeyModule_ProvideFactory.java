/*
 * Supplies the ChatViewModel key string through one shared factory. create returns the holder's
 * instance. get and provide both read KeyModule.provide and pass the result through a non-null
 * check that throws if it is null.
 */
package org.galsavik.meet.chat.viewmodel;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class ChatViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ChatViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.instance();
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ChatViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The nested holder class builds INSTANCE when it is first touched, so the factory is created
   * lazily, only once, without explicit locking.
   */
  public static final class InstanceHolder {
    private static final ChatViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ChatViewModel_HiltModules_KeyModule_ProvideFactory();

    public static ChatViewModel_HiltModules_KeyModule_ProvideFactory instance() {
      return INSTANCE;
    }

    private InstanceHolder() {
    }
  }
}

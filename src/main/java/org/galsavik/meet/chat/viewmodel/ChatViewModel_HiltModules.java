/*
 * Groups two holders for ChatViewModel: an abstract binding that exposes it as a ViewModel, and a
 * key holder whose provide returns its fully qualified class name.
 */
package org.galsavik.meet.chat.viewmodel;

import androidx.lifecycle.ViewModel;

public final class ChatViewModel_HiltModules {
  /**
   * Private constructors here and in both nested classes stop them being instantiated.
   */
  private ChatViewModel_HiltModules() {
  }

  public static abstract class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(ChatViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      return "org.galsavik.meet.chat.viewmodel.ChatViewModel";
    }
  }
}

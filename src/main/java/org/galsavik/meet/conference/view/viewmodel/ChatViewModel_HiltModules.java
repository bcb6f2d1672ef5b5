package org.galsavik.meet.conference.view.viewmodel;

import androidx.lifecycle.ViewModel;

public final class ChatViewModel_HiltModules {
  private ChatViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This abstract binding lets ChatViewModel be supplied wherever a ViewModel is requested.
     */
    public abstract ViewModel binds(ChatViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      // The key equals the fully qualified name of ChatViewModel.
      return "org.galsavik.meet.conference.view.viewmodel.ChatViewModel";
    }
  }
}

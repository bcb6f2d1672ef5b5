package org.galsavik.meet.webinar.viewmodel;

import androidx.lifecycle.ViewModel;

/**
 * Holder for the WebinarChatQnAViewModel binding and key; never instantiated.
 */
public final class WebinarChatQnAViewModel_HiltModules {
  private WebinarChatQnAViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(WebinarChatQnAViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Must match WebinarChatQnAViewModel's fully qualified name; update on rename or move.
     */
    public static String provide() {
      return "org.galsavik.meet.webinar.viewmodel.WebinarChatQnAViewModel";
    }
  }
}

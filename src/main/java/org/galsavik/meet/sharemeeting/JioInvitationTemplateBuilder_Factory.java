/*
 * A javax.inject Provider that builds a new JioInvitationTemplateBuilder on each get() call. It
 * takes a Context and a SharedPreferencesManager from the two injected providers. create wraps
 * those providers in a factory. newInstance skips the providers and passes ready values straight
 * to the constructor, in the same argument order get() uses.
 */
package org.galsavik.meet.sharemeeting;

import android.content.Context;

import javax.inject.Provider;

import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager;

public final class JioInvitationTemplateBuilder_Factory implements Provider<JioInvitationTemplateBuilder> {
  private final Provider<Context> activityContextProvider;

  private final Provider<SharedPreferencesManager> sharedPreferencesManagerProvider;

  public JioInvitationTemplateBuilder_Factory(Provider<Context> activityContextProvider,
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider) {
    this.activityContextProvider = activityContextProvider;
    this.sharedPreferencesManagerProvider = sharedPreferencesManagerProvider;
  }

  @Override
  public JioInvitationTemplateBuilder get() {
    // Each call re-queries both providers and constructs a fresh instance. No instance is kept
    // between calls.
    return newInstance(activityContextProvider.get(), sharedPreferencesManagerProvider.get());
  }

  public static JioInvitationTemplateBuilder_Factory create(
      Provider<Context> activityContextProvider,
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider) {
    return new JioInvitationTemplateBuilder_Factory(activityContextProvider, sharedPreferencesManagerProvider);
  }

  public static JioInvitationTemplateBuilder newInstance(Context activityContext,
      SharedPreferencesManager sharedPreferencesManager) {
    return new JioInvitationTemplateBuilder(activityContext, sharedPreferencesManager);
  }
}

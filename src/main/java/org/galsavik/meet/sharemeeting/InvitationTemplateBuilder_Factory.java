/*
 * A javax.inject Provider that builds a new InvitationTemplateBuilder on each get() call. It pulls
 * a Context and a SharedPreferencesManager from the two providers given to it. create wraps those
 * providers in a factory, and newInstance calls the constructor directly with ready values.
 */
package org.galsavik.meet.sharemeeting;

import android.content.Context;

import javax.inject.Provider;

import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager;

public final class InvitationTemplateBuilder_Factory implements Provider<InvitationTemplateBuilder> {
  private final Provider<Context> activityContextProvider;

  private final Provider<SharedPreferencesManager> preferencesProvider;

  public InvitationTemplateBuilder_Factory(Provider<Context> activityContextProvider,
      Provider<SharedPreferencesManager> preferencesProvider) {
    this.activityContextProvider = activityContextProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public InvitationTemplateBuilder get() {
    // Both providers are queried on every call and nothing is cached, so each call yields a
    // separate builder.
    return newInstance(activityContextProvider.get(), preferencesProvider.get());
  }

  public static InvitationTemplateBuilder_Factory create(
      Provider<Context> activityContextProvider,
      Provider<SharedPreferencesManager> preferencesProvider) {
    return new InvitationTemplateBuilder_Factory(activityContextProvider, preferencesProvider);
  }

  public static InvitationTemplateBuilder newInstance(Context activityContext,
      SharedPreferencesManager preferences) {
    return new InvitationTemplateBuilder(activityContext, preferences);
  }
}

/*
 * Builds InvitationIntentBuilder instances for injection. Every get call reads a Context and a
 * SharedPreferencesManager from their providers and passes them to the constructor, so each call
 * yields a new builder.
 */
package org.galsavik.meet.sharemeeting;

import android.content.Context;

import javax.inject.Provider;

import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager;

public final class InvitationIntentBuilder_Factory implements Provider {
  private final Provider<Context> activityContextProvider;

  private final Provider<SharedPreferencesManager> preferencesProvider;

  public InvitationIntentBuilder_Factory(Provider<Context> activityContextProvider,
      Provider<SharedPreferencesManager> preferencesProvider) {
    this.activityContextProvider = activityContextProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public InvitationIntentBuilder get() {
    // The context is resolved before the preferences, matching the constructor's parameter order.
    return newInstance(activityContextProvider.get(), preferencesProvider.get());
  }

  public static InvitationIntentBuilder_Factory create(
      Provider<Context> activityContextProvider,
      Provider<SharedPreferencesManager> preferencesProvider) {
    return new InvitationIntentBuilder_Factory(activityContextProvider, preferencesProvider);
  }

  /**
   * Bypasses the providers for callers that already hold both dependencies.
   */
  public static InvitationIntentBuilder newInstance(Context activityContext,
      SharedPreferencesManager preferences) {
    return new InvitationIntentBuilder(activityContext, preferences);
  }
}
